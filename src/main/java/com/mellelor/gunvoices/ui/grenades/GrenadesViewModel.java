/*
 * An empty view model that GrenadesFragment obtains. It holds no state.
 */
package com.mellelor.gunvoices.ui.grenades;

import androidx.lifecycle.ViewModel;

public class GrenadesViewModel extends ViewModel {
}
