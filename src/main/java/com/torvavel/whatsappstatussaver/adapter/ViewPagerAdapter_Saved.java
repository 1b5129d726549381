/*
 * Supplies the two tabs of a pager. Position 0 creates a new StatusFragment and position 1 a new
 * ToolsFragment, with titles from getPageTitle. getCount of 2 keeps the pager to those positions;
 * any other index gets null from getItem.
 */
package com.torvavel.whatsappstatussaver.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavel.whatsappstatussaver.fragment.StatusFragment;
import com.torvavel.whatsappstatussaver.fragment.ToolsFragment;

public class ViewPagerAdapter_Saved extends FragmentPagerAdapter {

    public ViewPagerAdapter_Saved(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new StatusFragment();
            return fragment;
        }
        if (position != 1)
            return fragment;
        fragment = new ToolsFragment();
        return fragment;
    }


    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position other than 0 is titled "IMAGES", so page 1, the ToolsFragment, carries
        // that title.
        return (position == 0) ? "VIDEOS" : "IMAGES";
    }
}
