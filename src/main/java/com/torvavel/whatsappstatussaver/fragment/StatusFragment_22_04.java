/*
 * Shows two grids of status media files in one fragment, with two TextViews acting as tabs that
 * swap which RecyclerView is visible. The recent grid is filled from the folder at external
 * storage plus MainActivity.wupPath by AsyncTaskRunner, behind a progress dialog, and the scan
 * ends by binding RecentstatusAdapter. The saved grid is filled synchronously from the Status
 * Saver folder each time its tab is tapped. Each scan keeps files ending in .jpg, .jpeg, .png,
 * .gif or .mp4 as Wup_str entries. A tap on an item arrives through an adapter listener callback,
 * which stores the path, position and type in fields and then opens a viewer activity, either
 * directly or after an interstitial ad closes. The ad gate fires when the shared CC.counter equals
 * CC.counter1; each tab has its own com.facebook.ads interstitial, with the shared Google Mobile
 * Ads interstitial in BannerAndFullAD as the fallback.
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
import java.util.Collections;
import java.util.Comparator;

public class StatusFragment_22_04 extends Fragment implements RecentstatusAdapter.RecentstatusAdapterListener, SavestatusAdapter.SavestatusAdapterListener {


    /**
     * Tab labels: firstFragment switches to the recent grid and secondFragment to the saved grid;
     * their background and text colors are swapped to mark the active tab.
     */
    public TextView firstFragment, secondFragment;
    public PrefManager prefmanager;
    public View mView;
    public RecyclerView mRecent_status;
    public ArrayList<Wup_str> arrRecent;
    /**
     * Created anew by msetAdapter each time the recent scan finishes, over the same arrRecent
     * list.
     */
    public RecentstatusAdapter mRecentstatusAdapter;

    /**
     * currentFilePath and currentFileName are scratch values for the entry being examined during a
     * scan; mRecentstatusData and mSavestatusData hold the tapped item's path so the viewer can
     * still be opened after an ad is dismissed.
     */
    public String currentFilePath,  mRecentstatusData, currentFileName, mSavestatusData;
    /**
     * Type values passed in by the adapters and forwarded unchanged to the viewer activities under
     * the "type" extra.
     */
    public int recentType,savedType;
    /**
     * Raw listing of the recent folder from the last scan, in listFiles order, before sorting.
     */
    public File[] tempAll;
    public File fileStatusAll, finalAllStatus;
    /**
     * Tapped positions, forwarded to the viewers so they can start at the chosen item.
     */
    public int PositionRecentstatus;
    public int PositionSavestatus;
    public File finalSaved, fileSaved;
    public File [] tempSave;
    public RelativeLayout noDataRel;
    public TextView txtNoData;
    public RecyclerView RecyclerViewSaved;
    /**
     * Replaced with a fresh list on every tap of the saved tab, so rescanning does not append
     * duplicates to earlier results.
     */
    public ArrayList<Wup_str> arrSave;
    public SavestatusAdapter SavestatusAdapter;

    public View view;
    /**
     * One interstitial per tab, because each one's dismiss listener opens a different viewer:
     * fbInterstitialAd opens the recent viewer and fbInterstitialAd1 the saved one.
     */
    public InterstitialAd fbInterstitialAd, fbInterstitialAd1;

    /**
     * Logs only; Android recreates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public StatusFragment_22_04() {
        Log.e("StatusFragment >>>", "StatusFragment..........");
    }



    /**
     * Scans the recent folder on the calling thread and appends matches to arrRecent; its body
     * matches AsyncTaskRunner.doInBackground, except that the Toast is shown directly.
     */
    private void getAllStatus() {
        File[] tempAllf;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    finalAllStatus = new File(String.valueOf(this.fileStatusAll) + File.separator);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            // When storage is not mounted, finalAllStatus keeps its previous value; if that is
            // still null, isDirectory throws and the outermost catch logs the exception.
            if (this.finalAllStatus.isDirectory())
                try {
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // so this check guards the length access below.
                    if (this.finalAllStatus.listFiles() != null)
                        try {
                            tempAllf = this.finalAllStatus.listFiles();
                            this.tempAll = tempAllf;
                            int k = tempAllf.length;
                            Log.e("file length", k + "");
                            if (this.tempAll != null)
                                for (int i = 0; i < this.tempAll.length; i++) {
                                    // A .nomedia file is deleted from disk; its name matches none
                                    // of the suffixes tested below, so it is never added to the
                                    // list.
                                    if (this.tempAll[i].getName().equals(".nomedia")) {
                                        this.tempAll[i].delete();
                                        Log.e("nomedia >>>", "deleted..");
                                    }
                                    // Each iteration copies the whole listing and sorts it by
                                    // modification time, newest first, then reads index i of that
                                    // sorted copy rather than of tempAll.
                                    File[] files = this.tempAll;

                                    ArrayList<File> myFiles = new ArrayList<File>(files.length);
                                    for (File f : files) myFiles.add(f);

                                    // newest first
                                    Collections.sort(myFiles, new Comparator<File>() {
                                        @Override
                                        public int compare(File f1, File f2) {
                                            return Long.compare(f2.lastModified(), f1.lastModified());
                                        }
                                    });

                                    files = myFiles.toArray(new File[files.length]);
                                    // Example: with A modified at 100 and B at 300, tempAll is [A,
                                    // B] and the sorted copy is [B, A], so i = 0 adds B while the
                                    // log below prints A.
                                    this.currentFilePath = files[i].getAbsolutePath();
                                    this.currentFileName = files[i].getName();

                                    Log.e("PATH >>", this.tempAll[i].getName());

                                    // endsWith is case-sensitive, so a name like IMG.JPG is
                                    // skipped.
                                    if (this.currentFileName.endsWith(".jpg") || this.currentFileName.endsWith(".jpeg") || this.currentFileName.endsWith(".png") || this.currentFileName.endsWith(".gif") || this.currentFileName.endsWith(".mp4")) {
                                        Wup_str wup_str = new Wup_str();
                                        wup_str.path = this.currentFilePath;
                                        wup_str.name = this.currentFileName;
                                        wup_str.selected = Boolean.valueOf(false);
                                        this.arrRecent.add(wup_str);
                                    }
                                }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error", "getAllStatus: " + e.getMessage());
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Error", "getAllStatu=======s: " + e.getMessage());
                }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "getAllStatu++++++++++++++s: " + e.getMessage());
        }
    }

    /**
     * Builds the recent folder path and starts AsyncTaskRunner; fileStatusAll must be set first,
     * because doInBackground reads it.
     */
    private void getRecent_method() {

        Log.e("getRecent_method >>>", "getRecent_method..........");

        try {
            this.fileStatusAll = new File(String.valueOf(Environment.getExternalStorageDirectory()) + MainActivity.wupPath);
        } catch (Exception e5) {
            e5.printStackTrace();
        }

        // AsyncTask.execute must be called on the main thread; runOnUiThread runs the task at once
        // when the caller is already on that thread, as onCreateView is.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                new AsyncTaskRunner().execute();
            }
        });
    }

    /**
     * Saved-folder counterpart of the recent scan; it runs synchronously and fills arrSave using
     * the same sort, index and suffix rules, and any exception is swallowed by the catch.
     */
    private void getStatusSave() {
     File []   tempSavef;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    this.finalSaved = new File(String.valueOf(this.fileSaved) + File.separator);
                } catch (Exception e2) {
                }
            } else {
                Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }
            // Both conditions are checked before listing, so a missing folder leaves arrSave
            // unchanged (empty after a tab tap).
            if (this.finalSaved.isDirectory() && this.finalSaved.listFiles() != null) {
                tempSavef = this.finalSaved.listFiles();

                this.tempSave = tempSavef;
                int count = tempSavef.length;
                new StringBuilder().append(count);
                if (this.tempSave != null) {
                    for (int i = 0; i < this.tempSave.length; i++) {
                        if (this.tempSave[i].getName().equals(".nomedia")) {
                            this.tempSave[i].delete();
                        }

                        File[] files = this.tempSave;

                        ArrayList<File> myFiles = new ArrayList<File>(files.length);
                        for (File f : files) myFiles.add(f);

                        // newest first
                        Collections.sort(myFiles, new Comparator<File>() {
                            @Override
                            public int compare(File f1, File f2) {
                                return Long.compare(f2.lastModified(), f1.lastModified());
                            }
                        });

                        files = myFiles.toArray(new File[files.length]);


                        this.currentFilePath = files[i].getAbsolutePath();
                        this.currentFileName = files[i].getName();
                        if (this.currentFileName.endsWith(".jpg") || this.currentFileName.endsWith(".jpeg") || this.currentFileName.endsWith(".png") || this.currentFileName.endsWith(".gif") || this.currentFileName.endsWith(".mp4")) {
                            Wup_str wup_str = new Wup_str();
                            wup_str.path = this.currentFilePath;
                            wup_str.name = this.currentFileName;
                            wup_str.selected = Boolean.valueOf(false);
                            this.arrSave.add(wup_str);
                        }
                    }
                }
            }
        } catch (Exception e3) {


        }
    }

    /**
     * Rebuilds the saved grid: it points fileSaved at the Status Saver folder under external
     * storage, scans it, then binds a new SavestatusAdapter in a three-column staggered grid.
     */
    private void saved_method() {
        this.RecyclerViewSaved.setHasFixedSize(true);
        try {
            this.fileSaved = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/Status Saver/");
        } catch (Exception e) {
        }
        getStatusSave();
        if (this.arrSave != null) {
            try {
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                this.RecyclerViewSaved.setLayoutManager(staggeredGridLayoutManager);
                // GAP_HANDLING_NONE stops the layout manager from moving items between columns to
                // close gaps.
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                this.RecyclerViewSaved.setHasFixedSize(true);
                // This fragment is passed as the listener, so item taps reach
                // onSavestatusAdapterListenerSelected.
                this.SavestatusAdapter = new SavestatusAdapter(getActivity(), this.arrSave,StatusFragment_22_04.this);
                this.RecyclerViewSaved.setAdapter(this.SavestatusAdapter);
                // With entries, the empty-state panel is hidden. With none, it shows the not_seen
                // text and the grid is hidden, though the tab click sets the grid back to visible
                // right after this method returns.
                if (this.SavestatusAdapter.items.size() > 0) {
                    this.noDataRel.setVisibility(View.INVISIBLE);
                } else {
                    this.noDataRel.setVisibility(View.VISIBLE);
                    this.txtNoData.setText(R.string.not_seen);
                    this.RecyclerViewSaved.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e2) {
            }
        } else {
            this.txtNoData.setText(R.string.not_seen);
            this.RecyclerViewSaved.setVisibility(View.INVISIBLE);
        }
    }


  /**
   * Returns true only when the ad was loaded, not invalidated, and shown; the viewer then opens
   * from onInterstitialDismissed. When the ad is null, not loaded or invalidated, control passes to
   * showAdmobMiddleInterstitialAdMainAct, which opens the viewer itself.
   */
  public boolean isLoadedFBAds(final Context activity) {

      // Holds the value returned; callers in this class ignore it, and the viewer is opened by the
      // dismiss listener or by the fallback.
      final boolean[] shown = {false};

      // Offline, nothing is shown, no viewer is opened from here, and false is returned;
      // onRecentstatusAdapterListenerSelected checks the network before calling.
      if (BannerAndFullAD.isNetworkAvailable(activity)) {
          try {
              // Each of the null, not-loaded and invalidated cases falls back to the shared Google
              // Mobile Ads gate for the recent tab.
              if (fbInterstitialAd != null) {
                  if (fbInterstitialAd.isAdLoaded()) {
                      if (fbInterstitialAd.isAdInvalidated()) {
                          shown[0] = false;
                          showAdmobMiddleInterstitialAdMainAct(getActivity());
                      } else {
                          fbInterstitialAd.show();
                          shown[0] = true;
                      }
                  } else {
                      showAdmobMiddleInterstitialAdMainAct(getActivity());
                  }
              } else {
                  showAdmobMiddleInterstitialAdMainAct(getActivity());
              }
          } catch (Exception e) {
          }
      }
      return shown[0];
  }
  /**
   * Saved-tab twin of isLoadedFBAds: it uses fbInterstitialAd1 and falls back to
   * showAdmobMiddleInterstitialAdMainAct1, and it returns true only when fbInterstitialAd1 was
   * shown.
   */
  public boolean isLoadedFBAds1(final Context activity) {

      final boolean[] shown = {false};

      if (BannerAndFullAD.isNetworkAvailable(activity)) {
          try {
              if (fbInterstitialAd1 != null) {
                  if (fbInterstitialAd1.isAdLoaded()) {
                      if (fbInterstitialAd1.isAdInvalidated()) {
                          shown[0] = false;
                          showAdmobMiddleInterstitialAdMainAct1(getActivity());
                      } else {
                          fbInterstitialAd1.show();
                          shown[0] = true;
                      }
                  } else {
                      showAdmobMiddleInterstitialAdMainAct1(getActivity());
                  }
              } else {
                      showAdmobMiddleInterstitialAdMainAct1(getActivity());

              }
          } catch (Exception e) {
          }
      }
      return shown[0];
  }



  /**
   * Creates the recent-tab interstitial and starts its first load; any exception during setup is
   * swallowed, which can leave the field null so that isLoadedFBAds takes the fallback.
   */
  public void loadFullScreenFB(final Context activity) {
      try {
          // Each call builds a new ad object with the CC.fbIntersitial placement and replaces the
          // field; fbInterstitialAd1 uses the same placement.
          fbInterstitialAd = new InterstitialAd(activity, CC.fbIntersitial);
          fbInterstitialAd.setAdListener(new InterstitialAdListener() {
              @Override
              public void onInterstitialDisplayed(Ad ad) {

              }

              @Override
              public void onInterstitialDismissed(Ad ad) {

                  // Records the dismissal time in preferences under "lastSeenIntrAdTime" before
                  // opening the viewer for the path stored by the tap.
                  prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                  mRecentStatussaver();
                  // Reloads the same instance so that the next gate finds a loaded ad; loading is
                  // asynchronous, and isAdLoaded stays false until it completes.
                  fbInterstitialAd.loadAd();
              }

              @Override
              public void onError(Ad ad, AdError adError) {
              }

              @Override
              public void onAdLoaded(Ad ad) {

              }

              @Override
              public void onAdClicked(Ad ad) {

              }

              @Override
              public void onLoggingImpression(Ad ad) {

              }
          });
          fbInterstitialAd.loadAd();
      } catch (Exception e) {
      }
  }
    /**
     * Saved-tab counterpart of loadFullScreenFB. Its dismiss listener opens the saved viewer
     * before writing the timestamp, and it logs load errors and successful loads.
     */
    public void loadFullScreenFB1(final Context activity) {
        try {
            fbInterstitialAd1 = new InterstitialAd(activity, CC.fbIntersitial);
            fbInterstitialAd1.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    mSaveStatusData();
                    prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                    fbInterstitialAd1.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("===FB_onError== ", "===="+fbInterstitialAd1);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("===FB_onAdLoaded=== ", "===="+fbInterstitialAd1);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbInterstitialAd1.loadAd();
        } catch (Exception e) {
        }
    }


    /**
     * Opens the viewer that matches the stored recent path. Images go to
     * RecentImageVideoplayActivity with type, Position and Vplay; .mp4 files go to Wup_VideoPlayer
     * without a position. Any other suffix opens nothing. mRecentstatusData must already be set by
     * the tap callback, otherwise endsWith throws.
     */
    public void mRecentStatussaver() {

        if (mRecentstatusData.endsWith(".jpg") || mRecentstatusData.endsWith(".jpeg") || mRecentstatusData.endsWith(".png") || mRecentstatusData.endsWith(".gif") ) {
            Intent intent = new Intent(getActivity(), RecentImageVideoplayActivity.class);
            intent.putExtra("type", this.recentType);
            intent.putExtra("Position", this.PositionRecentstatus);
            intent.putExtra("Vplay", this.mRecentstatusData);
            startActivity(intent);
            new StringBuilder().append(this.mRecentstatusData);
        } else if (this.mRecentstatusData.endsWith(".mp4")) {

            Intent intent = new Intent(getActivity(), Wup_VideoPlayer.class);
            intent.putExtra("type", this.recentType);
            intent.putExtra("Vplay", this.mRecentstatusData);
            startActivity(intent);
        }
    }

    /**
     * Saved-tab dispatcher. Images open Save_ImageviewActivity and .mp4 files open
     * Wup_SavedVideoPlayer, using the path stored by onSavestatusAdapterListenerSelected.
     */
    public void mSaveStatusData() {
        if (mSavestatusData.endsWith(".jpg") || mSavestatusData.endsWith(".jpeg") || mSavestatusData.endsWith(".png") || mSavestatusData.endsWith(".gif")) {
            Intent intent = new Intent(getActivity(), Save_ImageviewActivity.class);
            intent.putExtra("type", this.savedType);
            intent.putExtra("Position", this.PositionSavestatus);
            intent.putExtra("Vplay", this.mSavestatusData);
            startActivity(intent);
            new StringBuilder().append(this.mSavestatusData);
        } else if (this.mSavestatusData.endsWith(".mp4")) {
            Intent intent = new Intent(getActivity(), Wup_SavedVideoPlayer.class);
            intent.putExtra("type", this.savedType);
            intent.putExtra("Vplay", this.mSavestatusData);
            // The video branch sends the position under lowercase "position", while the image
            // branch uses "Position", so each receiving activity must read its own spelling.
            intent.putExtra("position", this.PositionSavestatus);
            startActivity(intent);

        }
    }



    /**
     * Binds arrRecent to a new RecentstatusAdapter in a three-column vertical staggered grid, with
     * this fragment as the tap listener; it is called from onPostExecute after the scan has filled
     * the list.
     */
    public void msetAdapter() {

        this.txtNoData.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        this.mRecent_status.setLayoutManager(layoutManager);
        this.mRecent_status.setHasFixedSize(false);
        this.mRecentstatusAdapter = new RecentstatusAdapter(getActivity(), this.arrRecent, StatusFragment_22_04.this);
        this.mRecent_status.setAdapter(this.mRecentstatusAdapter);
    }



    /**
     * Inflates the layout, finds the views, creates empty lists, starts both com.facebook.ads
     * interstitial loads when online, starts the background recent scan, and wires the two tab
     * clicks; the recent tab starts out styled as active.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        prefmanager = new PrefManager(getContext());
        this.mView = inflater.inflate(R.layout.fragment_status, container, false);
        this.firstFragment = (TextView) this.mView.findViewById(R.id.imageFragment);
        this.secondFragment = (TextView) this.mView.findViewById(R.id.videoFragment);

        this.firstFragment.setTextColor(Color.parseColor("#ffffff"));
        this.secondFragment.setTextColor(Color.parseColor("#01C853"));
        this.noDataRel = (RelativeLayout) this.mView.findViewById(R.id.nodata);
        this.txtNoData = (TextView) this.mView.findViewById(R.id.text);
        this.mRecent_status = (RecyclerView) this.mView.findViewById(R.id.RecyclerView);
        this.RecyclerViewSaved = (RecyclerView) this.mView.findViewById(R.id.RecyclerViewSaved);
        this.arrRecent = new ArrayList<>();
        this.arrSave = new ArrayList<>();

        if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
            // The loads start only when both ad fields are null, as they are on a new fragment
            // instance, so both interstitials are requested together.
            if (fbInterstitialAd == null && fbInterstitialAd1 == null) {
                loadFullScreenFB(getActivity());
                loadFullScreenFB1(getActivity());
            }

        }


// Starts the scan before the tab listeners are attached; the listeners only read arrRecent, which
// the background task is still filling at this point.
getRecent_method();
        this.firstFragment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StatusFragment_22_04.this.mRecent_status.setVisibility(View.VISIBLE);
                // The empty-state panel follows whatever arrRecent holds at tap time; the recent
                // list is not rescanned here.
                StatusFragment_22_04.this.noDataRel.setVisibility(arrRecent.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                StatusFragment_22_04.this.RecyclerViewSaved.setVisibility(View.GONE);
                StatusFragment_22_04.this.firstFragment.setBackgroundResource(R.drawable.green_border);
                StatusFragment_22_04.this.secondFragment.setBackgroundResource(R.drawable.white_rounded);
                StatusFragment_22_04.this.firstFragment.setTextColor(Color.parseColor("#ffffff"));
                StatusFragment_22_04.this.secondFragment.setTextColor(Color.parseColor("#01C853"));
            }
        });
        this.secondFragment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The saved tab rescans on every tap, on the main thread, so files saved since the
                // last tap appear.
                StatusFragment_22_04.this.arrSave = new ArrayList<>();

                StatusFragment_22_04.this.saved_method();

                StatusFragment_22_04.this.RecyclerViewSaved.setVisibility(View.VISIBLE);
                StatusFragment_22_04.this.mRecent_status.setVisibility(View.GONE);


                StatusFragment_22_04.this.firstFragment.setBackgroundResource(R.drawable.white_rounded);
                StatusFragment_22_04.this.secondFragment.setBackgroundResource(R.drawable.green_border1);


                StatusFragment_22_04.this.firstFragment.setTextColor(Color.parseColor("#01C853"));
                StatusFragment_22_04.this.secondFragment.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        return this.mView;
    }



/**
 * Background scan of the recent folder. onPreExecute shows a modal progress dialog on the main
 * thread; doInBackground fills arrRecent with the same sort, index and suffix rules as
 * getAllStatus; onPostExecute dismisses the dialog, sets the empty-state views and binds the
 * adapter.
 */
public class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {
    public ProgressDialog progressDialog;
    @Override
    public Void doInBackground(Void... strings) {
        File[] tempAllf;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    // fileStatusAll must be set by getRecent_method before execute; if it is null,
                    // String.valueOf produces the text "null" and the resulting path is not a
                    // directory.
                    finalAllStatus = new File(String.valueOf(fileStatusAll) + File.separator);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A Toast must be created on a thread with a Looper, so the message is posted to
                // the main thread from this worker.
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show());
            }
            if (finalAllStatus.isDirectory())
                try {
                    if (finalAllStatus.listFiles() != null)
                        try {
                            tempAllf = finalAllStatus.listFiles();
                            // Outer-fragment fields are written from the worker thread; arrRecent
                            // is not yet attached to an adapter, which happens only in
                            // onPostExecute.
                            tempAll = tempAllf;
                            int k = tempAllf.length;
                            Log.e("file length", k + "");
                            if (tempAll != null)
                                for (int i = 0; i < tempAll.length; i++) {
                                    if (tempAll[i].getName().equals(".nomedia")) {
                                        tempAll[i].delete();
                                        Log.e("nomedia >>>", "deleted..");
                                    }
                                    File[] files = tempAll;

                                    ArrayList<File> myFiles = new ArrayList<File>(files.length);
                                    for (File f : files) myFiles.add(f);

                                    // newest first
                                    Collections.sort(myFiles, new Comparator<File>() {
                                        @Override
                                        public int compare(File f1, File f2) {
                                            return Long.compare(f2.lastModified(), f1.lastModified());
                                        }
                                    });

                                    files = myFiles.toArray(new File[files.length]);
                                    currentFilePath = files[i].getAbsolutePath();
                                    currentFileName = files[i].getName();

                                    Log.e("PATH >>", tempAll[i].getName());

                                    if (currentFileName.endsWith(".jpg") || currentFileName.endsWith(".jpeg") || currentFileName.endsWith(".png") || currentFileName.endsWith(".gif") || currentFileName.endsWith(".mp4")) {
                                        Wup_str wup_str = new Wup_str();
                                        wup_str.path = currentFilePath;
                                        wup_str.name = currentFileName;
                                        wup_str.selected = Boolean.valueOf(false);
                                        arrRecent.add(wup_str);
                                    }
                                }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error", "getAllStatus: " + e.getMessage());
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Error", "getAllStatu=======s: " + e.getMessage());
                }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "getAllStatu++++++++++++++s: " + e.getMessage());
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {


        // progressDialog was created in onPreExecute, which AsyncTask always runs before this
        // method.
        progressDialog.dismiss();
        if (StatusFragment_22_04.this.arrRecent != null) {
            try {
                // A non-empty list hides the empty-state panel. An empty one sets the not_seen
                // text and hides the grid, and the adapter is still bound either way.
                if (StatusFragment_22_04.this.arrRecent.size() > 0) {
                    StatusFragment_22_04.this.noDataRel.setVisibility(View.INVISIBLE);
                } else {
                    StatusFragment_22_04.this.txtNoData.setText(R.string.not_seen);
                    StatusFragment_22_04.this.mRecent_status.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            StatusFragment_22_04.this.msetAdapter();
        } else {
            StatusFragment_22_04.this.txtNoData.setText(R.string.not_seen);
            StatusFragment_22_04.this.mRecent_status.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPreExecute() {
        Log.e("onPreExecute >>>", "........");
        // The static ProgressDialog.show already displays the dialog; the following show call has
        // no further visible effect on a dialog that is already showing.
        progressDialog = ProgressDialog.show(StatusFragment_22_04.this.getActivity(), "Loading..", "Please Wait..");
        progressDialog.show();
    }

}




    /**
     * Stores the tapped item, then decides between an ad and an immediate viewer. When CC.counter
     * equals CC.counter1, the ad gate runs and the counter resets to 0; otherwise the counter
     * increments and the viewer opens. With CC.counter1 at 3, taps that see counter values 0, 1
     * and 2 open directly, and the fourth tap reaches the gate.
     */
    @Override
    public void onRecentstatusAdapterListenerSelected(int position,String path,int type) {

       PositionRecentstatus = position;
       recentType = type;
        mRecentstatusData = path;

        // Offline, the ad is skipped and the viewer opens at once, but the counter still resets.
        if (CC.counter == CC.counter1) {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())){
                isLoadedFBAds(getActivity());
            }
            else
                {
                mRecentStatussaver();
            }
            CC.counter = 0;
        }

        else
        {
            CC.counter ++;

            mRecentStatussaver();

        }
    }

    /**
     * Saved-tab twin of the recent callback. It shares the same CC.counter, so taps on either tab
     * advance one common count toward the ad.
     */
    @Override
    public void onSavestatusAdapterListenerSelected(int position,String path,int type) {

       PositionSavestatus = position;
        savedType = type;
        mSavestatusData = path;
        if (CC.counter == CC.counter1) {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())){
                isLoadedFBAds1(getActivity());
            }
            else
                {
                mSaveStatusData();
            }
            CC.counter = 0;
        }

        else
        {
            CC.counter ++;

            mSaveStatusData();

        }
    }


    /**
     * Resets the UI to the recent tab on every resume, so returning from a viewer opened on the
     * saved tab shows the recent grid; the views exist because onCreateView runs before onResume.
     */
    @Override
    public void onResume() {



        mRecent_status.setVisibility(View.VISIBLE);
        noDataRel.setVisibility(arrRecent.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        RecyclerViewSaved.setVisibility(View.GONE);
        firstFragment.setBackgroundResource(R.drawable.green_border);
        secondFragment.setBackgroundResource(R.drawable.white_rounded);
        firstFragment.setTextColor(Color.parseColor("#ffffff"));
        secondFragment.setTextColor(Color.parseColor("#01C853"));


        super.onResume();


    }

    /**
     * Fallback gate for the recent tab. Offline, or when the first branch's check fails, the
     * viewer opens at once. The close listener registered below calls loadAd with a new AdRequest and then
     * opens the viewer again from there.
     */
    public void showAdmobMiddleInterstitialAdMainAct(Context activity) {
        // BannerAndFullAD.interstitialAd is a shared field, so whichever of this method or its
        // saved-tab twin ran last owns its close listener and decides which viewer opens when the
        // ad closes.
        try {
            if (!BannerAndFullAD.isNetworkAvailable(getActivity())) {
                mRecentStatussaver();
            } else {
                if (BannerAndFullAD.interstitialAd!=null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                }
                else
                {
                    mRecentStatussaver();
                }

                // The listener is set even when the viewer was already opened above. If
                // interstitialAd is null, this call throws after the viewer opened, and the empty
                // catch absorbs it.
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        mRecentStatussaver();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Saved-tab fallback. It mirrors showAdmobMiddleInterstitialAdMainAct but opens the saved
     * viewer through mSaveStatusData, both offline and after the shared ad closes, when its
     * listener reloads the ad.
     */
    public void showAdmobMiddleInterstitialAdMainAct1(Context activity) {
        try {
            if (!BannerAndFullAD.isNetworkAvailable(getActivity())) {
                mSaveStatusData();
            } else {
                if (BannerAndFullAD.interstitialAd!=null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                }
                else
                {
                    mSaveStatusData();
                }

                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        mSaveStatusData();
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
