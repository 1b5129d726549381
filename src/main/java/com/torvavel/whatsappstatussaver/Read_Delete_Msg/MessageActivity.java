/*
 * Shows one captured message passed in by intent extras and lets the toolbar's delete action
 * remove it from storage. onCreate keeps the message text in msg. deleteMessage later loads the
 * JSON list from DATA_FILE_NAME, drops entries whose message equals msg, and writes the list back
 * only if one matched. Entries are identified by text alone, so entries with the same text are not
 * told apart.
 */
package com.torvavel.whatsappstatussaver.Read_Delete_Msg;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvavel.whatsappstatussaver.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the "text" extra and compared against in deleteMessage, so deletion
     * relies on onCreate having run first.
     */
    public String msg;

    private void deleteMessage() {
        Gson gson = new Gson();
        SharedPreferences pref = getSharedPreferences(Constants.DATA_FILE_NAME, MODE_PRIVATE);
        ArrayList<Notification> arrayList = new ArrayList<>();
        Type type = new TypeToken<ArrayList<Notification>>() {
        }.getType();
        // The value is null while nothing has been stored yet; the list then stays empty, nothing
        // matches and nothing is written.
        String json = pref.getString(Constants.notification_id, null);
        if (json != null) {
            arrayList = gson.fromJson(json, type);
        }
        // remID only serves to tell whether any entry matched; it ends up holding the index of the
        // last removal.
        int remID = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            // If msg is null because the "text" extra was missing, equals is false for every
            // non-null message, so nothing is removed.
            if (arrayList.get(i).message.equals(msg)) {
                remID = i;
                arrayList.remove(i);
            }
        }
        // The write is skipped when nothing matched, leaving the stored list untouched.
        if (remID != -1) {
            SharedPreferences.Editor editor = pref.edit();
            json = gson.toJson(arrayList);
            editor.putString(Constants.notification_id, json);
            editor.apply();
            editor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_delete_msg_activity);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        TextView sender = findViewById(R.id.mSender);
        TextView character = findViewById(R.id.txtChar);
        TextView time = findViewById(R.id.mTime);
        TextView message = findViewById(R.id.mMessage);
        Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/ARIALBD.TTF");
        sender.setTypeface(bold);
        character.setTypeface(tp);
        time.setTypeface(bold);
        message.setTypeface(bold);

        Toolbar mToolbar =  findViewById(R.id.toolbar);
        mToolbar.setTitle("Message");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drw = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drw);
        // The toolbar's navigation arrow closes the screen the same way as back.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final String title = getIntent().getStringExtra("title");
        final String timee = getIntent().getStringExtra("time");
        msg = getIntent().getStringExtra("text");
        sender.setText(title);
        time.setText(timee);
        message.setText(msg);
        try {
            // An empty or missing title makes substring throw, so the initial badge falls back to
            // "#".
            character.setText(title.substring(0, 1));
        } catch (Exception e) {
            character.setText("#");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.message_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The list is rewritten before finish, so a screen that rereads DATA_FILE_NAME afterwards
        // no longer finds the entry.
        if (itemId == R.id.delete) {
            deleteMessage();
            finish();
        }
        return false;
    }
}
