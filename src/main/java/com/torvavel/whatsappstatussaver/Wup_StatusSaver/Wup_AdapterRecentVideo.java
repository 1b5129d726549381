/*
 * Shows recent status videos as a grid of Glide thumbnails built from each Wup_str path. Tapping a
 * thumbnail stores its position in Position, and getNextActivity then starts Wup_VideoPlayer with
 * the file path and type as extras. Unlike the image adapter, the list is kept per instance rather
 * than in a static field.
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

public final class Wup_AdapterRecentVideo extends RecyclerView.Adapter<Wup_AdapterRecentVideo.VideoViewHolder> {
    public Context context;
    public int Position;
    /**
     * Never assigned in this class, so the "type" extra is 0 unless a caller sets this public
     * field.
     */
    public int type;
    public ArrayList<Wup_str> videos;
    public int spacing = 8;

    public Wup_AdapterRecentVideo(Context context, ArrayList<Wup_str> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Depends on Position having just been set by the click listener; only the path and the type
     * are sent, not the position.
     */
    private void getNextActivity() {
        Intent videoPlay = new Intent(this.context, Wup_VideoPlayer.class);
        videoPlay.putExtra("type", this.type);
        videoPlay.putExtra("Vplay", this.videos.get(this.Position).path);
        this.context.startActivity(videoPlay);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View v) {
            super(v);
            this.thumbnail = (ImageView) v.findViewById(R.id.img);
        }
    }


    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Wup_str model = this.videos.get(position);
        String filepath = model.path;
        Log.e("file path in adapter " + position + "  ", String.valueOf(filepath));
        Log.e("file image is visiblity or not", String.valueOf(model.selected));
        // A null path skips both the Glide load and the click listener for this row.
        if (filepath != null) {
            Glide.with(this.context).load(new File(filepath)).into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the final position captured when the row was bound.
                    Wup_AdapterRecentVideo.this.Position = position;
                    Wup_AdapterRecentVideo.this.getNextActivity();
                }
            });
            Log.e("position of recycler view", String.valueOf(position));
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wup_row_video_recycler, parent, false);
        return new VideoViewHolder(itemView);
    }

}
