/*
 * Hosts the saved-stories screen: a toolbar with a back arrow above a two-tab pager whose pages
 * come from ViewPagerAdapter_Saved. onCreate inflates the layout, sets up the toolbar, attaches
 * the adapter and then binds the TabLayout to the pager. After that it sets the tab icons and
 * tints them so the selected tab shows white and the other off-white. Back navigation through the
 * toolbar arrow, the system back key or any options item ends in finish().
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.torvavel.whatsappstatussaver.R;
import com.google.android.material.tabs.TabLayout;

public class Wup_SavedStoriesActivity extends AppCompatActivity {
    public int offset;
    public ViewPager viewPager;

    public ViewPagerAdapter_Saved viewPagerAdapter;

    public TabLayout tabLayout;
    /**
     * Icons are indexed by tab position, so index 0 goes to the first tab and index 1 to the
     * second; both tabs must exist after setupWithViewPager, since their icons are set without
     * null checks.
     */
    public int tabIcons[] = {R.drawable.ic_tab_video, R.drawable.ic_tab_image};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wup_saved_stories);

        viewPager = findViewById(R.id.viewPager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Saved Stories");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The back arrow drawable is tinted white before it is installed as the up indicator.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        upArrow.setTint(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });

        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
        viewPagerAdapter = new ViewPagerAdapter_Saved(getSupportFragmentManager());
        // The adapter must be on the pager before setupWithViewPager, because the tabs are built
        // from the adapter's pages; without it getTabAt(0) and getTabAt(1) below would return
        // null.
        viewPager.setAdapter(viewPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setIcon(tabIcons[0]);

        tabLayout.getTabAt(1).setIcon(tabIcons[1]);

        // Only tab 1 is dimmed here: tab 0 starts selected and keeps its untinted icon until the
        // listener below recolours it on the first tab change.
        tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.offwhite), PorterDuff.Mode.SRC_IN);
        // Tab labels follow the same scheme as the icons, off-white when normal and white when
        // selected.
        tabLayout.setTabTextColors(getResources().getColor(R.color.offwhite), getResources().getColor(R.color.white));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Each position is tested on its own, so only tabs 0 and 1 are ever recoloured.
                if (tab.getPosition() == 0) {
                    //if tab is tab 1 , set image to grey
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.offwhite), PorterDuff.Mode.SRC_IN);
                }
                if (tab.getPosition() == 1) {
                    //if tab is tab2  , set image to grey
                    tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.offwhite), PorterDuff.Mode.SRC_IN);
                }

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A newly selected tab has its icon tinted white, undoing the off-white set when
                // it was unselected.
                if (tab.getPosition() == 0) {
                    //if tab is tab 1 , set image to white
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
                }
                //if tab is tab 2 , set image to white
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
                }
            }
        });
    }
    @Override
    public void onBackPressed() {


        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up button, is handled as a back press, which
        // finishes the activity.
        onBackPressed();
        return true;
    }
}
