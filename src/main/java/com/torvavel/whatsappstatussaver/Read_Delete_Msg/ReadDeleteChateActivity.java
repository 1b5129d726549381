/*
 * Reads the message list that NotificationService keeps as JSON in the Constants.DATA_FILE_NAME
 * preferences and hands it to ListAdapter, whose filter the search box drives. The on/off switch
 * writes a flag to the same preferences. showState counts the service as running only when that
 * flag is set and notification access is granted, so the switch, status text and hint all follow
 * both. onResume and the settings back-stack listener both reload the list, so a cleared store or
 * newly stored messages show up on return.
 */
package com.torvavel.whatsappstatussaver.Read_Delete_Msg;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvavel.whatsappstatussaver.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Deleted messages screen: turns NotificationService on and off, lists the messages it stored
 * (newest first, with a search) and shows the settings, PrefFragment. NotificationService's alert
 * opens it with the sender under "Sender", which fills the search.
 */
public class ReadDeleteChateActivity extends AppCompatActivity {
    public SharedPreferences pref;
    public SwitchCompat serviceSwitch;
    public TextView txtStatus;
    public TextView txtTurnOn;
    public EditText edtSearch;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public View prefContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_delete);
        // The same file holds the service flag and the stored list under
        // Constants.notification_id.
        pref = getSharedPreferences(Constants.DATA_FILE_NAME, MODE_PRIVATE);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Deleted Messages");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drw = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drw);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the settings first when they are shown.
                onBackPressed();
            }
        });

        serviceSwitch = findViewById(R.id.serviceSwitch);
        txtStatus = findViewById(R.id.txtStatus);
        txtTurnOn = findViewById(R.id.txtTurnOn);
        edtSearch = findViewById(R.id.edtSearch);
        recyclerView = findViewById(R.id.recyclerView);
        prefContainer = findViewById(R.id.prefContainer);
        Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/ARIALBD.TTF");
        txtStatus.setTypeface(bold);
        txtTurnOn.setTypeface(tp);
        edtSearch.setTypeface(tp);
        // The hint text is always set; showState only toggles whether it is visible.
        txtTurnOn.setText(Constants.TURNON);

        // Starts empty; onResume, which runs right after onCreate, fills it through loadMessages.
        adapter = new ListAdapter(new ArrayList<Notification>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s.toString());
            }
        });
        String sender = getIntent().getStringExtra("Sender");
        // Filling the box fires afterTextChanged before any messages are loaded; loadMessages
        // applies the search again once they are.
        if (sender != null)
            edtSearch.setText(sender);

        // A click listener rather than a checked-change one, so the setChecked calls in showState
        // and setService do not loop back into setService.
        serviceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setService(serviceSwitch.isChecked());
            }
        });

        // Back from the settings: hide their frame and show what Clear messages left.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of zero means the settings fragment has just been popped.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    prefContainer.setVisibility(View.GONE);
                    loadMessages();
                }
            }
        });
    }

    /**
     * Also runs on the way back from MessageActivity and from the notification access settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Access may have been granted or revoked in system settings while this screen was away,
        // so the state is read again.
        showState();
        loadMessages();
    }

    @Override
    public void onBackPressed() {
        // The settings are a framework fragment, which AppCompat's back handling does not pop.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // The pop runs later; the back-stack listener then hides the settings frame and
            // reloads.
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public boolean isAccessGranted() {
        // Access counts as granted when this package is among the enabled notification listener
        // packages.
        return NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
    }

    /**
     * The service stores nothing without notification access, so turning it on first asks for
     * that access.
     */
    public void setService(boolean on) {
        if (on && !isAccessGranted()) {
            // The click has already checked the switch, so unchecking it shows that nothing was
            // turned on. After access is granted the flag is still false, so the switch must be
            // tapped again.
            serviceSwitch.setChecked(false);
            new AlertDialog.Builder(this)
                    .setMessage(Constants.PERMISSION_REASON)
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }
        // Stored even when turning off, so showState then reads false and shows the stopped state.
        pref.edit().putBoolean(Constants.service_status, on).apply();
        if (on)
            Toast.makeText(this, Constants.GREAT, Toast.LENGTH_LONG).show();
        showState();
    }

    public void showState() {
        // Example: if the flag is true but access was revoked later, running is false, so the
        // switch shows off and the turn-on hint reappears.
        boolean running = pref.getBoolean(Constants.service_status, false) && isAccessGranted();
        serviceSwitch.setChecked(running);
        txtStatus.setText(running ? Constants.RUNNING : Constants.STOPPED);
        txtTurnOn.setVisibility(running ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the list NotificationService stores (oldest first); ListAdapter shows it newest first.
     */
    public void loadMessages() {
        ArrayList<Notification> arrayList = new ArrayList<>();
        Type type = new TypeToken<ArrayList<Notification>>() {
        }.getType();
        // Null when nothing has been stored yet, which leaves an empty list.
        String json = pref.getString(Constants.notification_id, null);
        if (json != null) {
            arrayList = new Gson().fromJson(json, type);
        }
        adapter.changeData(arrayList);
        // The adapter is handed a new list, so a search already in the box is applied to it again.
        if (edtSearch.getText().length() > 0)
            adapter.getFilter().filter(edtSearch.getText().toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.read_delete_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Only one settings fragment at a time: a second press while they are open adds
            // nothing to the back stack.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                prefContainer.setVisibility(View.VISIBLE);
                getFragmentManager().beginTransaction()
                        .replace(R.id.prefContainer, new PrefFragment())
                        .addToBackStack(null)
                        .commit();
            }
            // Returning true consumes the item even when the settings were already open.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
