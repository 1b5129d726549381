/*
 * Starts the Mobile Ads SDK when the process starts, with an empty completion listener. It also
 * creates one AppOpenManager, kept in a static field so other classes can reach it through
 * MyApplication.
 */
package com.torvavel.whatsappstatussaver;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import com.torvavel.whatsappstatussaver.ads.AppOpenManager;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        MobileAds.initialize(this, onInitializationCompleteListener);
        appOpenManager = new AppOpenManager(this);



    }
}
