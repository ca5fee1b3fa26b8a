/*
 * Gives TilesFragment the Machines category's layout and two tiles, each tile id paired with the
 * raw clip at the same index.
 */
package com.mellelor.gunvoices.ui.machines;

import com.mellelor.gunvoices.R;
import com.mellelor.gunvoices.ui.TilesFragment;

public class MachinesFragment extends TilesFragment {

    public MachinesFragment() {
        super(R.layout.machines_fragment, new int[] {R.id.rl_m249, R.id.rl_negev}, new int[] {R.raw.m249, R.raw.negev});
    }

    public static MachinesFragment newInstance() {
        return new MachinesFragment();
    }
}
