package com.torvavel.whatsappstatussaver.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import b.o.i;
import b.o.r;
import b.o.s;
import b.w.t;

import c.f.b.a.a.f_2;
import c.f.b.a.a.m;
import c.f.b.a.a.o;
import c.f.b.a.a.v.a_2;
import c.f.b.a.c.b_2;
import c.f.b.a.e.a.dm2;
import c.f.b.a.e.a.dn2;
import c.f.b.a.e.a.fi2;
import c.f.b.a.e.a.fm2;
import c.f.b.a.e.a.hi2;
import c.f.b.a.e.a.jb;
import c.f.b.a.e.a.np2;
import c.f.b.a.e.a.pm2;
import c.f.b.a.e.a.qm2;
import c.f.b.a.e.a.um2;
import c.f.b.a.e.a.vn2;

import com.torvavel.whatsappstatussaver.MyApplication;

import java.util.Date;

/**
 * Shows an app open ad when the app comes to the foreground, keeping at most one loaded ad and
 * tracking the current activity to show it on.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, i {

    public static final String LOG_TAG = "AppOpenManager";
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public Activity currentActivity;
    /**
     * Static, so the showing state and the third-party skip are shared by every instance.
     */
    public static boolean isShowingAd = false;
    public static boolean isFromThirdParty = false;

    public final MyApplication myApplication;

    public long loadTime = 0;

    /**
     * Constructor
     */
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Registering here lets onActivityStarted and onActivityResumed keep currentActivity up to
        // date.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        s.j.g.a(this);
    }

    private f_2 getAdRequest() {
        f_2.a_2 builder = new f_2.a_2();
        return new f_2(builder);
    }

    public void fetchAd() {
        // Keeps an ad that is still valid instead of replacing it with a new request.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void onAdLoaded(a_2 ad) {
                        Log.d("AppOpenManager", "onLoaded");
                        AppOpenManager.this.appOpenAd = ad;
                        // loadTime is set together with the ad, and isAdAvailable measures the
                        // 4-hour window from it.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(o loadAdError) {
                        // On failure appOpenAd is left as it was, so the next showAdIfAvailable
                        // call starts a new fetch.
                        Log.d("AppOpenManager", "onFailed");
                    }
                };
        f_2 request = getAdRequest();
        String adUnitId = CC.admobAppOpenAds;
        a_2.a_3 callback = loadCallback;
        t.k(myApplication, "Context cannot be null.");
        t.k(adUnitId, "adUnitId cannot be null.");
        t.k(request, "AdRequest cannot be null.");
        np2 internalRequest = request.a;
        jb adapterCreator = new jb();
        // Create the SDK's ad manager and start loading the app open ad through it.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            fm2 adSize = fm2.d();
            qm2 clientApi = dn2.j.b;
            vn2 adManager = (vn2) new um2(clientApi, myApplication, adSize, adUnitId, adapterCreator).b(myApplication, false);
            adManager.J3(new pm2(1));
            adManager.i2(new fi2(callback, adUnitId));
            adManager.R3(dm2.a(myApplication, internalRequest));
        } catch (RemoteException e) {
            t.z2("#007 Could not call remote method.", e);
        }
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            m fullScreenContentCallback =
                    new m() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Loads the next ad right away so one can be ready for the next
                            // foreground start.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(c.f.b.a.a.a_2 adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // isShowingAd becomes true only once the ad is on screen, and false
                            // again only on dismissal.
                            isShowingAd = true;
                        }
                    };

            Activity activity = currentActivity;
            hi2 openAdImpl = (hi2) appOpenAd;
            openAdImpl.b.a = fullScreenContentCallback;
            // currentActivity is cleared when any activity is destroyed, so it can be null here.
            if (activity == null) {
                t.F2("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                openAdImpl.a.t2(new b_2<>(activity), openAdImpl.b);
            } catch (RemoteException e) {
                t.z2("#007 Could not call remote method.", e);
            }

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // Nothing is shown now, but a load is started so a later start can show an ad.
            fetchAd();
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: 4 hours is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 14,400,001 ms ago no
        // longer counts.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Both conditions must hold, so a missing ad or one loaded 4 or more hours ago reports
        // false.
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
        currentActivity = null;

    }

    @r(b.o.f_2.a_2.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // A third-party return skips exactly one ad and resets the flag, so the following start
        // shows an ad again.
        if (!isFromThirdParty) {
            showAdIfAvailable();
        } else {
            isFromThirdParty = false;
        }
    }
}
