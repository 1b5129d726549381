/*
 * Pager adapter for the full-screen image viewer. Each page inflates wup_pager_item and loads the
 * image at that index from the recent-image fragment's list with Glide. The page count and the
 * images come from the same list captured at construction. The root of wup_pager_item must be a
 * LinearLayout, because isViewFromObject and destroyItem cast to that type.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.torvavel.whatsappstatussaver.R;

import java.io.File;
import java.util.ArrayList;

public final class Wup_PagerImg extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Captured once; if the fragment later replaces its static list, this adapter keeps pointing
     * at the old one.
     */
    public ArrayList<Wup_str> images = Wup_RecentImageFragment.images;

    public Wup_PagerImg(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the inflated root view itself.
        return view == ((LinearLayout) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View itemView = this.inflater.inflate(R.layout.wup_pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.getimageview);
        // The index here matches the one onPageSelected uses in Wup_ImageViewer, since both read
        // the fragment's list.
        Glide.with(this.context).load(new File(this.images.get(position).path)).into(imageView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
