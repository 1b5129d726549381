/*
 * Shows a screen of text faces split into six tabbed pages, with an ad strip above them. onCreate
 * prepares the ad container and starts the native banner load. It then builds the toolbar and
 * fills MyAsciiAdapter with one fragment per category before binding the ViewPager to the
 * TabLayout. The ad load is asynchronous: its listener either calls inflateAd to build the banner
 * inside adBar once the ad arrives, or, on error, clears adBar's border and hands the same
 * container to BannerAndFullAD. adBar must be looked up before loadFBNativeBannerAd runs, since
 * both listener paths write into it.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AsciiFacesActivity extends AppCompatActivity {
    /**
     * Holds whichever ad view ends up shown; it starts with a border background that the error
     * path removes.
     */
    public FrameLayout adBar;
    public LinearLayout adViewForNativeBanner;
    /**
     * Kept as a field so onAdLoaded can check that a callback belongs to this activity's current
     * ad.
     */
    public NativeBannerAd nativeBannerAd;

    public TabLayout tablayout;
    public ViewPager viewpager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_asciifaces);
        adBar = findViewById(R.id.adBar);
        adBar.setBackgroundResource(R.drawable.borderforadd);
        loadFBNativeBannerAd();
        Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ascii Faces");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back icon is tinted black before being set as the up indicator.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        drawable.setTint(getResources().getColor(R.color.black));
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // Tapping the navigation icon finishes the activity directly, without going through
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AsciiFacesActivity.this.finish();
            }
        });
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Tab order follows the order of the addFragment calls, so position 0 is HAPPY and
        // position 5 is OTHER; each title string becomes its tab label through getPageTitle.
        MyAsciiAdapter myAsciiAdapter = new MyAsciiAdapter(getSupportFragmentManager());
        myAsciiAdapter.addFragment(new Wup_happyFragment(), "HAPPY");
        myAsciiAdapter.addFragment(new Wup_angryFragment(), "ANGRY");
        myAsciiAdapter.addFragment(new Wup_SadFragment(), "SAD");
        myAsciiAdapter.addFragment(new Wup_KissFragment(), "KISS");
        myAsciiAdapter.addFragment(new Wup_winkFragment(), "WINK");
        myAsciiAdapter.addFragment(new Wup_otherFragment(), "OTHER");
        viewpager.setAdapter(myAsciiAdapter);
        tablayout = findViewById(R.id.tabs);
        tablayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Scrollable mode lets the six tabs overflow sideways instead of being squeezed to fit the
        // width.
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        this.tablayout.setupWithViewPager(this.viewpager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any menu item, including the home-up button, is treated as back and reported as handled.
        onBackPressed();
        return true;
    }

    private void loadFBNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(this, CC.fbNativeBanner);
        // The listener is set before loadAd, so callbacks from that load reach it.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {

                // Removes the border so the fallback banner is shown without it.
                adBar.setBackgroundResource(0);
                BannerAndFullAD.loadBannerAd(adBar, AsciiFacesActivity.this);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    NativeBannerAd nativeBannerAd = AsciiFacesActivity.this.nativeBannerAd;
                    // The identity check ignores callbacks for any ad other than the one stored in
                    // the field. An exception while inflating is swallowed, which leaves adBar
                    // showing only its border.
                    if (nativeBannerAd != null && nativeBannerAd == ad) {
                        inflateAd(AsciiFacesActivity.this.nativeBannerAd);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

        });
        try {
            // An exception thrown by loadAd itself is swallowed and, unlike onError, starts no
            // fallback banner.
            nativeBannerAd.loadAd();

        } catch (Exception e) {

        }


    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        try {
            // Drops any earlier view binding before the ad is attached to the newly inflated
            // layout.
            nativeBannerAd.unregisterView();
            // adBar is passed as parent only to supply layout params (attach is false); the view
            // is added explicitly on the next line.
            adViewForNativeBanner = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.fbnativebannerads, adBar, false);
            adBar.addView(adViewForNativeBanner);
            ((RelativeLayout) adViewForNativeBanner.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(getApplicationContext(), nativeBannerAd, true), 0);
            TextView nativeAdTitle = (TextView) adViewForNativeBanner.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) adViewForNativeBanner.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView) adViewForNativeBanner.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = (AdIconView) adViewForNativeBanner.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = (Button) adViewForNativeBanner.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
            // Only the title and the call-to-action button are made clickable; the icon view is
            // passed to registerViewForInteraction separately.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeBannerAd.registerViewForInteraction(adViewForNativeBanner, nativeAdIconView, clickableViews);

        } catch (Exception ignored) {
        }


    }

    /**
     * fragList and titles are parallel lists, so entries should only be added through
     * addFragment. An index past the end throws in getItem and getPageTitle.
     */
    public class MyAsciiAdapter extends FragmentPagerAdapter {
        /**
         * getCount uses the size of this list, so titles must grow in step with it.
         */
        public final List<Fragment> fragList = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MyAsciiAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public androidx.fragment.app.Fragment getItem(int i) {
            return this.fragList.get(i);
        }

        @Override
        public final int getCount() {
            return this.fragList.size();
        }

        public final void addFragment(androidx.fragment.app.Fragment fragment, String title) {
            this.fragList.add(fragment);
            this.titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }
}
