/*
 * Settings screen for the deleted-message feature. It keeps its preferences in PREF_FILE_NAME and
 * offers two actions: clearing the stored messages after a yes/no dialog, and sending a
 * promotional text through a share intent. Clearing removes only the notification_id key from
 * DATA_FILE_NAME, so the service_status flag stays as it was.
 */
package com.torvavel.whatsappstatussaver.Read_Delete_Msg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.CC;

public class PrefFragment extends PreferenceFragment {
    public Preference clear, share;
    public SharedPreferences sharedPreferences;
    /**
     * Only shows the dialog; the removal runs later in the listener when Yes is pressed, so
     * returning from here does not mean anything was cleared.
     */
    public void deleteAll() {
        sharedPreferences = getActivity().getSharedPreferences(Constants.DATA_FILE_NAME, Context.MODE_PRIVATE);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // With the key gone, later reads get null, which the service and
                        // MessageActivity treat as an empty list.
                        editor.remove(Constants.notification_id);
                        editor.apply();
                        editor.commit();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switches are written to the file NotificationService reads them from.
        getPreferenceManager().setSharedPreferencesName(Constants.PREF_FILE_NAME);
        addPreferencesFromResource(R.xml.preferences);
        // Both preferences are looked up by key in R.xml.preferences, and the listeners below
        // assume they were found.
        clear = findPreference("clear_messages");
        share = findPreference("sharetheapp");
        clear.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                deleteAll();
                return true;
            }
        });
        share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // An implicit SEND with type text/plain goes to any app that accepts plain text;
                // no chooser is built here.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction("android.intent.action.SEND");
                sharingIntent.putExtra("android.intent.extra.TEXT", "This app you can read WhatsApp messages even after they are deleted \uD83D\uDE33\uD83D\uDE33 \n\nDownload Now \uD83D\uDE03\n\n https://play.google.com/store/apps/details?id=com.torvavel.statussaver.downloaderapp\n\n");
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
                CC.ThirdParty();
                return true;
            }
        });
    }
}
