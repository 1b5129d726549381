/*
 * Builds the Recent Images tab by listing the WhatsApp status folder and keeping image files,
 * newest first. It shows them in a two-column staggered grid through Wup_AdapterRecentImage. The
 * result is stored in the static images field, which Wup_PagerImg and Wup_ImageViewer later read
 * by index. The list is rebuilt in onCreateView and again on every onResume. An empty list or a
 * missing list shows the no-data panel instead of the grid.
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

public final class Wup_RecentImageFragment extends Fragment {
    /**
     * Static and replaced with a new list on each load; the viewer and the pager read it by index.
     */
    public static ArrayList<Wup_str> images;
    public View rootView;
    public RecyclerView recyclerview;
    public TextView txtNoData;
    public RelativeLayout noDataRel;
    public Wup_AdapterRecentImage adapter;
    public File[] files;
    public String fileName;
    public String filePath;
    public File downloadDirectory;
    public File wupDirectory;
    public File statusDirectory;

    /**
     * The storage path is resolved once, here; a failure is swallowed and leaves wupDirectory
     * null.
     */
    public Wup_RecentImageFragment() {
        try {
            wupDirectory = new File(Environment.getExternalStorageDirectory() + MainActivity.wupPath);
        } catch (Exception e) {
        }
    }


    /**
     * Loads first so the adapter is built over the fresh list; runs from both onCreateView and
     * onResume.
     */
    private void setupRecycler() {
        loadImages();
        try {
            recyclerview = (RecyclerView) rootView.findViewById(R.id.imgGridRecyclerView);
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(manager);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerview.setHasFixedSize(true);
            // Stays null only if loadImages failed before it assigned the list.
            if (images != null) {
                this.adapter = new Wup_AdapterRecentImage(getContext(), images);
                recyclerview.setAdapter(this.adapter);
                // The adapter constructor has just set this static list to images, so this checks
                // whether the fresh load found anything.
                if (Wup_AdapterRecentImage.recentImages.size() > 0) {
                    this.noDataRel.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            // Reached when the list is null or empty.
            this.noDataRel.setVisibility(View.VISIBLE);
            this.txtNoData.setText("First you need to see WhatsApp Status images.You have not seen Images yet.");
        } catch (Exception e) {

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.wup_image_display, container, false);
        this.noDataRel = (RelativeLayout) this.rootView.findViewById(R.id.nodata);
        this.txtNoData = (TextView) this.rootView.findViewById(R.id.text);
        // Loads the font from assets; a missing asset throws here, outside any try.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/ARIAL.TTF");
        this.txtNoData.setTypeface(font);
        setupRecycler();
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            setupRecycler();
        } catch (Exception e) {
        }
    }


    private void loadImages() {
        try {
            // When storage is not mounted, statusDirectory keeps its previous value. On a first
            // load that is null, so the check below throws, the exception is swallowed, and images
            // stays empty.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    statusDirectory = new File(wupDirectory + File.separator);
                } catch (Exception e) { }
            } else {
                Toast.makeText(getContext(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            images = new ArrayList<>();
            if (this.statusDirectory.isDirectory() && this.statusDirectory.listFiles() != null) {
                this.files = this.statusDirectory.listFiles();
                if (this.files != null) {
                    // Each pass copies and re-sorts the whole array, then takes the i-th entry.
                    // For example, files modified at 10, 30 and 20 sort to 30, 20, 10, and passes
                    // 0, 1 and 2 visit them in that order.
                    for (int i = 0; i < this.files.length; i++) {
                        File[] Files = this.files;
                        ArrayList<File> tempList = new ArrayList<>(Files.length);
                        for (final File file : Files) {
                            tempList.add(file);
                        }
                        // Newest files first
                        Collections.sort(tempList, new Comparator<File>() {
                            @Override
                            public int compare(File f1, File f2) {
                                return Long.compare(f2.lastModified(), f1.lastModified());
                            }
                        });
                        final File[] Sorted = tempList.toArray(new File[Files.length]);
                        if (i >= Sorted.length) {
                            return;
                        }
                        this.filePath = Sorted[i].getAbsolutePath();
                        this.fileName = Sorted[i].getName();
                        // The match is case-sensitive, so for example "a.JPG" is skipped; other
                        // file types, such as videos, are left out.
                        if (this.fileName.endsWith(".jpg") || this.fileName.endsWith(".jpeg") || this.fileName.endsWith(".png") || this.fileName.endsWith(".gif")) {
                            Wup_str Model_Images = new Wup_str();
                            Model_Images.path = this.filePath;
                            Model_Images.name = this.fileName;
                            // New entries always start unselected; the adapters only log this
                            // flag.
                            Model_Images.selected = Boolean.FALSE;
                            images.add(Model_Images);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
