package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import androidx.fragment.app.Fragment;

import b.m.d.q;
import b.m.d.v;

public class ViewPagerAdapter_Recent extends v {
    public ViewPagerAdapter_Recent(q fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Wup_RecentVideoFragment();
        }
        if (position == 1) {
            return new Wup_RecentImageFragment();
        }
        return null;
    }
    @Override
    public int getCount() {
        // Must match the positions getItem and getPageTitle handle, which are only 0 and 1.
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "VIDEOS";
        }
        return  "IMAGES";
    }
}
