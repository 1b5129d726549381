/*
 * Drives the Tools tab of MainActivity under Robolectric: setUp builds the main screen with both
 * storage permissions granted and the ad counters preset, then throws away every activity start
 * queued during launch. Each test clicks a tile and reads the next started intent. The tests check
 * which tool each tile opens, that two tiles need WhatsApp installed, and what CC.counter does
 * when it reaches CC.counter1, online, offline and with an invalidated interstitial. CC's fields
 * are static and outlive a test, so a test sets them before it acts.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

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
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.fragment.ToolsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Tools tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // the splash reads the middle-ad counter (3 in the defaults) into CC
        CC.counter = 0;
        // With the counter at 0 and the threshold at 3, every test starts from the same known
        // point, whatever an earlier test left in these static fields.
        CC.counter1 = 3;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the launch's posted work first; the empty-bodied loop below then pops each queued
        // start, so tap() sees only what a tile opens.
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    private static void idle() {
        // Advances the paused main looper's clock 100 ms and runs everything due by then; a test
        // that must see the state before posted work runs clicks without calling this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void installWhatsApp() {
        // A bare PackageInfo named com.whatsapp is enough to install the package in the shadow
        // package manager; deletedMessagesAndChatLockerNeedWhatsApp leaves this out on purpose.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Returns null when the click started nothing. It pops only one intent, so a caller that
     * expects no second start must check for one itself.
     */
    private Intent tap(int tile) {
        activity.findViewById(tile).performClick();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachOfTheTenTilesOpensItsToolAlsoThroughTheAdAtTheThreshold() {
        installWhatsApp();
        // tiles and tools are parallel arrays: tiles[i] must open tools[i], so reordering one
        // array means reordering the other.
        int[] tiles = {R.id.mDeletedChat, R.id.mChatLocker, R.id.mCleaner, R.id.mDirectMessage,
                R.id.mStatusQuotes, R.id.mTexttoEmoji, R.id.mChatTextStyle, R.id.mAsciiFaces,
                R.id.mTextRepeater, R.id.mBlankMessage};
        Class<?>[] tools = {ReadDeleteChateActivity.class, LockActivity.class, CleanerWhatsappActivity.class,
                ChatDirectActivity.class, Caption_Status_Activity.class, TextToEmojiActivity.class,
                FancyTextActivity.class, AsciiFacesActivity.class, TextRepeaterActivity.class,
                BlankMessageActivity.class};
        // taps 4 and 8 meet the counter at 3 and go through the (unfilled) ads
        for (int i = 0; i < tiles.length; i++) {
            Intent opened = tap(tiles[i]);
            assertEquals(tools[i].getName(), opened.getComponent().getClassName());
            // Only the chat locker is checked for an extra, the string "myApp" under
            // "fromService".
            if (tools[i] == LockActivity.class) {
                assertEquals("myApp", opened.getStringExtra("fromService"));
            }
            // Each tile must start exactly one activity, whether or not it went through the ad.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // Trace from 0 with threshold 3: taps 1–3 raise it to 3, tap 4 meets 3 and resets it to 0,
        // taps 5–7 reach 3 again, tap 8 resets it, and taps 9 and 10 leave 2.
        assertEquals(2, CC.counter);
    }

    @Test
    public void deletedMessagesAndChatLockerNeedWhatsApp() {
        // Without WhatsApp the tile starts nothing and shows the "not installed" string as a
        // toast.
        assertNull(tap(R.id.mDeletedChat));
        assertEquals(app.getString(R.string.wupnotinstalled), ShadowToast.getTextOfLatestToast());
        assertNull(tap(R.id.mChatLocker));
        // The cleaner still opens, so the check holds only for the two tiles above.
        assertEquals(CleanerWhatsappActivity.class.getName(), tap(R.id.mCleaner).getComponent().getClassName());
    }

    @Test
    public void atTheThresholdOnlineTheToolWaitsForTheAdOfflineItOpensAtOnce() {
        // Counter equal to the threshold, so this click takes the ad path.
        CC.counter = 3;
        activity.findViewById(R.id.mTextRepeater).performClick();
        // No idle yet: the click itself starts nothing, but the counter has already been reset to
        // 0.
        assertNull("waits for the ad", shadowOf(app).getNextStartedActivity());
        assertEquals(0, CC.counter);
        // The no-fill ad answer is posted on the main looper; running it opens the tool.
        idle();
        assertEquals(TextRepeaterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app counts as offline, so the next click opens the tool
        // at once, with no idle needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        CC.counter = 3;
        activity.findViewById(R.id.mBlankMessage).performClick();
        assertEquals(BlankMessageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, CC.counter);
    }

    @Test
    public void atTheThresholdAnInvalidatedInterstitialFallsBackAndTheToolOpens() {
        // Swaps in the interstitial from StatusTabTest.invalidatedInterstitial on the
        // ToolsFragment attached to the main screen; with the counter at 3 the next tap still has
        // to reach the tool.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolsFragment) {
                ((ToolsFragment) f).fbInterstitialAd = StatusTabTest.invalidatedInterstitial(app);
            }
        }
        CC.counter = 3;
        assertEquals(TextRepeaterActivity.class.getName(), tap(R.id.mTextRepeater).getComponent().getClassName());
    }
}
