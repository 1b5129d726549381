/*
 * Lists image and video files from two external-storage folders in two three-column staggered
 * grids: recent items from the path built from MainActivity.wupPath, and saved items from the
 * "/Status Saver/" folder. Two tab TextViews switch between the grids. Each scan fills one of the
 * static lists arrRecent or arrSave, newest first, and a new adapter is bound to it. Adapter taps
 * record the item's position, path and type in fields. Depending on the tap count kept in
 * CC.counter, a viewer opens at once or an interstitial ad is tried first, and the viewer then
 * opens when the ad closes or when no ad can be shown.
 */
package com.torvavel.whatsappstatussaver.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements both adapter listener interfaces, so taps in either grid come back to the two
 * on...Selected methods below.
 */
public class StatusFragment_ extends Fragment implements RecentstatusAdapter.RecentstatusAdapterListener,
        SavestatusAdapter.SavestatusAdapterListener {

    /**
     * Static, so the list outlives this instance; recent_method replaces it with a new list before
     * each scan and binds a new adapter to that list.
     */
    public static ArrayList<Wup_str> arrRecent;

    public static ArrayList<Wup_str> arrSave;
    /**
     * Scratch values overwritten for every file visited by either scan.
     */
    public String fileName;
    public String filePath;
    /**
     * Root folders set by saved_method and recent_method; the final* copies below are rebuilt from
     * them only while storage is mounted.
     */
    public File fileSaved;
    public File fileStatusAll;
    public File finalAllStatus;
    public File finalSaved;
    public TextView firstFragment;
    /**
     * One interstitial per grid; each one's dismiss listener opens the viewer for its own grid.
     */
    public InterstitialAd fbInterstitialAd;
    public InterstitialAd fbInterstitialAd1;
    /**
     * Path of the last tapped item; the viewer launchers read it, possibly only after an ad has
     * been dismissed.
     */
    public String mRecentstatusData;
    public String mSavestatusData;
    public View mView;
    public PrefManager prefmanager;
    public RecentstatusAdapter mRecentstatusAdapter;
    public TextView secondFragment;
    public SavestatusAdapter SavestatusAdapter;
    public File[] tempAll;
    public File[] tempSave;
    public View view;
    public RelativeLayout noDataRel;

    public RecyclerView mRecent_status;

    public RecyclerView RecyclerViewSaved;

    /**
     * Position and type of the last tap, forwarded to the viewers as intent extras.
     */
    public int PositionRecentstatus;
    public int PositionSavestatus;
    public int recentType;
    public int savedType;

    public TextView txtNoData;

    /**
     * Walks the recent folder from newest to oldest, deleting any .nomedia file and adding each
     * image or video to arrRecent. If finalAllStatus was never set, for example because storage is
     * unmounted, isDirectory throws and the outer catch leaves the list empty.
     */
    private void getAllStatus() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    this.finalAllStatus = new File(this.fileStatusAll + File.separator);
                } catch (Exception unused) {
                }
            } else {
                Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            // listFiles returns null when the path is not a readable directory, which leaves the
            // list empty.
            if (this.finalAllStatus.isDirectory()) {
                if (this.finalAllStatus.listFiles() != null) {
                    this.tempAll = this.finalAllStatus.listFiles();
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.tempAll.length);
                    if (this.tempAll != null) {
                        int i = 0;
                        while (i < this.tempAll.length) {
                            // The deleted .nomedia entry is still in the array, but it is dropped
                            // later by the extension filter.
                            if (this.tempAll[i].getName().equals(".nomedia")) {
                                this.tempAll[i].delete();
                            }
                            // The whole array is sorted again on each pass, and always into the
                            // same order, so index i walks it from newest to oldest. For example,
                            // modification times 100, 300 and 200 sort to 300, 200, 100, and i=0
                            // picks the file at 300.
                            File[] fileArr = this.tempAll;
                            List<File> asList = new ArrayList<>(Arrays.asList(fileArr));
                            // newest first
                            Collections.sort(asList, new Comparator<File>() {
                                public int compare(File file, File file2) {
                                    return Long.compare(file2.lastModified(), file.lastModified());
                                }
                            });
                            File[] fileArr2 = (File[]) asList.toArray(new File[fileArr.length]);
                            // fileArr2 has the same length as tempAll, so this holds for every i
                            // the loop reaches.
                            if (i < fileArr2.length) {
                                this.filePath = fileArr2[i].getAbsolutePath();
                                this.fileName = fileArr2[i].getName();
                                // endsWith is case-sensitive, so a name such as "A.JPG" is not
                                // listed.
                                if (this.fileName.endsWith(".jpg") || this.fileName.endsWith(".jpeg") || this.fileName.endsWith(".png") || this.fileName.endsWith(".gif") || this.fileName.endsWith(".mp4")) {
                                    Wup_str wup_str = new Wup_str();
                                    wup_str.path = this.filePath;
                                    wup_str.name = this.fileName;
                                    wup_str.selected = Boolean.valueOf(false);
                                    // This appends without clearing; recent_method hands in a
                                    // fresh empty list before each scan.
                                    arrRecent.add(wup_str);
                                }
                                i++;
                            } else {
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception unused2) {
        }
    }

    /**
     * Same walk as getAllStatus, over the saved folder, filling arrSave.
     */
    private void getStatusSave() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    this.finalSaved = new File(this.fileSaved + File.separator);
                } catch (Exception unused) {
                }
            } else {
                Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            if (this.finalSaved.isDirectory()) {
                if (this.finalSaved.listFiles() != null) {
                    this.tempSave = finalSaved.listFiles();
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.tempSave.length);
                    if (this.tempSave != null) {
                        int i = 0;
                        while (i < this.tempSave.length) {
                            // The .nomedia file is deleted from disk here too and skipped later by
                            // the extension check.
                            if (this.tempSave[i].getName().equals(".nomedia")) {
                                this.tempSave[i].delete();
                            }
                            File[] fileArr = this.tempSave;
                            List<File> asList = new ArrayList<>(Arrays.asList(fileArr));
                            // newest first
                            Collections.sort(asList, new Comparator<File>() {
                                public int compare(File file, File file2) {
                                    return Long.compare(file2.lastModified(), file.lastModified());
                                }
                            });
                            // Same newest-first order as in getAllStatus, so saved items appear
                            // latest first.
                            File[] fileArr2 = (File[]) asList.toArray(new File[fileArr.length]);
                            if (i < fileArr2.length) {
                                this.filePath = fileArr2[i].getAbsolutePath();
                                this.fileName = fileArr2[i].getName();
                                if (this.fileName.endsWith(".jpg") || this.fileName.endsWith(".jpeg") || this.fileName.endsWith(".png") || this.fileName.endsWith(".gif") || this.fileName.endsWith(".mp4")) {
                                    Wup_str wup_str = new Wup_str();
                                    wup_str.path = this.filePath;
                                    wup_str.name = this.fileName;
                                    wup_str.selected = Boolean.valueOf(false);
                                    arrSave.add(wup_str);
                                }
                                i++;
                            } else {
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception unused2) {
        }
    }

    /**
     * Rebuilds the recent grid: it resolves the folder, scans it into a fresh list, binds a new
     * adapter, then shows either the grid or the no-data panel.
     */
    private void recent_method() {
        this.mRecent_status.setHasFixedSize(true);
        try {
            // The folder is the external storage root followed by MainActivity.wupPath, joined by
            // plain string concatenation.
            this.fileStatusAll = new File(Environment.getExternalStorageDirectory() + MainActivity.wupPath);
        } catch (Exception unused) {
        }
        arrRecent = new ArrayList<>();
        getAllStatus();
        if (arrRecent != null) {
            try {
                // Three columns stacked vertically; with GAP_HANDLING_NONE, items are not moved
                // around to fill column gaps.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                this.mRecent_status.setLayoutManager(staggeredGridLayoutManager);
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                this.mRecent_status.setHasFixedSize(true);
                this.mRecentstatusAdapter = new RecentstatusAdapter(getActivity(), arrRecent, this);
                this.mRecent_status.setAdapter(this.mRecentstatusAdapter);
                // With at least one item, the grid shows and the no-data panel hides; otherwise
                // the panel shows R.string.not_seen.
                if (arrRecent.size() > 0) {
                    this.noDataRel.setVisibility(View.INVISIBLE);
                    this.mRecent_status.setVisibility(View.VISIBLE);
                    return;
                }
                this.noDataRel.setVisibility(View.VISIBLE);
                this.txtNoData.setText(R.string.not_seen);
                this.mRecent_status.setVisibility(View.INVISIBLE);
            } catch (Exception unused2) {
            }
        } else {
            this.txtNoData.setText(R.string.not_seen);
            this.mRecent_status.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the saved grid from the "/Status Saver/" folder in the same way recent_method does.
     */
    private void saved_method() {
        this.RecyclerViewSaved.setHasFixedSize(true);
        try {
            this.fileSaved = new File(Environment.getExternalStorageDirectory() + "/Status Saver/");
        } catch (Exception unused) {
        }
        arrSave = new ArrayList<>();
        getStatusSave();
        if (arrSave != null) {
            try {
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                this.RecyclerViewSaved.setLayoutManager(staggeredGridLayoutManager);
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                this.RecyclerViewSaved.setHasFixedSize(true);
                this.SavestatusAdapter = new SavestatusAdapter(getActivity(), arrSave, this);
                this.RecyclerViewSaved.setAdapter(this.SavestatusAdapter);
                // Emptiness is read from the adapter's items instead of from arrSave.
                if (this.SavestatusAdapter.items.size() > 0) {
                    // The grid is not made visible here; the saved-tab click handler does that
                    // after this method returns.
                    this.noDataRel.setVisibility(View.INVISIBLE);
                    return;
                }
                this.noDataRel.setVisibility(View.VISIBLE);
                this.txtNoData.setText(R.string.not_seen);
                this.RecyclerViewSaved.setVisibility(View.INVISIBLE);
            } catch (Exception unused2) {
            }
        } else {
            this.txtNoData.setText(R.string.not_seen);
            this.RecyclerViewSaved.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the recent grid's interstitial if it is loaded and still valid, returning true.
     * Otherwise it hands over to the AdMob fallback, which opens the viewer itself. Callers in
     * this file ignore the result.
     */
    public boolean isLoadedFBAds(Context context) {
        if (!BannerAndFullAD.isNetworkAvailable(context)) {
            return false;
        }
        try {
            if (this.fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                // An invalidated ad cannot be shown, so the fallback path is used instead.
                if (this.fbInterstitialAd.isAdInvalidated()) {
                    showAdmobMiddleInterstitialAdMainAct(getActivity());
                    return false;
                }
                // The viewer is not opened here; onInterstitialDismissed opens it once the ad
                // closes.
                this.fbInterstitialAd.show();
                return true;
            }
            showAdmobMiddleInterstitialAdMainAct(getActivity());
            return false;
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Same as isLoadedFBAds, for the saved grid's interstitial and fallback.
     */
    public boolean isLoadedFBAds1(Context context) {
        if (!BannerAndFullAD.isNetworkAvailable(context)) {
            return false;
        }
        try {
            if (this.fbInterstitialAd1 != null && fbInterstitialAd1.isAdLoaded()) {
                if (this.fbInterstitialAd1.isAdInvalidated()) {
                    showAdmobMiddleInterstitialAdMainAct1(getActivity());
                    return false;
                }
                this.fbInterstitialAd1.show();
                return true;
            }
            showAdmobMiddleInterstitialAdMainAct1(getActivity());
            return false;
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Creates and starts loading the recent grid's interstitial. Only the dismiss callback acts:
     * it stores the time under "lastSeenIntrAdTime", opens the tapped item, then preloads the next
     * ad.
     */
    public void loadFullScreenFB(Context context) {
        try {
            // Both interstitials use the same CC.fbIntersitial value.
            this.fbInterstitialAd = new InterstitialAd(context, CC.fbIntersitial);
            this.fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                public void onAdClicked(Ad ad) {
                }

                public void onAdLoaded(Ad ad) {
                }

                public void onError(Ad ad, AdError adError) {
                }

                public void onInterstitialDismissed(Ad ad) {
                    prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                    mRecentStatussaver();
                    // Reloading right away lets the next ad turn find a loaded ad.
                    fbInterstitialAd.loadAd();
                }

                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
            this.fbInterstitialAd.loadAd();
        } catch (Exception unused) {
        }
    }

    /**
     * Same as loadFullScreenFB for the saved grid, but on dismiss it opens the viewer before
     * storing the time; load and error events are only logged.
     */
    public void loadFullScreenFB1(Context context) {
        try {
            this.fbInterstitialAd1 = new InterstitialAd(context, CC.fbIntersitial);
            this.fbInterstitialAd1.setAdListener(new InterstitialAdListener() {
                public void onAdClicked(Ad ad) {
                }

                public void onAdLoaded(Ad ad) {
                    Log.e("===FB_onAdLoaded=== ", "====" + fbInterstitialAd1);
                }

                public void onError(Ad ad, AdError adError) {
                    Log.e("===FB_onError== ", "====" + fbInterstitialAd1);
                }

                public void onInterstitialDismissed(Ad ad) {
                    mSaveStatusData();
                    prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                    fbInterstitialAd1.loadAd();
                }

                public void onInterstitialDisplayed(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
            this.fbInterstitialAd1.loadAd();
        } catch (Exception unused) {
        }
    }

    /**
     * Chooses a viewer by the extension of mRecentstatusData, so that field must be set first.
     * Images go to RecentImageVideoplayActivity with "type", "Position" and the path under
     * "Vplay". An .mp4 goes to Wup_VideoPlayer without a position. Any other extension opens
     * nothing.
     */
    public void mRecentStatussaver() {
        if (this.mRecentstatusData.endsWith(".jpg") || this.mRecentstatusData.endsWith(".jpeg") || this.mRecentstatusData.endsWith(".png") || this.mRecentstatusData.endsWith(".gif")) {
            Intent intent = new Intent(getActivity(), RecentImageVideoplayActivity.class);
            intent.putExtra("type", recentType);
            intent.putExtra("Position", PositionRecentstatus);
            intent.putExtra("Vplay", mRecentstatusData);
            startActivity(intent);
            StringBuilder sb = new StringBuilder();
            sb.append(this.mRecentstatusData);
        } else if (this.mRecentstatusData.endsWith(".mp4")) {
            Intent intent = new Intent(getActivity(), Wup_VideoPlayer.class);
            intent.putExtra("type", recentType);
            intent.putExtra("Vplay", mRecentstatusData);
            startActivity(intent);
        }
    }

    /**
     * Same dispatch for saved items. The video branch sends the position under the lowercase key
     * "position", while the image branch uses "Position".
     */
    public void mSaveStatusData() {
        if (this.mSavestatusData.endsWith(".jpg") || this.mSavestatusData.endsWith(".jpeg") || this.mSavestatusData.endsWith(".png") || this.mSavestatusData.endsWith(".gif")) {
            Intent intent = new Intent(getActivity(), Save_ImageviewActivity.class);
            intent.putExtra("type", savedType);
            intent.putExtra("Position", PositionSavestatus);
            intent.putExtra("Vplay", mSavestatusData);
            startActivity(intent);
            StringBuilder sb = new StringBuilder();
            sb.append(this.mSavestatusData);
        } else if (this.mSavestatusData.endsWith(".mp4")) {
            Intent intent = new Intent(getActivity(), Wup_SavedVideoPlayer.class);
            intent.putExtra("type", savedType);
            intent.putExtra("Vplay", mSavestatusData);
            intent.putExtra("position", PositionSavestatus);
            startActivity(intent);
        }
    }

    /**
     * Binds the views and starts with the recent tab selected: white text on it, green text on the
     * saved tab.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.prefmanager = new PrefManager(getContext());
        this.mView = layoutInflater.inflate(R.layout.fragment_status, viewGroup, false);
        this.firstFragment = (TextView) mView.findViewById(R.id.imageFragment);
        this.secondFragment = (TextView) mView.findViewById(R.id.videoFragment);
        this.firstFragment.setTextColor(Color.parseColor("#ffffff"));
        this.secondFragment.setTextColor(Color.parseColor("#01C853"));
        this.noDataRel = (RelativeLayout) mView.findViewById(R.id.nodata);
        this.txtNoData = (TextView) mView.findViewById(R.id.text);
        this.mRecent_status = (RecyclerView) mView.findViewById(R.id.RecyclerView);
        this.RecyclerViewSaved = (RecyclerView) mView.findViewById(R.id.RecyclerViewSaved);
        // Both lists start empty, so the tab handlers never see null before a scan.
        arrRecent = new ArrayList<>();
        arrSave = new ArrayList<>();

        Log.e("===fbInterstitialAd", "===" + this.fbInterstitialAd);
        Log.e("===fbInterstitialAd1", "===" + this.fbInterstitialAd1);

        // Ads load only when online and when neither interstitial exists yet on this instance.
        if (BannerAndFullAD.isNetworkAvailable(getActivity()) && this.fbInterstitialAd == null && this.fbInterstitialAd1 == null) {
            loadFullScreenFB(getActivity());
            loadFullScreenFB1(getActivity());
        }

        // The recent grid is filled here, and again in onResume.
        recent_method();

        firstFragment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mRecent_status.setVisibility(View.VISIBLE);
                // The panel follows the latest recent scan, so an empty list still shows the
                // not-seen message after switching back.
                noDataRel.setVisibility(arrRecent.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                RecyclerViewSaved.setVisibility(View.GONE);
                firstFragment.setBackgroundResource(R.drawable.green_border);
                secondFragment.setBackgroundResource(R.drawable.white_rounded);
                firstFragment.setTextColor(Color.parseColor("#ffffff"));
                secondFragment.setTextColor(Color.parseColor("#01C853"));
            }
        });
        this.secondFragment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The saved folder is rescanned on every tap of this tab, so newly saved files
                // show up.
                saved_method();
                RecyclerViewSaved.setVisibility(View.VISIBLE);
                mRecent_status.setVisibility(View.GONE);
                firstFragment.setBackgroundResource(R.drawable.white_rounded);
                secondFragment.setBackgroundResource(R.drawable.green_border1);
                firstFragment.setTextColor(Color.parseColor("#01C853"));
                secondFragment.setTextColor(Color.parseColor("#ffffff"));
            }
        });
        return this.mView;
    }

    /**
     * Records the tap, then either opens the item or tries an ad. CC.counter goes up on each
     * direct open and is reset to 0 when it equals CC.counter1. For example, with CC.counter1
     * equal to 2 and the counter at 0, two taps open directly, and the third tries an ad.
     */
    public void onRecentstatusAdapterListenerSelected(int position, String path, int type) {
        this.PositionRecentstatus = position;
        this.recentType = type;
        this.mRecentstatusData = path;
        // Both grids' tap handlers share this counter, so taps in either grid advance it.
        if (CC.counter == CC.counter1) {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                // If an ad shows, the viewer opens on dismissal; otherwise the fallback chain
                // opens it.
                isLoadedFBAds(getActivity());
            } else {
                mRecentStatussaver();
            }
            CC.counter = 0;
            return;
        }
        CC.counter++;
        mRecentStatussaver();
    }

    /**
     * Rescans the recent folder and resets the tabs to the recent grid on each resume, for example
     * after returning from a viewer.
     */
    public void onResume() {
        recent_method();
        RecyclerViewSaved.setVisibility(View.GONE);
        firstFragment.setBackgroundResource(R.drawable.green_border);
        secondFragment.setBackgroundResource(R.drawable.white_rounded);
        firstFragment.setTextColor(Color.parseColor("#ffffff"));
        secondFragment.setTextColor(Color.parseColor("#01C853"));
        super.onResume();
    }

    /**
     * Same counter logic as the recent handler, routed to the saved viewers and the second
     * interstitial.
     */
    public void onSavestatusAdapterListenerSelected(int position, String path, int type) {
        this.PositionSavestatus = position;
        this.savedType = type;
        this.mSavestatusData = path;
        if (CC.counter == CC.counter1) {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                isLoadedFBAds1(getActivity());
            } else {
                mSaveStatusData();
            }
            CC.counter = 0;
            return;
        }
        CC.counter++;
        mSaveStatusData();
    }

    /**
     * AdMob fallback for the recent grid, using the shared BannerAndFullAD.interstitialAd. If the
     * ad is loaded it is shown and the viewer opens when it closes; otherwise the viewer opens at
     * once. Network state is read through getActivity(), not the parameter.
     */
    public void showAdmobMiddleInterstitialAdMainAct(Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    mRecentStatussaver();
                }
                // The listener is replaced on every call, so the most recent caller decides which
                // viewer opens on close. If the shared ad is null, this throws after the viewer
                // has opened, and the catch absorbs it.
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        // The next ad request is issued before the viewer opens.
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        mRecentStatussaver();
                    }
                });
            } else {
                mRecentStatussaver();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Same fallback as the method above, but it opens the saved-item viewer through
     * mSaveStatusData.
     */
    public void showAdmobMiddleInterstitialAdMainAct1(Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    mSaveStatusData();
                }
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        mSaveStatusData();
                    }
                });
            } else {
                mSaveStatusData();
            }
        } catch (Exception unused) {
        }
    }
}
