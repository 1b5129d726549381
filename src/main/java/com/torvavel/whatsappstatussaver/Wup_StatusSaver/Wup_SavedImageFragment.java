/*
 * Rebuilds the static savedImages list from the save folder each time the view is created or
 * resumed, then hands it to a fresh two-column adapter and shows or hides the empty-state panel.
 * loadImages replaces the list before anything else. An unmounted storage or a missing folder
 * therefore leaves an empty list and the "no saved image" text.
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

import com.torvavel.whatsappstatussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the images saved by Wup_ImageViewer in "/Status Saver/StatusImages/", newest first, in a
 * two-column grid. The list is rebuilt every time the fragment resumes.
 */
public final class Wup_SavedImageFragment extends Fragment {
    /**
     * Static and replaced on every load; Wup_saveImgAdapter pages over it, so its order defines the
     * viewer's positions.
     */
    public static ArrayList<Wup_str> savedImages;
    public RecyclerView recycleview;
    public Wup_StatusImageAdapter statusImageAdapter;
    public View view;
    public RelativeLayout noDataRel;
    public TextView noData;

    /**
     * Fixed when the fragment is created; loadImages lists only the top level of this folder.
     */
    public File imageDirectory = new File(Environment.getExternalStorageDirectory() + "/Status Saver/StatusImages/");

    private void setRecyclerView() {
        loadImages();
        recycleview = view.findViewById(R.id.imgGridRecyclerView);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(staggeredGridLayoutManager);
        // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setHasFixedSize(true);

        // The adapter gets the list just built by loadImages, so each call replaces both the list
        // and the adapter.
        statusImageAdapter = new Wup_StatusImageAdapter(getContext(), savedImages);
        recycleview.setAdapter(statusImageAdapter);
        if (savedImages.size() > 0) {
            // INVISIBLE hides the panel but keeps its place in the layout.
            noDataRel.setVisibility(View.INVISIBLE);
        } else {
            noDataRel.setVisibility(View.VISIBLE);
            noData.setText("You have no saved image yet.");
        }
    }

    private void loadImages() {
        // Replaced before any check, so a failed load never leaves images from an earlier load.
        savedImages = new ArrayList<>();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getContext(), "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
            return;
        }
        File[] files = imageDirectory.listFiles();
        if (files == null) {
            return;
        }
        ArrayList<File> fileList = new ArrayList<File>(files.length);
        Collections.addAll(fileList, files);
        // newest first
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File file, File file2) {
                // Descending by modification time. For times 200 and 100, compare gives
                // Long.compare(100, 200) = -1, so the file modified at 200 comes first.
                return Long.compare(file2.lastModified(), file.lastModified());
            }
        });
        for (File file : fileList) {
            String name = file.getName();
            // Suffixes are matched case-sensitively, so a name ending in ".JPG" is left out.
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
                Wup_str image = new Wup_str();
                image.path = file.getAbsolutePath();
                image.name = name;
                // Every entry starts unselected.
                image.selected = Boolean.FALSE;
                savedImages.add(image);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view, noDataRel and noData must be set before setRecyclerView, which reads all three.
        this.view = inflater.inflate(R.layout.wup_image_display, container, false);
        this.noDataRel = this.view.findViewById(R.id.nodata);
        this.noData = this.view.findViewById(R.id.text);
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/ARIAL.TTF");
        noData.setTypeface(font);
        setRecyclerView();
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so that images saved or deleted while away show up on return.
        setRecyclerView();
    }
}
