/*
 * Robolectric tests for LockActivity's PIN flow. setUp registers a launcher activity for the
 * com.whatsapp package so there is an app to open, then starts LockActivity with the "fromService"
 * extra. enter types a PIN and presses OK. prompt reads the title, which moves from the set step
 * to the confirm step and then to the enter step once a PIN is stored.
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
import android.widget.EditText;
import android.widget.TextView;

import com.torvavel.whatsappstatussaver.Chat_Locker.Activity.LockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Chat Locker. */
@RunWith(RobolectricTestRunner.class)
public class LockerTest {

    private Application app;
    private LockActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Both the activity and a MAIN/LAUNCHER filter are needed for a launch-intent lookup on
        // the package to resolve to this component.
        pm.addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(whatsapp, launcher);
        Intent intent = new Intent(app, LockActivity.class).putExtra("fromService", "myApp");
        // Robolectric resets preferences between tests, so each test starts a fresh activity at
        // the set-PIN prompt.
        activity = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
    }

    private void enter(String pin) {
        ((EditText) activity.findViewById(R.id.edtPin)).setText(pin);
        activity.findViewById(R.id.btnOk).performClick();
    }

    private String prompt() {
        return ((TextView) activity.findViewById(R.id.txtLockTitle)).getText().toString();
    }

    @Test
    public void setPinThenTheRightOneOpensWhatsApp() {
        // On first use the prompt asks for a new PIN; the first entry only moves the flow to
        // confirmation.
        assertEquals("Set a 4-digit PIN", prompt());
        enter("1234");
        assertEquals("Confirm your PIN", prompt());
        enter("1234");
        assertEquals("PIN set", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter your PIN", prompt());
        // Setting the PIN does not open the app; only a later correct entry does.
        assertNull(shadowOf(activity).getNextStartedActivity());

        enter("1234");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The right PIN starts the package's launcher activity and finishes the lock screen.
        assertEquals("com.whatsapp", started.getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortOrMismatchedPinIsNotStored() {
        // Fewer than four digits is rejected with a toast, and the prompt stays at the set step.
        enter("12");
        assertEquals("Please enter a 4-digit PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("Set a 4-digit PIN", prompt());
        enter("1234");
        // A confirmation that differs sends the flow back to the set step.
        enter("4321");
        assertEquals("PINs do not match, set it again", ShadowToast.getTextOfLatestToast());
        assertEquals("Set a 4-digit PIN", prompt());
        // Nothing is stored after a mismatch; an unset PIN reads as the empty string from
        // PrefManager.
        assertEquals("", new PrefManager(app).getString(LockActivity.KEY_LOCK_PIN));
    }

    @Test
    public void wrongPinKeepsItLocked() {
        enter("1234");
        enter("1234");
        // The PIN was set to 1234 by the two entries above, and a different one is entered here.
        enter("9999");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter your PIN", prompt());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A wrong PIN keeps the screen open at the enter prompt and starts nothing.
        assertFalse(activity.isFinishing());
    }
}
