/*
 * Adapts a list of saved image paths to grid cells: each cell loads its file with Glide and, when
 * tapped, opens Wup_SavedImageViewer for that entry. The list sits in a static field, so
 * constructing any new adapter replaces what every instance, and any code reading statusImages,
 * sees. A tap first stores the cell's position in Position, and then getNextActivity reads it to
 * build the intent, so those two steps must stay in that order.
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

public final class Wup_StatusImageAdapter extends RecyclerView.Adapter<Wup_StatusImageAdapter.ImageViewHolder> {
    public int Position;
    public Context context;
    public int type;
    public int visibleCount = 8;
    /**
     * Static and shared by all instances: the most recently constructed adapter decides which list
     * every instance reads.
     */
    public static ArrayList<Wup_str> statusImages ;
    public Wup_StatusImageAdapter(Context context, ArrayList<Wup_str> images) {
        this.context = context;
        statusImages = images;
    }

    private void  NextActivity() {

        Intent intent = new Intent(this.context, Wup_SavedImageViewer.class);
        intent.putExtra("type",this.type);
        intent.putExtra("Position",this.Position);
        intent.putExtra("Vplay", statusImages.get(Position).path);
        this.context.startActivity(intent);
    }
    private void  getNextActivity() {
        Intent intent = new Intent(this.context, Wup_SavedImageViewer.class);
        intent.putExtra("type",this.type);
        intent.putExtra("Position",this.Position);
        // Extras are type, the tapped index under the key Position, and the file path under Vplay;
        // keys are case sensitive, and the video adapter uses lowercase position.
        intent.putExtra("Vplay", statusImages.get(Position).path);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return statusImages.size();

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageViewHolder(View view) {
            super(view);
            this.image=view.findViewById(R.id.img);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.wup_row_imageviewer, parent, false);
        return new ImageViewHolder(inflate);
    }
    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The Activity cast requires the adapter to be built with an Activity context; any other
        // Context throws ClassCastException here.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Wup_str model = statusImages.get(position);
        String path = model.path;
        Log.e("file path in adapter " + position + "  ", String.valueOf(path));
        Log.e("file image is visiblity or not", String.valueOf(model.selected));
        // An entry with a null path gets no image load and no click listener.
        if (path != null) {
            Glide.with(this.context).load(new File(path)).into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The bound position is recorded before launching, because getNextActivity
                    // reads the field rather than taking an argument.
                    Wup_StatusImageAdapter.this.Position = position;
                    Wup_StatusImageAdapter.this.getNextActivity();
                }
            });
        }
    }


}
