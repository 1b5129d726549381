/*
 * Binds status files to grid cells and reports taps. onBindViewHolder loads each item's path into
 * the cell with Glide, shows the play overlay only for names ending in ".mp4", and sets a click
 * listener. The listener stores the index in Position and passes the index, path and imageSize to
 * the adapter's listener. getNextActivity uses Position to open an image screen or a video screen,
 * choosing by file extension.
 */
package com.torvavel.whatsappstatussaver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.RecentImageVideoplayActivity;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_VideoPlayer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_str;

import java.io.File;
import java.util.ArrayList;

public class RecentstatusAdapter extends RecyclerView.Adapter<RecentstatusAdapter.Holder> {
    public Context mContext;

    public ArrayList<Wup_str> items;
    public RecentstatusAdapterListener listener;
    /**
     * Index of the last tapped cell. The click handler and getNextActivity both read the item at
     * this index.
     */
    public int Position;
    public int spacing;
    public String currentPath;
    /**
     * Fixed at 72 in the constructor. It is sent as the listener's type argument and as the "type"
     * intent extra.
     */
    public int imageSize;

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView img;
        public ImageView mVideoplay;


        public Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            mVideoplay = itemView.findViewById(R.id.videoplay);

        }
    }

    public RecentstatusAdapter(Context context, ArrayList<Wup_str> items, RecentstatusAdapterListener listener) {
        this.spacing = 8;
        mContext = context;
        imageSize = 72;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_status_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The cast requires mContext to be an Activity. It runs outside the try, so any other kind
        // of context throws from here.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        try {
            // currentPath is a field and is overwritten on each bind. The click handler reads the
            // path from items, not from currentPath.
            currentPath = items.get(position).path;
            StringBuilder sb = new StringBuilder();
            sb.append("file path in adapter ");
            sb.append(position);
            sb.append("  ");
            // A null path gets no new image or click listener for this cell.
            if (currentPath != null) {
                Glide.with(mContext).load(new File(currentPath)).into(holder.img);
                // Only the file name's suffix decides whether the overlay shows, and the check is
                // case-sensitive, so "a.MP4" shows no play icon.
                if (new File(currentPath).getName().endsWith(".mp4")) {
                    holder.mVideoplay.setVisibility(View.VISIBLE);
                } else
                    holder.mVideoplay.setVisibility(View.GONE);

                holder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // position is the index from this bind. It is copied into the shared
                        // Position field before the item is read.
                        Position = position;
                        listener.onRecentstatusAdapterListenerSelected(Position, items.get(Position).path, imageSize);
                    }
                });

            }

        } catch (Exception e) {
        }
    }


    private void getNextActivity() {
        // Suffixes are matched case-sensitively. .jpg, .jpeg, .png and .gif open
        // RecentImageVideoplayActivity with "type", "Position" and "Vplay". .mp4 opens
        // Wup_VideoPlayer, whose onCreate reads "Vplay" and "type". Any other suffix opens
        // nothing.
        if (items.get(Position).path.endsWith(".jpg") || items.get(Position).path.endsWith(".jpeg") || items.get(Position).path.endsWith(".png") ||
                items.get(Position).path.endsWith(".gif")) {

            Intent video_Intent = new Intent(mContext, RecentImageVideoplayActivity.class);
            video_Intent.putExtra("type", imageSize);
            video_Intent.putExtra("Position", Position);
            video_Intent.putExtra("Vplay", items.get(Position).path);
            mContext.startActivity(video_Intent);
            StringBuilder sb = new StringBuilder();
            sb.append(items.get(Position).path);
        } else if (items.get(Position).path.endsWith(".mp4")) {

            Intent video_Intent = new Intent(mContext, Wup_VideoPlayer.class);
            video_Intent.putExtra("type", imageSize);
            video_Intent.putExtra("Vplay", items.get(Position).path);
            mContext.startActivity(video_Intent);

        }
    }


    public interface RecentstatusAdapterListener {
        void onRecentstatusAdapterListenerSelected(int position, String path, int type);
    }
}
