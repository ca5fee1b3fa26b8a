/*
 * Robolectric tests that drive the app through the main screen's tiles, each category's sound
 * tiles, the interstitial and banner ads, the store link and the rate dialog. Most tests start
 * MainActivity from the real launch intent or set up a category activity, then check what was
 * started, played or shown. The Screen enum pairs each category with its main-screen tile and its
 * two sound tiles and clips. It is injected as a parameter, so the sound test runs once per
 * category. The ad test depends on the ad classes posting their load and close to the main looper.
 */
package com.mellelor.gunvoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.testing.junit.testparameterinjector.TestParameter;
import com.vorlonsoft.android.rate.AppRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestParameterInjector;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestParameterInjector.class)
public class AppTest {

    /**
     * One row per category: the activity its main-screen tile opens, that tile's id, then two
     * sound tiles, each followed by the raw clip it should play.
     */
    enum Screen {
        PISTOLS(Pistols.class, R.id.rl_pistols, R.id.rl_glock, R.raw.glock, R.id.rl_deagle, R.raw.deagle),
        RIFLES(Rifles.class, R.id.rl_rifles, R.id.rl_ak47, R.raw.ak47, R.id.rl_m4, R.raw.m4),
        SHOTGUNS(Shotguns.class, R.id.rl_shotguns, R.id.rl_nova, R.raw.nova, R.id.rl_xm1014, R.raw.xm1014),
        SNIPERS(Snipers.class, R.id.rl_snipers, R.id.rl_awp, R.raw.awp, R.id.rl_scout, R.raw.scout),
        MACHINES(Machines.class, R.id.rl_machines, R.id.rl_m249, R.raw.m249, R.id.rl_negev, R.raw.negev),
        GRENADES(Grenades.class, R.id.rl_grenades, R.id.rl_he, R.raw.he, R.id.rl_smoke, R.raw.smoke);

        final Class<? extends Activity> activity;
        final int tile, first, firstClip, second, secondClip;

        Screen(Class<? extends Activity> activity, int tile, int first, int firstClip, int second, int secondClip) {
            this.activity = activity;
            this.tile = tile;
            this.first = first;
            this.firstClip = firstClip;
            this.second = second;
            this.secondClip = secondClip;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds MainActivity from the launch intent without running any lifecycle step, so each
     * caller chooses setup() or create().
     */
    private ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Taps the screen's tile on the main screen and starts what that asks for. */
    private ActivityController<? extends Activity> open(Screen screen) {
        start().setup().get().findViewById(screen.tile).performClick();
        // The intent recorded by the tap is popped and used to build the category activity, so the
        // test reaches it the same way the app does.
        return Robolectric.buildActivity(screen.activity, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void mainScreenTilesOpenTheirCategories() {
        MainActivity main = start().setup().get();
        // Each click records one started activity, and getNextStartedActivity removes it, so each
        // assertion sees only its own tile's intent.
        for (Screen screen : Screen.values()) {
            main.findViewById(screen.tile).performClick();
            assertEquals(new ComponentName(app, screen.activity), shadowOf(app).getNextStartedActivity().getComponent());
        }
    }

    @Test
    public void tilesPlayTheirClipsAndShake(@TestParameter Screen screen) {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer in creation order, so index 0 is the first tap's player and
        // index 1 the second's.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Gives every source a 1000 ms clip with no preparation delay, so MediaPlayer.create
        // succeeds, and the one-second idle below lets it run to the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        ActivityController<? extends Activity> controller = open(screen);
        View first = controller.get().findViewById(screen.first);
        View second = controller.get().findViewById(screen.second);

        first.performClick();
        assertEquals(screen.firstClip, shadowOf(players.get(0)).getSourceResId());
        assertTrue(players.get(0).isPlaying());
        assertNotNull(first.getAnimation());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the clip finishes

        second.performClick();
        // The first player had already finished, yet stopPlayer still released it before the
        // second tap created a new one.
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        assertEquals(screen.secondClip, shadowOf(players.get(1)).getSourceResId());
        assertTrue(players.get(1).isPlaying());
        assertNotNull(second.getAnimation());

        // The pause must reach the fragment's onPause, which releases the second player as well.
        controller.pause();
        assertEquals(State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void clipThatCannotBeCreatedLeavesTheScreenWorking() {
        ActivityController<? extends Activity> controller = open(Screen.PISTOLS);
        View tile = controller.get().findViewById(R.id.rl_glock);
        tile.performClick(); // no media info: MediaPlayer.create gives null
        // create gave null, so start() threw inside the click's try and the shake never began; the
        // pause then finds mp null and does nothing.
        assertNull(tile.getAnimation());
        controller.pause();
    }

    @Test
    public void interstitialIsShownOnOpeningACategoryAndLoadedAgain() {
        MainActivity.interAd = null; // process recreated straight into a category
        // Nothing is asserted here: setting up a category while interAd is null only has to finish
        // without throwing.
        Robolectric.buildActivity(Grenades.class).setup();
        // create() alone runs MainActivity.onCreate, which sets interAd and asks for an ad; the
        // load completes on the next looper turn, so the ad is loading first and loaded after
        // idling.
        start().create();
        InterstitialAd ad = MainActivity.interAd;
        assertTrue(ad.isLoading());
        ShadowLooper.idleMainLooper();
        assertTrue(ad.isLoaded());

        // Starting a category shows the loaded ad, which clears loaded at once and queues the
        // close.
        Robolectric.buildActivity(Rifles.class).create().start();
        assertFalse(ad.isLoaded());
        ShadowLooper.idleMainLooper(); // closed, and the next one loaded
        assertTrue(ad.isLoaded());

        // This start shows the reloaded ad, so its close is still queued when showAd finds nothing
        // loaded.
        Robolectric.buildActivity(Rifles.class).create().start();
        MainActivity.showAd(); // none loaded: asks for one
        assertTrue(ad.isLoading());
    }

    @Test
    @Config(qualifiers = "w412dp-h891dp-420dpi")
    public void bannerIsAsWideAsTheScreen() {
        // 412 dp at density 2.625 is 1081.5 px, kept as 1081, which the next line turns back into
        // dp.
        FrameLayout banner = open(Screen.GRENADES).get().findViewById(R.id.fl_bannerContainer);
        // 1081 px at density 2.625 is 411.8 dp, truncated.
        assertEquals(411, ((AdView) banner.getChildAt(0)).getAdSize().getWidth());
    }

    @Test
    public void storeLinkFallsBackToTheWebPage() {
        View link = open(Screen.GRENADES).get().findViewById(R.id.img_ozapps);
        link.performClick();
        assertEquals(Uri.parse("market://details?id=com.mellelor.gunvoices"), shadowOf(app).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mellelor.gunvoices"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With activity checks on, a market: intent that nothing resolves makes the start fail, so
        // the second tap falls back to the registered web intent.
        shadowOf(app).checkActivities(true);
        link.performClick();
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunchAfterADay() throws Exception {
        // The singleton would keep an earlier test's context.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The first launch records the install date, which is then moved back 2 × 86400000 ms,
        // that is two days, so the one-day wait has passed.
        start().setup();
        app.getSharedPreferences("androidrate_pref_file", 0).edit()
                .putLong("androidrate_install_date", System.currentTimeMillis() - 2 * 86400000L).commit();
        // Passing the wait alone is not enough: the second launch still shows no dialog, and the
        // third one does.
        start().setup();
        assertNull(ShadowDialog.getLatestDialog());
        start().setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
