/*
 * Gives TilesFragment the Pistols layout and two tiles, each tile id paired with the raw clip at
 * the same index.
 */
package com.mellelor.gunvoices.ui.pistols;

import com.mellelor.gunvoices.R;
import com.mellelor.gunvoices.ui.TilesFragment;

public class PistolsFragment extends TilesFragment {

    public PistolsFragment() {
        // The two arrays must have equal length, since TilesFragment reads clips[i] for each
        // tiles[i].
        super(R.layout.pistols_fragment, new int[] {R.id.rl_glock, R.id.rl_deagle}, new int[] {R.raw.glock, R.raw.deagle});
    }

    public static PistolsFragment newInstance() {
        return new PistolsFragment();
    }
}
