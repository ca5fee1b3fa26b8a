/*
 * Turns each of the six tiles in main_fragment into a button that starts its category's activity.
 * onCreateView inflates the layout and calls opens once per tile before returning the view, so
 * every listener is in place before the screen is shown.
 */
package com.mellelor.gunvoices.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mellelor.gunvoices.Grenades;
import com.mellelor.gunvoices.Machines;
import com.mellelor.gunvoices.Pistols;
import com.mellelor.gunvoices.R;
import com.mellelor.gunvoices.Rifles;
import com.mellelor.gunvoices.Shotguns;
import com.mellelor.gunvoices.Snipers;

/**
 * The start screen: six category tiles, each opening its category's screen.
 */
public class MainFragment extends Fragment {

    /**
     * Takes no arguments, so it is the same as calling the constructor.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        opens(view, R.id.rl_pistols, Pistols.class);
        opens(view, R.id.rl_rifles, Rifles.class);
        opens(view, R.id.rl_shotguns, Shotguns.class);
        opens(view, R.id.rl_snipers, Snipers.class);
        opens(view, R.id.rl_machines, Machines.class);
        opens(view, R.id.rl_grenades, Grenades.class);
        return view;
    }

    /**
     * findViewById gives null if the layout has no view with tileId, and setOnClickListener would
     * then throw while the view is being created.
     */
    private void opens(View view, int tileId, final Class<?> screen) {
        view.findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names only the activity class, so the category screen starts with no
                // extras and works out its content from that class.
                startActivity(new Intent(getContext(), screen));
            }
        });
    }
}
