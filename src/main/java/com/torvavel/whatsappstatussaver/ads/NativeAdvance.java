/*
 * Loads a native ad on each call and places it in the calling activity's placeholder frame, with
 * no caching or dialog. populateUnifiedNativeAdView binds and fills the asset views and hides
 * absent ones; sInitializeNativeSDK starts the Mobile Ads SDK. Exceptions in each step are
 * swallowed.
 */
package com.torvavel.whatsappstatussaver.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.torvavel.whatsappstatussaver.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdvance {

    /**
     * Every call builds a new loader and request; the ad goes into the activity only when the
     * loaded callback fires.
     */
    public static void mNativeAdmobAd(final Activity activity) {

        AdLoader.Builder builder = new AdLoader.Builder(activity, CC.admobNative);

        try {
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {


                    // This runs after the load finishes. The activity's current layout must still
                    // contain this frame then, or the calls below fail.
                    FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unifiednative, null);

                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    // Any earlier ad in the placeholder is replaced, not stacked.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }


            };
            // register the native ad callback
            builder.forUnifiedNativeAd(adLoadedListener);
        } catch (Exception e) {
        }

        try {

            // Default video options; start-muted is not changed here, unlike the dialog loader.
            VideoOptions videoOptions = new VideoOptions.Builder().build();

            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            AdListener adListener = new AdListener() {
                // Failures are only logged, so the placeholder keeps whatever it held before.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("Admob---nativeFailed", "onAdFailedToLoad");
                }


                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    CC.ThirdParty();
                }

                @Override
                public void onAdLoaded() {
                    Log.e("Admob---nativeFailed", "onAdLoaded");
                }

            };
            // register the ad event listener
            builder.withAdListener(adListener);
            AdLoader adLoader = builder.build();

            // ad request with a test device id
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
            // Logs the loading state right after loadAd is issued.
            Log.e("Admob---native", String.valueOf(adLoader.isLoading()));

        } catch (Exception e) {
        }


    }

    /**
     * Registers every asset view before filling them, then attaches the ad. Any exception ends
     * filling silently, and the steps after the failing one, including setNativeAd, are skipped.
     */
    public static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // Optional assets are shown when present and hidden otherwise. The icon uses GONE and
            // the rest use INVISIBLE, so their space is kept.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }



            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);

            }
            // Attached only after all asset views are set, so the SDK tracks those views.
            adView.setNativeAd(nativeAd);
            // Lifecycle callbacks are added only for ads with video; onVideoEnd does nothing
            // beyond the base call.
            VideoController videoController = nativeAd.getVideoController();

            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
        }

    }


    /**
     * Initializes the Mobile Ads SDK with the given id. Exceptions are swallowed, so callers get
     * no sign of failure.
     */
    public static void sInitializeNativeSDK(Context context) {

        try {
            MobileAds.initialize(context, CC.ADMOB_APP_ID);
        } catch (Exception e) {
        }
    }
}
