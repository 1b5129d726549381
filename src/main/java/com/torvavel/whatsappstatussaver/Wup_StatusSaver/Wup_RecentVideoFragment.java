/*
 * Lists the .mp4 files found in the status folder as a two-column staggered grid, newest first, or
 * shows a "no data" panel when none are found. onCreateView binds the views and calls
 * setupRecycler. onResume calls setupRecycler again, so the list is rebuilt from disk with a new
 * adapter each time the fragment resumes, including its first display. setupRecycler runs
 * loadVideos to fill videoItems before it builds the adapter. Failures in these steps are caught
 * and ignored, which leaves the list empty or the views unchanged.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torvavel.whatsappstatussaver.MainActivity;
import com.torvavel.whatsappstatussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class Wup_RecentVideoFragment extends Fragment {
    public View rootView;
    public File wupDirectory;
    public TextView txtNoData;
    public RecyclerView recycleView;
    public RelativeLayout relative;
    public Wup_AdapterRecentVideo videoAdapter;
    public ArrayList<Wup_str> videoItems;
    public File mediaDirectory;
    public File[] statusFiles;


    public Wup_RecentVideoFragment() {
        try {
            // The folder is the external storage root joined with MainActivity.wupPath. If this
            // throws, wupDirectory stays null.
            String wupDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + MainActivity.wupPath;
            wupDirectory = new File(wupDirectoryPath);
        } catch (Exception e) {

        }

    }
    /**
     * This needs rootView, relative and txtNoData, which onCreateView assigns before its first
     * call.
     */
    private void setupRecycler() {
        loadVideos();
        try {
            Typeface tv = Typeface.createFromAsset(getContext().getAssets(), "fonts/ARIAL.TTF");
            recycleView = rootView.findViewById(R.id.video_list);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recycleView.setLayoutManager(layoutManager);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recycleView.setHasFixedSize(true);
            recycleView.setHasFixedSize(true);
            // A new adapter is built on every call, so it always reflects the latest loadVideos
            // result.
            videoAdapter = new Wup_AdapterRecentVideo(getContext(), videoItems);
            recycleView.setAdapter(videoAdapter);
            if (videoAdapter.videos.size() > 0) {
                // INVISIBLE hides the empty-state panel but keeps its layout space.
                relative.setVisibility(View.INVISIBLE);
            } else {
                relative.setVisibility(View.VISIBLE);
                txtNoData.setText("First you need to see WhatsApp Status video." + " You have not seen video yet.");
                txtNoData.setTypeface(tv);
            }
        } catch (Exception e) {

        }
    }


    private void loadVideos() {
        try {
            // If storage is not mounted, mediaDirectory keeps its previous value. On a first call
            // it is null, so the check at the videoItems step throws, the outer catch runs, and
            // videoItems stays empty.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    mediaDirectory = new File(String.valueOf(wupDirectory) + File.separator);
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(getContext(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            // A fresh list is created on each load, so reloading replaces the previous items
            // instead of appending to them.
            this.videoItems = new ArrayList<Wup_str>();
            // listFiles returns null when the path is not a directory or cannot be read, so
            // nothing is added in that case.
            if (this.mediaDirectory.isDirectory() && this.mediaDirectory.listFiles() != null) {
                this.statusFiles = this.mediaDirectory.listFiles();

                if (this.statusFiles != null) {
                    // Each pass re-sorts the whole listing by modification time and takes entry i,
                    // so i walks from newest to oldest. For example, files a(t=5), b(t=9) and
                    // c(t=7) sort to b, c, a, and i=0 yields b.
                    for (int i = 0; i < this.statusFiles.length; i++) {

                        // Newest files first
                        File[] listed = this.statusFiles;
                        ArrayList<File> temp = new ArrayList<File>(listed.length);
                        for (File f : listed)
                            temp.add(f);
                        Collections.sort(temp, new Comparator<File>() {
                            public int compare(File f1, File f2) {
                                // The arguments are reversed (f2 before f1), which gives
                                // descending order: the larger timestamp comes first.
                                return Long.compare(f2.lastModified(), f1.lastModified());
                            }
                        });
                        File[] sorted = temp.toArray(new File[listed.length]);
                        String path = sorted[i].getAbsolutePath();

                        // This is a case-sensitive substring test anywhere in the path. A name
                        // like "x.mp4.tmp" matches, while ".MP4" does not.
                        if (path.contains(".mp4")) {
                            Wup_str item = new Wup_str();
                            item.path = path;
                            item.selected = false;
                            this.videoItems.add(item);
                        }
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view itself.
        rootView = inflater.inflate(R.layout.wup_video_display, container, false);
        recycleView = rootView.findViewById(R.id.video_list);
        relative = rootView.findViewById(R.id.nodata);
        txtNoData = rootView.findViewById(R.id.text);
        Typeface tv = Typeface.createFromAsset(getContext().getAssets(), "fonts/ARIAL.TTF");
        txtNoData.setTypeface(tv);
        setupRecycler();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onResume follows onCreateView, so on first display the list is loaded twice. Later
            // resumes pick up new or deleted files.
            setupRecycler();
        } catch (Exception e) {
        }
    }
}
