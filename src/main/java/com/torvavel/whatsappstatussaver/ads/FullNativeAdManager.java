/*
 * Loads one AdMob native ad, keeps it on a shared instance, and shows it inside a full-screen
 * dialog that cannot be cancelled. showNativeAdDialog(Context, listener) builds the dialog and
 * passes its frame to showSmallNative. If an unclicked ad is cached, showSmallNative fills the
 * frame and shows the dialog. If not, and isFromSplash is set, it starts loadNativeAd, whose
 * loaded callback reopens the dialog through the static mNativeListener; otherwise it reports
 * failure at once. A click marks the cached ad used, loads a replacement quietly and closes the
 * dialog.
 */
package com.torvavel.whatsappstatussaver.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.torvavel.whatsappstatussaver.Global;
import com.torvavel.whatsappstatussaver.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class FullNativeAdManager {
    /**
     * The single instance from getSharedInstance; the cached ad and its flags live here, so one
     * load can serve later dialogs.
     */
    public static FullNativeAdManager mInstance;
    /**
     * Last ad the loader delivered. It stays set after it is shown, so reuse depends on
     * isClickedAd, not on this being null.
     */
    public UnifiedNativeAd mNativeAd = null;
    /**
     * Set once the cached ad is clicked. It makes loadNativeAd fetch a replacement even though
     * mNativeAd is non-null, and stops showSmallNative from showing the clicked ad again.
     */
    public boolean isClickedAd = false;
    public FrameLayout parentLayout;
    /**
     * Dialog from the latest showNativeAdDialog(Context, ...) call; it is nulled only when it is
     * dismissed while showing.
     */
    public static Dialog mAdDialog;
    /**
     * When true, a missing ad makes showSmallNative start a load, and the next loaded ad reopens
     * the dialog. Dismissal, a click, a finished load or showing a cached ad all clear it.
     */
    public static boolean isFromSplash;
    public static boolean isFromAdClick;
    /**
     * Comes from the latest showNativeAdDialog(Context, ...) call. Load failures and clicks are
     * reported here, not to the instance mListener; it is dropped once its flow ends, so a later
     * load cannot report to it again.
     */
    public static NativeAdListener mNativeListener;
    /**
     * Listener from the latest showSmallNative call; the close button in the ad view reports to
     * it.
     */
    public NativeAdListener mListener;

    /**
     * A new request is built for every loadNativeAd call.
     */
    public AdRequest getAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // test device ids
        builder.addTestDevice("600328EDBB5C043C22FAC511A4E44D0D");
        builder.addTestDevice("6A26E29297749822DAC0297EE6BE78A5");
        builder.addTestDevice("43A3AD4580416489B6DACF3A7423935B");
        builder.addTestDevice("678FB6090D3639E9445D30300097658F");
        builder.addTestDevice("C661EBF276F37EF6D21FA7CCB7CB0940");
        return builder.build();
    }

    /**
     * Clearing isFromSplash first means an ad that finishes loading after dismissal is only cached
     * and does not pop the dialog back up. A dialog that exists but is not showing keeps its
     * reference.
     */
    public static void dismissNativeAdDilog() {
        try {
            isFromSplash = false;
            if (mAdDialog != null) {
                if (mAdDialog.isShowing()) {
                    mAdDialog.dismiss();
                    mAdDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on first call and then reused, so every caller sees the same cached ad and flags.
     */
    public static FullNativeAdManager getSharedInstance() {
        if (mInstance == null) {
            mInstance = new FullNativeAdManager();
        }
        return mInstance;
    }

    /**
     * Re-shows the already built dialog, but only if it is hidden and the activity is not
     * finishing, so no window is added for an activity that is going away.
     */
    public static void showNativeAdDialog(Activity activity) {
        Global.printLog("showNativeAdDialog>>Called", "=====");
        if (mAdDialog != null) {
            if (!mAdDialog.isShowing()) {
                if (!activity.isFinishing()) {
                    mAdDialog.show();
                }
            }
        }
    }

    /**
     * Each call builds a new dialog and overwrites mAdDialog without dismissing the previous one.
     * The context must be an Activity when an ad is cached, because showSmallNative casts it; a
     * failed cast is caught below and no dialog appears.
     */
    public static void showNativeAdDialog(Context context, final NativeAdListener mListener) {
        try {
            // Stored before any load starts, so the loaded, failed and clicked callbacks in
            // loadNativeAd can reach the caller.
            mNativeListener = mListener;
            Global.printLog("showNativeAdDialog>> ", "mAdDialog=====" + mAdDialog);
            mAdDialog = new Dialog(context, R.style.dialog_theme);
            mAdDialog.setContentView(R.layout.native_ad_container);
            mAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Back and outside touches are blocked, so only the close button, a click or a failure
            // ends the dialog.
            mAdDialog.setCancelable(false);
            mAdDialog.setCanceledOnTouchOutside(false);
            isFromAdClick = false;

            FrameLayout mFrmNativeAd = mAdDialog.findViewById(R.id.mFrmNativeAd);
            // The wrapper dismisses the dialog and drops the shared listener before forwarding, so
            // a late load cannot report to a finished flow.
            FullNativeAdManager.getSharedInstance().showSmallNative(context, mFrmNativeAd, new FullNativeAdManager.NativeAdListener() {
                @Override
                public void onAdClosed() {
                    dismissNativeAdDilog();
                    mNativeListener = null;
                    mListener.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad() {
                    dismissNativeAdDilog();
                    mNativeListener = null;
                    mListener.onAdFailedToLoad();
                }

                // Clicks reach the caller directly through mNativeListener from the loader's
                // AdListener, so the wrapper ignores them.
                @Override
                public void onAdClicked() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preloads the shared ad so a later showSmallNative can find it cached.
     */
    public void checkUnifiedNativeSmallVid(final Activity context, FrameLayout frameLayout) {
        loadNativeAd(context);
    }

    /**
     * Example: with isFromSplash true and no ad, this calls loadNativeAd. When the ad arrives, the
     * callback calls showNativeAdDialog again, which comes back here with mNativeAd set and
     * isClickedAd false and shows it. With isFromSplash false, onAdFailedToLoad fires at once.
     */
    public void showSmallNative(final Context context, FrameLayout frameLayout, final NativeAdListener mListener) {
        this.mListener = mListener;
        parentLayout = frameLayout;
        if (mNativeAd != null && !isClickedAd) {
            Global.printLog("showNativeAdDialog>> showSmallNative", "IFFFF=====");
            isFromSplash = false;
            Activity activity = (Activity) context;
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_full_dlg, null);
            populateUnifiedNativeAdViewSmall(mNativeAd, unifiedNativeAdView);
            // Clearing the frame first keeps repeated shows from stacking ad views.
            parentLayout.removeAllViews();
            parentLayout.addView(unifiedNativeAdView);
            showNativeAdDialog(activity);

        } else {
            Global.printLog("showNativeAdDialog>> showSmallNative", "ELSEEEE=====");
            Global.printLog("showNativeAdDialog>> mNativeAd", "=====" + mNativeAd);
            Global.printLog("showNativeAdDialog>> isClickedAd", "=====" + isClickedAd);
            if (isFromSplash) {
                loadNativeAd(context);
            } else {
                if (mListener != null) {
                    mListener.onAdFailedToLoad();
                }
            }
        }
    }

    public void loadNativeAd(final Context context) {
        // Loads only when nothing is cached or the cached ad was clicked. A call made while a
        // fresh, unclicked ad is cached does nothing.
        if ((mNativeAd == null) || isClickedAd) {
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, CC.admobNative);

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    Global.printLog("onUnifiedNativeAdLoaded", "unifiedNativeAd>>>> " + unifiedNativeAd);
                    // Replacing the ad and clearing isClickedAd makes it showable again.
                    mNativeAd = unifiedNativeAd;
                    isClickedAd = false;
                    Global.printLog("onUnifiedNativeAdLoaded", "isFromSplash >>>> " + isFromSplash);
                    // The flag is cleared before reopening, so loads started later, for example
                    // after a click, only refill the cache.
                    if (isFromSplash) {
                        isFromSplash = false;
                        if (context != null) {
                            if (mNativeListener != null) {
                                showNativeAdDialog(context, mNativeListener);
                            }
                        }
                    }
                }
            };
            // register the native ad callback
            adLoaderBuilder.forUnifiedNativeAd(adLoadedListener);

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Global.printLog("NATIVE : ", "onAdFailedToLoad>> " + loadAdError.getMessage());
                    // Dismissal also clears isFromSplash, so the failed flow ends here.
                    dismissNativeAdDilog();
                    if (context != null) {
                        if (mNativeListener != null) {
                            // The listener is copied and the field cleared before the call, so a
                            // callback that starts a new flow, and sets mNativeListener again, is
                            // not wiped out afterwards.
                            NativeAdListener listener = mNativeListener;
                            mNativeListener = null;
                            listener.onAdFailedToLoad();
                        }
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // isFromSplash is cleared before loadNativeAd, so the replacement ad loads
                    // silently into the cache instead of reopening the dialog.
                    isFromSplash = false;
                    isClickedAd = true;
                    loadNativeAd(context);
                    dismissNativeAdDilog();
                    CC.ThirdParty();
                    if (mNativeListener != null) {
                        NativeAdListener listener = mNativeListener;
                        mNativeListener = null;
                        listener.onAdClicked();
                    }
                }
            };
            // register the ad event listener
            adLoaderBuilder.withAdListener(adListener);

            // Video ads start with sound on.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            AdLoader adLoader = adLoaderBuilder.build();

            adLoader.loadAd(getAdRequest());
        }
    }

    /**
     * Binds each asset view to the ad, fills in the values, and hides assets the ad lacks; the
     * close button is wired here too.
     */
    private void populateUnifiedNativeAdViewSmall(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        if (adView == null) {
            return;
        }
        Button btnCallAction = adView.findViewById(R.id.ad_call_to_action);
        Button mClose = adView.findViewById(R.id.ad_close);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(btnCallAction);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon uses GONE and frees its space, while price, store, rating and advertiser
        // use INVISIBLE and keep their layout space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView()).setRating((float) nativeAd.getStarRating().doubleValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        if (nativeAd.getMediaContent() != null) {
            mediaView.setVisibility(View.VISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mediaView.setVisibility(View.INVISIBLE);
        }
        try {
            // When the ad was opened through showNativeAdDialog, mListener is that method's
            // wrapper, so closing dismisses, drops mNativeListener and notifies the original
            // caller.
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissNativeAdDilog();
                    if (mListener != null) mListener.onAdClosed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after every asset view is assigned, so the SDK tracks the views set above.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Callbacks for the three ways a dialog flow ends: closed by the user, failed to load, or
     * clicked.
     */
    public interface NativeAdListener {
        void onAdClosed();

        void onAdFailedToLoad();

        void onAdClicked();
    }
}
