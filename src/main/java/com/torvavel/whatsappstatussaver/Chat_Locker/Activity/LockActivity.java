/*
 * Keeps a chat lock PIN in PrefManager under KEY_LOCK_PIN and drives every change from the OK
 * button through checkPin. checkPin reads the saved PIN, updates firstPin, and then either calls
 * showPrompt to retitle and clear the field or calls unlock. Whether a PIN is saved and whether
 * firstPin is set together pick one of three prompts, so firstPin is the only state carried
 * between presses.
 */
package com.torvavel.whatsappstatussaver.Chat_Locker.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvavel.whatsappstatussaver.PrefManager;
import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.CC;

/**
 * Chat Locker: on first use a 4-digit PIN is typed twice and stored; after that the PIN is asked
 * for, and the right one opens WhatsApp when the screen was started from the app (extra
 * "fromService" = "myApp").
 */
public class LockActivity extends AppCompatActivity {
    /**
     * Preference key under which the confirmed PIN is stored as typed; an empty stored value is
     * read as no PIN yet.
     */
    public static final String KEY_LOCK_PIN = "chatLockerPin";

    public TextView txtLockTitle;
    public EditText edtPin;
    public Button btnOk;
    public PrefManager prefManager;
    /**
     * The first entry of a PIN being set, null until it is typed.
     */
    public String firstPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        prefManager = new PrefManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Chat Locker");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/ARIALBD.TTF");
        txtLockTitle = findViewById(R.id.txtLockTitle);
        edtPin = findViewById(R.id.edtPin);
        btnOk = findViewById(R.id.btnOk);
        txtLockTitle.setTypeface(bold);
        edtPin.setTypeface(tp);
        btnOk.setTypeface(bold);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPin(edtPin.getText().toString());
            }
        });
        // Runs after the views are found, since showPrompt writes to txtLockTitle and edtPin.
        showPrompt();
    }

    public void showPrompt() {
        if (prefManager.getString(KEY_LOCK_PIN).isEmpty()) {
            // Example of setting a PIN: a first press with 1234 stores firstPin, so this shows
            // Confirm. A second 1234 saves it, and the next prompt comes from the else branch.
            txtLockTitle.setText(firstPin == null ? "Set a 4-digit PIN" : "Confirm your PIN");
        } else {
            txtLockTitle.setText("Enter your PIN");
        }
        edtPin.setText("");
    }

    public void checkPin(String pin) {
        String savedPin = prefManager.getString(KEY_LOCK_PIN);
        // Checked before anything else, so a wrong-length entry leaves firstPin and the saved PIN
        // as they were.
        if (pin.length() != 4) {
            Toast.makeText(this, "Please enter a 4-digit PIN", Toast.LENGTH_SHORT).show();
        } else if (savedPin.isEmpty()) {
            if (firstPin == null) {
                firstPin = pin;
            } else if (firstPin.equals(pin)) {
                prefManager.setString(KEY_LOCK_PIN, pin);
                firstPin = null;
                Toast.makeText(this, "PIN set", Toast.LENGTH_SHORT).show();
            } else {
                // A mismatch drops the first entry too, so both entries must be typed again.
                firstPin = null;
                Toast.makeText(this, "PINs do not match, set it again", Toast.LENGTH_SHORT).show();
            }
        } else if (!savedPin.equals(pin)) {
            Toast.makeText(this, "Wrong PIN", Toast.LENGTH_SHORT).show();
        } else {
            unlock();
            // Skips showPrompt, which would clear the field of a screen that unlock usually
            // finishes.
            return;
        }
        showPrompt();
    }

    private void unlock() {
        // Without this extra, a right PIN only closes this screen.
        if ("myApp".equals(getIntent().getStringExtra("fromService"))) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            if (intent == null) {
                Toast.makeText(this, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                // Returns before finish, so the screen stays open when WhatsApp is not installed.
                return;
            }
            startActivity(intent);
            CC.ThirdParty();
        }
        finish();
    }
}
