/*
 * Drives each chat tool screen as a user would, typing into fields with type and tapping with
 * click. It then checks what came out: the latest toast, the clipboard, or intents taken one by
 * one from the application's started-activity queue. WhatsApp counts as installed only after
 * installWhatsApp, so tests without it reach the not-installed path. Every click idles the main
 * looper for 100 ms, so posted work lands before the assertions.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.torvavel.whatsappstatussaver.Chat_Module.Blank_Message.BlankMessageActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.DataConstants;
import com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.FancyTextActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.TextTo_Emoji.TextToEmojiActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Text_Repeater.TextRepeaterActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces.AsciiFacesActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces.Wup_otherFragment;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare.Caption_Status_Activity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_DirectChat.ChatDirectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The chat tools. */
@RunWith(RobolectricTestRunner.class)
public class ChatToolsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main-looper tasks due within the next 100 ms of simulated time, such as list
     * rebinds posted after input.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Activity> T launch(Class<T> screen) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the test reads them.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private void installWhatsApp() {
        // A bare PackageInfo holding only the package name is what the screens' installed check
        // finds. The package has no activities unless a test adds them.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Intent started() {
        // Takes the next started intent off the queue, so each call consumes one, and a later call
        // returns the following one or null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which must exist; tests call this only after a
        // copy button.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The chooser the tools open, unwrapped; its target must be WhatsApp when {@code whatsApp}. */
    private String sentText(boolean whatsApp) {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // For a WhatsApp send the inner intent targets com.whatsapp. For a plain share it has no
        // package, so the system offers every app.
        assertEquals(whatsApp ? "com.whatsapp" : null, send.getPackage());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static View row(RecyclerView list, int position, int id) {
        // Finds a view holder only for positions currently laid out; a row off screen gives null
        // and the lookup throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // ---- Direct Chat ----

    @Test
    public void directChatOpensTheWhatsAppLinkWithCountryCodeNumberAndMessage() {
        installWhatsApp();
        ComponentName chat = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        // Registers a conversation activity that accepts https VIEW links, so the link intent has
        // an app to resolve to.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter link = new IntentFilter(Intent.ACTION_VIEW);
        link.addCategory(Intent.CATEGORY_DEFAULT);
        link.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, link);

        ChatDirectActivity activity = launch(ChatDirectActivity.class);
        ((CountryCodePicker) activity.findViewById(R.id.ccp)).setCountryForNameCode("IN");
        type(activity, R.id.input_text, "9876543210");
        type(activity, R.id.msg, "Hi there");
        click(activity, R.id.txtSend);
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.whatsapp", open.getPackage());
        // Worked example: country IN has code 91, so the number becomes 919876543210, and the
        // space in the message is encoded as %20 in the text parameter.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi%20there", open.getDataString());
    }

    @Test
    public void directChatRefusesEmptyOrShortNumberEmptyMessageAndMissingWhatsApp() {
        ChatDirectActivity activity = launch(ChatDirectActivity.class);
        type(activity, R.id.input_text, "9876543210");
        type(activity, R.id.msg, "Hi");
        click(activity, R.id.txtSend);
        // With WhatsApp missing, a valid number and message still get the not-installed toast, so
        // that check comes before the input checks.
        assertEquals(app.getString(R.string.wupnotinstalled), ShadowToast.getTextOfLatestToast());

        installWhatsApp();
        type(activity, R.id.input_text, "");
        click(activity, R.id.txtSend);
        assertEquals(app.getString(R.string.message_number_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.input_text, "123456");
        click(activity, R.id.txtSend);
        // A six-digit number passes the empty check but is refused, while the ten-digit one is
        // accepted.
        assertEquals(app.getString(R.string.message_number_error), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.msg, "");
        type(activity, R.id.input_text, "9876543210");
        click(activity, R.id.txtSend);
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        // The queue holds only the permission request made when the screen opened; the null after
        // it shows no click opened a link.
        assertEquals("only the permission request of the start", PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        assertNull(started());
    }

    // ---- Caption Status ----

    @Test
    public void captionCategoryShowsItsCaptionsWhichCopyAndSend() {
        Caption_Status_Activity activity = launch(Caption_Status_Activity.class);
        ListView captions = activity.findViewById(R.id.simpleListView);
        String[] best = app.getResources().getStringArray(R.array.s_best);
        assertEquals(best.length, captions.getAdapter().getCount());
        assertEquals(best[0], ((TextView) captions.getChildAt(0).findViewById(R.id.txSender)).getText().toString());

        RecyclerView categories = activity.findViewById(R.id.recyclerStatus);
        // The category list has 13 entries, and the captions start on the first category, whose
        // texts come from s_best. Tapping position 2 switches the captions to s_cool.
        assertEquals(13, categories.getAdapter().getItemCount());
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        String[] cool = app.getResources().getStringArray(R.array.s_cool);
        assertEquals(cool.length, captions.getAdapter().getCount());
        View first = captions.getChildAt(0);
        assertEquals(cool[0], ((TextView) first.findViewById(R.id.txSender)).getText().toString());

        first.findViewById(R.id.copy_button).performClick();
        assertEquals(cool[0], clipboard());
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
        // The WhatsApp button starts its send intent directly, not in a chooser, and does so here
        // without installWhatsApp.
        first.findViewById(R.id.wup_button).performClick();
        Intent send = started();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(cool[0], send.getStringExtra(Intent.EXTRA_TEXT));
        // Share sends the same text with no target package.
        first.findViewById(R.id.share_button).performClick();
        send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getPackage());
        assertEquals(cool[0], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- Text to Emoji ----

    @Test
    public void textToEmojiDrawsEachLetterWithTheEmojiThenCopiesAndSends() {
        installWhatsApp();
        TextToEmojiActivity activity = launch(TextToEmojiActivity.class);
        type(activity, R.id.edtText, "Hi!");
        type(activity, R.id.edtEmoji, "*");
        click(activity, R.id.btnConvert);
        // b fills the cells that carry no emoji: each letter becomes five rows of five cells,
        // followed by an empty line.
        String b = "\u3000";
        String h = "*" + b + b + b + "*\n*" + b + b + b + "*\n*****\n*" + b + b + b + "*\n*" + b + b + b + "*\n\n";
        String i = "*****\n" + b + b + "*" + b + b + "\n" + b + b + "*" + b + b + "\n" + b + b + "*" + b + b + "\n*****\n\n";
        assertEquals(h + i, ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());

        click(activity, R.id.btnCopy);
        assertEquals(h + i, clipboard());
        click(activity, R.id.btnWhatsapp);
        assertEquals(h + i, sentText(true));
    }

    @Test
    public void textToEmojiRefusesTextWithoutLettersOrAnEmptyEmoji() {
        TextToEmojiActivity activity = launch(TextToEmojiActivity.class);
        type(activity, R.id.edtText, " ?");
        click(activity, R.id.btnWhatsapp);
        // Text holding only a space and "?" has no letter or digit, and it is refused at the
        // WhatsApp button.
        assertEquals("Please enter letters or numbers", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edtText, "ok");
        type(activity, R.id.edtEmoji, "");
        click(activity, R.id.btnConvert);
        assertEquals("Please enter an emoji", ShadowToast.getTextOfLatestToast());
        // The refused conversion leaves the result empty, and assertNull shows neither refusal
        // started anything.
        assertEquals("", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
        assertNull(started());
    }

    // ---- Crazy Style text ----

    @Test
    @Config(qualifiers = "h1600dp")
    public void crazyStyleShowsTheTextInEachStyleWithCopyShareAndWhatsApp() {
        // Runs on a screen 1600dp tall so the list lays out a row for every style; row() finds
        // only laid-out positions.
        FancyTextActivity activity = launch(FancyTextActivity.class);
        RecyclerView styles = activity.findViewById(R.id.rv_stylishText);
        assertEquals("\uD835\uDC1F\uD835\uDC28\uD835\uDC27\uD835\uDC2D", // bold "font", the sample text
                ((TextView) row(styles, 0, R.id.txSender)).getText().toString());

        // Typing replaces the sample text; the idle lets the list rebind with the new input.
        type(activity, R.id.edit_input, "Hey 2");
        idle();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < DataConstants.nameStyle.length; i++) {
            shown.add(((TextView) row(styles, i, R.id.txSender)).getText().toString());
        }
        // A set as large as nameStyle shows that no two styles give the same text, and none of
        // them is the plain lower-cased input.
        assertEquals("one distinct text per style", DataConstants.nameStyle.length, shown.size());
        assertFalse(shown.contains("hey 2"));
        // The digit and the space come through unchanged in these styles; only the letters are
        // restyled.
        assertEquals("\u24d7\u24d4\u24e8 2", ((TextView) row(styles, 7, R.id.txSender)).getText().toString());
        assertEquals("\u029c\u1d07\u028f 2", ((TextView) row(styles, 9, R.id.txSender)).getText().toString());

        row(styles, 7, R.id.iv_copy).performClick();
        assertEquals("\u24d7\u24d4\u24e8 2", clipboard());
        row(styles, 7, R.id.iv_share).performClick();
        // Share goes through a chooser with no target, and the WhatsApp icon through one aimed at
        // com.whatsapp, without installWhatsApp in this test.
        assertEquals("\u24d7\u24d4\u24e8 2", sentText(false));
        row(styles, 7, R.id.iv_whatsapp).performClick();
        assertEquals("\u24d7\u24d4\u24e8 2", sentText(true));
    }

    // ---- ASCII Faces ----

    @Test
    public void asciiFacesHaveSixTabsAndShareSendsTheFace() {
        AsciiFacesActivity activity = launch(AsciiFacesActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Expected tab titles in order; the count check guards the per-index loop.
        String[] titles = {"HAPPY", "ANGRY", "SAD", "KISS", "WINK", "OTHER"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        tabs.getTabAt(5).select();
        idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // getItem(5) is the OTHER tab's fragment, whose list rows show str_Other in order.
        Wup_otherFragment other = (Wup_otherFragment) ((AsciiFacesActivity.MyAsciiAdapter) pager.getAdapter()).getItem(5);
        RecyclerView faces = other.otherRecycle;
        String face = ((TextView) row(faces, 1, R.id.txt)).getText().toString();
        assertEquals(other.str_Other[1], face);

        // Share starts a plain ACTION_SEND directly, while the WhatsApp button goes through a
        // chooser.
        row(faces, 1, R.id.share).performClick();
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(face, send.getStringExtra(Intent.EXTRA_TEXT));
        row(faces, 1, R.id.whats).performClick();
        assertEquals(face, sentText(true));
    }

    // ---- Text Repeater ----

    @Test
    public void textRepeaterRepeatsOnNewLinesOrSpacedThenCopiesAndSends() {
        installWhatsApp();
        TextRepeaterActivity activity = launch(TextRepeaterActivity.class);
        type(activity, R.id.edtText, "Hi");
        type(activity, R.id.edtCount, "3");
        click(activity, R.id.btnRepeat);
        TextView result = activity.findViewById(R.id.txtResult);
        // Without the new-line box, the three repeats are joined by single spaces.
        assertEquals("Hi Hi Hi", result.getText().toString());
        click(activity, R.id.chkNewLine);
        click(activity, R.id.btnCopy);
        // Once the new-line box is ticked, the copy shows and copies the repeats joined by line
        // breaks, with no trailing one.
        assertEquals("Hi\nHi\nHi", result.getText().toString());
        assertEquals("Hi\nHi\nHi", clipboard());
        click(activity, R.id.btnWhatsapp);
        assertEquals("Hi\nHi\nHi", sentText(true));
    }

    @Test
    public void textRepeaterRefusesEmptyTextOrCountAndMissingWhatsApp() {
        TextRepeaterActivity activity = launch(TextRepeaterActivity.class);
        type(activity, R.id.edtCount, "3");
        click(activity, R.id.btnRepeat);
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edtText, "Hi");
        // A count of zero is refused like a missing one. At the WhatsApp button both input checks
        // run before the installed check, which fails only once the count is 2.
        type(activity, R.id.edtCount, "0");
        click(activity, R.id.btnWhatsapp);
        assertEquals("Please enter number of repeats", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edtCount, "2");
        click(activity, R.id.btnWhatsapp);
        assertEquals(app.getString(R.string.wupnotinstalled), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    // ---- Blank Message ----

    @Test
    public void blankMessageCountAndModeGiveTheBlankTextWithTheLinkWhenChecked() {
        installWhatsApp();
        BlankMessageActivity activity = launch(BlankMessageActivity.class);
        Spinner count = activity.findViewById(R.id.spinner);
        // Spinner position 2 holds the count 3.
        assertEquals("3", count.getItemAtPosition(2).toString());
        count.setSelection(2);
        idle();
        click(activity, R.id.sendBtn);
        // The starting mode gives the blank character three times, each after a line break.
        assertEquals("\n\u00A0\n\u00A0\n\u00A0", sentText(true));

        click(activity, R.id.radioCharacters);
        assertEquals(app.getString(R.string.text_modus_characters),
                ((TextView) activity.findViewById(R.id.txtMsgType)).getText().toString());
        click(activity, R.id.checkBox);
        click(activity, R.id.sendBtn);
        // Characters mode puts the three blank characters on one line. The ticked box appends a
        // line with the backlink text followed by an app package name.
        assertEquals("\u00A0\u00A0\u00A0\n" + app.getString(R.string.backlink) + "com.torvavel.statussaver.downloaderapp",
                sentText(true));

        click(activity, R.id.radioRows);
        assertEquals(app.getString(R.string.text_modus_rows),
                ((TextView) activity.findViewById(R.id.txtMsgType)).getText().toString());
        click(activity, R.id.sendBtn);
        // Back in rows mode with the box still ticked, the text starts with the same three rows;
        // only its start is checked.
        assertTrue(sentText(true).startsWith("\n\u00A0\n\u00A0\n\u00A0\n"));
    }

    @Test
    public void blankMessageWithoutWhatsAppShowsTheNotInstalledMessage() {
        BlankMessageActivity activity = launch(BlankMessageActivity.class);
        click(activity, R.id.sendBtn);
        // No intent starts at all, unlike direct chat, which queues a permission request on
        // opening.
        assertEquals(app.getString(R.string.wupnotinstalled), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
