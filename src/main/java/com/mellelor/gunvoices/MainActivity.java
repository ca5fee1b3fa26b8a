/*
 * Starts the app by showing MainFragment, starting the OneSignal SDK, loading an interstitial ad
 * into a static field that other screens reach through showAd, and setting up the rate prompt.
 * Each time an ad is closed, a new one is requested.
 */
package com.mellelor.gunvoices;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;
import com.vorlonsoft.android.rate.AppRate;
import com.mellelor.gunvoices.ui.main.MainFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * It is static so fragments can call showAd without a reference to this activity. It is
     * created with the context of whichever activity last ran onCreate.
     */
    public static InterstitialAd interAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MainFragment.newInstance())
                    .commitNow();
        }
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        interAd = new InterstitialAd(this);
        interAd.setAdUnitId(getString(R.string.inter_id));
        interAd.loadAd(new AdRequest.Builder().build());
        // After the user closes an ad, a new one is requested so that a later showAd call may find
        // one ready.
        interAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        // Sets thresholds of 1 install day, 3 launches and a 1-day remind interval. monitor runs
        // before the check below.
        AppRate.with(this)
                .setInstallDays((byte) 1)
                .setLaunchTimes((byte) 3)
                .setRemindInterval((byte) 1)
                .setRemindLaunchesNumber((byte) 0)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
    }
    /**
     * Shows the ad only if one is ready. Otherwise it requests one, and the caller gets no ad this
     * time. Before onCreate has run there is no ad to show or request.
     */
    public static void showAd() {
        if (interAd == null) {
            return;
        }
        if (interAd.isLoaded()) {
            interAd.show();
        } else {
            loadInterstitial();
        }
    }

    public static void loadInterstitial() {
        // Requests an ad only when none is loading or loaded, so repeated calls don't start
        // overlapping requests.
        if (!interAd.isLoading() && !interAd.isLoaded()) {
            interAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
