/*
 * The application's started-activity queue drives the walk. After each screen idles, the next
 * queued intent for this package becomes the new screen, and anything else ends the walk. The
 * mounted storage, the startup provider and the grants are set once before any entry, so every
 * entry sees the same device.
 */
package com.torvavel.whatsappstatussaver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app the way a user does, from each launcher entry of the manifest, in Robolectric:
 * lets its handlers and delays run, follows the screens it opens, prints the screen it reached with
 * its texts and writes a picture of it to target/start-NAME.png. Not part of the test set; run it
 * with {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone starts the manifest's providers and has its storage mounted; the user allows storage when asked
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Creates the androidx startup provider under its default authority, the package name plus
        // ".androidx-startup", so its initializers run before any screen starts.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Granted up front, so any permission check in the app passes without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Every activity of this package whose filter matches MAIN with LAUNCHER; each one is run
        // in turn.
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        for (ResolveInfo entry : entries) {
            Intent intent = new Intent(launcher).setClassName(app, entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            for (int hops = 0; hops < 5; hops++) {
                // Fifteen simulated seconds let posted delays, such as timed splash screens, run
                // out before the queue is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
                Intent next = shadowOf(app).getNextStartedActivity();
                // Stops on an empty queue, on an intent with no explicit component such as a
                // chooser, or on a screen of another package. After five hops the last screen
                // built is kept.
                if (next == null || next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    break;
                }
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            String name = activity.getClass().getSimpleName();
            System.out.println("Launcher entry " + entry.activityInfo.name + " reached " + name + texts);
            // Named after the class of the screen reached, so two entries ending on the same
            // screen write the same file.
            File picture = new File("target", "start-" + name + ".png");
            picture.getParentFile().mkdirs();
            // Math.max keeps the bitmap at least 1 by 1, because createBitmap refuses a zero width
            // or height, which a root never laid out would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + picture.getAbsolutePath());
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are collected;
        // an empty text adds no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
