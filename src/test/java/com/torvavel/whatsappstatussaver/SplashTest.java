/*
 * Starts SplashActivity under Robolectric and checks where it ends up: online it fills the static
 * fields of CC and the PrefManager values, offline it does not wait on those, and in every case it
 * starts MainActivity and finishes. The CC counters and the stored preferences outlive a single
 * activity, so the online test seeds them first in order to show the splash overwrote them. The
 * ad-click test drives the lifecycle by hand and sets FullNativeAdManager.isFromAdClick before the
 * restart, as a click would.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.ads.FullNativeAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash reads the remote config defaults into CC and the preferences, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the splash from the launcher and lets its 3 s delay and the ad callbacks run. */
    private SplashActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launch intent for this package, so the splash starts the way the launcher
        // would start it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Four seconds of virtual time cover the 3 s delay with a margin; idleFor runs every task
        // that falls due inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return controller.get();
    }

    /**
     * Reads and removes the next started intent, so a second read after a single start returns
     * null.
     */
    private static void assertEndsOnMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineTheDefaultsReachCcAndPrefsAndTheSplashEndsOnMain() {
        // The CC counters are static and shared between tests; zeroing them shows that the 3
        // asserted below comes from the defaults the splash loads.
        CC.counter = 0;
        CC.counter1 = 0;
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // A stale value shows that the completed config task overwrote the stored popup data.
        prefs.setString(PrefManager.POPUP_ADS_DATA, "stale");

        SplashActivity splash = start();

        assertEquals(3, CC.counter);
        assertEquals(3, CC.counter1);
        assertEquals("30", CC.KEY_INTRESTRITIAL_INTERVAL);
        // the completed config task stores the (empty) popup data; no version is published
        assertEquals("", prefs.getString(PrefManager.POPUP_ADS_DATA));
        assertEquals(-1, prefs.getInt(PrefManager.KEY_LATEST_VERSION));
        // A positive value shows that the splash stored a time under this key during start-up.
        assertTrue(prefs.getLong(PrefManager.KEY_LAST_SEEN_INTRESTITIAL_AD_TIME) > 0);
        assertEndsOnMain(splash);
    }

    @Test
    public void offlineTheSplashGoesStraightToMain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(cm).setActiveNetworkInfo(null);

        assertEndsOnMain(start());
    }

    @Test
    public void backFromAClickedAdTheSplashOpensMainOnce() {
        // Built without the launcher intent and never idled, so only the lifecycle calls below
        // decide what the splash does.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop(); // the user clicked the splash's native ad and left
        FullNativeAdManager.isFromAdClick = true; // what the click sets
        // restart followed by resume is the lifecycle path an activity takes when the user comes
        // back to it.
        controller.restart().resume();

        assertEndsOnMain(controller.get());
        // A second queued intent would mean the return opened MainActivity more than once.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
