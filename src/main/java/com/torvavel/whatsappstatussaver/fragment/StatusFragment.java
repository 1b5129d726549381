/*
 * Shows two three-column grids of status media files: recent ones from the folder under external
 * storage named by MainActivity.wupPath, and saved ones from "/Status Saver/". On view creation it
 * preloads two com.facebook.ads interstitials, starts AsyncTaskRunner to fill arrRecent off the
 * main thread, and wires the two tab labels to switch grids; the saved tab rebuilds arrSave on the
 * main thread at every click. A tap on either grid goes through the shared counter in CC: when
 * CC.counter equals CC.counter1 an interstitial is tried and the counter resets, otherwise the
 * counter grows and the viewer opens at once. Every ad path ends in a dismissal, close or failure
 * callback that calls mRecentStatussaver or mSaveStatusData, and clickFor tells the native-ad
 * fallback which of the two to run.
 */
package com.torvavel.whatsappstatussaver.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.torvavel.whatsappstatussaver.MainActivity;
import com.torvavel.whatsappstatussaver.PrefManager;
import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.RecentImageVideoplayActivity;
import com.torvavel.whatsappstatussaver.Save_ImageviewActivity;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_SavedVideoPlayer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_VideoPlayer;
import com.torvavel.whatsappstatussaver.Wup_StatusSaver.Wup_str;
import com.torvavel.whatsappstatussaver.adapter.RecentstatusAdapter;
import com.torvavel.whatsappstatussaver.adapter.SavestatusAdapter;
import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.ads.FullNativeAdManager;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the click listener for both adapters, so each grid reports taps back here with
 * position, path and type.
 */
public class StatusFragment extends Fragment implements RecentstatusAdapter.RecentstatusAdapterListener, SavestatusAdapter.SavestatusAdapterListener {

    /**
     * mView holds the root inflated in onCreateView, and every findViewById lookup goes through
     * it.
     */
    public View view, mView;
    public RelativeLayout noDataRel;
    public TextView txtNoData, firstFragment, secondFragment;
    public RecyclerView mRecent_status, RecyclerViewSaved;
    public RecentstatusAdapter mRecentstatusAdapter;
    public SavestatusAdapter mSavestatusAdapter;
    /**
     * fileStatusAll and fileSaved are the base folders; finalAllStatus and finalSaved are the same
     * paths with a separator appended, rebuilt before each listing.
     */
    public File fileStatusAll, fileSaved, finalAllStatus, finalSaved;
    /**
     * Raw folder listings, kept between passes; they may contain the .nomedia entry that the sort
     * loops delete.
     */
    public File[] tempAll, tempSave;
    /**
     * currentFilePath and currentFileName are scratch values overwritten on every loop pass.
     * mRecentstatusData and mSavestatusData hold the last tapped path, which the launchers read
     * later, possibly from an ad callback.
     */
    public String currentFilePath, currentFileName, mRecentstatusData, mSavestatusData;
    public ArrayList<Wup_str> arrRecent;
    public ArrayList<Wup_str> arrSave;
    /**
     * Tap details are stored here rather than passed along because ad callbacks that fire after
     * the tap have no other way to reach them.
     */
    public int recentType, savedType, PositionSavestatus, PositionRecentstatus;
    /**
     * The dismissal of fbInterstitialAd opens a recent item, and the dismissal of
     * fbInterstitialAd1 opens a saved item; both use the same placement id CC.fbIntersitial.
     */
    public com.facebook.ads.InterstitialAd fbInterstitialAd, fbInterstitialAd1;
    public PrefManager prefmanager;

    public static final int CLICK_FOR_SCAN = 1;
    public static final int CLICK_FOR_RECOVER = 2;
    /**
     * Records which grid was tapped last so manageNextScreen knows which launcher to run; it stays
     * -1 until the first tap, and in that state manageNextScreen opens nothing.
     */
    public int clickFor = -1;

    /**
     * A Fragment needs a public no-argument constructor for the framework to recreate it; this one
     * only logs.
     */
    public StatusFragment() {
        Log.e("StatusFragment >>>", "StatusFragment..........");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout, lists and ads are all set up here, so any later method that touches a view
        // assumes onCreateView has already run.
        prefmanager = new PrefManager(getContext());
        mView = inflater.inflate(R.layout.fragment_status, container, false);
        firstFragment = mView.findViewById(R.id.imageFragment);
        secondFragment = mView.findViewById(R.id.videoFragment);
        // The starting colors match the selected-recent look that onResume and the first tab's
        // click also apply.
        firstFragment.setTextColor(Color.parseColor("#ffffff"));
        secondFragment.setTextColor(Color.parseColor("#01C853"));
        noDataRel = mView.findViewById(R.id.nodata);
        txtNoData = mView.findViewById(R.id.text);
        mRecent_status = mView.findViewById(R.id.RecyclerView);
        RecyclerViewSaved = mView.findViewById(R.id.RecyclerViewSaved);
        // The lists are recreated along with the view, so a rebuilt view starts empty before the
        // background task refills arrRecent.
        arrRecent = new ArrayList<>();
        arrSave = new ArrayList<>();

        if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
            // The ads are loaded only when both fields are still null, so a view rebuilt on the
            // same fragment instance keeps the ads it already has.
            if (fbInterstitialAd == null && fbInterstitialAd1 == null) {
                loadFullScreenFB(getActivity());
                loadFullScreenFB1(getActivity());
            }
        }
        // The listing runs asynchronously, so arrRecent may still be empty for a short time after
        // this returns.
        getRecent_method();

        firstFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecent_status.setVisibility(View.VISIBLE);
                // The no-data panel follows arrRecent: it shows when the list is empty and hides
                // when the list has items.
                noDataRel.setVisibility(arrRecent.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                RecyclerViewSaved.setVisibility(View.GONE);
                firstFragment.setBackgroundResource(R.drawable.green_border);
                secondFragment.setBackgroundResource(R.drawable.white_rounded);
                firstFragment.setTextColor(Color.parseColor("#ffffff"));
                secondFragment.setTextColor(Color.parseColor("#01C853"));
            }
        });

        secondFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh list is needed because getStatusSave only appends; reusing the old one
                // would repeat every saved file on each click.
                arrSave = new ArrayList<>();
                saved_method();
                RecyclerViewSaved.setVisibility(View.VISIBLE);
                mRecent_status.setVisibility(View.GONE);
                firstFragment.setBackgroundResource(R.drawable.white_rounded);
                secondFragment.setBackgroundResource(R.drawable.green_border1);
                firstFragment.setTextColor(Color.parseColor("#01C853"));
                secondFragment.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        return mView;
    }

    @Override
    public void onRecentstatusAdapterListenerSelected(int position, String path, int type) {
        clickFor = CLICK_FOR_SCAN;
        PositionRecentstatus = position;
        recentType = type;
        mRecentstatusData = path;
        // CC.counter is shared with onSavestatusAdapterListenerSelected, so taps on either grid
        // count toward the same ad cycle.
        if (CC.counter == CC.counter1) {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                isLoadedFBAds(getActivity());
            } else {
                mRecentStatussaver();
            }
            // The reset happens right after the ad attempt starts, whether or not an ad actually
            // shows.
            CC.counter = 0;
        } else {
            CC.counter++;
            mRecentStatussaver();
        }
    }

    /**
     * Resolves the status folder and loads its files in the background.
     */
    private void getRecent_method() {
        Log.e("getRecent_method >>>", "getRecent_method..........");
        try {
            // The path is built by concatenation, so wupPath must begin with a separator to form a
            // valid child path.
            fileStatusAll = new File(Environment.getExternalStorageDirectory() + MainActivity.wupPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AsyncTask.execute is posted to the UI thread because onPreExecute creates a
        // ProgressDialog, which needs the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTaskRunner().execute();
            }
        });
    }

    /**
     * This method will get all the status from recent status
     **/
    private void getAllStatus() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    finalAllStatus = new File(fileStatusAll + File.separator);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            if (!finalAllStatus.isDirectory())
                return;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "getAllStatu++++++++++++++s: " + e.getMessage());
            return;
        }
        try {
            if (finalAllStatus.listFiles() == null)
                return;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "getAllStatu=======s: " + e.getMessage());
            return;
        }
        try {
            tempAll = finalAllStatus.listFiles();
            Log.e("file length", "" + tempAll.length);
            if (tempAll == null)
                return;
            for (int index = 0; index < tempAll.length; index++) {
                // The deleted .nomedia entry stays in tempAll, but its name has none of the
                // accepted extensions, so it is never added.
                if (tempAll[index].getName().equals(".nomedia")) {
                    tempAll[index].delete();
                    Log.e("nomedia >>>", "deleted..");
                }
                // This copies the array reference only; the sort works on the separate list built
                // from it.
                File[] tempAllSorted = tempAll;
                List<File> list = new ArrayList<File>(tempAllSorted.length);
                for (File file : tempAllSorted) {
                    list.add(file);
                }
                // newest first
                Collections.sort(list, (f1, f2) ->
                        Long.compare(f2.lastModified(), f1.lastModified()));
                tempAllSorted = list.toArray(new File[tempAllSorted.length]);
                // Guards the index against the freshly built array, which always has the same
                // length as tempAll.
                if (index >= tempAllSorted.length)
                    break;
                currentFilePath = tempAllSorted[index].getAbsolutePath();
                currentFileName = tempAllSorted[index].getName();
                Log.e("PATH >>", tempAll[index].getName());
                if (currentFileName.endsWith(".jpg") || currentFileName.endsWith(".jpeg") ||
                        currentFileName.endsWith(".png") || currentFileName.endsWith(".gif") ||
                        currentFileName.endsWith(".mp4")) {
                    Wup_str strPath = new Wup_str();
                    strPath.path = currentFilePath;
                    strPath.name = currentFileName;
                    strPath.selected = false;
                    arrRecent.add(strPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "getAllStatus: " + e.getMessage());
            return;
        }
    }

    /**
     * Binds arrRecent by reference into a three-column vertical staggered grid; it runs from
     * onPostExecute, after the background task has finished filling the list.
     */
    public void msetAdapter() {
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecent_status.setLayoutManager(mStaggeredLayoutManager);
        mRecent_status.setHasFixedSize(false);
        mRecentstatusAdapter = new RecentstatusAdapter(getActivity(), arrRecent, this);
        mRecent_status.setAdapter(mRecentstatusAdapter);
    }

    /**
     * Loads the saved statuses and shows them in the saved list.
     */
    private void saved_method() {
        RecyclerViewSaved.setHasFixedSize(true);
        try {
            fileSaved = new File(Environment.getExternalStorageDirectory() + "/Status Saver/");
        } catch (Exception e) {
        }
        // Appends into the arrSave that the tab click has just replaced, so the adapter created
        // below sees only this pass's files.
        getStatusSave();
        if (arrSave != null) {
            try {
                final StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                RecyclerViewSaved.setLayoutManager(mStaggeredLayoutManager);
                RecyclerViewSaved.setHasFixedSize(true);
                mSavestatusAdapter = new SavestatusAdapter(getActivity(), arrSave, this);
                RecyclerViewSaved.setAdapter(mSavestatusAdapter);
                // Hides the no-data panel only when at least one saved file was found. Otherwise
                // the grid is hidden and the panel shows the not-seen text.
                if (mSavestatusAdapter.items.size() > 0) {
                    noDataRel.setVisibility(View.INVISIBLE);
                } else {
                    noDataRel.setVisibility(View.VISIBLE);
                    txtNoData.setText(R.string.not_seen);
                    RecyclerViewSaved.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
            }
        } else {
            noDataRel.setVisibility(View.VISIBLE);
            txtNoData.setText(R.string.not_seen);
            RecyclerViewSaved.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This method will get all the status from saved status
     **/
    private void getStatusSave() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    finalSaved = new File(fileSaved + File.separator);
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            // listFiles returns null when the path is not a readable directory, so a missing
            // "/Status Saver/" folder yields an empty saved grid.
            if (!finalSaved.isDirectory() || finalSaved.listFiles() == null)
                return;
            tempSave = finalSaved.listFiles();
            new StringBuilder().append(tempSave.length);
            if (tempSave == null)
                return;
            for (int index = 0; index < tempSave.length; index++) {
                if (tempSave[index].getName().equals(".nomedia")) {
                    tempSave[index].delete();
                }
                File[] tempAllSorted = tempSave;
                List<File> list = new ArrayList<File>(tempAllSorted.length);
                for (File file : tempAllSorted) {
                    list.add(file);
                }
                // newest first
                Collections.sort(list, (f1, f2) ->
                        Long.compare(f2.lastModified(), f1.lastModified()));
                tempAllSorted = list.toArray(new File[tempAllSorted.length]);
                if (index >= tempAllSorted.length)
                    break;
                currentFilePath = tempAllSorted[index].getAbsolutePath();
                currentFileName = tempAllSorted[index].getName();
                // Unlike the background listing of recent files, this check does not accept .3gp,
                // so saved .3gp files never appear.
                if (currentFileName.endsWith(".jpg") || currentFileName.endsWith(".jpeg") ||
                        currentFileName.endsWith(".png") || currentFileName.endsWith(".gif") ||
                        currentFileName.endsWith(".mp4")) {
                    Wup_str strPath = new Wup_str();
                    strPath.path = currentFilePath;
                    strPath.name = currentFileName;
                    strPath.selected = false;
                    arrSave.add(strPath);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSavestatusAdapterListenerSelected(int position, String path, int type) {
        clickFor = CLICK_FOR_RECOVER;
        PositionSavestatus = position;
        savedType = type;
        mSavestatusData = path;
        if (CC.counter == CC.counter1) {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                isLoadedFBAds1(getActivity());
            } else {
                mSaveStatusData();
            }
            CC.counter = 0;
        } else {
            CC.counter++;
            mSaveStatusData();
        }
    }

    public void mRecentStatussaver() {
        // Clearing the flag here means a native-ad click only counts until the next viewer launch.
        FullNativeAdManager.isFromAdClick = false;
        // Images open in RecentImageVideoplayActivity with type, Position and the path. .mp4 and
        // .3gp open in Wup_VideoPlayer without Position. Any other extension starts nothing.
        if (mRecentstatusData.endsWith(".jpg") || mRecentstatusData.endsWith(".jpeg") ||
                mRecentstatusData.endsWith(".png") || mRecentstatusData.endsWith(".gif")) {
            Intent intent = new Intent(getActivity(), RecentImageVideoplayActivity.class);
            // "type" carries the adapter's third callback argument, stored in recentType.
            intent.putExtra("type", recentType);
            intent.putExtra("Position", PositionRecentstatus);
            // "Vplay" carries the full absolute path as a string, and both target activities read
            // it under this key.
            intent.putExtra("Vplay", "" + mRecentstatusData);
            startActivity(intent);
            new StringBuilder().append(mRecentstatusData);
        } else if (mRecentstatusData.endsWith(".mp4") || mRecentstatusData.endsWith(".3gp")) {
            Intent intent = new Intent(getActivity(), Wup_VideoPlayer.class);
            intent.putExtra("type", recentType);
            intent.putExtra("Vplay", "" + mRecentstatusData);
            startActivity(intent);
        }
    }

    /**
     * Images open Save_ImageviewActivity with "Position"; .mp4 opens Wup_SavedVideoPlayer with the
     * index under lower-case "position". Any other extension, .3gp included, starts nothing.
     */
    public void mSaveStatusData() {
        FullNativeAdManager.isFromAdClick = false;
        if (mSavestatusData.endsWith(".jpg") || mSavestatusData.endsWith(".jpeg") ||
                mSavestatusData.endsWith(".png") || mSavestatusData.endsWith(".gif")) {
            Intent intent = new Intent(getActivity(), Save_ImageviewActivity.class);
            intent.putExtra("type", savedType);
            intent.putExtra("Position", PositionSavestatus);
            intent.putExtra("Vplay", "" + mSavestatusData);
            startActivity(intent);
            new StringBuilder().append(mSavestatusData);
        } else if (mSavestatusData.endsWith(".mp4")) {
            Intent intent = new Intent(getActivity(), Wup_SavedVideoPlayer.class);
            intent.putExtra("type", savedType);
            intent.putExtra("Vplay", "" + mSavestatusData);
            // The key is lower-case here, unlike "Position" in the image branch, so the receiving
            // activity must read this exact spelling.
            intent.putExtra("position", PositionSavestatus);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        mRecent_status.setVisibility(View.VISIBLE);
        // arrRecent is not reloaded on resume, so files added to the folder while away appear only
        // after the view is recreated.
        noDataRel.setVisibility(arrRecent.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        RecyclerViewSaved.setVisibility(View.GONE);
        firstFragment.setBackgroundResource(R.drawable.green_border);
        secondFragment.setBackgroundResource(R.drawable.white_rounded);
        firstFragment.setTextColor(Color.parseColor("#ffffff"));
        secondFragment.setTextColor(Color.parseColor("#01C853"));
        super.onResume();
    }

    /**
     * Creates the interstitial, attaches its listener, then starts the load; any exception is
     * swallowed, which can leave fbInterstitialAd non-null but never loaded.
     */
    public void loadFullScreenFB(Context context) {
        try {
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(context, CC.fbIntersitial);
            fbInterstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // The time of the last interstitial is stored in preferences under
                    // "lastSeenIntrAdTime", the same key fbInterstitialAd1 uses.
                    prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                    // The viewer opens only after the user dismisses the ad; the next load then
                    // starts so an ad is ready for the next cycle.
                    mRecentStatussaver();
                    fbInterstitialAd.loadAd();

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });
            fbInterstitialAd.loadAd();
        } catch (Exception ignored) {
        }
    }

    /**
     * Works like loadFullScreenFB for the saved grid; here the viewer opens before the timestamp
     * is written.
     */
    public void loadFullScreenFB1(Context context) {
        try {
            fbInterstitialAd1 = new com.facebook.ads.InterstitialAd(context, CC.fbIntersitial);
            fbInterstitialAd1.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    mSaveStatusData();
                    prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                    fbInterstitialAd1.loadAd();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    Log.e("===FB_onError== ", "====" + fbInterstitialAd1);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    Log.e("===FB_onAdLoaded=== ", "====" + fbInterstitialAd1);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }
            });
            fbInterstitialAd1.loadAd();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only when the com.facebook.ads ad is actually shown, and in that case its
     * dismissal opens the item. An invalidated or unloaded ad falls back to AdMob, which opens the
     * item itself. An exception, or no network, returns false and opens nothing.
     */
    public boolean isLoadedFBAds(Context context) {

        if (BannerAndFullAD.isNetworkAvailable(context)) {
            try {
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    if (fbInterstitialAd.isAdInvalidated()) {
                        showAdmobMiddleInterstitialAdMainAct(getActivity());
                        return false;
                    } else {
                        fbInterstitialAd.show();
                        return true;
                    }
                } else {
                    showAdmobMiddleInterstitialAdMainAct(getActivity());
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Works like isLoadedFBAds for the saved grid, with the AdMob fallback that ends in
     * mSaveStatusData.
     */
    public boolean isLoadedFBAds1(Context context) {

        if (BannerAndFullAD.isNetworkAvailable(context)) {
            try {
                if (fbInterstitialAd1 != null && fbInterstitialAd1.isAdLoaded()) {
                    if (fbInterstitialAd1.isAdInvalidated()) {
                        showAdmobMiddleInterstitialAdMainAct1(getActivity());
                        return false;
                    } else {
                        fbInterstitialAd1.show();
                        return true;
                    }
                } else {
                    showAdmobMiddleInterstitialAdMainAct1(getActivity());
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Shows the shared AdMob interstitial if it is loaded; otherwise it shows the full native
     * dialog, whose close or failure reaches mRecentStatussaver through manageNextScreen. With no
     * network it opens the viewer directly.
     */
    public void showAdmobMiddleInterstitialAdMainAct(Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    showFullNativeAd();
                }
                // The listener is set on the static BannerAndFullAD.interstitialAd, so whichever
                // of the two show methods ran last decides what a later close opens. If
                // interstitialAd is null, this throws and the catch below swallows it.
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // request the next interstitial
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        mRecentStatussaver();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                    }
                });
            } else {
                mRecentStatussaver();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Works like showAdmobMiddleInterstitialAdMainAct, but a close opens mSaveStatusData; this
     * listener does not override onAdFailedToLoad.
     */
    public void showAdmobMiddleInterstitialAdMainAct1(Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    showFullNativeAd();
                }
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // request the next interstitial
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        mSaveStatusData();
                    }
                });
            } else {
                mSaveStatusData();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * onPreExecute shows a progress dialog on the main thread. doInBackground appends matching
     * media files to arrRecent without sorting them or deleting .nomedia. onPostExecute dismisses
     * the dialog and binds the grid. The adapter is created only after filling ends, so the grid
     * never sees the list while the background thread is still adding to it.
     */
    public class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public Void doInBackground(Void... params) {

            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        finalAllStatus = new File(fileStatusAll + File.separator);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Toasts must be shown from the main thread, so the storage error is posted
                    // there.
                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show());
                }
                // When storage is not mounted, finalAllStatus may still be null; the resulting
                // exception is caught by the outer handler and the task ends with an empty list.
                if (finalAllStatus.isDirectory()) {
                    try {

                        // The suffix check is case-sensitive, so "clip.MP4" is rejected while
                        // "clip.mp4" is kept.
                        FileFilter filter = new FileFilter() {
                            public boolean accept(File file) {
                                if (
                                        file.getPath().endsWith(".jpg") ||
                                                file.getPath().endsWith(".jpeg") ||
                                                file.getPath().endsWith(".png") ||
                                                file.getPath().endsWith(".gif") ||
                                                file.getPath().endsWith(".mp4") ||
                                                file.getPath().endsWith(".3gp")
                                ) {
                                    return true;
                                }
                                return false;
                            }
                        };

                        // The filter includes .3gp, which getAllStatus does not, and the order of
                        // the result comes from listFiles with no sorting applied.
                        File[] statusfiles = finalAllStatus.listFiles(filter);
                        Log.e("statusfiles >>>", "........" + statusfiles);
                        if (statusfiles != null && statusfiles.length > 0) {
                            Log.e("statusfiles >>>", "........" + statusfiles.length);
                            for (int i = 0; i < statusfiles.length; i++) {
                                File statusfile = statusfiles[i];
                                Wup_str strPath = new Wup_str();
                                strPath.path = statusfile.getAbsolutePath();
                                strPath.name = statusfile.getName();
                                strPath.selected = false;
                                arrRecent.add(strPath);
                                Log.e("arrRecent >>>", "........" + arrRecent);
                                Log.e("arrRecent >>>", "........" + arrRecent.size());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Error", "getAllStatu=======s: " + e.getMessage());
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error", "getAllStatu++++++++++++++s: " + e.getMessage());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // progressDialog was created in onPreExecute, which always runs before this method, so
            // the field is set here.
            progressDialog.dismiss();

            if (arrRecent != null) {
                try {
                    // When the list is empty, only the text and the grid are changed; noDataRel
                    // keeps whatever visibility the layout gave it.
                    if (arrRecent.size() > 0) {
                        noDataRel.setVisibility(View.INVISIBLE);
                    } else {
                        txtNoData.setText(R.string.not_seen);
                        mRecent_status.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The adapter is attached even to an empty list, so the grid always has one once
                // loading finishes.
                msetAdapter();
            } else {
                txtNoData.setText(R.string.not_seen);
                mRecent_status.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPreExecute() {
            Log.e("onPreExecute >>>", "........");
            // ProgressDialog.show already displays the dialog; the dialog is modal while the
            // listing runs.
            progressDialog = ProgressDialog.show(getActivity(), "Loading..", "Please Wait..");
            progressDialog.show();
        }
    }

    /**
     * Both failure and close go to manageNextScreen, so the tapped item opens whether or not a
     * native ad appeared; a click only raises the flag, which the launchers clear.
     */
    private void showFullNativeAd() {
        FullNativeAdManager.showNativeAdDialog(getActivity(), new FullNativeAdManager.NativeAdListener() {
            @Override
            public void onAdFailedToLoad() {
                manageNextScreen();
            }

            @Override
            public void onAdClosed() {
                manageNextScreen();
            }

            @Override
            public void onAdClicked() {
                FullNativeAdManager.isFromAdClick = true;
            }

        });

    }

    private void manageNextScreen() {
        FullNativeAdManager.isFromAdClick = false;

        // clickFor is the last grid tapped. CLICK_FOR_SCAN opens the recent viewer,
        // CLICK_FOR_RECOVER opens the saved viewer, and the initial -1 matches neither case.
        switch (clickFor) {
            case CLICK_FOR_SCAN:
                mRecentStatussaver();
                break;

            case CLICK_FOR_RECOVER:
                mSaveStatusData();
                break;
        }
    }

}
