package com.torvavel.whatsappstatussaver.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.InterstitialAd;
import com.torvavel.whatsappstatussaver.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app-open ad and the ad fallbacks that every screen's ad flow goes through (the stand-ins answer "no fill"). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void clearStatics() {
        FullNativeAdManager.isFromSplash = false;
        FullNativeAdManager.mNativeListener = null;
        AppOpenManager.isFromThirdParty = false;
        BannerAndFullAD.interstitialAd = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app (its only activity stops) and comes back to it. */
    private static void leaveAndReturn(ActivityController<Activity> controller) {
        controller.pause().stop();
        // the process lifecycle reports the stop 700 ms after the last activity pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        controller.restart().resume(); // restart() starts it again
        idle();
    }

    /**
     * The process lifecycle is a process singleton that every earlier test's MyApplication has
     * joined with its own AppOpenManager; instrumentedPackages gives this test a sandbox of its own,
     * so the one AppOpenManager that MyApplication made here is the only observer, as on a phone.
     */
    @Test
    @Config(instrumentedPackages = "androidx.lifecycle")
    public void appOpenAdIsAskedForOnEachReturnButOneAfterAThirdPartyPage() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppOpenManager manager = MyApplication.appOpenManager;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        // each request for an app-open ad is made with a new load callback
        Object first = manager.loadCallback;
        assertNotNull("the first start asks for an app-open ad", first);
        assertNull("no fill: nothing to show", manager.appOpenAd);

        leaveAndReturn(controller);
        Object second = manager.loadCallback;
        assertNotSame("a return to the foreground asks again", first, second);

        CC.ThirdParty(); // e.g. the store page of a house ad was opened
        leaveAndReturn(controller);
        assertSame("the return from the third-party page is skipped", second, manager.loadCallback);

        leaveAndReturn(controller);
        assertNotSame("only one return is skipped", second, manager.loadCallback);
    }

    /** Records what the full native ad dialog reports back to the screen that opened it. */
    private static final class Recorder implements FullNativeAdManager.NativeAdListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAdClosed() {
            calls.add("closed");
        }

        @Override
        public void onAdFailedToLoad() {
            calls.add("failed");
        }

        @Override
        public void onAdClicked() {
            calls.add("clicked");
        }
    }

    /**
     * The full native ad dialog is the fallback of the splash, Back on main, the tool tiles and the
     * status taps: with no ad it must hand control back through onAdFailedToLoad exactly once, from
     * the failed load when the caller set isFromSplash, at once otherwise, and never show itself.
     */
    @Test
    public void fullNativeDialogWithoutAnAdReportsFailureSoTheScreenGoesOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        FullNativeAdManager.isFromSplash = true;
        Recorder afterLoad = new Recorder();
        FullNativeAdManager.showNativeAdDialog(activity, afterLoad);
        assertTrue("waits for the load it started", afterLoad.calls.isEmpty());
        idle();
        assertEquals(List.of("failed"), afterLoad.calls);
        assertFalse(FullNativeAdManager.mAdDialog.isShowing());
        assertFalse(FullNativeAdManager.isFromSplash);

        Recorder noLoad = new Recorder();
        FullNativeAdManager.showNativeAdDialog(activity, noLoad);
        assertEquals(List.of("failed"), noLoad.calls);
        idle();
        assertEquals(List.of("failed"), noLoad.calls);
        assertEquals("the earlier caller hears nothing more", List.of("failed"), afterLoad.calls);
    }

    /**
     * The middle interstitial that every screen checks first: offline none is made, so the screens
     * take their offline path; online one is requested, and as it never loads the next call replaces it.
     */
    @Test
    public void middleInterstitialIsRequestedOnlyOnlineAndReplacedWhileNotLoaded() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(BannerAndFullAD.isNetworkAvailable(app));
        BannerAndFullAD.loadAdmobMiddleInterstitialAd(app);
        assertNull(BannerAndFullAD.interstitialAd);

        shadowOf(cm).setActiveNetworkInfo(online);
        assertTrue(BannerAndFullAD.isNetworkAvailable(app));
        BannerAndFullAD.loadAdmobMiddleInterstitialAd(app);
        InterstitialAd first = BannerAndFullAD.interstitialAd;
        assertNotNull(first);
        idle();
        assertFalse(first.isLoaded());
        BannerAndFullAD.loadAdmobMiddleInterstitialAd(app);
        assertNotSame(first, BannerAndFullAD.interstitialAd);
    }

    /**
     * The banner and native fallbacks of the tool screens after the Facebook ad fails: with no fill
     * the hidden ad bar stays hidden (holding the empty banner view) and the native placeholder keeps
     * what it had; nothing throws into the screen.
     */
    @Test
    public void bannerAndNativeFallbacksLeaveTheScreenAsItWasOnNoFill() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout adBar = new FrameLayout(activity);
        adBar.setVisibility(View.GONE);
        FrameLayout placeholder = new FrameLayout(activity);
        placeholder.setId(com.torvavel.whatsappstatussaver.R.id.fl_adplaceholder);
        View house = new View(activity);
        placeholder.addView(house);
        activity.setContentView(placeholder);
        ((FrameLayout) placeholder.getParent()).addView(adBar);

        BannerAndFullAD.loadBannerAd(adBar, activity);
        NativeAdvance.mNativeAdmobAd(activity);
        idle();

        assertEquals(1, adBar.getChildCount());
        assertEquals(View.GONE, adBar.getVisibility());
        assertEquals(1, placeholder.getChildCount());
        assertSame(house, placeholder.getChildAt(0));
        assertFalse(activity.isFinishing());
    }
}
