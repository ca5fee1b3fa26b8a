/*
 * Gives TilesFragment the Rifles layout and two tiles, each id paired with the raw clip at the
 * same index.
 */
package com.mellelor.gunvoices.ui.rifles;

import com.mellelor.gunvoices.R;
import com.mellelor.gunvoices.ui.TilesFragment;

public class RiflesFragment extends TilesFragment {

    public RiflesFragment() {
        super(R.layout.rifles_fragment, new int[] {R.id.rl_ak47, R.id.rl_m4}, new int[] {R.raw.ak47, R.raw.m4});
    }

    public static RiflesFragment newInstance() {
        return new RiflesFragment();
    }
}
