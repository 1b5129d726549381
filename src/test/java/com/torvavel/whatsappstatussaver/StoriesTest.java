/*
 * Drives the Recent Stories and Saved Stories screens, their image viewers and their video players
 * against real files in Robolectric's external storage, with a small in-memory ContentProvider
 * registered under the MediaStore authority. Files are written with chosen modification times so
 * the list order is known. The tests follow a status from its grid to the screen the tap starts,
 * then check the copy a download writes under Status Saver, the media-store row that is added or
 * removed, and the toast shown. setUp clears the provider's static rows and sets the static
 * MainActivity.wupPath before any screen is built, since both are shared between tests. The
 * saved-player test also empties FileProvider's static root cache, since each test gets its own
 * storage root.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_ImageViewer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_RecentStoriesActivity;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_SavedImageViewer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_SavedStoriesActivity;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_SavedVideoPlayer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Recent Stories, video player, Saved Stories, saved video player. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    /**
     * The phone's media store, which Robolectric does not have: rows kept in memory, found by
     * their _data path and deleted by id.
     */
    public static class HostMediaStore extends ContentProvider {
        /**
         * Static so the tests can read the rows a screen inserted through the resolver; setUp
         * clears it because it outlives each test.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * update changes nothing and reports 0 rows.
         */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copies the caller's values, so later changes to that object do not alter the stored
            // row.
            ContentValues row = new ContentValues(values);
            // Ids are the list size plus one, so the first insert gets id 1 and the second gets 2.
            row.put("_id", rows.size() + 1L);
            rows.add(row);
            // Returns the collection uri with the id appended, which is the form delete parses.
            return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                if (row.getAsString("_data").equals(args[0])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only the id in the uri matters, since selection and args are ignored. Returns 1 when
            // a row with that id was removed, otherwise 0.
            long id = ContentUris.parseId(uri);
            return rows.removeIf(row -> row.getAsLong("_id") == id) ? 1 : 0;
        }
    }

    private File statuses;
    private File saved;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the provider under the MediaStore authority, so resolver calls on media uris
        // reach it.
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
        // rows is static, so rows left from an earlier test would otherwise still be there.
        HostMediaStore.rows.clear();
        // the status folder MainActivity picks on this API level
        MainActivity.wupPath = "/Android/media/com.whatsapp/Whatsapp/Media/.Statuses/";
        File root = Environment.getExternalStorageDirectory();
        // wupPath begins with a slash, so joining it to the root leaves exactly one separator.
        statuses = new File(root + MainActivity.wupPath);
        saved = new File(root, "Status Saver");
    }

    /**
     * Each file's content names the file, so copies can be compared byte for byte and told apart.
     * modified sets the timestamp that decides the newest-first order.
     */
    private static File put(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        // Only the relative order of these small millisecond values matters.
        file.setLastModified(modified);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first, so pending work such as setting up the adapter has run before the list is
     * returned.
     */
    private static RecyclerView list(Activity activity, int id) {
        idle();
        return activity.findViewById(id);
    }

    /** Taps the thumbnail of one grid row and returns the screen it starts. */
    private static Intent tap(Activity activity, int listId, int position) {
        RecyclerView list = list(activity, listId);
        // The position must already be bound by the activity's own layout; otherwise the lookup
        // returns null and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void selectTab(Activity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.simpleTabLayout);
        // Clicks the tab's own view, as a user would, so the tab-selection listeners run, then
        // idles.
        tabs.getTabAt(index).view.performClick();
        idle();
    }

    private static void assertTint(Activity activity, int color, TabLayout.Tab tab) {
        // PorterDuffColorFilter compares by color and mode, so the tab icon must be tinted with
        // exactly that resource color in SRC_IN.
        assertEquals(new PorterDuffColorFilter(activity.getResources().getColor(color), PorterDuff.Mode.SRC_IN),
                tab.getIcon().getColorFilter());
    }

    private static String text(Activity activity, int listId) {
        // The no-data text is looked up in the list's parent, so each tab page must keep its list
        // and its text view side by side.
        View page = (View) list(activity, listId).getParent();
        return ((TextView) page.findViewById(R.id.text)).getText().toString();
    }

    // ---- Recent Stories ----

    @Test
    public void recentStoriesTabsOpenTheViewersAndDownloadSavesTheTappedImage() throws IOException {
        // The modification times fix the order: c.png is the newest image, then b.jpg. d.txt is
        // newer than both but must not be listed.
        File video = put(statuses, "a.mp4", 1000);
        File older = put(statuses, "b.jpg", 2000);
        File newer = put(statuses, "c.png", 3000);
        put(statuses, "d.txt", 4000);
        Wup_RecentStoriesActivity activity = Robolectric.buildActivity(Wup_RecentStoriesActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.simpleTabLayout);
        // Videos sit at index 0 and images at 1; the images tab starts unselected and tinted
        // offwhite.
        assertEquals(2, tabs.getTabCount());
        assertEquals("VIDEOS", tabs.getTabAt(0).getText().toString());
        assertEquals("IMAGES", tabs.getTabAt(1).getText().toString());
        assertTint(activity, R.color.offwhite, tabs.getTabAt(1));

        // a.mp4 is the only video, so the video list has one row.
        assertEquals(1, list(activity, R.id.video_list).getAdapter().getItemCount());
        Intent play = tap(activity, R.id.video_list, 0);
        assertEquals(Wup_VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("Vplay"));

        selectTab(activity, 1);
        // Selecting the images tab swaps the tints: the selected tab is white and the other is
        // offwhite.
        assertTint(activity, android.R.color.white, tabs.getTabAt(1));
        assertTint(activity, R.color.offwhite, tabs.getTabAt(0));
        // newest first: c.png, then b.jpg
        assertEquals(2, list(activity, R.id.imgGridRecyclerView).getAdapter().getItemCount());
        // Position 1 is b.jpg, the older image, and the viewer receives both its index and its
        // path.
        Intent view = tap(activity, R.id.imgGridRecyclerView, 1);
        assertEquals(Wup_ImageViewer.class.getName(), view.getComponent().getClassName());
        assertEquals(1, view.getIntExtra("Position", -1));
        assertEquals(older.getAbsolutePath(), view.getStringExtra("Vplay"));

        // Built from the same intent, the viewer opens its pager on the tapped index among the two
        // images.
        Wup_ImageViewer viewer = Robolectric.buildActivity(Wup_ImageViewer.class, view).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        viewer.findViewById(R.id.img_download).performClick();
        assertEquals("Image downloaded Successfully!", ShadowToast.getTextOfLatestToast());
        // Downloaded images land in Status Saver/StatusImages under their original names.
        File copy = new File(saved, "StatusImages/b.jpg");
        assertArrayEquals(Files.readAllBytes(older.toPath()), Files.readAllBytes(copy.toPath()));
        // after a swipe the download saves the image on screen
        pager.setCurrentItem(0);
        viewer.findViewById(R.id.img_download).performClick();
        assertArrayEquals(Files.readAllBytes(newer.toPath()),
                Files.readAllBytes(new File(saved, "StatusImages/c.png").toPath()));
        // a status gone since the viewer opened is not reported as saved; the earlier copy stays
        assertTrue(newer.delete());
        viewer.findViewById(R.id.img_download).performClick();
        assertEquals("Image download failed!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(saved, "StatusImages/c.png").exists());

        // The saved menu action leads to Saved Stories.
        shadowOf(activity).clickMenuItem(R.id.action_saved);
        assertEquals(Wup_SavedStoriesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFoldersShowTheNoDataTexts() {
        // No files were written, so every list is empty and shows its page's own message.
        Wup_RecentStoriesActivity recent = Robolectric.buildActivity(Wup_RecentStoriesActivity.class).setup().get();
        assertEquals("First you need to see WhatsApp Status video. You have not seen video yet.",
                text(recent, R.id.video_list));
        assertEquals("First you need to see WhatsApp Status images.You have not seen Images yet.",
                text(recent, R.id.imgGridRecyclerView));

        Wup_SavedStoriesActivity savedStories = Robolectric.buildActivity(Wup_SavedStoriesActivity.class).setup().get();
        assertEquals("You have no saved video yet.", text(savedStories, R.id.video_list));
        assertEquals("You have no saved image yet.", text(savedStories, R.id.imgGridRecyclerView));
    }

    // ---- Video player ----

    @Test
    public void videoPlayerPlaysTheStatusAndItsButtonSavesItIntoSavedStories() throws IOException {
        File video = put(statuses, "a.mp4", 1000);
        Intent intent = new Intent().putExtra("type", 0).putExtra("Vplay", video.getAbsolutePath());
        Wup_VideoPlayer player = Robolectric.buildActivity(Wup_VideoPlayer.class, intent).setup().get();
        // ShadowVideoView records the path set on the view and its playback state; START shows
        // that playback began.
        ShadowVideoView screen = shadowOf((VideoView) player.findViewById(R.id.myvideoview));
        assertEquals(video.getAbsolutePath(), screen.getVideoPath());
        assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());

        // The fab saves the video; the idle lets the save run before the toast is read.
        player.findViewById(R.id.fab).performClick();
        idle();
        assertEquals("Video downloaded Successfully!", ShadowToast.getTextOfLatestToast());
        // Saved videos go straight into Status Saver, not into a subfolder as images do.
        File copy = new File(saved, "a.mp4");
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(copy.toPath()));
        // The copy is also registered in the media store, through HostMediaStore, under its own
        // _data path.
        assertEquals(copy.getAbsolutePath(), HostMediaStore.rows.get(0).getAsString("_data"));
        assertTrue(player.isFinishing());

        // A fresh Saved Stories screen lists the new copy, and a tap on it passes its path on.
        Wup_SavedStoriesActivity savedStories = Robolectric.buildActivity(Wup_SavedStoriesActivity.class).setup().get();
        assertEquals(1, list(savedStories, R.id.video_list).getAdapter().getItemCount());
        assertEquals(copy.getAbsolutePath(), tap(savedStories, R.id.video_list, 0).getStringExtra("Vplay"));
    }

    @Test
    public void videoPlayerReportsAFailedSaveWhenTheStatusIsGone() throws IOException {
        File video = put(statuses, "a.mp4", 1000);
        Intent intent = new Intent().putExtra("type", 0).putExtra("Vplay", video.getAbsolutePath());
        Wup_VideoPlayer player = Robolectric.buildActivity(Wup_VideoPlayer.class, intent).setup().get();
        // Deleted after the player opened, so only the save step meets a missing file.
        assertTrue(video.delete());
        player.findViewById(R.id.fab).performClick();
        idle();
        assertEquals("Video download failed!", ShadowToast.getTextOfLatestToast());
        // A failed save leaves no copy behind and adds no media-store row.
        assertFalse(new File(saved, "a.mp4").exists());
        assertTrue(HostMediaStore.rows.isEmpty());
    }

    // ---- Saved Stories ----

    @Test
    public void savedStoriesTabsOpenTheSavedPlayerAndThePagerOverSavedImages() throws IOException {
        File video = put(saved, "x.mp4", 1000);
        // x.jpg sits directly in Status Saver and is counted in neither tab; only StatusImages
        // feeds the images tab, which gives two items.
        put(saved, "x.jpg", 2000);
        File older = put(new File(saved, "StatusImages"), "old.jpg", 3000);
        put(new File(saved, "StatusImages"), "new.jpg", 4000);
        Wup_SavedStoriesActivity activity = Robolectric.buildActivity(Wup_SavedStoriesActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.simpleTabLayout);
        assertEquals("VIDEOS", tabs.getTabAt(0).getText().toString());
        assertEquals("IMAGES", tabs.getTabAt(1).getText().toString());
        assertEquals(1, list(activity, R.id.video_list).getAdapter().getItemCount());
        Intent play = tap(activity, R.id.video_list, 0);
        assertEquals(Wup_SavedVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("Vplay"));

        selectTab(activity, 1);
        assertEquals(2, list(activity, R.id.imgGridRecyclerView).getAdapter().getItemCount());
        // newest first: new.jpg, then old.jpg
        Intent view = tap(activity, R.id.imgGridRecyclerView, 1);
        assertEquals(Wup_SavedImageViewer.class.getName(), view.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), view.getStringExtra("Vplay"));
        assertEquals(1, view.getIntExtra("Position", -1));
        Wup_SavedImageViewer viewer = Robolectric.buildActivity(Wup_SavedImageViewer.class, view).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    // ---- Saved video player ----

    @Test
    public void savedVideoPlayerSharesThroughTheFileProviderAndDeletesOnlyAfterYes() throws Exception {
        // a phone keeps one storage root; each Robolectric test has its own, so FileProvider's root cached by an earlier test goes
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is reached by reflection, and get(null) reads it
        // because it is static.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        File video = put(saved, "x.mp4", 1000);
        // Adds through the resolver the row the delete should later remove, so it reaches
        // HostMediaStore.
        ContentValues row = new ContentValues();
        row.put("_data", video.getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Intent intent = new Intent().putExtra("type", 0).putExtra("Vplay", video.getAbsolutePath()).putExtra("position", 0);
        Wup_SavedVideoPlayer player = Robolectric.buildActivity(Wup_SavedVideoPlayer.class, intent).setup().get();
        assertEquals(video.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.myvideoview)).getVideoPath());

        player.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The stream must be a content uri from the app's FileProvider, whose authority equals the
        // package name, rather than a file path.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.torvavel.whatsappstatussaver", stream.getAuthority());

        player.findViewById(R.id.delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        // Answering no keeps the file and leaves the player open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(video.exists());
        assertFalse(player.isFinishing());

        player.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(video.exists());
        assertTrue(HostMediaStore.rows.isEmpty());
        assertTrue(player.isFinishing());
        assertEquals("Video Deleted Successfully....", ShadowToast.getTextOfLatestToast());
    }
}
