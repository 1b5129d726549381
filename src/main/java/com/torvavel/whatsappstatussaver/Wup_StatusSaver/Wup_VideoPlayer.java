/*
 * Plays one status video whose path arrives in the "Vplay" intent extra, lets the user save it,
 * and then leaves the screen, sometimes after an ad. onCreate starts playback, records the file's
 * name in the static fileNames list, and starts loading a Facebook interstitial when the device is
 * online. The save button runs copyFiles from the status folder into the Status Saver folder. It
 * then uses the CC counters to choose between finishing at once and the ad chain isLoadedFBAds,
 * showAdmobMiddleInterstitialAdMainAct, showFullNativeAd. Along that chain the activity finishes
 * through nextActivity, called directly or from an ad's close, dismiss or failure callback.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.torvavel.whatsappstatussaver.MainActivity;
import com.torvavel.whatsappstatussaver.PrefManager;
import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.ads.FullNativeAdManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class Wup_VideoPlayer extends AppCompatActivity {
    public FloatingActionButton fab;
    /**
     * Static, so one list serves all instances of this activity. onCreate clears it and adds the
     * single current name, and copyFiles copies only the names listed here.
     */
    public static ArrayList<String> fileNames = new ArrayList<String>();
    public File allStatusVideoFile;
    public File downloadedVideoFile;
    public String fileName;
    public int type;
    public VideoView videoView1;
    public PrefManager prefmanager;

    public Wup_VideoPlayer() {
        // Both folders are built by appending to the external storage root when the activity
        // object is constructed, before onCreate. The save copies from the first folder into the
        // second.
        allStatusVideoFile = new File(String.valueOf(Environment.getExternalStorageDirectory()) + MainActivity.wupPath);
        downloadedVideoFile = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/Status Saver/");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wup_recent_video_player);
        prefmanager = new PrefManager(this);

        // The interstitial is requested only when online, so it can still be null when the save
        // button calls isLoadedFBAds, which then takes the AdMob path.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
            if (fbInterstitialAd == null) {
                loadFullScreenFB(getApplicationContext());
            }
        }

        videoView1 = (VideoView) findViewById(R.id.myvideoview);
        fab = findViewById(R.id.fab);
        fileNames.clear();

        // The name is everything after the last slash, so "/x/Statuses/a.mp4" gives "a.mp4". With
        // no slash, lastIndexOf gives -1 and the whole string is kept. A missing "Vplay" extra
        // makes this line throw.
        fileName = getIntent().getExtras().getString("Vplay").substring(getIntent().getExtras().getString("Vplay").lastIndexOf("/") + 1);
        fileNames.add(fileName);
        videoView1.setVideoPath(getIntent().getExtras().getString("Vplay"));

        videoView1.requestFocus();
        videoView1.start();


        videoView1.setMediaController(new MediaController(this));
        type = getIntent().getExtras().getInt("type");


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The success toast appears only when copyFiles returns without throwing.
                    copyFiles(allStatusVideoFile, downloadedVideoFile);
                    Toast.makeText(getApplicationContext(), "Video downloaded Successfully!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Video download failed!", Toast.LENGTH_SHORT).show();
                }

                // The ad chain runs only when CC.counter has reached CC.counter1, and the counter
                // then restarts at 0. On other clicks the counter rises by one and the activity
                // finishes without an ad. The count lives in CC's static fields, so it outlasts
                // this activity.
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(Wup_VideoPlayer.this)) {
                        isLoadedFBAds(Wup_VideoPlayer.this);
                    } else {
                        nextActivity();
                    }
                    CC.counter = 0;
                } else {
                    CC.counter++;
                    nextActivity();
                }
            }
        });
    }

    /**
     * The ad callbacks and the no-ad path both leave the screen through this method.
     */
    private void nextActivity() {
        finish();
    }

    private void showFullNativeAd() {
        // isFromAdClick, set when the ad is clicked, is read in onRestart to finish this activity
        // when the user comes back from the ad.
        FullNativeAdManager.isFromSplash = true;
        FullNativeAdManager.showNativeAdDialog(this, new FullNativeAdManager.NativeAdListener() {
            @Override
            public void onAdClicked() {
                FullNativeAdManager.isFromAdClick = true;
            }

            @Override
            public void onAdClosed() {
                nextActivity();
            }

            @Override
            public void onAdFailedToLoad() {
                nextActivity();
            }
        });
    }

    /**
     * Created and loading from onCreate only when online, and null otherwise. The dismiss listener
     * reloads it after each showing.
     */
    public InterstitialAd fbInterstitialAd;

    /**
     * Returns true only when the Facebook ad is loaded, not invalidated, and shown. An invalidated
     * ad returns false and finishes without showing anything. If the ad is not loaded, the other
     * interstitial path runs. Exceptions are swallowed and give false.
     */
    public boolean isLoadedFBAds(final Context context) {
        // When offline, nothing is shown and the activity is not finished here. onClick only calls
        // this after its own network check.
        if (BannerAndFullAD.isNetworkAvailable(context)) {
            try {
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    if (fbInterstitialAd.isAdInvalidated()) {
                        nextActivity();
                        return false;
                    } else {
                        fbInterstitialAd.show();
                        return true;
                    }
                } else {
                    showAdmobMiddleInterstitialAdMainAct(this);
                }
            } catch (Exception e) {
            }

        }
        return false;
    }


    public void loadFullScreenFB(final Context context) {
        try {
            fbInterstitialAd = new InterstitialAd(context, CC.fbIntersitial);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissing stores the current time under the preference
                    // "lastSeenIntrAdTime", finishes the activity and starts loading a new ad on
                    // the same object.
                    prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                    nextActivity();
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
            };

            fbInterstitialAd.setAdListener(interstitialAdListener);
            fbInterstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the shared AdMob interstitial when it is loaded and otherwise the native ad dialog,
     * whose callbacks finish the activity. When offline it just finishes. The listener attached
     * afterwards reloads the interstitial and finishes the activity when the ad closes.
     */
    public void showAdmobMiddleInterstitialAdMainAct(Context context){
        try {
            if (BannerAndFullAD.isNetworkAvailable(this)) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    showFullNativeAd();
                }

                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        nextActivity();
                    }
                });
            } else {
                nextActivity();
            }
        } catch (Exception e) {
        }
    }


    // Copies the listed status files into the target folder and registers them in the media store.
    public final void copyFiles(File source, File target) {
        if (source.isDirectory()) {
            if (!target.exists()) {
                // The result of mkdirs is not checked. If it fails, opening the output stream
                // fails and so does the save.
                target.mkdirs();
            }
            // Only the names in fileNames are copied, not the whole folder. Each one goes through
            // a recursive call that takes the file branch, copying source/a.mp4 to target/a.mp4,
            // for example.
            for (int f = 0; f < fileNames.size(); f++) {
                copyFiles(new File(source, fileNames.get(f)), new File(target, fileNames.get(f)));
            }

        } else {
            FileInputStream fileInputStream = null;
            // A missing source or an unwritable target throws, so nothing is registered.
            try {
                fileInputStream = new FileInputStream(source);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(target);
            } catch (FileNotFoundException e2) {
                throw new RuntimeException(e2);
            }
            // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buffer = new byte[1024];
            while (true) {
                int read;
                try {
                    read = fileInputStream.read(buffer);
                } catch (Exception e3) {
                    // A read error removes the partial copy and fails the save.
                    target.delete();
                    throw new RuntimeException(e3);
                }
                if (read <= 0) {
                    break;
                }
                try {
                    fileOutputStream.write(buffer, 0, read);
                } catch (Exception e3) {
                    target.delete();
                    throw new RuntimeException(e3);
                }
            }
            // Close errors are only printed, so the save still counts as successful and the copy
            // is still registered.
            try {
                fileInputStream.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", getString(R.string.picture_title));
            contentValues.put("description", getString(R.string.picture_description));
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            ContentResolver contentResolver = getContentResolver();
            // bucket_id is the hash of the lowercased path of the copy's folder, so all copies share
            // one id. bucket_display_name is likewise the lowercased folder name.
            contentValues.put("bucket_id", Integer.valueOf(target.getParent().toLowerCase(Locale.US).hashCode()));
            contentValues.put("bucket_display_name", target.getParentFile().getName().toLowerCase(Locale.US));
            // _data holds the copy's absolute path, so the media store row refers to the saved
            // file.
            contentValues.put("_data", target.getAbsolutePath());
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
    }

    /**
     * Any menu item, including the toolbar's up button, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish ensures the activity ends even when super.onBackPressed only pops a fragment from
        // the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user returns after clicking the native ad. The flag makes the activity
        // finish, and it is cleared so later restarts do not finish it.
        if (FullNativeAdManager.isFromAdClick) {
            nextActivity();
            FullNativeAdManager.isFromAdClick = false;
        }
    }

}
