/*
 * Shows the user's text rendered in every style of DataConstants.nameStyle as a vertical list, and
 * StylishTextAdapter does the styling for each row. Each edit pushes the current text into the
 * adapter through setName, which refreshes all rows, and an emptied field brings back the sample
 * text. At creation it also requests a native banner for adBar. If that fails, it clears the
 * border and loads a regular banner into the same bar.
 */
package com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class FancyTextActivity extends AppCompatActivity {
    public EditText editTextInput;

    public RecyclerView rv_stylishText;
    public FrameLayout adBar;

    public NativeBannerAd nativeBannerAd;
    public LinearLayout adViewForNativeBanner;

    public StylishTextAdapter mViewTextStyleAdapter;
    /**
     * Text shown in every row. Its initial value is what the list renders before the user types
     * anything.
     */
    public String name = "Font";
    /**
     * Sample text restored whenever the input field becomes empty.
     */
    public String Defaulttext = "Font";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancytext);
        adBar = findViewById(R.id.adBar);

        // The border shows while the native banner loads. onError clears it before the fallback
        // banner is placed in the same bar.
        adBar.setBackgroundResource(R.drawable.borderforadd);
        // Issued before the toolbar and list are built. Its callbacks arrive later, once the
        // request completes.
        loadFBNativeBannerAd();


        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Crazy Style Text");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        drawable.setTint(getResources().getColor(R.color.black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        editTextInput = findViewById(R.id.edit_input);
        editTextInput.setTypeface(custom_font);

        rv_stylishText = findViewById(R.id.rv_stylishText);
        rv_stylishText.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // nameStyle decides both the row count, through the adapter's font.length, and the style
        // used at each position.
        mViewTextStyleAdapter = new StylishTextAdapter(FancyTextActivity.this,
                DataConstants.nameStyle, DataConstants.myArray,name);
        rv_stylishText.setAdapter(mViewTextStyleAdapter);

        editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. setName calls notifyDataSetChanged, so every row restyles
                // the whole string on each keystroke.
                name = s.toString();
                // Empty input falls back to the default sample text
                if (s.length() == 0)
                    name = Defaulttext;

                mViewTextStyleAdapter.setName(name);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen, the same as the toolbar's navigation arrow.
        finish();
    }


    /**
     * Binds a loaded native banner's title, social context, sponsored label, icon and CTA into a
     * layout added to adBar.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        try {

            // Unregister last ad
            nativeBannerAd.unregisterView();

            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            // Inflated without attaching, so it takes adBar's layout params, then added explicitly
            // on the next line.
            adViewForNativeBanner = (LinearLayout) inflater.inflate(R.layout.fbnativebannerads, adBar, false);
            adBar.addView(adViewForNativeBanner);

            // Add the AdChoicesView
            RelativeLayout adChoicesContainer = adViewForNativeBanner.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeBannerAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = adViewForNativeBanner.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adViewForNativeBanner.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adViewForNativeBanner.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = adViewForNativeBanner.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adViewForNativeBanner.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE keeps the button's space when the ad has no call to action, so the row
            // layout does not shift.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // The icon view is passed for the SDK to fill. Only the title and CTA respond to
            // clicks.
            nativeBannerAd.registerViewForInteraction(adViewForNativeBanner, nativeAdIconView, clickableViews);
        } catch (Exception e) {
        }
    }

    private void loadFBNativeBannerAd() {

        // Built with the activity as context, unlike the application context used while inflating.
        // The placement id comes from CC.fbNativeBanner.
        nativeBannerAd = new NativeBannerAd(FancyTextActivity.this, CC.fbNativeBanner);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to a regular banner ad
                adBar.setBackgroundResource(0);
                BannerAndFullAD.loadBannerAd(adBar, FancyTextActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Only show the ad that belongs to the current request
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Identity has been checked, so the ad being inflated is the one this activity
                    // requested.
                    inflateAd(nativeBannerAd);

                } catch (Exception ex) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        try {
            // Returns at once, and the result reaches onAdLoaded or onError asynchronously.
            nativeBannerAd.loadAd();
        } catch (Exception e) {

        }
    }
}
