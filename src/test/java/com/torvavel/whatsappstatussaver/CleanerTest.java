/*
 * Robolectric tests for the WhatsApp cleaner screen. setUp writes zero-filled files of known sizes
 * into the Images and Video folders under the emulated external storage, and each test then
 * launches CleanerWhatsappActivity and reads the per-folder rows it builds in folderList. figures
 * reads a row's summary text. clean presses a row's clean button and then one button of the
 * confirmation dialog, so the tests can check both the totals shown and what is left on disk.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvavel.whatsappstatussaver.Tools_Cleaner.CleanerWhatsappActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** WhatsApp Cleaner (SDK 35: the WhatsApp folder under Android/media, as MainActivity.wupPath). */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

    private Application app;
    private File images;
    private File video;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // The path must match the folder the activity scans; files written anywhere else would not
        // appear in its totals.
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/Whatsapp/Media");
        images = new File(media, "WhatsApp Images");
        video = new File(media, "WhatsApp Video");
        write(new File(images, "a.jpg"), 100);
        write(new File(images, "b.jpg"), 250);
        // A file in a subfolder, so the Images row is expected to count nested files too: 100 +
        // 250 + 50 gives the 3 files and 400 bytes checked in row 0.
        write(new File(images, "Sent/c.jpg"), 50);
        write(new File(video, "v.mp4"), 1000);
    }

    private static void write(File file, int bytes) throws IOException {
        // mkdirs creates the media folders and "Sent" on first use; without them FileOutputStream
        // would throw because the parent folder does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static String figures(CleanerWhatsappActivity activity, int row) {
        LinearLayout rows = activity.findViewById(R.id.folderList);
        // Rows are found by child index, so the tests depend on the activity adding Images first
        // and Video second.
        return ((TextView) rows.getChildAt(row).findViewById(R.id.txtFolderSize)).getText().toString();
    }

    private static void clean(CleanerWhatsappActivity activity, int row, int button) {
        LinearLayout rows = activity.findViewById(R.id.folderList);
        rows.getChildAt(row).findViewById(R.id.btnClean).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idles the main looper so work posted by the dialog button runs before the test reads the
        // disk or the row text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsCountAndSizeOfEachFolder() {
        CleanerWhatsappActivity activity = Robolectric.setupActivity(CleanerWhatsappActivity.class);
        // Seven rows are expected, one per folder, even for folders with no files; row 2 holds
        // none, so it shows a zero count and zero size.
        assertEquals(7, ((LinearLayout) activity.findViewById(R.id.folderList)).getChildCount());
        assertEquals("3 files, " + Formatter.formatFileSize(app, 400), figures(activity, 0));
        assertEquals("1 files, " + Formatter.formatFileSize(app, 1000), figures(activity, 1));
        assertEquals("0 files, " + Formatter.formatFileSize(app, 0), figures(activity, 2));
    }

    @Test
    public void cleanDeletesOnlyAfterYes() {
        CleanerWhatsappActivity activity = Robolectric.setupActivity(CleanerWhatsappActivity.class);
        // Pressing No must leave both the file and the row's figures unchanged.
        clean(activity, 0, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(images, "a.jpg").exists());
        assertEquals("3 files, " + Formatter.formatFileSize(app, 400), figures(activity, 0));

        clean(activity, 0, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(images, "a.jpg").exists());
        // Yes deletes the nested file too, while the Video folder of row 1 is left untouched.
        assertFalse(new File(images, "Sent/c.jpg").exists());
        assertEquals("0 files, " + Formatter.formatFileSize(app, 0), figures(activity, 0));
        assertTrue(new File(video, "v.mp4").exists());
    }
}
