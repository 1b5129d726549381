/*
 * Adapts the saved-video list to grid cells: Glide loads each file into the cell's ImageView as a
 * preview, and tapping a cell opens Wup_SavedVideoPlayer for that entry. Wup_SavedVideoFragment
 * creates a new adapter on each refresh and reads the static statusVideos right after
 * construction, so that field holds the list from the latest constructor call. A tap stores its
 * position in the Position field before getNextActivity reads it.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.torvavel.whatsappstatussaver.R;

import java.io.File;
import java.util.ArrayList;

public final class Wup_StatusVideoAdapter extends RecyclerView.Adapter<Wup_StatusVideoAdapter.VideoViewHolder> {
    public Context context;
    public int Position;
    public int type;
    public int visibleCount;


    /**
     * Static, so every instance and Wup_SavedVideoFragment's empty-list check see the list passed
     * to the most recent constructor.
     */
    public static ArrayList<Wup_str> statusVideos ;

    public Wup_StatusVideoAdapter(Context context, ArrayList<Wup_str> videos) {
        this.visibleCount =8;
        this.context = context;
        Wup_StatusVideoAdapter.statusVideos = videos;
    }

    private void  NextActivity() {
        Intent intent = new Intent(this.context, Wup_SavedVideoPlayer.class);
        intent.putExtra("type",this.type);
        intent.putExtra("Vplay", statusVideos.get(this.Position).path);
        intent.putExtra("position",Position);
        this.context.startActivity(intent);
    }

    private void  getNextActivity() {
        Intent intent = new Intent(this.context, Wup_SavedVideoPlayer.class);
        intent.putExtra("type",this.type);
        intent.putExtra("Vplay", statusVideos.get(this.Position).path);
        // Extras are type, the video path under Vplay and the index under lowercase position,
        // unlike the capitalised Position key the image adapter sends.
        intent.putExtra("position",Position);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return statusVideos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public VideoViewHolder(View view) {
            super(view);
            this.img = view.findViewById(R.id.img);

        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.wup_row_video_recycler, parent, false);
        return new VideoViewHolder(inflate);
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // The Activity cast requires the adapter to be built with an Activity context; any other
        // Context throws ClassCastException here.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Wup_str model = statusVideos.get(position);
        String path = model.path;
        Log.e("file path in adapter " + position + "  ", String.valueOf(path));
        Log.e("file image is visiblity or not", String.valueOf(model.selected));
        // Cells whose entry has a null path are left without a preview or click listener.
        if (path != null) {
            // Glide is given the video file itself and draws a still frame from it as the cell
            // preview.
            Glide.with(this.context).load(new File(path)).into(holder.img);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The bound position is stored first, because getNextActivity reads the
                    // Position field to pick the entry.
                    Wup_StatusVideoAdapter.this.Position = position;
                    Wup_StatusVideoAdapter.this.getNextActivity();
                }
            });
            Log.e("position of recycler view", String.valueOf(position));
        }
    }
}
