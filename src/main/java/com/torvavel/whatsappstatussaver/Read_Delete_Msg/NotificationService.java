/*
 * Watches posted notifications and, for the two packages named in Constants, stores each new
 * message text and alerts when a deletion notice arrives. onNotificationPosted checks the
 * service_status flag, drops summary notices, raises an alert for deletion markers and otherwise
 * appends a Notification to the JSON list in DATA_FILE_NAME. On connect, alarmIt arms a repeating
 * one-minute alarm that restarts the service with REBIND_ACTION. onStartCommand answers that
 * action by toggling the component and asking the system to rebind.
 */
package com.torvavel.whatsappstatussaver.Read_Delete_Msg;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.torvavel.whatsappstatussaver.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class NotificationService extends NotificationListenerService {

    //Service Settings
    public final String TAG = NotificationService.class.getSimpleName();
    /**
     * Marks the alarm's restart intent; onStartCommand reconnects only when an intent carries this
     * action.
     */
    public final String REBIND_ACTION = "REBIND_ACTION";


    private void alarmIt() {
        try {
            Calendar currentTime = Calendar.getInstance();
            currentTime.setTimeInMillis(System.currentTimeMillis());

            // Calendar is lenient by default, so minute 59 plus 1 rolls into the next hour;
            // 10:59:30 becomes 11:00:30.
            currentTime.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE) + 1);

            Intent intent = new Intent(this, NotificationService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(REBIND_ACTION);
            // With request code 0 and an equal intent, later calls get the same PendingIntent, so
            // each reconnect replaces the alarm rather than adding another.
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);

            //Set Alarm
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                // The first fire is one minute from now, and it then repeats every 60000 ms, which
                // is one minute.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime.getTimeInMillis(), 60000, pendingIntent);
            }
        } catch (Exception ignored) {
        }
    }

    public void tryReconnectService() {
        try {
            // Disabling and re-enabling the component makes the system drop and re-register the
            // listener; requestRebind only exists from API 24, hence the version check.
            toggleNotificationListenerService();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requestRebind(new ComponentName(getApplicationContext(), NotificationService.class));
            }
        } catch (Exception ignored) {
        }
    }

    private void toggleNotificationListenerService() {
        try {
            PackageManager pm = getPackageManager();
            // DONT_KILL_APP keeps the app process running while the component state is flipped off
            // and back on.
            pm.setComponentEnabledSetting(new ComponentName(this, NotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(this, NotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // Every successful connect re-arms the alarm, so the restart cycle continues for as long
        // as the listener keeps reconnecting.
        alarmIt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        super.onNotificationRemoved(notification);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            // pkg starts as "" so that if reading the extras throws before it is set, the package
            // check below returns early.
            String time, pkg = "", title = "", text = "";
            SharedPreferences pref = getSharedPreferences(Constants.DATA_FILE_NAME, Context.MODE_PRIVATE);
            // Capturing and alerting run only when service_status is true; it defaults to false.
            boolean notificationEnabled = pref.getBoolean(Constants.service_status, false);
            if(notificationEnabled) {
                Bundle extras = sbn.getNotification().extras;
                try {
                    pkg = sbn.getPackageName();
                    // Read as CharSequence, as styled text is no String. A missing title or text
                    // leaves null here; the contains calls below then throw and the catch drops it.
                    title = Objects.toString(extras.getCharSequence(android.app.Notification.EXTRA_TITLE), null);
                    text = Objects.toString(extras.getCharSequence(android.app.Notification.EXTRA_TEXT), null);
                } catch (Exception ignored) { }

                // Returns early for any other package, for summary texts such as "2 new messages",
                // and for titles beginning with Constants.WHATSAPP.
                if((!pkg.equals(Constants.WHATSAPP_PKG) && !pkg.equals(Constants.WHATSAPP_B_PKG)) ||
                        text.contains(Constants.MESSAGEFROM) ||
                        text.contains(Constants.NEW_MESSAGE) ||
                        title.startsWith(Constants.WHATSAPP))
                    return;

                boolean sendNotification = text.contains(Constants.MSG_DELETED);
                if(sendNotification) {
                    SharedPreferences settings = getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
                    // Both switches default to true until the settings screen has written them.
                    boolean showNotification = settings.getBoolean(Constants.IS_NOTIFICATION_ON, true);
                    boolean toneNotification = settings.getBoolean(Constants.IS_NOTIFICATION_SOUND_ON, true);
                    if(showNotification) {
                        // processName cleans the title for display; for example, "Bob (2
                        // messages)" becomes "Bob".
                        String sender = processName(title);
                        //Sends notification when someone deletes a message
                        Intent resultIntent = new Intent(this, ReadDeleteChateActivity.class);
                        resultIntent.putExtra("Sender", sender);
                        // Using the current time as the request code gives each alert its own
                        // PendingIntent, so a newer "Sender" extra does not reuse an older pending
                        // one; the int cast keeps only the low 32 bits of the clock.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int)System.currentTimeMillis(), resultIntent, 0);

                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // No channel id is set here; from API 26 it is set below before build.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);
                        builder.setContentIntent(resultPendingIntent);
                        builder.setContentTitle("Deleted Message Detected");
                        builder.setAutoCancel(true);
                        builder.setContentText("A message was deleted by " + sender.trim() + ". Click to check.");
                        if(toneNotification) {
                            builder.setSound(soundUri);
                        }
                        builder.setSmallIcon(R.drawable.ic_delete);
                        builder.setColor(getResources().getColor(R.color.colorPrimary));
                        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From API 26 the channel decides the sound, so a silent alert goes on
                            // a channel without one. Creating the same channel id on every alert
                            // is allowed.
                            String channelId = toneNotification ? "ReadDelete" : "ReadDeleteSilent";
                            NotificationChannel channel = new NotificationChannel(channelId, toneNotification ? "Read Delete Msg" : "Read Delete Msg (silent)", NotificationManager.IMPORTANCE_DEFAULT);
                            if(!toneNotification)
                                channel.setSound(null, null);
                            builder.setChannelId(channelId);
                            if(notificationManager != null)
                                notificationManager.createNotificationChannel(channel);
                        }

                        if(notificationManager != null)
                            notificationManager.notify(1, builder.build());
                        return;
                    }
                } else {
                    //Stores the message so it can still be read after it gets deleted
                    time = new SimpleDateFormat("dd/MM/yyyy hh.mm.ss a").format(new Date());
                    // The time above is display text on a 12-hour clock with AM/PM, so 14:05:09
                    // is written 02.05.09 PM.
                    Gson gson = new Gson();
                    ArrayList<Notification> arrayList = new ArrayList<>();
                    Type type = new TypeToken<ArrayList<Notification>>() {
                    }.getType();
                    // The value is null before anything is stored, and the list then starts empty.
                    String json = pref.getString(Constants.notification_id, null);
                    if (json != null) {
                        arrayList = gson.fromJson(json, type);
                    }
                    // A text that is already stored is not added again; matching is by text alone,
                    // so the same words from another sender are skipped as well.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).message.equals(text))
                            return;
                    }
                    // New entries go at the end, so the list is kept oldest first, and ListAdapter
                    // reverses it for display.
                    arrayList.add(new Notification(pkg, processName(title), text, time));
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(Constants.notification_id, gson.toJson(arrayList));
                    editor.apply();
                    editor.commit();
                }

            }
        } catch(Exception ignored) { }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            try {
                if (intent.getAction() != null && intent.getAction().equals(REBIND_ACTION))
                    tryReconnectService();
            } catch (Exception ignored) {}
        }
        // START_STICKY has the system recreate the service after it is killed, and the restart may
        // come with a null intent, hence the null check above.
        return START_STICKY;
    }

    /**
     * Removes the first "(...)" group, then, if the first colon has exactly two characters after
     * it, removes that colon, and finally trims. "Bob (2 messages)" gives "Bob " and then "Bob";
     * in "Bob: A" (length 6) the colon is at index 3 = 6 - 3, so the result is "Bob A".
     */
    public String processName(String name) {
        StringBuilder sb = new StringBuilder();
        try {
            if(name.contains("(")) {
                int start = name.indexOf("(");
                int end = name.indexOf(")");
                for(int i = 0;i < name.length();i++) {
                    // Every index from the first "(" to the first ")" is skipped, so both brackets
                    // and the text between them are removed; any later pair is kept.
                    if (i < start || i > end)
                        sb.append(name.charAt(i));
                }
                name = sb.toString();
            }
            if(name.contains(":")) {
                int index = name.indexOf(':');
                if(name.length()-3 == index)
                    name = new StringBuilder(name).deleteCharAt(index).toString();
            }
        } catch (Exception ignored) {}
        return name.trim();
    }
}
