/*
 * Shows four grenade tiles that each play their own sound clip with a shake animation, plus an
 * adaptive banner ad and a link to the app's store page. Each tile click calls stopPlayer first,
 * so mp holds at most one MediaPlayer at a time. The same method frees that player on pause, stop
 * and destroy. Each time the view is created, the fragment also asks MainActivity to show an
 * interstitial if one has loaded.
 */
package com.mellelor.gunvoices.ui.grenades;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellelor.gunvoices.MainActivity;
import com.mellelor.gunvoices.R;

public class GrenadesFragment extends Fragment {

    private GrenadesViewModel mViewModel;
    View view;
    RelativeLayout rl_he, rl_flash,rl_smoke,rl_molotov;
    /**
     * One loaded animation is shared by all four tiles.
     */
    Animation shake;
    /**
     * Holds the one player in use, or null when none is held. stopPlayer relies on that null.
     */
    MediaPlayer mp;
    ImageView img_ozapps;
    private FrameLayout adContainer;
    private AdView adView;


    public static GrenadesFragment newInstance() {
        return new GrenadesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.grenades_fragment, container, false);

        rl_he=view.findViewById(R.id.rl_he);
        rl_molotov=view.findViewById(R.id.rl_molotov);
        rl_flash=view.findViewById(R.id.rl_flash);
        rl_smoke=view.findViewById(R.id.rl_smoke);

        // load the animation
        shake = AnimationUtils.loadAnimation(getContext(),R.anim.shakeanim);

        img_ozapps=view.findViewById(R.id.img_ozapps);

        /*Ads*/
        adView = new AdView(getContext());
        // The unit id is set before loadBanner requests an ad. The size is set there too.
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainer = view.findViewById(R.id.fl_bannerContainer);
        loadBanner();

        // Shows no ad until MainActivity.onCreate has run in this process, since interAd is static
        // and set only there.
        MainActivity.showAd();
        img_ozapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens this package's page in the store app. If no app handles market links,
                    // startActivity throws and the web page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                }
            }
        });

        rl_he.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the previous clip first, so fast taps on different tiles don't overlap
                // sounds or keep old players alive.
                stopPlayer();
                mp=MediaPlayer.create(getContext(), R.raw.he);
                // MediaPlayer.create returns null on failure. In that case the catch logs the
                // resulting exception and the animation is skipped.
                try {
                    mp.start(); //play sound
                    rl_he.startAnimation(shake); // starts the animation
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        rl_molotov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                mp= MediaPlayer.create(getContext(), R.raw.molotov);
                try {
                    mp.start(); //play sound
                    rl_molotov.startAnimation(shake); // starts the animation
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        rl_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                mp= MediaPlayer.create(getContext(), R.raw.flash);
                try {
                    mp.start(); //play sound
                    rl_flash.startAnimation(shake); // starts the animation
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        rl_smoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                mp= MediaPlayer.create(getContext(), R.raw.smoke);
                try {
                    mp.start(); //play sound
                    rl_smoke.startAnimation(shake); // starts the animation
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(GrenadesViewModel.class);
    }

    /**
     * Must run after adView has its unit id and adContainer has been found. The size comes from
     * the current screen width.
     */
    private void loadBanner() {
        adContainer.addView(adView);
        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(new AdRequest.Builder().build());
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Reads the activity's default display, so the fragment must be attached when this runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // Converts pixels to dp, because the adaptive size expects dp. For example, 1080 px at
        // density 2.75 gives 392.7, and the cast truncates it to 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Get adaptive banner for orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }
    private void stopPlayer() {
        // A playing or finished player is stopped and released. Setting mp to null makes later
        // calls skip it.
        if (mp != null) {
            try {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * onPause has already freed the player by now, so here stopPlayer usually finds mp null and
     * does nothing.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayer();
    }

    /**
     * Frees the banner as well as any remaining player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayer();
        adView.destroy();
    }
}
