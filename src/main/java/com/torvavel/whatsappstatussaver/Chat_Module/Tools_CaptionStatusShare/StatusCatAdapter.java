/*
 * Feeds the horizontal category strip and, when a category is tapped, loads that category's
 * caption strings into the activity's list. Each bind sets the name, bold font and icon for its
 * position. It also attaches a click handler that maps the position to a string-array resource and
 * swaps the list adapter through the static Caption_Status_Activity.listView. The handler then
 * records the tapped index in row_index and rebinds every row, so only that row is drawn in the
 * highlight colour.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.whatsappstatussaver.R;

/**
 * Adapter for the category strip. categoryNames and categoryIcons are parallel arrays indexed by
 * position, and getItemCount uses the length of categoryNames. Both arrays must keep the same
 * length and order, and the branch chain in onBindViewHolder must cover every index.
 */
public final class StatusCatAdapter extends RecyclerView.Adapter<StatusCatAdapter.StatusCatHolder> {
    public String[] categoryNames = {"Best", "Clevar", "Cool", "Cute", "Fitness", "Funny", "Life", "Love", "Motivation", "Sad", "Savage", "Selfie", "Song"};
    public Resources resources = null;
    public int pos;
    public String[] strResourceArray;
    /**
     * Index of the highlighted category; its default of 0 matches the Best list the activity shows
     * at launch.
     */
    public int row_index;
    public Context context;
    public ItemClickListener clickListener;
    public int[] categoryIcons = {
            R.drawable.ic_best, R.drawable.ic_claver, R.drawable.ic_cool,
            R.drawable.ic_cuute, R.drawable.ic_fitness, R.drawable.ic_happy,
            R.drawable.ic_life, R.drawable.ic_love, R.drawable.ic_motivation,
            R.drawable.ic_sad, R.drawable.ic_swag, R.drawable.ic_selfie,
            R.drawable.ic_music};

    public class StatusCatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imgCat;
        public TextView txtCatName;

        /**
         * Sets the holder itself as the row's click listener, then looks up the name and icon
         * views once per holder.
         */
        public StatusCatHolder(View view) {
            super(view);
            this.itemView.setOnClickListener(this);
            txtCatName = view.findViewById(R.id.txtCatName);
            imgCat = view.findViewById(R.id.imgCat);
        }

        @Override
        public void onClick(View view) {
            clickListener.onClick(view, getPosition());
        }
    }

    public StatusCatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.categoryNames.length;
    }

    @Override
    public void onBindViewHolder(StatusCatHolder holder, final int i) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ARIALBD.TTF");
        holder.txtCatName.setText(categoryNames[i]);
        holder.txtCatName.setTypeface(typeFace);
        holder.imgCat.setImageResource(categoryIcons[i]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos first holds the tapped index and is then overwritten with that category's
                // string-array id, in categoryNames order. For example, position 1 ("Clevar") loads
                // s_clever.
                pos = i;
                if (pos == 0) {
                    resources = context.getResources();
                    pos = R.array.s_best;
                } else if (pos == 1) {
                    resources = context.getResources();
                    pos = R.array.s_clever;
                } else if (pos == 2) {
                    resources = context.getResources();
                    pos = R.array.s_cool;
                } else if (pos == 3) {
                    resources = context.getResources();
                    pos = R.array.s_cute;
                } else if (pos == 4) {
                    resources = context.getResources();
                    pos = R.array.s_fitness;
                } else if (pos == 5) {
                    resources = context.getResources();
                    pos = R.array.s_funny;
                } else if (pos == 6) {
                    resources = context.getResources();
                    pos = R.array.s_life;
                } else if (pos == 7) {
                    resources = context.getResources();
                    pos = R.array.s_love;
                } else if (pos == 8) {
                    resources = context.getResources();
                    pos = R.array.s_motivation;
                } else if (pos == 9) {
                    resources = context.getResources();
                    pos = R.array.s_sad;
                } else if (pos == 10) {
                    resources = context.getResources();
                    pos = R.array.s_savage;
                } else if (pos == 11) {
                    resources = context.getResources();
                    pos = R.array.s_selfie;
                } else if (pos == 12) {
                    resources = context.getResources();
                    pos = R.array.s_song;
                }
                // resources is assigned only inside the branch chain, so this call relies on the
                // position matching one branch; that holds for all 13 entries of categoryNames.
                strResourceArray = resources.getStringArray(pos);
                // Installs a fresh caption adapter over the new strings through the static field,
                // so the activity's onCreate must already have run.
                Caption_Status_Activity.listView.setAdapter(new Tools_CaptionAdapter(context, strResourceArray));

                // Example: tapping Cool (index 2) loads s_cool and sets row_index to 2. The full
                // rebind then colours that row and resets the previously highlighted one.
                row_index = i;
                notifyDataSetChanged();
            }
        });
        // The colour is set in both branches because recycled holders would otherwise keep the
        // colour of the row they showed before.
        if (row_index == i) {
            holder.txtCatName.setTextColor(Color.parseColor("#00895f"));
        } else {
            holder.txtCatName.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public StatusCatHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot false lets RecyclerView add the row itself while the parent still supplies
        // the layout params.
        return new StatusCatHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.caption_status_item, viewGroup, false));
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
