/*
 * Supplies one page per saved image to a ViewPager. instantiateItem inflates wup_pager_item, has
 * Glide load the file at the item's path into its ImageView, adds the page to the container and
 * returns it as the page's key object, which destroyItem and isViewFromObject then use.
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

/**
 * Pager over saved images. items is the same list object as Wup_SavedImageFragment.savedImages, so
 * the page count follows that list's size.
 */
public final class Wup_saveImgAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<Wup_str> items = Wup_SavedImageFragment.savedImages;

    public Wup_saveImgAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached and then added with addView, so the returned object is the page
        // itself rather than the container.
        View layout = this.inflater.inflate(R.layout.wup_pager_item, container, false);
        ImageView imageView = (ImageView) layout.findViewById(R.id.getimageview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(this.context).load(new File(this.items.get(position).path)).into(imageView);
        container.addView(layout);
        return layout;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of wup_pager_item to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
