/*
 * Shows recent stories in a two-tab ViewPager, with a toolbar whose back arrow closes the screen
 * and an options menu that opens Wup_SavedStoriesActivity. onCreate sets up the window and
 * toolbar. It then attaches ViewPagerAdapter_Recent to the pager and binds the TabLayout to that
 * pager. Once the binding exists, it assigns the tab icons and registers a listener that keeps
 * each icon tinted white when selected and off-white otherwise. The tab code assumes the adapter
 * supplies at least two pages, because it reads tabs 0 and 1 directly.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.torvavel.whatsappstatussaver.R;
import com.google.android.material.tabs.TabLayout;

public class Wup_RecentStoriesActivity extends AppCompatActivity {

    /**
     * Created in onCreate; it holds the pages that the TabLayout mirrors.
     */
    public ViewPagerAdapter_Recent viewPagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Icon index matches tab position: index 0 goes to the first tab and index 1 to the second.
     */
    public int[] tabIcons = {
            R.drawable.ic_tab_video,
            R.drawable.ic_tab_image
    };

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
         // Android only applies the status bar color from the next line while this flag is set.
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#3f5b48"));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wup_recent_stories);
        Typeface tv = Typeface.createFromAsset(getAssets(), "fonts/ARIALBD.TTF");
        viewPager = findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Recent Stories");
        setSupportActionBar(toolbar);



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow is tinted white before it replaces the default up indicator.
        Drawable mDrawable = getResources().getDrawable(R.drawable.ic_back);
        mDrawable.setTint(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        // Both the toolbar arrow and the system back key end this screen with finish().
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPagerAdapter = new ViewPagerAdapter_Recent(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // This creates one tab per adapter page, so the getTabAt calls below only work after this
        // line.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        // Tab 0 is the selected tab at start, so only tab 1 starts dimmed to off-white. Tab 0
        // keeps its drawable's own color until a selection event tints it.
        tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.offwhite), PorterDuff.Mode.SRC_IN);


        // The first argument is the unselected text color and the second is the selected one.
        tabLayout.setTabTextColors(this.getResources().getColor(R.color.offwhite), this.getResources().getColor(R.color.white));
        // Tints the selected tab icon white and unselected ones off-white
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Only positions 0 and 1 are handled; any other tab position gets no tint change.
                if (tab.getPosition() == 0) {
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);

                }
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // This mirrors onTabSelected with the off-white color, so exactly one icon looks
                // active.
                if (tab.getPosition() == 0) {
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.offwhite), PorterDuff.Mode.SRC_IN);
                }
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.offwhite), PorterDuff.Mode.SRC_IN);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    @Override
    public void onBackPressed() {
        finish();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated status_menu visible in the toolbar.
        getMenuInflater().inflate(R.menu.status_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Other menu ids fall through to the default handling below.
        if (id == R.id.action_saved) {
            startActivity(new Intent(Wup_RecentStoriesActivity.this, Wup_SavedStoriesActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
