/*
 * Drives FirstMainActivity under Robolectric after launching it through a launcher intent. Each
 * test taps a home tile or a toolbar menu item, then reads the intent the activity tried to start
 * from the shadow's queue of started activities. setUp builds and idles the activity and then
 * empties that queue, so the first getNextStartedActivity call in a test sees only what that
 * test's own tap produced. Tiles that depend on WhatsApp are checked both with a stub com.whatsapp
 * package installed and without one. The menu actions are checked for their Play Store targets,
 * and the back key is checked against the offset of the collapsing app bar.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.torvavel.whatsappstatussaver.Chat_Locker.Activity.LockActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Blank_Message.BlankMessageActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.FancyTextActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.TextTo_Emoji.TextToEmojiActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Text_Repeater.TextRepeaterActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces.AsciiFacesActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare.Caption_Status_Activity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_DirectChat.ChatDirectActivity;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.ReadDeleteChateActivity;
import com.torvavel.whatsappstatussaver.Tools_Cleaner.CleanerWhatsappActivity;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_RecentStoriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Second home, started from its own launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class SecondHomeTest {

    /**
     * Robolectric's application context, used here for the package manager and for string
     * resources.
     */
    private Application app;
    /**
     * The activity under test; setUp builds a fresh instance before every test.
     */
    private FirstMainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // An explicit MAIN/LAUNCHER intent, so the activity starts the way it would from its own
        // launcher icon rather than from a bare component intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, FirstMainActivity.class));
        // setup() runs create, start, postCreate, resume and visible, so the tiles and the toolbar
        // menu exist before any test touches them.
        activity = Robolectric.buildActivity(FirstMainActivity.class, launcher).setup().get();
        // Runs everything posted to the main looper during start-up, so its effects are done
        // before the started-activity queue is emptied.
        shadowOf(Looper.getMainLooper()).idle();
        // Without this, the first tap in a test would read the start-up intent instead of its own.
        shadowOf(activity).clearNextStartedActivities(); // its permission request
    }

    /**
     * Clicks a tile by id and returns the next intent the activity started, or null if the click
     * started nothing. The queue entry is consumed, so each call sees only starts made after the
     * previous read.
     */
    private Intent tap(int tile) {
        activity.findViewById(tile).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void elevenTilesOpenTheirScreens() {
        // A stub package with this name is enough for the tiles that check for an installed
        // WhatsApp to go through to their screens.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        // tiles and screens are parallel arrays: tiles[i] must open screens[i], so both must keep
        // the same length and order.
        int[] tiles = {R.id.lin_Status_Saver, R.id.lin_ReadDel, R.id.lin_Cleaner, R.id.lin_ChatLocker,
                R.id.lin_AsciiFace, R.id.lin_TextRepeat, R.id.lin_TextToEmoji, R.id.lin_CrazyStyle,
                R.id.lin_caption, R.id.lin_BlankMsg, R.id.lin_QuickRpy};
        Class<?>[] screens = {Wup_RecentStoriesActivity.class, ReadDeleteChateActivity.class,
                CleanerWhatsappActivity.class, LockActivity.class, AsciiFacesActivity.class,
                TextRepeaterActivity.class, TextToEmojiActivity.class, FancyTextActivity.class,
                Caption_Status_Activity.class, BlankMessageActivity.class, ChatDirectActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each tap consumes one queued intent, so if a tile started two screens, the extra one
            // would be read by the next iteration and fail its comparison.
            Intent next = tap(tiles[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the lock screen is checked for an extra; its intent must carry fromService set
            // to myApp.
            if (screens[i] == LockActivity.class) {
                assertEquals("myApp", next.getStringExtra("fromService"));
            }
        }
    }

    @Test
    public void tilesNeedingWhatsAppToastWithoutIt() {
        // No stub package is installed in this test, so the three WhatsApp tiles must start
        // nothing and show this string as a toast.
        String missing = app.getString(R.string.wupnotinstalled);
        for (int tile : new int[]{R.id.lin_Status_Saver, R.id.lin_ReadDel, R.id.lin_ChatLocker}) {
            // Clears the toasts from the previous tile, so the assertion below reads only this
            // tile's toast.
            ShadowToast.reset();
            assertNull(tap(tile));
            assertEquals(missing, ShadowToast.getTextOfLatestToast());
        }
        // The cleaner tile still opens its screen when WhatsApp is absent.
        assertEquals(CleanerWhatsappActivity.class.getName(), tap(R.id.lin_Cleaner).getComponent().getClassName());
    }

    @Test
    public void menuRatesSharesAndShowsMoreApps() {
        // The menu is read straight from the Toolbar view, and its items are fired with
        // performIdentifierAction as if the user had selected them.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Rate us", menu.findItem(R.id.action_rateus).getTitle().toString());

        // Rate us first targets the market: scheme, using this app's package id.
        menu.performIdentifierAction(R.id.action_rateus, 0);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Share wraps an ACTION_SEND intent in a chooser. The inner intent travels as
        // EXTRA_INTENT, and its text must contain a store details link.
        menu.performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));

        // More apps opens the store's developer page over https.
        menu.performIdentifierAction(R.id.action_more, 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void rateUsFallsBackToTheWebStoreWithoutAStoreApp() throws Exception {
        // With checkActivities(true), startActivity throws ActivityNotFoundException unless a
        // registered activity resolves the intent. Nothing here handles the market: intent, so the
        // fallback path is forced.
        shadowOf(app).checkActivities(true);
        // A fake browser whose only filter accepts ACTION_VIEW with http data; it is the only
        // handler that can match.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed because implicit startActivity intents are matched with that
        // category.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_rateus, 0);
        // The fallback must use http: an https link would match no registered filter and would
        // throw as well.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFirstExpandsACollapsedBarThenCloses() {
        AppBarLayout bar = activity.findViewById(R.id.app_bar);
        // Collapses the bar with no animation. The short idle lets the bar's offset updates reach
        // activity.offset, which becomes negative when the bar is collapsed.
        bar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.offset < 0);

        // The first back press while collapsed must not finish the activity; the bar is expected
        // to expand instead.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // One second of virtual time lets the expansion run to the end, so the offset is back to
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.offset);

        // With the bar fully expanded, back now finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
