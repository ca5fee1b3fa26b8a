/*
 * Hosts a GrenadesFragment inside the container view of this activity's layout.
 */
package com.mellelor.gunvoices;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mellelor.gunvoices.ui.grenades.GrenadesFragment;

public class Grenades extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grenades_activity);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, GrenadesFragment.newInstance())
                    .commitNow();
        }
    }
}
