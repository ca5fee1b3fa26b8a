/*
 * Gives TilesFragment the Shotguns layout and two tiles, each tile id paired with the raw clip at
 * the same index.
 */
package com.mellelor.gunvoices.ui.shotguns;

import com.mellelor.gunvoices.R;
import com.mellelor.gunvoices.ui.TilesFragment;

public class ShotgunsFragment extends TilesFragment {

    public ShotgunsFragment() {
        super(R.layout.shotguns_fragment, new int[] {R.id.rl_nova, R.id.rl_xm1014}, new int[] {R.raw.nova, R.raw.xm1014});
    }

    public static ShotgunsFragment newInstance() {
        return new ShotgunsFragment();
    }
}
