/*
 * Robolectric tests for the deleted-messages feature. Messages reach NotificationService through
 * post, which builds a StatusBarNotification by hand, and stored() reads the saved list back from
 * the shared preferences file as JSON through Gson. The tests then drive ReadDeleteChateActivity,
 * its settings panel and MessageActivity, and check the list, the search, the alerts posted to
 * NotificationManager and the switch that needs notification-listener access. turnOn sets the
 * stored service flag that storing depends on. idle and waitForRows pump the main looper so that
 * posted UI work and background filter results are visible before the asserts run.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.preference.Preference;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.Constants;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.MessageActivity;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.Notification;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.NotificationService;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.ReadDeleteChateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Deleted messages: NotificationService, ReadDeleteChateActivity, MessageActivity, PrefFragment. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMessagesTest {

    private Application app;
    /**
     * The same preferences file the service writes to, so the tests can seed its flags and read
     * its stored messages directly.
     */
    private SharedPreferences data;
    private NotificationService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        data = app.getSharedPreferences(Constants.DATA_FILE_NAME, Context.MODE_PRIVATE);
        // setupService runs the service through its creation lifecycle, so the tests can call
        // onNotificationPosted on it directly.
        service = Robolectric.setupService(NotificationService.class);
    }

    private void post(String pkg, CharSequence title, CharSequence text) {
        // A bare Notification carries only the title and text extras, the two fields the stored
        // records are checked against.
        android.app.Notification n = new android.app.Notification();
        n.extras.putCharSequence(android.app.Notification.EXTRA_TITLE, title);
        n.extras.putCharSequence(android.app.Notification.EXTRA_TEXT, text);
        // Every post uses id 7 and a null tag, so repeated posts differ only in package, title and
        // text.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 7, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    private Notification[] stored() {
        // The "[]" default makes an unset preference parse to an empty array instead of null.
        String json = data.getString(Constants.notification_id, "[]");
        return new Gson().fromJson(json, Notification[].class);
    }

    private void turnOn() {
        // commit writes synchronously, so the service sees the flag on the very next post.
        data.edit().putBoolean(Constants.service_status, true).commit();
    }

    /** Also runs the next layout pass (a frame) and the dialogs' button messages. */
    private static void idle() {
        // Idling for a time span, not just idle(), also runs messages scheduled up to 20 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The adapter filters on a background thread and publishes on the main looper. */
    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        // Polls at most 300 times at 10 ms, about 3 seconds. Each round sleeps so the background
        // filter can finish, then idles so its result is published, and the loop stops early once
        // the count matches.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails with the last count seen if the filter never reaches the expected number of rows.
        assertEquals(rows, list.getAdapter().getItemCount());
        // One more idle lays out the new rows, so findViewHolderForAdapterPosition in row returns
        // a holder instead of null.
        idle();
    }

    private static String row(RecyclerView list, int position, int id) {
        // Works only for positions that are already laid out; a position off screen gives a null
        // holder and a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void clickPreference(ReadDeleteChateActivity activity, String key) {
        // The settings are Preference items in a ListView inside prefContainer, so clicking one
        // means finding its adapter position by key.
        ListView list = activity.findViewById(R.id.prefContainer).findViewById(android.R.id.list);
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            Object item = list.getAdapter().getItem(p);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // performItemClick with a null view is enough to route the click to the preference
                // at that position.
                list.performItemClick(null, p, p);
                idle();
                return;
            }
        }
        // Fails the test instead of doing nothing when the key is not in the list.
        throw new AssertionError("no preference " + key);
    }

    private static void openSettings(ReadDeleteChateActivity activity) {
        // The settings menu item is expected to show the preference panel in place, as the
        // visibility assert checks.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prefContainer).getVisibility());
    }

    @Test
    public void storesWhatsAppMessagesOnlyWhileTheServiceIsOn() {
        post(Constants.WHATSAPP_PKG, "Anna", "hello");
        // With the service flag unset, nothing is stored.
        assertEquals(0, stored().length);

        turnOn();
        // A title with a count suffix is expected to be stored without it, which is why the first
        // record's title is checked bare.
        post(Constants.WHATSAPP_PKG, "Anna (2 messages)", "hello");
        // Once the suffix is dropped, this matches the previous post in title and text, so it is
        // expected to be discarded as a duplicate.
        post(Constants.WHATSAPP_PKG, "Anna", "hello");               // repeat
        post("org.telegram.messenger", "Bob", "other app");          // other app
        post(Constants.WHATSAPP_PKG, "Anna", "3 new messages");      // summary
        post(Constants.WHATSAPP_PKG, "Carl", "5 messages from 2 chats");
        post(Constants.WHATSAPP_B_PKG, "Dora", "business");
        // Spanned text must be stored as its plain string; the third record's message is compared
        // as plain text.
        post(Constants.WHATSAPP_PKG, new SpannableString("Eve"), new SpannableString("styled")); // styled text

        Notification[] all = stored();
        // Of the seven posts only three are kept: the first message, the business-app one and the
        // styled one. The other-app post, the repeat and the two summary lines are dropped.
        assertEquals(3, all.length);
        assertEquals("Anna", all[0].title);
        assertEquals("hello", all[0].message);
        assertEquals(Constants.WHATSAPP_B_PKG, all[1].pkg);
        assertEquals("styled", all[2].message);
    }

    @Test
    public void deletedMessageAlertOpensTheScreenOnlyWhileTheAlertSwitchIsOn() {
        turnOn();
        // A post whose text is the deleted-message marker is not stored; it raises an alert
        // instead.
        post(Constants.WHATSAPP_PKG, "Anna", Constants.MSG_DELETED);
        assertEquals(0, stored().length);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<android.app.Notification> alerts = shadowOf(manager).getAllNotifications();
        assertEquals(1, alerts.size());
        // The saved intent inside the alert's PendingIntent is what a tap on the alert would
        // start.
        Intent opened = shadowOf(alerts.get(0).contentIntent).getSavedIntent();
        assertEquals(ReadDeleteChateActivity.class.getName(), opened.getComponent().getClassName());

        // Launching with that intent must fill the search box with the sender's title, so the
        // screen opens filtered to that chat.
        ReadDeleteChateActivity activity = Robolectric.buildActivity(ReadDeleteChateActivity.class, opened).setup().get();
        assertEquals("Anna", ((EditText) activity.findViewById(R.id.edtSearch)).getText().toString());

        // With the sound preference in its default state, the alert's channel is expected to carry
        // a sound.
        assertNotNull(manager.getNotificationChannel(alerts.get(0).getChannelId()).getSound());

        // the settings' sound switch silences the alert's channel, the alert switch ends alerts
        manager.cancelAll();
        openSettings(activity);
        // Clicking a switch preference toggles it from its current value; here that turns the
        // sound off.
        clickPreference(activity, Constants.IS_NOTIFICATION_SOUND_ON);
        post(Constants.WHATSAPP_PKG, "Anna", Constants.MSG_DELETED);
        alerts = shadowOf(manager).getAllNotifications();
        assertEquals(1, alerts.size());
        // The channel is looked up by the new alert's channel id, so the check covers whichever
        // channel the silent alert is posted on.
        assertNull(manager.getNotificationChannel(alerts.get(0).getChannelId()).getSound());
        manager.cancelAll();
        clickPreference(activity, Constants.IS_NOTIFICATION_ON);
        post(Constants.WHATSAPP_PKG, "Anna", Constants.MSG_DELETED);
        // With alerts switched off, a deleted-message post raises nothing.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void switchAsksForNotificationAccessThenRuns() {
        ReadDeleteChateActivity activity = Robolectric.setupActivity(ReadDeleteChateActivity.class);
        TextView status = activity.findViewById(R.id.txtStatus);
        View turnOn = activity.findViewById(R.id.txtTurnOn);
        View toggle = activity.findViewById(R.id.serviceSwitch);
        // Before access is granted and the flag is set, the status reads STOPPED and the turn-on
        // hint is shown.
        assertEquals(Constants.STOPPED, status.getText().toString());
        assertEquals(View.VISIBLE, turnOn.getVisibility());

        toggle.performClick();
        // The first toggle click is expected to show an explanation dialog instead of starting the
        // service.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Constants.PERMISSION_REASON,
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(data.getBoolean(Constants.service_status, false));

        // Listing the service's component in this secure setting marks it as an enabled
        // notification listener, so the second click finds access granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        toggle.performClick();
        assertTrue(data.getBoolean(Constants.service_status, false));
        // With access present, one click turns the flag on, shows RUNNING and hides the hint.
        assertEquals(Constants.RUNNING, status.getText().toString());
        assertEquals(View.GONE, turnOn.getVisibility());
    }

    @Test
    public void listsNewestFirstSearchesOpensAndDeletes() throws InterruptedException {
        turnOn();
        post(Constants.WHATSAPP_PKG, "Anna", "hi there");
        post(Constants.WHATSAPP_PKG, "Bob", "see you");
        post(Constants.WHATSAPP_PKG, "Anna", "lunch?");
        ActivityController<ReadDeleteChateActivity> controller =
                Robolectric.buildActivity(ReadDeleteChateActivity.class).setup();
        ReadDeleteChateActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        EditText search = activity.findViewById(R.id.edtSearch);
        // Three stored messages give three rows, newest first, so the last one posted is row 0.
        waitForRows(list, 3);
        assertEquals("lunch?", row(list, 0, R.id.message));
        assertEquals("see you", row(list, 1, R.id.message));

        // The search is expected to ignore case and match on the title: lower-case input finds
        // both messages from the first sender.
        search.setText("anna");
        waitForRows(list, 2);
        search.setText("bob");      // searches all messages, not the rows shown
        waitForRows(list, 1);
        assertEquals("Bob", row(list, 0, R.id.sender));
        search.setText("");
        waitForRows(list, 3);

        // Tapping row 0 opens MessageActivity for the newest message, whose text is then checked
        // on the new screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals("lunch?", ((TextView) message.findViewById(R.id.mMessage)).getText().toString());
        // The delete menu item removes the message from storage and finishes the screen.
        shadowOf(message).clickMenuItem(R.id.delete);
        assertTrue(message.isFinishing());

        // Pause and resume make the list reload from storage, so the deleted message is gone and
        // the next newest moves to row 0.
        controller.pause().resume();
        waitForRows(list, 2);
        assertEquals("see you", row(list, 0, R.id.message));
    }

    @Test
    public void clearMessagesEmptiesTheListOnlyAfterYes() throws InterruptedException {
        turnOn();
        post(Constants.WHATSAPP_PKG, "Anna", "hi there");
        post(Constants.WHATSAPP_PKG, "Bob", "see you");
        ReadDeleteChateActivity activity = Robolectric.setupActivity(ReadDeleteChateActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        openSettings(activity);

        // clear_messages is a plain string key, unlike the switch keys taken from Constants.
        clickPreference(activity, "clear_messages");
        // This is the platform AlertDialog, reached through ShadowAlertDialog, unlike the
        // AppCompat dialog the service switch shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // No keeps both stored messages.
        assertEquals(2, stored().length);
        clickPreference(activity, "clear_messages");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, stored().length);

        // Back first closes the settings panel instead of the screen, and the list then reloads
        // with zero rows after the clear.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.prefContainer).getVisibility());
        waitForRows(list, 0);
    }
}
