/*
 * Process-wide ad settings and counters kept in static fields, with small helpers: a boolean
 * preference stored in the AdChangesGallery SharedPreferences file, a random integer in an
 * inclusive range, and a switch that makes AppOpenManager skip its next app-open ad. The unit-id
 * strings are read by AppOpenManager and BannerAndFullAD when they build ads.
 */
package com.torvavel.whatsappstatussaver.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class CC {
    public static int counter = 0, counterMp4Gif = 0;
    public static final String ADSPREF = "AdChangesGallery";
    private static final String FULLADSPRIORITY = "fulladspriority";


    public static boolean imageVideoFlag = true;
    public static boolean cleanrFlag = true;

    public static int counter1 = 0;
    public static boolean AdsBanner = true;
    public static boolean AdsBanner1 = true;
    public static boolean AdsBanner2 = true;
    /**
     * Call counter for BannerAndFullAD.loadFullADByCounter, reset to 0 each time that method
     * returns true.
     */
    public static int startAd = 0;

    public static boolean FullAdsTF = false;
    /**
     * Inclusive range for that counter's random target; minBig must not exceed maxBig, or randInt
     * passes a non-positive bound to nextInt, which throws.
     */
    public static int minBig = 5, maxBig = 7;



    public static String fbNative = "";
    public static String fbNativeBanner = "";
    public static String fbIntersitial = "";


    public static String admobNative = "";
    public static String admobBanner = "";
    public static String admobInterstitialForSplash = "";
    public static String admobInterstitialForExit = "";
    public static String admobInterstitialForMiddle = "";
    public static String admobAppOpenAds = "";
    public static String ADMOB_APP_ID = "";


    public static void setAdPrefData(Context con, Boolean value) {
        SharedPreferences Rateprefs;
        Rateprefs = con.getSharedPreferences(ADSPREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor rateprefsEditor = Rateprefs.edit();
        rateprefsEditor.putBoolean(FULLADSPRIORITY, value);
        // apply() writes in the background, so the value is readable right away through
        // getAdPrefData in the same process.
        rateprefsEditor.apply();
    }

    public static boolean getAdPrefData(Context con) {
        SharedPreferences Rateprefs;
        Rateprefs = con.getSharedPreferences(ADSPREF, Context.MODE_PRIVATE);
        // Returns true when the value has never been stored.
        return Rateprefs.getBoolean(FULLADSPRIORITY, true);
    }

    /**
     * Both ends are inclusive: randInt(5, 7) calls nextInt(3), giving 0 to 2, then adds 5 for 5 to
     * 7. A new Random is made on each call.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * The flag is cleared by the next ON_START in AppOpenManager.onStart, so it skips only one
     * app-open ad.
     */
    public static void ThirdParty() {
        AppOpenManager.isFromThirdParty = true;
    }

    public static String KEY_INTRESTRITIAL_INTERVAL = "";
}
