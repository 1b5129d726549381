/*
 * Tests the Status tab inside MainActivity against real files written to Robolectric's external
 * storage. The recent list is read from the status folder and the saved list from Status Saver;
 * two text views switch between the lists, and each thumbnail opens an image or video viewer with
 * the file path in the Vplay extra. setUp grants the storage permissions and mounts storage before
 * any activity exists, and it seeds the static CC counters so taps open viewers directly; tearDown
 * zeroes them because every test in the process shares them. Tests must write their files before
 * openStatusTab, which waits for the tab to load, and must call grid before looking up view
 * holders. The threshold test sets the counters equal to take the ad path.
 */
package com.torvavel.whatsappstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_SavedVideoPlayer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_VideoPlayer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_str;
import com.torvavel.whatsappstatussaver.adapter.RecentstatusAdapter;
import com.torvavel.whatsappstatussaver.adapter.SavestatusAdapter;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.fragment.StatusFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** The Status tab of the main screen, with status files put into the phone's status folder. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabTest {

    private Application app;
    /**
     * statuses is the folder the tab lists recent statuses from; saved is the folder the saved
     * list reads.
     */
    private File statuses, saved;
    private MainActivity activity;
    /**
     * Root view of the StatusFragment, found by openStatusTab; it is null until that call.
     */
    private View tab;
    private StatusFragment status;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before the activity starts, so the tab can read both folders on its first load.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage must report mounted before the tab reads from the storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        // WhatsApp's status folder from API 30 on (the tests run on SDK 35)
        statuses = new File(root, "Android/media/com.whatsapp/Whatsapp/Media/.Statuses");
        saved = new File(root, "Status Saver");
        // taps open their viewer directly until the counter reaches the threshold
        CC.counter = 0;
        // counter1 acts as the threshold: at 100, the two taps a test makes raise counter to 2 at
        // most and never reach it.
        CC.counter1 = 100;
    }

    @After
    public void tearDown() {
        // The counters are static, so leaving them set would change the ad path taken by later
        // tests.
        CC.counter = 0;
        CC.counter1 = 0;
    }

    /**
     * Creates dir and its parents, then writes a three-byte file; the tests care only about the
     * name and its extension.
     */
    static File put(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Starts the main screen and waits for the Status tab to read the status folder. */
    private void openStatusTab() throws InterruptedException {
        // setup() brings the activity to resume, which attaches its fragments.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If more than one StatusFragment is attached, the last one wins. If none is, tab stays
        // null and the lookup below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StatusFragment) {
                status = (StatusFragment) fragment;
                tab = fragment.getView();
            }
        }
        RecyclerView recent = tab.findViewById(R.id.RecyclerView);
        // Real sleeps between looper idles give work outside the main looper time to finish. The
        // loop stops once the adapter is set, or after 500 rounds, about 5 s of wall time.
        for (int i = 0; i < 500 && recent.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A last 100 ms idle runs whatever was posted once the adapter arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A network interstitial that has loaded and then been invalidated. */
    static com.facebook.ads.InterstitialAd invalidatedInterstitial(Context context) {
        // An anonymous subclass that reports itself as both loaded and invalidated, whatever the
        // network does, so the fragment is handed an ad in that state.
        return new com.facebook.ads.InterstitialAd(context, CC.fbIntersitial) {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public boolean isAdInvalidated() {
                return true;
            }
        };
    }

    private RecyclerView grid(int id) {
        RecyclerView grid = tab.findViewById(id);
        // Measures and lays out the list at exactly 1080x1920 so it creates and binds view
        // holders; without a layout pass, findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static List<Wup_str> items(RecyclerView grid) {
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        // Each adapter keeps its own items list. Any adapter that is not a RecentstatusAdapter is
        // cast to SavestatusAdapter, so any other type would throw ClassCastException.
        return adapter instanceof RecentstatusAdapter
                ? ((RecentstatusAdapter) adapter).items : ((SavestatusAdapter) adapter).items;
    }

    /** Taps the thumbnail of the file at position i and returns the viewer it started. */
    private Intent tap(RecyclerView grid, int i) {
        // Clicks the img thumbnail inside the row, not the row itself, then idles so anything the
        // click posted runs before the started intent is read.
        grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<?> viewer, String path, Intent started) {
        // The message includes the path, so a failure shows which file opened nothing.
        assertNotNull("nothing opened for " + path, started);
        assertEquals(viewer.getName(), started.getComponent().getClassName());
        assertEquals(path, started.getStringExtra("Vplay"));
    }

    @Test
    public void recentGridMarksVideosAndTapOpensTheViewerOfItsType() throws Exception {
        File image = put(statuses, "a.jpg");
        File video = put(statuses, "b.mp4");
        // The .txt file checks that files other than images and videos are left out of the list.
        put(statuses, "notes.txt");
        openStatusTab();

        RecyclerView recent = grid(R.id.RecyclerView);
        assertEquals(View.VISIBLE, recent.getVisibility());
        // When the list has items, the no-data view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.nodata).getVisibility());
        List<Wup_str> items = items(recent);
        assertEquals("only images and videos are listed", 2, items.size());
        for (int i = 0; i < items.size(); i++) {
            // The test does not fix the order, so each position is classified by its own path.
            boolean isVideo = items.get(i).path.endsWith(".mp4");
            View play = recent.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.videoplay);
            // The play badge appears only on videos; on images it is GONE, not INVISIBLE.
            assertEquals(isVideo ? View.VISIBLE : View.GONE, play.getVisibility());
            Intent started = tap(recent, i);
            if (isVideo) {
                assertOpens(Wup_VideoPlayer.class, video.getAbsolutePath(), started);
            } else {
                assertOpens(RecentImageVideoplayActivity.class, image.getAbsolutePath(), started);
            }
        }
        assertEquals("each tap below the threshold counts", 2, CC.counter);

        // an empty Saved list shows the no-data panel; back on Recent it hides again
        TextView noData = tab.findViewById(R.id.text);
        // Switches to the Saved list, which is empty because only the statuses folder has files.
        tab.findViewById(R.id.videoFragment).performClick();
        assertTrue(noData.isShown());
        assertEquals(app.getString(R.string.not_seen), noData.getText().toString());
        tab.findViewById(R.id.imageFragment).performClick();
        assertFalse(noData.isShown());
    }

    @Test
    public void savedToggleListsStatusSaverAndTapOpensTheSavedViewerOfItsType() throws Exception {
        put(statuses, "recent.jpg");
        File image = put(saved, "s.jpg");
        File video = put(saved, "v.mp4");
        openStatusTab();

        TextView savedToggle = tab.findViewById(R.id.videoFragment);
        // A second tap must rebuild the list, not append to it: two files must give two items, not
        // four.
        savedToggle.performClick();
        savedToggle.performClick();
        RecyclerView savedGrid = grid(R.id.RecyclerViewSaved);
        assertEquals(View.VISIBLE, savedGrid.getVisibility());
        // Showing the saved list hides the recent grid with GONE.
        assertEquals(View.GONE, tab.findViewById(R.id.RecyclerView).getVisibility());
        List<Wup_str> items = items(savedGrid);
        assertEquals("a second tap lists each file once", 2, items.size());
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).path.endsWith(".mp4")) {
                assertOpens(Wup_SavedVideoPlayer.class, video.getAbsolutePath(), tap(savedGrid, i));
            } else {
                assertOpens(Save_ImageviewActivity.class, image.getAbsolutePath(), tap(savedGrid, i));
            }
        }

        // Switching back to Recent reverses both visibilities.
        tab.findViewById(R.id.imageFragment).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.RecyclerView).getVisibility());
        assertEquals(View.GONE, savedGrid.getVisibility());
    }

    @Test
    public void emptyFoldersShowTheNoDataTextOnBothLists() throws Exception {
        // The folder exists but is empty, so the tab loads a list of zero items rather than
        // finding no folder at all.
        statuses.mkdirs();
        openStatusTab();

        TextView noData = tab.findViewById(R.id.text);
        assertTrue(noData.isShown());
        assertEquals(app.getString(R.string.not_seen), noData.getText().toString());
        assertEquals(0, grid(R.id.RecyclerView).getAdapter().getItemCount());

        tab.findViewById(R.id.videoFragment).performClick();
        assertTrue(noData.isShown());
        assertEquals(app.getString(R.string.not_seen), noData.getText().toString());
        assertEquals(0, grid(R.id.RecyclerViewSaved).getAdapter().getItemCount());

        // the empty Recent list shows the panel again after a non-empty Saved list
        put(saved, "s.jpg");
        // Tapping Saved again reads the folder, which now holds one file, so the panel hides.
        tab.findViewById(R.id.videoFragment).performClick();
        assertFalse(noData.isShown());
        tab.findViewById(R.id.imageFragment).performClick();
        // Back on Recent, the list is still empty, so the panel shows again.
        assertTrue(noData.isShown());
    }

    @Test
    public void tapAtTheAdThresholdStillOpensTheViewerOnlineAndOffline() throws Exception {
        File image = put(statuses, "a.jpg");
        openStatusTab();
        RecyclerView recent = grid(R.id.RecyclerView);

        // online: the ads answer no fill, the fallbacks end on the viewer
        CC.counter1 = 2;
        // Setting counter equal to counter1 puts this tap on the threshold, so it takes the ad
        // path and must reset counter to 0.
        CC.counter = 2;
        assertOpens(RecentImageVideoplayActivity.class, image.getAbsolutePath(), tap(recent, 0));
        assertEquals(0, CC.counter);
        // A second queued intent would mean both an ad fallback and the tap itself opened the
        // viewer.
        assertNull("opened once", shadowOf(activity).getNextStartedActivity());

        // online with a loaded ad that has been invalidated: the same fallbacks open the viewer
        status.fbInterstitialAd = invalidatedInterstitial(activity);
        // The previous tap reset counter to 0, so it is raised to the threshold again.
        CC.counter = 2;
        assertOpens(RecentImageVideoplayActivity.class, image.getAbsolutePath(), tap(recent, 0));

        // offline: no ad is tried
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the fragment see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CC.counter = 2;
        // Clicked without tap(), so no looper idle runs before the intent is read; the viewer must
        // be started synchronously by the click itself.
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        assertOpens(RecentImageVideoplayActivity.class, image.getAbsolutePath(),
                shadowOf(activity).getNextStartedActivity());
        assertEquals(0, CC.counter);
    }
}
