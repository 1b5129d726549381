/*
 * Shows recent status images as a grid of Glide thumbnails, one per Wup_str path. The constructor
 * stores the list in the static recentImages, and Wup_ImageViewer reads that same list when it is
 * created. Tapping a thumbnail records its position, and getNextActivity then starts
 * Wup_ImageViewer with the position, the file path and the type as extras.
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

public final class Wup_AdapterRecentImage extends RecyclerView.Adapter<Wup_AdapterRecentImage.ImageViewHolder> {
    /**
     * Static, so Wup_ImageViewer can pick up the list without it being passed in the intent; each
     * new adapter replaces it.
     */
    public static ArrayList<Wup_str> recentImages;
    public Context context;
    public int Position;
    public int spacing = 8;
    public int type;

    public Wup_AdapterRecentImage(Context context, ArrayList<Wup_str> images) {
        this.context = context;
        // Sent as the "type" extra, and fixed for every instance of this adapter.
        this.type = 72;
        recentImages=images;
    }

    /**
     * Reads Position, so the click listener must set it first; the path extra is looked up in the
     * shared list at that index.
     */
    private void getNextActivity() {
        Intent intent = new Intent(this.context, Wup_ImageViewer.class);
        intent.putExtra("type", this.type);
        intent.putExtra("Position", this.Position);
        intent.putExtra("Vplay", recentImages.get(Position).path);
        this.context.startActivity(intent);
    }
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageViewHolder(View v) {
            super(v);
            this.thumbnail = (ImageView) v.findViewById(R.id.img);
        }
    }


    @Override
    public int getItemCount() {
        return recentImages.size();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Wup_str model = recentImages.get(position);
        String filepath = model.path;
        Log.e("file path in adapter " + position + "  ", String.valueOf(filepath));
        Log.e("file image is visiblity or not", String.valueOf(model.selected));
        // A null path leaves the thumbnail without an image load and without a new click listener.
        if (filepath != null) {
            Glide.with(this.context).load(new File(filepath)).into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so the tap opens the item the holder
                    // was last bound to.
                    Wup_AdapterRecentImage.this.Position = position;
                    Wup_AdapterRecentImage.this.getNextActivity();
                }
            });
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wup_row_imageviewer, parent, false);
        return new ImageViewHolder(itemView);
    }

}
