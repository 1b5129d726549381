/*
 * Keeps a list of clicked package names, stored as a Gson JSON array under one key of the
 * preferences file named after the app's package, and offers plain string get and set on that same
 * file. The constructor opens the file and creates one editor that every write reuses.
 * saveClickedApp reads the list through getClickedAppsHistory, appends to it and writes the whole
 * list back.
 */
package com.torvavel.whatsappstatussaver.FullAdsCustom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrefManagersFullAds {
    public Context context;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;

    public static String KEY_CLICKED_APPS_FROM_STORE = "clickedAppsFromStore";

    public PrefManagersFullAds(Context context){
        this.context = context;
        if (pref==null) {
            pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        // This one editor is shared by saveClickedApp and setString; each of them commits right
        // after putting, so no change is left pending between calls.
        editor = pref.edit();
    }

    /* ==========         Save clicked apps History         ===========*/

    public ArrayList<String> getClickedAppsHistory(){
        // An absent key reads as "", and Gson returns null for empty input, so the null check
        // below turns that case into an empty list and callers never get null.
        String json=pref.getString(KEY_CLICKED_APPS_FROM_STORE, "");
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        ArrayList<String> stringList= new Gson().fromJson(json, type);
        if (stringList==null){
            stringList=new ArrayList<String>();
        }
        return stringList;
    }
    public String getString(String key) {
        // A missing key also reads as "", so an absent key and a stored empty string cannot be
        // told apart.
        return pref.getString(key,"");
    }

    public void saveClickedApp(String packageName){
        // A package is added only if absent, so repeated clicks keep one entry in first-click order.
        // The whole list is rewritten and committed synchronously.
        ArrayList<String> clickedApps = getClickedAppsHistory();

        if (clickedApps != null) {
            if (!clickedApps.contains(packageName)) {
                clickedApps.add(packageName);
            }
        }
        editor.putString(KEY_CLICKED_APPS_FROM_STORE, new Gson().toJson(clickedApps));
        editor.commit();

    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
