/*
 * Builds the saved-videos list. loadVideos scans the Status Saver folder on external storage into
 * Wup_str entries, and setRecyclerView hands that list to a new Wup_StatusVideoAdapter in a
 * two-column staggered grid, then shows or hides the empty-state panel. onCreateView must run
 * first, because setRecyclerView reads the view, noDataRel and noData fields that it fills in.
 * onResume calls setRecyclerView again, so files saved elsewhere appear when the user returns,
 * each time with a fresh adapter.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torvavel.whatsappstatussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists saved .mp4 files from the Status Saver folder in a two-column grid, newest first.
 * The list is rebuilt every time the fragment resumes.
 */
public final class Wup_SavedVideoFragment extends Fragment {
    public ArrayList<Wup_str> videos;
    public RecyclerView recycleview;
    public Wup_StatusVideoAdapter statusVideoAdapter;
    public View view;
    public File[] files;
    public RelativeLayout noDataRel;
    public TextView noData;

    public File videoDirectory = new File(Environment.getExternalStorageDirectory() + "/Status Saver/");
    public File statusDirectory;
    private void setRecyclerView() {
        loadVideos();
        recycleview = view.findViewById(R.id.video_list);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL);

        recycleview.setLayoutManager(staggeredGridLayoutManager);
        // With GAP_HANDLING_NONE the grid does not move items between columns to close gaps left
        // by cells of unequal height.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setHasFixedSize(true);

        statusVideoAdapter = new Wup_StatusVideoAdapter(getContext(),this.videos);
        recycleview.setAdapter(statusVideoAdapter);
        statusVideoAdapter.notifyDataSetChanged();
        // The adapter constructor has just stored this.videos in its static statusVideos, so this
        // count equals the number of .mp4 entries just loaded; a count of 0 shows the empty-state
        // message.
        int count = Wup_StatusVideoAdapter.statusVideos.size();
        if (count>0){
            noDataRel.setVisibility(View.INVISIBLE);

        }else
        {
            noDataRel.setVisibility(View.VISIBLE);
            noData.setText("You have no saved video yet.");
        }
        Log.i("VIDEO----=====>", "setRecyclerView: +" + count);

    }

    private void loadVideos() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // When storage is not mounted this field is left unchanged, so on a first load it
            // stays null and the list below ends empty after the toast.
            this.statusDirectory = new File(this.videoDirectory + File.separator);
            Log.e("file location", this.statusDirectory.toString());
        } else {
            Toast.makeText(getContext(), "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        // A new list is made on each call, so entries from an earlier load are discarded rather
        // than appended to.
        this.videos = new ArrayList<>();
        if (this.statusDirectory != null && this.statusDirectory.isDirectory()) {
            this.files = this.statusDirectory.listFiles();
            Log.e("file length", "" + (this.files != null ? this.files.length : 0));
            if (this.files != null) {

                // On each pass the whole array is copied and sorted by lastModified, descending,
                // and then the i-th entry is taken, so files are visited newest first; for
                // example, modified times 100, 300 and 200 are visited as 300, 200, 100.
                for (int i = 0; i < this.files.length; i++) {
                    File[] files = this.files;
                    ArrayList<File> fileList= new ArrayList<File>(files.length);
                    Collections.addAll(fileList, files);
                    // newest first
                    Collections.sort(fileList, new Comparator<File>() {
                        @Override
                        public int compare(File file, File file2) {
                            // The arguments are swapped relative to natural order, which makes the
                            // sort descending.
                            return Long.compare(file2.lastModified(),file.lastModified());
                        }
                    });
                    files = fileList.toArray(new File[files.length]);

                    String path = files[i].getAbsolutePath();
                    // This is a substring test on the whole path, so any path containing .mp4, not
                    // only one ending in it, is kept; all other files are skipped.
                    if (path.contains(".mp4")) {
                        Wup_str video = new Wup_str();
                        video.path = path;
                        // Every entry starts unselected.
                        video.selected = Boolean.valueOf(false);
                        this.videos.add(video);
                    }
                    Log.e("file path string ", path);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.wup_video_display, container, false);
        this.recycleview = view.findViewById(R.id.video_list);
        this.noDataRel = this.view.findViewById(R.id.nodata);

        this.noData = this.view.findViewById(R.id.text);
        // The empty-state text uses a font loaded from the app's assets.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/ARIAL.TTF");
        noData.setTypeface(font);
        setRecyclerView();
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setRecyclerView();
    }
}
