/*
 * Static helpers that load and show AdMob banner and interstitial ads using unit ids held in CC,
 * keeping the views and ads in static fields shared by all callers. The banner loaders build a
 * fresh AdView on each call, add it to the given FrameLayout and pass BannerAdListner a Handler
 * that makes the frame visible when it receives message 121. Interstitials are loaded ahead of
 * time only when a connection exists and are shown later by showAdmobMiddleInterstitialAdMob,
 * which reloads the same instance on close. loadFullADByCounter decides how often a caller should
 * show one, and every loader swallows exceptions, so callers get no failure signal.
 */
package com.torvavel.whatsappstatussaver.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class BannerAndFullAD extends AdListener {

    /**
     * Overwritten by each banner load, so only the most recently created banner stays referenced
     * here.
     */
    public static AdView adView;
    public static InterstitialAd interstitialAd;
    public static InterstitialAd interstitialAdForExit;
    public static Handler bannerHandler;


    public static void loadBannerAd(final FrameLayout frameLayout, Context context) {
        try{
            // Handler(Callback) binds to the calling thread's looper, so this must run on a thread
            // with a looper; returning false lets normal message handling continue after the
            // visibility change.
            bannerHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 121) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });

            adView = new AdView(context);
            adView.setAdUnitId(CC.admobBanner);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new BannerAdListner(context, bannerHandler));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL);

            frameLayout.addView(adView, params);
            // Replaces the listener set above; this subclass keeps BannerAdListner's onAdLoaded
            // through super but overrides the other callbacks, so failures are only logged.
            adView.setAdListener(new BannerAdListner(context, bannerHandler) {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("Admob---banner", "onAdFailedToLoad");
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("Admob---banner", "onAdLoaded");
                }

                @Override
                public void onAdClicked() {
                }
            });
            // Loading is asynchronous; the listener set last receives the result.
            adView.loadAd(new AdRequest.Builder().build());

            // Ask the view's ad manager whether an ad is currently loading.
            Log.e("Admob--banner", String.valueOf(adView.isLoading()));

        }catch (Exception ignored){

        }

    }

    public static void loadBannerAdfull(final FrameLayout frameLayout, Context context) {
        try{
            bannerHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 121) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });

            adView = new AdView(context);
            adView.setAdUnitId(CC.admobBanner);
            // Same steps as loadBannerAd, but with size SMART_BANNER and without the extra logging listener
            // or the loading check.
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdListener(new BannerAdListner(context, bannerHandler));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL);

            frameLayout.addView(adView, params);
            adView.loadAd(new AdRequest.Builder().build());

        }catch (Exception ignored){

        }

    }

    /**
     * Counts calls in the shared CC.startAd and returns true, resetting it to 0, when the count
     * equals maxBig or a random value in [minBig, maxBig] drawn fresh on each call. With 5 and 7:
     * calls 1 to 4 are never true, call 5 and call 6 each hit with chance 1/3, and call 7 always
     * hits.
     */
    public static boolean loadFullADByCounter(Context context){
        CC.startAd++;
        if (CC.startAd == CC.maxBig || CC.startAd == CC.randInt(CC.minBig, CC.maxBig)) {
            CC.startAd = 0;
            return true;
        }
        return false;
    }

    public static void loadAdmobMiddleInterstitialAd(Context context) {
        try{
            // With no connected network nothing is created and the existing static instance is
            // kept.
            if (isNetworkAvailable(context)) {
                // A new instance is created only when none exists or its isLoaded() reports false;
                // otherwise the existing one is kept.
                if (interstitialAd == null || !interstitialAd.isLoaded()) {
                    interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(CC.admobInterstitialForMiddle);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    // Logged right after loadAd, before the asynchronous load can finish.
                    Log.e("Admob--full", String.valueOf(interstitialAd.isLoaded()));
                }
            }
        }catch (Exception ignored){

        }
    }

    public static void loadAdmobExitInterstitialAd(Context context) {
        try {
            if (isNetworkAvailable(context)) {
                // Same rule as the middle interstitial: an existing instance is replaced only when
                // its isLoaded() reports false.
                if (interstitialAdForExit == null || !interstitialAdForExit.isLoaded()) {
                    interstitialAdForExit = new InterstitialAd(context);
                    interstitialAdForExit.setAdUnitId(CC.admobInterstitialForExit);
                    interstitialAdForExit.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows only an ad that has finished loading; the listener then reloads the same instance when
     * it is closed, so a later call can show it again without calling
     * loadAdmobMiddleInterstitialAd.
     */
    public static void showAdmobMiddleInterstitialAdMob(final Context context) {
        try{
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }catch (Exception ignored){

        }
    }


    /**
     * Counts the network as available only when an active network exists and reports itself
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Empty overrides; the listeners used in this class are separate objects, so these are not
     * what the loaders above attach.
     */
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
