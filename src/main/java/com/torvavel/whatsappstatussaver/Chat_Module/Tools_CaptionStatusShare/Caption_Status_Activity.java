/*
 * Shows a screen of ready-made captions: a horizontal category strip, a list of captions below it,
 * and an ad slot. onCreate fills the list with the first category's strings and installs a
 * StatusCatAdapter on the strip. That adapter later swaps the list's adapter through the static
 * listView field, so the list must be set up here before any strip tap. Alongside this, onCreate
 * requests a native banner ad. If it loads, the ad view is built into adBar; if it fails, adBar is
 * handed to a plain banner loader instead.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class Caption_Status_Activity extends AppCompatActivity implements ItemClickListener {
    public RecyclerView statusCatRecycle;

    /**
     * Kept in a field so the load callback can check that the ad it receives is the current
     * request before inflating it.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adViewForNativeBanner;
    public FrameLayout adBar;

    /**
     * Static so StatusCatAdapter can replace its adapter on a category tap without holding the
     * activity; it points at the view found in the latest onCreate.
     */
    public static ListView listView;
    public Resources resources = null;
    /**
     * Caption strings and array id of the category shown at launch; later category taps replace
     * the list adapter directly and do not update these fields.
     */
    public String[] strResourceArray;
    public int categoryArrayId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Builds the native banner view from the loaded ad's text fields and adds it to adBar.
     * unregisterView runs first so the ad is detached from any earlier view before
     * registerViewForInteraction ties it to the new one. Any exception is swallowed, leaving adBar
     * with whatever was added before the failure.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        try {
            nativeBannerAd.unregisterView();
            LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());

            adViewForNativeBanner = (LinearLayout) layoutInflater.inflate(R.layout.fbnativebannerads, adBar, false);
            adBar.addView(adViewForNativeBanner);

            RelativeLayout adChoicesContainer = adViewForNativeBanner.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeBannerAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = adViewForNativeBanner.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adViewForNativeBanner.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adViewForNativeBanner.findViewById(R.id.native_ad_sponsored_label);

            AdIconView nativeAdIconView = adViewForNativeBanner.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adViewForNativeBanner.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            // Setting the Text.
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Only the title and the button take ad clicks; the icon view is passed to
            // registerViewForInteraction separately.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            nativeBannerAd.registerViewForInteraction(
                    adViewForNativeBanner, nativeAdIconView, clickableViews);
        } catch (Exception ignored) {
        }
    }
    private void loadFBNativeBannerAd() {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, CC.fbNativeBanner);
        // Set the listeners and initiate the request to load an ad.
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to the banner ad.
                adBar.setBackgroundResource(0);
                BannerAndFullAD.loadBannerAd(adBar, Caption_Status_Activity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Check if nativeBannerAd is null or if it doesn't match the ad object
                    if (nativeBannerAd == null || nativeBannerAd != ad)
                        return;
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });

        // Exceptions thrown while starting the request are swallowed here; load failures reported
        // later arrive through onError instead.
        try {
            nativeBannerAd.loadAd();
        } catch (Exception ignored) {
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption_status);

        adBar = (FrameLayout) findViewById(R.id.adBar);
        // Border around the ad slot; the error path removes it before loading the fallback banner.
        adBar.setBackgroundResource(R.drawable.borderforadd);
        loadFBNativeBannerAd();

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle("Caption Status");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow is tinted black before it becomes the up indicator; both the navigation
        // click and the home menu item end the activity.
        Drawable upArrow =getResources().getDrawable(R.drawable.ic_back);
        upArrow.setTint(getResources().getColor(R.color.black));
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        resources = getResources();
        // Set the default values for the first category(Best).
        categoryArrayId = R.array.s_best;
        statusCatRecycle = findViewById(R.id.recyclerStatus);
        // Index 0 of the strip (Best) is also the adapter's initially highlighted row, so the list
        // and the highlight agree at launch.
        strResourceArray = resources.getStringArray(categoryArrayId);
        listView = findViewById(R.id.simpleListView);
        listView.setAdapter(new Tools_CaptionAdapter(getApplicationContext(), strResourceArray));
        statusCatRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        statusCatRecycle.setHasFixedSize(true);
        // The adapter gets the application context, which it uses for fonts, resources and the
        // caption list adapters it creates on taps.
        StatusCatAdapter adapter = new StatusCatAdapter(getApplicationContext());
        statusCatRecycle.setAdapter(adapter);
        adapter.setClickListener(Caption_Status_Activity.this);
    }

    /**
     * Every menu item, including the toolbar's home button, is handled as a back press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view, int position) {
    }
}
