/*
 * Wraps one private SharedPreferences file named after the app's package and holds the key names
 * used by the update and popup logic. Every setter writes through the shared editor and commits at
 * once, so a value read right after a set is already there. It also stores the list of clicked
 * packages as Gson JSON, and has a static helper that checks ad timing.
 */
package com.torvavel.whatsappstatussaver;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

public class PrefManager {


    public static final String APP_VERSION_UPDATE = "app_version_update";
    /**
     * Holds a millisecond timestamp as a string; empty means no postponement.
     */
    public static String KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL = "checkUpdateTime";

    public static String KEY_LATEST_VERSION = "appVersion";
    public static String KEY_IS_APP_FIRST_LAUNCH_DONE = "isAppFirstLaunchDone";
    public static String KEY_CLICKED_APPS_FROM_STORE = "clickedAppsFromStore";


    public static final String KEY_POPUP_AD_SEEN_CNT = "popupAdSeenCount";
    public static final String KEY_LAST_SEEN_INTRESTITIAL_AD_TIME = "lastSeenIntrAdTime";
    public static final String KEY_LAST_SEEN_POPUP_AD_DATA = "lastSeenAppData";
    public static final String POPUP_ADS_DATA = "popupadsdata";
    /**
     * Fallback interval in seconds, used by isTimeToShowAds when it is given -1.
     */
    public static final int ADS_TIME_INTERVAL = 30;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;

    public Context context;

    /**
     * pref is always null at this point, so each instance opens the file. One editor is then kept
     * and reused by every setter.
     */
    public PrefManager(Context context) {
        this.context = context;
        if (pref == null) {
            pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        editor = pref.edit();
    }


    /**
     * Defaults to -1, unlike getIntZero; callers use -1 to mean no value stored.
     */
    public int getInt(String key) {
        return pref.getInt(key, -1);
    }

    public int getIntZero(String key) {
        return pref.getInt(key, 0);
    }

    public long getLong(String key) {
        return pref.getLong(key, 0);
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, so the value is saved before this
        // method returns.
        editor.commit();
    }

    public void setLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void clearData() {
        try {
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: adsLastSeenTime 1,000,000 ms with interval -1 gives showTime 1,000,000 + 30 × 1000
     * = 1,030,000, so this returns true only from that time on.
     */
    public static boolean isTimeToShowAds(long adsLastSeenTime, int mAdsIntervalSec) {
        Log.e("isTimeToShowAds== ", " adsLastSeenTime == " + adsLastSeenTime);

        Log.e("isTimeToShowAds== ", " mAdsIntervalSec == " + mAdsIntervalSec);

        long currentTime = System.currentTimeMillis();
        long showTime = adsLastSeenTime + ((mAdsIntervalSec == -1 ?
                ADS_TIME_INTERVAL : mAdsIntervalSec) * 1000);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentTime);
        Log.e("currentTime== ", "" + c.getTime());
        c.setTimeInMillis(showTime);
        Log.e("showTime===== ", "" + c.getTime());

        return currentTime >= showTime;
    }


    /**
     * Adds packageName only if it is not already in the list, then writes the whole list back as
     * JSON.
     */
    public void saveClickedApp(String packageName) {
        ArrayList<String> clickedPackages = getClickedAppsHistory();

        if (clickedPackages != null && !clickedPackages.contains(packageName)) {
            clickedPackages.add(packageName);
        }

        final String storage = new Gson().toJson(clickedPackages);
        editor.putString(KEY_CLICKED_APPS_FROM_STORE, storage);
        editor.commit();
    }

    public ArrayList<String> getClickedAppsHistory() {
        Gson gsonClick = new Gson();
        final ArrayList<String> clickedPkgList = gsonClick.fromJson(
                pref.getString(PrefManager.KEY_CLICKED_APPS_FROM_STORE, ""),
                new TypeToken<ArrayList<String>>() {
                }.getType());

        // With no saved list the stored value is "", which Gson turns into null, so a fresh empty
        // list is returned instead.
        if (clickedPkgList == null) {
            return new ArrayList<>();
        }
        return clickedPkgList;
    }
}
