/*
 * Loads an app-open ad and shows it each time the whole app process comes to the foreground. The
 * constructor registers the instance for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity, and for process lifecycle events, whose
 * ON_START reaches onStart. onStart calls showAdIfAvailable unless the static isFromThirdParty
 * flag is set, in which case it clears the flag and skips that one show. A shown ad is dropped on
 * dismissal and fetchAd starts the next load, while a held ad counts as available for only four
 * hours after loadTime.
 */
package com.torvavel.whatsappstatussaver.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.torvavel.whatsappstatussaver.MyApplication;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String LOG_TAG = "AppOpenManager";
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static and shared by every instance; it turns true only once the ad is really on screen and
     * false on dismissal, so a second ON_START during display does not show again.
     */
    public static boolean isShowingAd = false;
    /**
     * One-shot skip flag, set through CC.ThirdParty() and cleared by the next onStart.
     */
    public static boolean isFromThirdParty = false;

    public final MyApplication myApplication;

    /**
     * Milliseconds since the epoch of the last successful load; 0 until the first load succeeds.
     */
    public long loadTime = 0;

    /**
     * Constructor
     */
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Both registrations are needed: the activity callbacks supply the Activity that show()
        // needs, and the process observer decides when to show.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Returns early while a fresh ad is held, so repeated calls never replace it; otherwise the
     * result arrives asynchronously and appOpenAd stays null until onAdLoaded runs.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("AppOpenManager", "onLoaded");
                        AppOpenManager.this.appOpenAd = ad;
                        // This stamp drives the four-hour expiry in isAdAvailable.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd as it was, and the next attempt comes
                        // from the next showAdIfAvailable call.
                        Log.d("AppOpenManager", "onFailed");
                    }
                };
        AppOpenAd.load(myApplication, CC.admobAppOpenAds, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Starts the next load right away, so an ad can be ready by the next
                            // foreground event.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // Shows on the activity recorded by the lifecycle callbacks.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // When an ad is on screen and still fresh, fetchAd returns at once, so this does not
            // load a second ad.
            fetchAd();
        }
    }

    /**
     * Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is less than 3,600,000 × 4 =
     * 14,400,000, so the result is true; at 5 hours it is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, not only the one stored.
        currentActivity = null;

    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // A set flag suppresses exactly one show; the following start shows normally.
        if (!isFromThirdParty) {
            showAdIfAvailable();
        } else {
            isFromThirdParty = false;
        }
    }
}
