/*
 * Shows the splash layout, loads ad unit identifiers and other settings from Firebase Remote
 * Config, then after three seconds tries a splash interstitial before opening MainActivity.
 * LoadConfig fills the CC fields twice: first from the values available at once, and then again
 * when fetchAndActivate completes. startSplashAds reads CC.admobInterstitialForSplash at that
 * later moment. If the interstitial fails to load it falls back to a full-screen native ad dialog.
 * Every path (ad closed, ad failed, no network, return after a stop) ends in findNextActivity. The
 * splashAd flag is shared by the ad callbacks and the lifecycle methods, and onStop clears it so
 * that a stopped splash is never shown an ad again.
 */
package com.torvavel.whatsappstatussaver;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.ads.FullNativeAdManager;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends AppCompatActivity {
    /**
     * True until the first onStop. Once it is false, startSplashAds does nothing, a loaded
     * interstitial is not shown, and onResume moves straight to MainActivity.
     */
    public boolean splashAd = true;
    /**
     * Created anew on each startSplashAds run that has network; the listener reads it to confirm
     * the ad is loaded before showing it.
     */
    public InterstitialAd interstitialAdForSplash;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Created in onCreate before LoadConfig runs, because LoadConfig and its completion listener
     * write preferences through it.
     */
    public PrefManager prefManager;

    /**
     * Sets fetch settings, builds defaults from XML, copies the values available now into CC when
     * non-empty, then starts a fetch whose completion copies the values again without the empty
     * check.
     */
    private void LoadConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-second minimum fetch interval lets nearly every launch reach the server instead of
        // a cached result, and the five-second timeout bounds how long a fetch may wait.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1L).setFetchTimeoutInSeconds(5L).build();
        // Apply the fetch settings on the remote config executor
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Read the in-app defaults from res/xml/remote_config_defaults
        Context context = getApplicationContext();
        // Pairs collected before a parse error still reach setDefaultsAsync, because the catch
        // block only logs.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Expects entry elements that each contain one key and one value child element.
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Walks parser events as a small state machine. For
                // <entry><key>a</key><value>b</value></entry> the key text sets key to "a", the
                // value text sets value to "b", and the closing entry tag stores a→b.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing its key or value is logged and dropped; resetting both
                        // afterwards stops a leftover key from pairing with the next entry's
                        // value.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag means any text that follows an end tag
                        // is ignored until the next start tag.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        if (currentTag.equals("key")) {
                            key = xml.getText();
                        } else if (currentTag.equals("value")) {
                            value = xml.getText();
                        } else {
                            // Text directly inside any element other than key or value, such as
                            // entry itself, only logs a warning.
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // setDefaultsAsync takes Object values, so the String map is copied into a new map of that
        // type.
        mFirebaseRemoteConfig.setDefaultsAsync(new HashMap<String, Object>(defaults));

        // getString yields an empty string for a key with no value, so each check below leaves the
        // CC field unchanged when nothing is available.
        if (!mFirebaseRemoteConfig.getString("Admob_Appid_WhatsappStatusSaver").isEmpty()) {
            CC.ADMOB_APP_ID = mFirebaseRemoteConfig.getString("Admob_Appid_WhatsappStatusSaver");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Native_WhatsappStatusSaver").isEmpty()) {
            CC.admobNative = mFirebaseRemoteConfig.getString("Admob_Native_WhatsappStatusSaver");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Banner_WhatsappStatusSaver").isEmpty()) {
            CC.admobBanner = mFirebaseRemoteConfig.getString("Admob_Banner_WhatsappStatusSaver");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_WhatsappStatusSaver").isEmpty()) {
            CC.admobInterstitialForSplash = mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_WhatsappStatusSaver");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_WhatsappStatusSaver").isEmpty()) {
            CC.admobInterstitialForMiddle = mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_WhatsappStatusSaver");
        }

        if (!mFirebaseRemoteConfig.getString("Fb_Banner_WhatsappStatusSaver").isEmpty()) {
            CC.fbNativeBanner = mFirebaseRemoteConfig.getString("Fb_Banner_WhatsappStatusSaver");
        }
        if (!mFirebaseRemoteConfig.getString("Fb_Native_WhatsappStatusSaver").isEmpty()) {
            CC.fbNative = mFirebaseRemoteConfig.getString("Fb_Native_WhatsappStatusSaver");
        }
        if (!mFirebaseRemoteConfig.getString("Fb_Interstitial_WhatsappStatusSaver").isEmpty()) {
            CC.fbIntersitial = mFirebaseRemoteConfig.getString("Fb_Interstitial_WhatsappStatusSaver");
        }
        if (!mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_WhatsappStatusSaver").isEmpty()) {
            CC.admobAppOpenAds = mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_WhatsappStatusSaver");
        }
        // counter and counter1 are parsed from the same key, so a value of "3" sets both to 3.
        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver").isEmpty()) {
            CC.counter = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));

        }
        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver").isEmpty()) {
            CC.counter1 = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));

        }

        CC.KEY_INTRESTRITIAL_INTERVAL = mFirebaseRemoteConfig.getString("timecounter");

        if (CC.KEY_INTRESTRITIAL_INTERVAL != null && !CC.KEY_INTRESTRITIAL_INTERVAL.trim().isEmpty()) {
            prefManager.setInt(CC.KEY_INTRESTRITIAL_INTERVAL, Integer.parseInt(CC.KEY_INTRESTRITIAL_INTERVAL));
        }
        // Logs the identifiers as they stand before the fetch; the completion listener logs the
        // same set afterwards.
        Log.e("id_appid", mFirebaseRemoteConfig.getString("Admob_Appid_WhatsappStatusSaver"));
        Log.e("id_native", mFirebaseRemoteConfig.getString("Admob_Native_WhatsappStatusSaver"));
        Log.e("id_banner", mFirebaseRemoteConfig.getString("Admob_Banner_WhatsappStatusSaver"));
        Log.e("id_splash", mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_WhatsappStatusSaver"));
        Log.e("id_middle", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_WhatsappStatusSaver"));
        Log.e("id_fbNativeBanner", mFirebaseRemoteConfig.getString("Fb_Banner_WhatsappStatusSaver"));
        Log.e("id_fbNative", mFirebaseRemoteConfig.getString("Fb_Native_WhatsappStatusSaver"));
        Log.e("id_fbIntersitial", mFirebaseRemoteConfig.getString("Fb_Interstitial_WhatsappStatusSaver"));
        Log.e("id_TIMECOUNTER_AD", mFirebaseRemoteConfig.getString("timecounter"));
        Log.e("id_open", mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_WhatsappStatusSaver"));
        Log.e("id_counter", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));
        Log.e("id_counter1", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));
        // Register the listener on the main thread, bound to this activity's lifecycle
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                mFirebaseRemoteConfig.fetchAndActivate();
                try {
                    // Runs when the fetch completes, whether it succeeded or failed, because the
                    // task result is not inspected. Unlike the block above, empty values overwrite
                    // the fields here.
                    CC.ADMOB_APP_ID = mFirebaseRemoteConfig.getString("Admob_Appid_WhatsappStatusSaver");
                    CC.admobNative = mFirebaseRemoteConfig.getString("Admob_Native_WhatsappStatusSaver");
                    CC.admobBanner = mFirebaseRemoteConfig.getString("Admob_Banner_WhatsappStatusSaver");
                    CC.admobInterstitialForSplash = mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_WhatsappStatusSaver");
                    CC.admobInterstitialForMiddle = mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_WhatsappStatusSaver");

                    CC.fbNativeBanner = mFirebaseRemoteConfig.getString("Fb_Banner_WhatsappStatusSaver");
                    CC.fbNative = mFirebaseRemoteConfig.getString("Fb_Native_WhatsappStatusSaver");
                    CC.fbIntersitial = mFirebaseRemoteConfig.getString("Fb_Interstitial_WhatsappStatusSaver");
                    CC.admobAppOpenAds = mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_WhatsappStatusSaver");
                    // A counter that does not parse leaves both counters as they were, and the
                    // interval, popup data and latest version below are still stored.
                    try {
                        CC.counter = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));
                        CC.counter1 = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    CC.KEY_INTRESTRITIAL_INTERVAL = mFirebaseRemoteConfig.getString("timecounter");

                    // "null" or blank text is skipped; otherwise a value such as "12" is parsed
                    // and stored as the latest version.
                    String newVersionCode = mFirebaseRemoteConfig.getString("app_version_update");
                    String popupAdsData = mFirebaseRemoteConfig.getString("popupadsdata");
                    // The popup data is stored as received, including an empty string.
                    prefManager.setString(PrefManager.POPUP_ADS_DATA, popupAdsData);
                    if (!newVersionCode.equalsIgnoreCase("null") && !newVersionCode.trim().isEmpty()) {
                        int latestVersion = Integer.parseInt(newVersionCode);
                        if (prefManager != null) {
                            prefManager.setInt(PrefManager.KEY_LATEST_VERSION, latestVersion);
                        }
                    }
                    Log.e("id_appid", mFirebaseRemoteConfig.getString("Admob_Appid_WhatsappStatusSaver"));
                    Log.e("id_native", mFirebaseRemoteConfig.getString("Admob_Native_WhatsappStatusSaver"));
                    Log.e("id_banner", mFirebaseRemoteConfig.getString("Admob_Banner_WhatsappStatusSaver"));
                    Log.e("id_splash", mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_WhatsappStatusSaver"));
                    Log.e("id_middle", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_WhatsappStatusSaver"));
                    Log.e("id_fbNativeBanner", mFirebaseRemoteConfig.getString("Fb_Banner_WhatsappStatusSaver"));
                    Log.e("id_fbNative", mFirebaseRemoteConfig.getString("Fb_Native_WhatsappStatusSaver"));
                    Log.e("id_fbIntersitial", mFirebaseRemoteConfig.getString("Fb_Interstitial_WhatsappStatusSaver"));
                    Log.e("id_TIMECOUNTER_AD", mFirebaseRemoteConfig.getString("timecounter"));
                    Log.e("id_open", mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_WhatsappStatusSaver"));
                    Log.e("id_counter", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));
                    Log.e("id_counter1", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_WhatsappStatusSaver"));
                } catch (Exception e) {

                    // Any exception ends the block early; CC fields assigned before the failing
                    // line keep their new values.
                    try {
                        e.printStackTrace();
                    } catch (Exception x) {
                        x.printStackTrace();

                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Preloads the native ad only when there is network, so it can already be loaded if the
        // splash interstitial fails.
        if (BannerAndFullAD.isNetworkAvailable(SplashActivity.this)) {
            FullNativeAdManager.getSharedInstance().loadNativeAd(this);
        }
        prefManager = new PrefManager(this);
        // Records launch time as the last interstitial time, so interval counting starts from app
        // start.
        prefManager.setLong(PrefManager.KEY_LAST_SEEN_INTRESTITIAL_AD_TIME, System.currentTimeMillis());
        LoadConfig();

        // The three-second delay gives the remote fetch time to finish before the ad unit is read.
        // The Handler posts to the looper of the thread that calls onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startSplashAds();
            }
        }, 3000);


    }

    private void startSplashAds() {
        // Does nothing if the user left during the delay; onResume then handles navigation because
        // onStop cleared splashAd.
        if (!isFinishing() && splashAd) {
            // load splash ad

            if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {


                interstitialAdForSplash = new InterstitialAd(SplashActivity.this);

                // Uses whatever ad unit the remote config has supplied by now.
                interstitialAdForSplash.setAdUnitId(CC.admobInterstitialForSplash);
                interstitialAdForSplash.loadAd(new AdRequest.Builder().build());

                interstitialAdForSplash.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        if (interstitialAdForSplash.isLoaded()) {
                            // splashAd is checked again because the activity may have been stopped
                            // while the ad was loading.
                            if (splashAd)
                                interstitialAdForSplash.show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        showFullNativeAd();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    @Override
                    public void onAdClosed() {
                        findNextActivity();
                    }
                });

            } else {
                // Without network no ad is attempted and MainActivity opens at once.
                findNextActivity();
            }
        }
    }

    private void showFullNativeAd() {
        // Tells FullNativeAdManager the dialog comes from the splash screen.
        FullNativeAdManager.isFromSplash = true;
        FullNativeAdManager.showNativeAdDialog(this, new FullNativeAdManager.NativeAdListener() {
            @Override
            public void onAdClicked() {
                // Marks the click so that onRestart, when the user comes back from the ad, moves
                // on to MainActivity.
                FullNativeAdManager.isFromAdClick = true;
            }

            @Override
            public void onAdClosed() {
                findNextActivity();

            }

            @Override
            public void onAdFailedToLoad() {
                findNextActivity();
            }
        });
    }

    /**
     * finish removes the splash from the back stack, so pressing back in MainActivity does not
     * return here. Several callbacks can reach this method.
     */
    public void findNextActivity() {

        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Covers a return after clicking the native ad, where the dialog's close callback may not
        // lead on; the flag is reset so later restarts do not trigger it again.
        if (FullNativeAdManager.isFromAdClick) {
            findNextActivity();
            FullNativeAdManager.isFromAdClick = false;
        }
    }

    @Override
    public void onResume() {
        // After any stop the splash is not shown again; resuming moves straight on, unless
        // onRestart already did.
        if (!splashAd && !isFinishing()) {
            findNextActivity();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // Drops the keep-screen-on window flag and disables the splash ad for the rest of this
        // activity's life.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        splashAd = false;
        super.onStop();
    }
}
