/*
 * Full-screen dialog that promotes one app the user does not have installed and opens its store
 * page. onCreateDialog creates prefManager and calls loadCustAdsList, which parses the cached JSON
 * (or the built-in default) into storeAppsLists. removeInstalledAppsAndShowOne then drops
 * installed packages and showRandomApp binds one random entry to the views. setUpRemoteConfig then
 * fetches the remote list; on success checkForUpdate caches it in prefManager and reloads, on
 * failure the current list is shown again. Clicks on the logo or install card open the store and
 * record the package; the close button calls the host's delete().
 */
package com.torvavel.whatsappstatussaver.FullAdsCustom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FullCustomAdsDailog extends DialogFragment {

    public ImageView mImage;
    public TextView mTxtColor;
    public ImageView mClose;
    public MaterialCardView btnInstall;
    public Dialog dialog;
    /**
     * Default instance; the defaults and settings in setUpRemoteConfig are applied to it app-wide.
     */
    public FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        /**
         * Holds the value read before the fetch completes; the fetch result is read again in
         * checkForUpdate.
         */
        public String customAppsString = "";

        /**
         * Candidate apps shared by three steps: filled by loadCustAdsList, filtered in place by
         * removeInstalledAppsAndShowOne, read by showRandomApp.
         */
        public ArrayList<FullCustomAds> storeAppsLists=new ArrayList<>();

        /**
         * Host callback; the close button calls delete() and the host decides how to dismiss the
         * dialog.
         */
        public OnClickListener m_clickListener;
        public interface OnClickListener {
            void delete();
    }
    /**
     * The default for STORE_ADS_KEY is empty, so until a fetch succeeds loadCustAdsList falls back
     * to the built-in list. customAppsString is read before the fetch finishes.
     */
    private void setUpRemoteConfig() {

        firebaseDefaultMap =  new HashMap<>();
        firebaseDefaultMap.put(STORE_ADS_KEY, "");
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);

        // Default settings, so fetch() keeps the library's default minimum fetch interval and may
        // return the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        customAppsString = mFirebaseRemoteConfig.getString(STORE_ADS_KEY);

        Task<Void> task = mFirebaseRemoteConfig.fetch();
        OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> completedTask) {
                // Nothing to redraw once the dialog has been closed and the fragment detached.
                if (!isAdded())
                    return;
                if (completedTask.isSuccessful()) {
                    mFirebaseRemoteConfig.fetchAndActivate();
                    checkForUpdate();
                } else {
                    // On a failed fetch the already loaded list is filtered again and a new random
                    // app is shown.
                    removeInstalledAppsAndShowOne();
                }
            }
        };
        task.addOnCompleteListener(completeListener);

    }

        /**
         * Used by the host to supply the close callback directly.
         */
        public FullCustomAdsDailog(OnClickListener m_clickListener) {
            this.m_clickListener = m_clickListener;

        }

        // For the system, which recreates the fragment with no listener; onCreateDialog sets it.
        public FullCustomAdsDailog() {
        }

    private void checkForUpdate() {
        // Read right after fetchAndActivate is started, to be cached and parsed below.
        String latestAppsStr = mFirebaseRemoteConfig.getString(STORE_ADS_KEY);
        Log.e("===", "latestAppsStr: " + latestAppsStr);

        if (prefManager != null) {

            Log.e("=11==", "latestAppsStr: " + latestAppsStr);
            // Cached so the next dialog parses this list straight away; an empty remote value is
            // cached too and makes loadCustAdsList use the built-in list.
            prefManager.setString(STORE_ADS_KEY, latestAppsStr);
        }
        loadCustAdsList();

    }

    public final static String STORE_ADS_KEY = "store_full_ads";
    /**
     * Built-in JSON in the shape FullCustomAdsList expects: sort_type plus a "list" array whose
     * keys match the FullCustomAds fields, with numeric ids.
     */
    public static String getDefaultStoreAds() {
     return "{\n" +"  \"sort_type\": \"desc\",\n" +"  \"list\": [\n"
                +"    {\n" +"      \"id\": 1,\n"
                +"      \"name\": \"Bit.Me Music Particle.ly Video Status Maker\",\n"
                +"      \"pkg\": \"com.bit.me.particlely.statusmaker\",\n"
                +"      \"bg_color\": \"#1dbbf7\",\n" +"      \"text_color\": \"#070260\",\n"
                +"      \"logo_url\": \"https://drive" +
              ".google" +".com/u/0/uc?id=1f7M7zCz_l0B84fvoD84Yym7JrlpxyHr9&export=download\",\n"
                +"      \"trend\": \"New\"\n" +"    },\n"
                +"    {\n" +"      \"id\": 2,\n"
                +"      \"name\": \"PicsLab - Photo background changer & Video Status\",\n"
                +"      \"pkg\": \"com.picslab.neon.drips.bgchanger\",\n"
                +"      \"bg_color\": \"#ff2453\",\n" +"      \"text_color\": \"#ffffff\",\n"
                +"      \"logo_url\": \"https://drive" +
                ".google" +".com/u/0/uc?id=1khRMFamHI132HlGFMd7neWGYK8DcCsK3&export=download\",\n"
                +"      \"trend\": \"New\"\n" +"    },\n" +"    {\n" +"      \"id\": 3,\n"
                +"      \"name\": \"Status Saver - whatsapp status saver app chat lock\",\n"
                +"      \"pkg\": \"com.torvavel.statussaver.downloaderapp\",\n"
                +"      \"bg_color\": \"#ffbb33\",\n" +"      \"text_color\": \"#ffffff\",\n"
                +"      \"logo_url\": \"https://drive" +
                ".google" +".com/u/0/uc?id=1UQiBlBaWnZvrbDy_f0K4SCZEGNwnaY6-&export=download\",\n"
                +"      \"trend\": \"Hot\"\n" +"    }\n" +"  ]\n" +"}";

    }
    /**
     * True when the package manager knows the package; NameNotFoundException means it is not
     * installed.
     */
    public static boolean isPackageInstalled( Context context,
            String packagename) {

        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;

        }
    }

        /**
         * Opens the store page of packageName with the market scheme and falls back to the web
         * page when no app handles market links.
         */
        public static void openThis(Context context, String packageName) {
            try {


                if (packageName!=null && !packageName.trim().isEmpty())
                {

                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    // NO_HISTORY keeps the store page out of the back stack once left;
                    // NEW_DOCUMENT with MULTIPLE_TASK open it as its own task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    );
                    try {
                        context.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // If this fallback also throws, the exception reaches the outer catch
                        // below.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google" + ".com/store/apps/details?id=" + packageName)));
                    }
                    catch (Exception ex)
                    {ex.printStackTrace();}
                }

                // Runs whether or not a store page was opened, also for a null or blank package
                // name.
                CC.ThirdParty();
            } catch (Exception e) {
            e.printStackTrace();
            }

        }
        public HashMap<String, Object> firebaseDefaultMap;
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Fullscreen no-title theme, so the ad covers the whole screen.
            dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


            dialog.setContentView(R.layout.daliog_custom_ads);
            // After recreation by the system no listener was passed, so the host activity must
            // implement OnClickListener; otherwise this cast throws ClassCastException outside the
            // try.
            if (m_clickListener == null)
                m_clickListener = (OnClickListener) getActivity();
            // prefManager has to exist before loadCustAdsList, which reads from it immediately.
            prefManager=new PrefManagersFullAds(getContext());
            try {
                mImage = dialog.findViewById(R.id.mImage);

                btnInstall=dialog.findViewById(R.id.btnInstall);
                mTxtColor = dialog.findViewById(R.id.mTxtColor);
                mClose=dialog.findViewById(R.id.mClose);

                // Runs before the remote fetch, so the cached or built-in list is shown at once
                // instead of waiting for the network.
                loadCustAdsList();

                   setUpRemoteConfig();


                // Cleared first so a recreated dialog does not add the saved history twice.
                alreadyClickedAppsList.clear();
                alreadyClickedAppsList.addAll(prefManager.getClickedAppsHistory());

            }catch (Exception e)
            {
                e.printStackTrace();
            }


            return dialog;
        }

        public final ArrayList<String> alreadyClickedAppsList=new ArrayList<>();
        public PrefManagersFullAds prefManager;
        private void removeInstalledAppsAndShowOne() {

            // After a removal the later items shift left, so i-- makes the loop check the next
            // item at the same index: [A, B, C] with A installed removes A at 0, then checks B at
            // 0.
            for (int i=0;i<storeAppsLists.size();i++)
            {
                if (isPackageInstalled(getContext(),storeAppsLists.get(i).getPkg()) ) {
                    // FullCustomAds does not override equals, so remove(Object) drops the exact
                    // element at i.
                    storeAppsLists.remove(storeAppsLists.get(i));
                    i--;
                }
            }

            showRandomApp();

        }

        @SuppressLint({"ResourceType", "UseCompatLoadingForColorStateLists"})
        private void showRandomApp()
        {int max= storeAppsLists.size();
    Log.e("max", String.valueOf(max));
    if (max == 0)
        return;

    // nextInt(max) returns 0 to max - 1, so each app is equally likely and get() stays in range.
    int index = new Random().nextInt(max);

    Log.e("index", String.valueOf(index));
    if (index>= storeAppsLists.size())
        index=0;
    FullCustomAds full_cust_ads=storeAppsLists.get(index);

                Log.e("index_color",  "===="+full_cust_ads.getBg_color());
                Log.e("index_colortext",  "===="+full_cust_ads.getText_color());



                // parseColor needs a hex string such as "#070260"; the getters add the '#', and
                // any other invalid value makes it throw.
                mTxtColor.setTextColor(Color.parseColor(full_cust_ads.getText_color()));
                btnInstall.setCardBackgroundColor(Color.parseColor(full_cust_ads.getBg_color()));
                Glide.with(getContext()).load(full_cust_ads.getLogo_url()).apply(new RequestOptions()).placeholder(-1).into(mImage);
                // Opens the store and records the package both in prefManager and in
                // alreadyClickedAppsList.
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openThis(getContext(), full_cust_ads.getPkg());
                        if (prefManager!=null) {
                            prefManager.saveClickedApp(full_cust_ads.getPkg());
                            alreadyClickedAppsList.add(full_cust_ads.getPkg());
                        }
                    }
                });

                // Same action as tapping the logo.
                btnInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        openThis(getContext(), full_cust_ads.getPkg());
                        if (prefManager!=null) {
                            prefManager.saveClickedApp(full_cust_ads.getPkg());
                            alreadyClickedAppsList.add(full_cust_ads.getPkg());
                        }
                    }
                });

                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissal is left to the host via delete().
                        m_clickListener.delete();
                    }
                });

            }

        public void loadCustAdsList()

        {

            // Reads the JSON cached by checkForUpdate; before the first successful fetch nothing
            // is cached and the default list is used.
            String adsJson= prefManager.getString(STORE_ADS_KEY);
            Log.e("custAds-**--","==="+(adsJson));

            if (adsJson == null || adsJson.trim().isEmpty()) {


                adsJson = getDefaultStoreAds();
            }

            // Malformed JSON makes fromJson throw; when called from onCreateDialog its try catches
            // it.
            FullCustomAdsList storeData = new Gson().fromJson(adsJson, FullCustomAdsList.class);

            // A missing list leaves storeAppsLists and the views as they were.
            if (storeData != null && storeData.getCustomAdsList() != null) {


                storeAppsLists.clear();
                storeAppsLists.addAll(storeData.getCustomAdsList());
                removeInstalledAppsAndShowOne();

            }



        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);

        }



    }
