/*
 * Robolectric tests for MainActivity. They cover the storage permission flow that builds the
 * Status and Tools pager, the button that opens WhatsApp, the update bottom sheet driven by the
 * PrefManager version and snooze keys, and the popup house ad read from POPUP_ADS_DATA. Preference
 * values set before launch decide what each launch shows. launch builds the activity and idles the
 * main looper. The other helpers install fake packages, check a tab icon's tint, find the update
 * sheet among the fragments, write a local image for the popup JSON and report whether a launch
 * showed a new dialog.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Main screen, update sheet, popup house ad. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Both storage permissions, which are granted or denied together; the request is expected to
     * ask for exactly these two.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The web store prefix used in the popup JSON; the tests expect a click to turn it into a
     * market: URI.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private Application app;
    private PrefManager prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefManager(app);
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so that dialogs, sheets and fragment transactions posted during startup are in
        // place before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void assertFilter(int color, Drawable icon) {
        // The assert relies on PorterDuffColorFilter equality by colour and mode, so a newly built
        // filter can be compared with the icon's.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), icon.getColorFilter());
    }

    // ---- Main screen ----

    @Test
    public void grantedShowsStatusAndToolsTabsWhoseIconTintFollowsSelection() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = launch();

        // With permission already granted, no request is made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        TabLayout tabs = activity.findViewById(R.id.simpleTabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Status", tabs.getTabAt(0).getText().toString());
        assertEquals("Tools", tabs.getTabAt(1).getText().toString());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertNotNull(tabs.getTabAt(1).getIcon());

        int black = activity.getResources().getColor(android.R.color.black);
        int gray = activity.getResources().getColor(android.R.color.darker_gray);
        // Clicking the second tab selects pager page 1 and swaps the tints: the selected icon
        // turns black and the unselected one dark gray.
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertFilter(black, tabs.getTabAt(1).getIcon());
        assertFilter(gray, tabs.getTabAt(0).getIcon());
        tabs.getTabAt(0).view.performClick();
        // Switching back reverses the tints, and with no idle in between, so the tint is expected
        // to change during the click itself.
        assertFilter(black, tabs.getTabAt(0).getIcon());
        assertFilter(gray, tabs.getTabAt(1).getIcon());
    }

    @Test
    public void askedPermissionsAllowedBuildThePagerDeniedLeaveNone() {
        MainActivity allowed = launch();
        // Without a grant, the launch asks for both permissions and leaves the pager without an
        // adapter until the result arrives.
        assertEquals(STORAGE.length, shadowOf(allowed).getLastRequestedPermission().requestedPermissions.length);
        ViewPager pager = allowed.findViewById(R.id.viewPager);
        assertNull(pager.getAdapter());
        shadowOf(app).grantPermissions(STORAGE);
        // Granting before the callback lets the result handler build the two-page adapter.
        allowed.onRequestPermissionsResult(shadowOf(allowed).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, pager.getAdapter().getCount());

        shadowOf(app).denyPermissions(STORAGE);
        MainActivity denied = launch();
        denied.onRequestPermissionsResult(shadowOf(denied).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ViewPager) denied.findViewById(R.id.viewPager)).getAdapter());
        assertEquals(0, ((TabLayout) denied.findViewById(R.id.simpleTabLayout)).getTabCount());
    }

    @Test
    public void whatsAppButtonOpensWhatsAppOrToastsWithoutIt() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = launch();
        activity.findViewById(R.id.mWhatsapp).performClick();
        // Without the package installed, the button shows the not-installed toast and starts
        // nothing.
        assertEquals(app.getString(R.string.wupnotinstalled), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.whatsapp");
        ComponentName home = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // An installed package is not enough on its own; it also needs a launcher activity for its
        // launch intent to resolve.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, launcher);
        activity.findViewById(R.id.mWhatsapp).performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    // ---- Update sheet ----

    private MainActivity.UpdateBottomDlgFrag updateSheet(MainActivity activity) {
        // The sheet is found by type among the added fragments; null means it was never shown or
        // has been dismissed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainActivity.UpdateBottomDlgFrag) {
                return (MainActivity.UpdateBottomDlgFrag) f;
            }
        }
        return null;
    }

    @Test
    public void newerVersionShowsSheetWhoseCancelSnoozesAboutTwoDays() {
        // The test expects latest version 10 to count as not newer and 11 as newer.
        prefs.setInt(PrefManager.KEY_LATEST_VERSION, 10);
        assertNull(updateSheet(launch()));

        prefs.setInt(PrefManager.KEY_LATEST_VERSION, 11);
        MainActivity activity = launch();
        MainActivity.UpdateBottomDlgFrag sheet = updateSheet(activity);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("Update App", ((TextView) sheet.getView().findViewById(R.id.tv_title)).getText().toString());

        long now = System.currentTimeMillis();
        // Cancel dismisses the sheet and stores a snooze time as a string of epoch milliseconds.
        sheet.getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updateSheet(activity));
        long snooze = Long.parseLong(prefs.getString(PrefManager.KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL));
        // The snooze must land more than 24 and at most 48 hours after the click; now is read
        // before the click, so the range holds.
        assertTrue(snooze > now + Duration.ofHours(24).toMillis());
        assertTrue(snooze <= now + Duration.ofHours(48).toMillis());

        // A relaunch during the snooze shows no sheet, even though version 11 is still stored.
        assertNull(updateSheet(launch()));
    }

    @Test
    public void updateOpensTheStorePageAndClearsTheSnooze() {
        // A snooze that ended one second ago no longer blocks the sheet.
        prefs.setString(PrefManager.KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL, "" + (System.currentTimeMillis() - 1000));
        prefs.setInt(PrefManager.KEY_LATEST_VERSION, 11);
        MainActivity activity = launch();
        updateSheet(activity).getView().findViewById(R.id.tv_delete).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // Update resets the snooze to the empty string.
        assertEquals("", prefs.getString(PrefManager.KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL));
    }

    // ---- Popup house ad ----

    private String popupJson(String pkg) throws Exception {
        File image = new File(app.getCacheDir(), "popup.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 7 by 5 PNG, so the loaded image can be told apart from the placeholder by its
            // width.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // toURI gives a file: URI, so the popup image loads from the cache folder with no network.
        return "{\"img_url\":\"" + image.toURI() + "\",\"app_url\":\"" + STORE + pkg + "\"}";
    }

    private Dialog popupShownBy(Runnable launch) {
        int before = ShadowDialog.getShownDialogs().size();
        launch.run();
        // Counts shown dialogs before and after the launch, so a dialog that was already open is
        // not mistaken for a new popup.
        return ShadowDialog.getShownDialogs().size() > before ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void popupFromSecondLaunchTwiceAtMostAndItsImageOpensTheStore() throws Exception {
        // Registers Picasso's content provider, which gives Picasso the context it needs to load
        // the popup image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        prefs.setString(PrefManager.POPUP_ADS_DATA, popupJson("com.example.promo"));
        // A one-element array lets the lambda hand back the activity it launches.
        final MainActivity[] activity = new MainActivity[1];
        // The first launch shows no popup; the ad starts from the second launch.
        assertNull(popupShownBy(() -> launch()));

        Dialog dialog = popupShownBy(() -> activity[0] = launch());
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.mImg);
        // Until loading ends, the image shows the thumb_gif placeholder from resources.
        assertEquals(R.drawable.thumb_gif, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Waits up to 40 rounds of a 50 ms sleep plus 250 ms of looper time for the background
        // load to swap in the 7-pixel-wide bitmap.
        for (int i = 0; i < 40 && image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != 7; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // Clicking the image closes the popup and opens the store, with the web link turned into
        // its market: form.
        image.performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo", store.getDataString());

        // One more launch shows the popup again and the next does not, so it appears at most
        // twice.
        assertNotNull(popupShownBy(() -> launch()));
        assertNull(popupShownBy(() -> launch()));
    }

    @Test
    public void installedPackageOrBadJsonShowsNoPopup() throws Exception {
        // The first launch is marked done and the seen count is set to 1, so only the installed
        // package stands in the way of the popup.
        prefs.setBoolean(PrefManager.KEY_IS_APP_FIRST_LAUNCH_DONE, true);
        install("com.example.promo");
        String json = popupJson("com.example.promo");
        prefs.setString(PrefManager.POPUP_ADS_DATA, json);
        prefs.setString(PrefManager.KEY_LAST_SEEN_POPUP_AD_DATA, json);
        prefs.setInt(PrefManager.KEY_POPUP_AD_SEEN_CNT, 1);
        assertNull(popupShownBy(() -> launch()));
        // That launch also resets the seen count to zero.
        assertEquals(0, prefs.getIntZero(PrefManager.KEY_POPUP_AD_SEEN_CNT));

        // Malformed JSON must produce no popup and no crash.
        prefs.setString(PrefManager.POPUP_ADS_DATA, "{\"img_url\": \"x\" \"app_url\"");
        assertNull(popupShownBy(() -> launch()));
    }
}
