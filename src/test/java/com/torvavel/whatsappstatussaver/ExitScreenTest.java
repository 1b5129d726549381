/*
 * Robolectric tests for CustomAdsActivity, the exit screen whose dialog offers one house app.
 * install registers fake packages with the shadow package manager, so each test chooses which
 * house apps count as installed. start launches the activity and idles the main looper so the
 * dialog is up. assertOpensStore clicks a dialog view and checks the store intent it starts. A
 * cached list stored under STORE_ADS_KEY replaces BUILT_IN, and PrefManagersFullAds records which
 * packages were clicked.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.torvavel.whatsappstatussaver.FullAdsCustom.FullCustomAdsDailog;
import com.torvavel.whatsappstatussaver.FullAdsCustom.PrefManagersFullAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The exit screen shows one house app that is not installed; Install or the image opens its store page. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    /**
     * The packages expected when no cached list is stored; tests install some of them to steer
     * which one is offered.
     */
    private static final String[] BUILT_IN = {"com.bit.me.particlely.statusmaker",
            "com.picslab.neon.drips.bgchanger", "com.torvavel.statussaver.downloaderapp"};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // installPackage makes the package visible to PackageManager lookups in the test process,
        // so the screen treats it as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private CustomAdsActivity start() {
        CustomAdsActivity activity = Robolectric.buildActivity(CustomAdsActivity.class).setup().get();
        // Idles so that work the activity posts during setup, such as showing the dialog, has run
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Dialog dialog() {
        // The exit screen shows one dialog at a time, so the latest one shown is the one under
        // test.
        return ShadowDialog.getLatestDialog();
    }

    private static void assertOpensStore(CustomAdsActivity activity, int viewId, String pkg) {
        dialog().findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so two calls in a row check two
        // separate clicks.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected link is a market: URI carrying the package id, not a web link.
        assertEquals("market://details?id=" + pkg, store.getDataString());
    }

    @Test
    public void showsTheOneBuiltInAppNotInstalledAndInstallOrImageOpensItsStorePage() {
        // Installing the first and third packages leaves the middle one as the only one to offer.
        install(BUILT_IN[0]);
        install(BUILT_IN[2]);
        CustomAdsActivity activity = start();

        MaterialCardView install = dialog().findViewById(R.id.btnInstall);
        assertEquals(Color.parseColor("#ff2453"), install.getCardBackgroundColor().getDefaultColor());
        assertOpensStore(activity, R.id.btnInstall, BUILT_IN[1]);
        assertOpensStore(activity, R.id.mImage, BUILT_IN[1]);
        // Two clicks on the same package leave a single history entry, so repeat clicks are not
        // recorded twice.
        assertEquals(Arrays.asList(BUILT_IN[1]), new PrefManagersFullAds(app).getClickedAppsHistory());

        dialog().findViewById(R.id.mClose).performClick();
        // Close finishes the activity, not just the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheMainScreenGoesThroughTheAdFallbackToTheExitScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Back on the main screen is expected to start the exit screen and finish MainActivity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomAdsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aCachedListReplacesTheBuiltInOneAndItsColoursGetTheirHash() {
        new PrefManagersFullAds(app).setString(FullCustomAdsDailog.STORE_ADS_KEY,
                "{\"list\":[{\"pkg\":\"org.example.house\",\"bg_color\":\"123456\",\"text_color\":\"abcdef\"}]}");
        CustomAdsActivity activity = start();

        TextView label = dialog().findViewById(R.id.mTxtColor);
        assertEquals(Color.parseColor("#abcdef"), label.getCurrentTextColor());
        assertOpensStore(activity, R.id.btnInstall, "org.example.house");
    }

    @Test
    public void withEveryHouseAppInstalledNothingIsOffered() {
        for (String pkg : BUILT_IN) {
            install(pkg);
        }
        CustomAdsActivity activity = start();

        dialog().findViewById(R.id.btnInstall).performClick();
        dialog().findViewById(R.id.mImage).performClick();
        // With nothing left to offer, neither click starts an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closingBeforeTheRemoteConfigAnswersDoesNotCrash() {
        // the dialog is up and the remote config has not answered yet
        ActivityController<CustomAdsActivity> controller = Robolectric.buildActivity(CustomAdsActivity.class).create().start().resume();
        dialog().findViewById(R.id.mClose).performClick();
        // The activity is destroyed before that pending work runs, and the idle that follows
        // delivers it after destruction.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle(); // the remote config answers now, and must not crash
    }

    @Test
    public void aRecreatedExitScreenStillClosesWithItsDialog() {
        ActivityController<CustomAdsActivity> controller = Robolectric.buildActivity(CustomAdsActivity.class).setup();
        // After recreate, the test reaches the dialog through the fragment manager, so it expects
        // the dialog to come back as a restored DialogFragment.
        controller.recreate(); // e.g. the device is rotated
        shadowOf(Looper.getMainLooper()).idle();
        CustomAdsActivity activity = controller.get();
        // Every fragment is cast to DialogFragment, so any other fragment on this screen would
        // fail the test with a ClassCastException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            ((DialogFragment) f).getDialog().findViewById(R.id.mClose).performClick();
        }
        // Close on the restored dialog must still finish the new activity instance.
        assertTrue(activity.isFinishing());
    }
}
