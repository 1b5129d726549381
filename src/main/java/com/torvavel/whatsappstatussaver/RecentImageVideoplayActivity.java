package com.torvavel.whatsappstatussaver;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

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
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one status image from the "Vplay" extra and copies it into "/Status Saver/". Most exits go
 * through nextActivity, which only finishes this screen.
 */
public class RecentImageVideoplayActivity extends AppCompatActivity {


    public ImageView imgview;
    public File allStatusImgFile, downloadedImgFile;
    public String imagePath;
    public String fileName;
    public FloatingActionButton fab;

    public PrefManager prefmanager;
    public InterstitialAd  fbInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_imageviewer);

        prefmanager = new PrefManager(this);

        // The Facebook interstitial is created and requested only if the network is up at start.
        // Otherwise fbInterstitialAd stays null, and isLoadedFBAds falls through to the AdMob
        // path.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())){
            if (fbInterstitialAd == null) {
                loadFullScreenFB(getApplicationContext());
            }
        }


        try {
            allStatusImgFile = new File(Environment.getExternalStorageDirectory() + MainActivity.wupPath);
            downloadedImgFile = new File(Environment.getExternalStorageDirectory() + "/Status Saver/");
        } catch (Exception e) {

        }

        imgview = findViewById(R.id.imgview);
        fab = findViewById(R.id.fab);

        // The "Vplay" extra must be present, since getExtras() is used without a null check. For
        // example, "/a/b/x.jpg" gives fileName "x.jpg". A value with no '/' gives lastIndexOf -1, so
        // the whole string is kept.
        imagePath = getIntent().getStringExtra("Vplay");

        // File name is the part of the path after the last '/'
        fileName = getIntent().getExtras().getString("Vplay").substring(getIntent().getExtras().getString("Vplay").lastIndexOf("/") + 1);

        // Load the status image into the view
        Glide.with(this).load(imagePath).into(imgview);


        ImageView downloadButton = findViewById(R.id.img_download);
        downloadButton.setOnClickListener(view -> {
            try {
                animateView(downloadButton);
                // The source is wupPath plus the bare file name, so fileName must name a file directly
                // in that folder. The copy keeps the same name and replaces any file of that name
                // in "/Status Saver/".
                boolean saved = copyFile(Environment.getExternalStorageDirectory() + MainActivity.wupPath, fileName, Environment.getExternalStorageDirectory() + "/Status Saver/");
                Toast.makeText(RecentImageVideoplayActivity.this, saved ? "Image downloaded Successfully!" : "Image download failed!", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
            }

        });
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                boolean saved = copyFile(Environment.getExternalStorageDirectory() + MainActivity.wupPath, fileName, Environment.getExternalStorageDirectory() + "/Status Saver/");
                Toast.makeText(RecentImageVideoplayActivity.this, saved ? "Image downloaded Successfully!" : "Image download failed!", Toast.LENGTH_SHORT).show();
                // An ad is tried only when CC.counter equals CC.counter1, and the counter then
                // goes back to 0. Every other tap increments it and closes at once. For example,
                // with counter1 at 2 and counter at 0, taps one and two close directly and the
                // third tries an ad.
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(RecentImageVideoplayActivity.this)) {
                        // The return value is not used. The screen is closed at once for an
                        // invalidated ad, else by an ad's dismiss or close callback, or by the
                        // native-ad listener.
                        isLoadedFBAds(RecentImageVideoplayActivity.this);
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
     * Copies inputPath+inputFile to outputPath+inputFile in 1024-byte chunks, creating outputPath
     * first if needed. The paths are joined by plain concatenation, so both folder strings must
     * end with '/'. Any exception stops the copy, removes a partial copy and gives false.
     */
    private boolean copyFile(String inputPath, String inputFile, String outputPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            if (out != null) new File(outputPath + inputFile).delete();
            return false;
        }
    }
    private void nextActivity() {

        finish();
    }
    private void showFullNativeAd(){

        FullNativeAdManager.isFromSplash = true;
        FullNativeAdManager.showNativeAdDialog(RecentImageVideoplayActivity.this, new FullNativeAdManager.NativeAdListener() {
            @Override
            public void onAdClicked() {
                // This flag makes onRestart close the screen when the user comes back from the
                // ad's click-through.
                FullNativeAdManager.isFromAdClick=true;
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

    public void animateView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    }



    /**
     * Shows the Facebook interstitial and returns true only if it is loaded and not invalidated.
     * If it is not loaded, the AdMob or native-ad path is taken instead. Without a network nothing
     * is shown and false is returned.
     */
    public boolean isLoadedFBAds(Context context) {
        if (BannerAndFullAD.isNetworkAvailable(context)) {
            try {
                if ((fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) ) {
                    if (fbInterstitialAd.isAdInvalidated()) {
                        nextActivity();
                        return false;
                    }
                    fbInterstitialAd.show();
                    return true;
                } else {
                   showAdmobMiddleInterstitialAdMainAct(this);
                }
            } catch (Exception e) {

            }
        }
        return false;
    }
    public void loadFullScreenFB(Context context) {
        try {
            fbInterstitialAd = new InterstitialAd(context, CC.fbIntersitial);
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The dismissal time is stored before the screen closes. The same ad object is
                    // then asked to load again.
                    prefmanager.setLong(PrefManager.KEY_LAST_SEEN_INTRESTITIAL_AD_TIME,System.currentTimeMillis());
                    nextActivity();
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
            });

            fbInterstitialAd.loadAd();

        } catch (Exception ignored) {}

    }


    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared after use, so a later restart that did not come from an ad click
        // leaves the screen open.
        if(FullNativeAdManager.isFromAdClick) {
            nextActivity();
            FullNativeAdManager.isFromAdClick=false;
        }
    }

    public void showAdmobMiddleInterstitialAdMainAct(Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(this)) {
                // If BannerAndFullAD.interstitialAd is null or its isLoaded() check is false, the full
                // native ad is shown instead.
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    showFullNativeAd();
                }

                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Request a fresh ad before leaving
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());

                        nextActivity();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            } else {
               // When offline, the screen closes without any ad.
               nextActivity();
            }
        } catch (Exception e) {

        }

    }
}
