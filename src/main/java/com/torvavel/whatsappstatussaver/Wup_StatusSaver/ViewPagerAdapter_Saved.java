/*
 * Supplies the two tabs of a fragment pager for saved statuses: position 0 builds a new
 * Wup_SavedVideoFragment titled VIDEOS, and position 1 builds a new Wup_SavedImageFragment titled
 * IMAGES.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter_Saved extends FragmentPagerAdapter {
    public ViewPagerAdapter_Saved(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Wup_SavedVideoFragment();
        }
        if (position == 1) {
            return new Wup_SavedImageFragment();
        }
        // getCount reports 2, so the pager asks only for positions 0 and 1; any other position
        // gets null.
        return null;
    }
    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "VIDEOS";
        }
        // Every position other than 0 gets this title, including 1.
        return  "IMAGES";
    }
}
