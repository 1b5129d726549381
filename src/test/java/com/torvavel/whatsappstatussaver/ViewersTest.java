/*
 * Tests the recent status image viewer and the saved image viewer. Small PNG files are written
 * into the status folder and the "Status Saver" folder under Robolectric's external storage root.
 * Each viewer is opened with an intent carrying the file's path, and the test clicks its controls.
 * setUp builds MainActivity first because MainActivity.wupPath is set there, and it sets the ad
 * threshold high so saves stay below it; tearDown zeroes the static counters for later classes.
 * The saved-viewer tests register content providers, so that sharing and deleting reach a provider
 * that answers.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.torvavel.whatsappstatussaver.ads.CC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** Recent image viewer and saved image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    private Application app;
    /**
     * statuses is where the recent viewer reads from; saved is where copies are expected and where
     * the saved viewer's files live.
     */
    private File statuses, saved;

    /** The phone's media store, as far as the viewers ask it: no video row for the saved images. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Returning true lets Robolectric register the provider.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Whatever the URI, selection or order, the answer is an empty cursor with the asked-for
         * columns, so any lookup finds zero rows.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(projection);
        }
        /**
         * The remaining operations do nothing and report no type, no inserted URI and zero changed
         * rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Marks external storage as mounted, so code that reads
        // Environment.getExternalStorageState sees it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the main screen picks the status folder for the API level
        Robolectric.buildActivity(MainActivity.class).setup();
        File root = Environment.getExternalStorageDirectory();
        statuses = new File(root, MainActivity.wupPath);
        saved = new File(root, "Status Saver");
        CC.counter = 0;
        // Threshold 100 against counter 0 keeps every save in these tests below the ad path unless
        // a test lowers it; one fab click moves the counter to 1.
        CC.counter1 = 100;
    }

    @After
    public void tearDown() {
        // CC is static and shared across test classes, so both fields go back to 0.
        CC.counter = 0;
        CC.counter1 = 0;
    }

    private static File image(File dir, String name) throws IOException {
        // mkdirs creates the folder on first use; its false return when the folder already exists
        // is ignored.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8×8 PNG gives the viewers a decodable image, so the ImageView ends up with a
            // drawable; PNG ignores the quality argument of 100.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static <T extends android.app.Activity> T open(Class<T> viewer, File file) {
        // The image's absolute path goes under "Vplay", and setup() runs the activity through
        // create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer)
                .putExtra("type", 72).putExtra("Position", 0).putExtra("Vplay", file.getAbsolutePath());
        return Robolectric.buildActivity(viewer, intent).setup().get();
    }

    private static void waitForImage(ImageView view) throws InterruptedException {
        // Each round runs 10 ms of main-looper time and sleeps 10 ms of real time, so work done on
        // another thread can post its result; after 500 rounds, about 5 s of real time, the
        // assertion below fails.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertNotNull("image shown", view.getDrawable());
    }

    // ---- Recent image viewer ----

    @Test
    public void recentViewerShowsTheImageAndBothDownloadControlsCopyIntoStatusSaver() throws Exception {
        File status = image(statuses, "a.png");
        File copy = new File(saved, "a.png");
        RecentImageVideoplayActivity viewer = open(RecentImageVideoplayActivity.class, status);
        waitForImage(viewer.findViewById(R.id.imgview));

        // The download control copies the file byte for byte, shows a toast and leaves the viewer
        // open.
        viewer.findViewById(R.id.img_download).performClick();
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("Image downloaded Successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());

        // Deleting the first copy proves the fab makes its own copy. Resetting the toasts matters
        // because both controls show the same text.
        assertTrue(copy.delete());
        ShadowToast.reset();
        viewer.findViewById(R.id.fab).performClick();
        assertTrue(copy.exists());
        assertEquals("Image downloaded Successfully!", ShadowToast.getTextOfLatestToast());
        // Counter 0 is below threshold 100, so the fab counts one step and finishes the viewer
        // right away.
        assertTrue("below the ad threshold the button closes at once", viewer.isFinishing());
        assertEquals(1, CC.counter);
    }

    @Test
    public void recentViewerReportsAFailedSaveWhenTheStatusIsGone() throws Exception {
        File status = image(statuses, "a.png");
        RecentImageVideoplayActivity viewer = open(RecentImageVideoplayActivity.class, status);
        // The status is removed after the viewer opens, so the save has nothing to copy and
        // reports failure.
        assertTrue(status.delete());
        viewer.findViewById(R.id.img_download).performClick();
        assertEquals("Image download failed!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(saved, "a.png").exists());
    }

    @Test
    public void saveButtonAtTheAdThresholdStillClosesOnlineAndOffline() throws Exception {
        File status = image(statuses, "a.png");
        // Threshold 3 with the counter at 3: the fab takes the ad path in both halves of this test
        // and resets the counter to 0.
        CC.counter1 = 3;

        CC.counter = 3;
        RecentImageVideoplayActivity online = open(RecentImageVideoplayActivity.class, status);
        online.findViewById(R.id.fab).performClick();
        // Online, the no-fill answers are posted, so the viewer finishes only after the looper
        // runs them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the ads answer no fill, the fallbacks close the viewer", online.isFinishing());
        assertEquals(0, CC.counter);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the fab finishes the viewer without an idle.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CC.counter = 3;
        RecentImageVideoplayActivity offline = open(RecentImageVideoplayActivity.class, status);
        offline.findViewById(R.id.fab).performClick();
        assertTrue(offline.isFinishing());
        assertEquals(0, CC.counter);
    }

    // ---- Saved image viewer ----

    @Test
    public void savedViewerSharesTheFileThroughTheFileProvider() throws Exception {
        // a phone keeps one storage root; each Robolectric test has its own, so FileProvider's root cached by an earlier test goes
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        File file = image(saved, "s.png");
        Save_ImageviewActivity viewer = open(Save_ImageviewActivity.class, file);
        waitForImage(viewer.findViewById(R.id.myvideoview));

        viewer.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.torvavel.whatsappstatussaver", uri.getAuthority());
        // the receiving app reads the file through the app's FileProvider
        Robolectric.setupContentProvider(FileProvider.class);
        // With a null projection FileProvider answers the display name and size columns, which
        // must match the shared file.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("s.png", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void savedViewerDeletesAfterYesAndKeepsTheFileAfterNo() throws Exception {
        // Registers the empty provider under MediaStore.AUTHORITY, so the viewer's media store
        // queries find no row instead of failing.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File file = image(saved, "s.png");
        Save_ImageviewActivity viewer = open(Save_ImageviewActivity.class, file);

        viewer.findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "No" in the confirm dialog must keep the file and leave the viewer open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dialog's posted work run before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
        assertFalse(viewer.isFinishing());

        viewer.findViewById(R.id.delete).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // "Yes" deletes the file, finishes the viewer and shows the toast text exactly as the
        // viewer writes it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertTrue(viewer.isFinishing());
        assertEquals("Video Deleted Successfully....", ShadowToast.getTextOfLatestToast());
    }
}
