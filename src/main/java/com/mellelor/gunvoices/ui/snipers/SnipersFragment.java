/*
 * Gives TilesFragment the Snipers layout and two tiles, each id paired with the raw clip at the
 * same index.
 */
package com.mellelor.gunvoices.ui.snipers;

import com.mellelor.gunvoices.R;
import com.mellelor.gunvoices.ui.TilesFragment;

public class SnipersFragment extends TilesFragment {

    public SnipersFragment() {
        super(R.layout.snipers_fragment, new int[] {R.id.rl_awp, R.id.rl_scout}, new int[] {R.raw.awp, R.raw.scout});
    }

    public static SnipersFragment newInstance() {
        return new SnipersFragment();
    }
}
