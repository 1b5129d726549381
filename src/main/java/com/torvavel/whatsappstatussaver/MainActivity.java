/*
 * Hosts the two-tab main screen and runs a chain of start-up prompts and ads. initView loads the
 * ads and asks for storage permissions. The tabs and the launch button are built only once access
 * is granted. initView then runs the update check, which either shows the update sheet or falls
 * through to the popup ad check, so both never appear in one pass. Timers and seen-counts for both
 * prompts are kept in PrefManager. Back press goes through an interstitial or a full native ad
 * whose close calls getNextActivity, replacing the task with CustomAdsActivity.
 */
package com.torvavel.whatsappstatussaver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import com.torvavel.whatsappstatussaver.FullAdsCustom.FullCustomAdsDailog;
import com.torvavel.whatsappstatussaver.adapter.ViewPagerAdapter_Saved;
import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.ads.FullNativeAdManager;
import com.torvavel.whatsappstatussaver.permissionhelper.PermissionHelperActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class MainActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ViewPagerAdapter_Saved viewPagerAdapter;
    /**
     * Status folder path by API level (as initView chooses it), so that screens reached without this one find it too.
     */
    public static String wupPath = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? "/Android/media/com.whatsapp/Whatsapp/Media/.Statuses/" : "/Whatsapp/Media/.Statuses/";
    public ShapeableImageView mWhatsapp;

    public FrameLayout adBar;


    /**
     * Created first in initView; needToCheckForUpdate and the popup methods read it, so they must
     * not run before that.
     */
    public PrefManager prefManager;
    /**
     * Filled by readCurrentVersion from the installed versionCode and compared with the stored
     * KEY_LATEST_VERSION.
     */
    public int currentAppVersion;
    /**
     * The instance whose load result onAdLoaded accepts; callbacks for any other Ad object are
     * ignored.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adViewForNativeBanner;



    /**
     * Called only from permissionGranted, so the pager, tabs and launch button stay unset until
     * storage access is granted.
     */
    private void init() {


        mWhatsapp=findViewById(R.id.mWhatsapp);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.simpleTabLayout);

        // getTabAt(0) and getTabAt(1) below assume the adapter has at least two pages; with fewer,
        // getTabAt returns null and the calls throw.
        viewPagerAdapter = new ViewPagerAdapter_Saved(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setIcon(R.drawable.ic_status);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_tools);
        tabLayout.getTabAt(0).setText("Status");
        tabLayout.getTabAt(1).setText("Tools");

        // Tints the icon of the newly selected tab black and of the tab being left dark gray;
        // reselecting changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_IN);
                }
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
                }
                if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Launches the package only when PackageManager finds it; otherwise it shows a
                // toast.
                if (appInstalledOrNot("com.whatsapp")) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * dataJSON is the stored popup JSON. Malformed JSON is caught here, while other exceptions
     * propagate to the catch in needToCheckForPopupAds.
     */
    private void showPopUpAdsDialog(String dataJSON) {
        try {
            PopupAds adsData = new Gson().fromJson(dataJSON, PopupAds.class);
            // Both URLs must be non-blank; otherwise nothing is shown and the seen-count is left
            // as it is.
            if (adsData != null && adsData.getApp_url() != null && adsData.getImg_url() != null &&
                    !adsData.getApp_url().trim().isEmpty() && !adsData.getImg_url().trim().isEmpty()) {

                // Example: app_url of the store-details prefix plus "com.example.app" gives pkg
                // "com.example.app"; a URL without that prefix is used whole as pkg.
                String pkg = adsData.getApp_url().replace("https://play.google.com/store/apps/details?id=", "");

                // If the promoted package is already installed, the seen-count resets to 0 and no
                // dialog appears.
                if (FullCustomAdsDailog.isPackageInstalled(this, pkg)) {
                    prefManager.setInt(PrefManager.KEY_POPUP_AD_SEEN_CNT, 0);
                    return;
                }


                final Dialog dialog = new Dialog(this, R.style.dialog_theme);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transperent);
                dialog.setContentView(R.layout.dialog_popup_ad);
                dialog.setCancelable(true);
                // The dialog is shown only while the activity is not finishing; the data and count
                // below are saved either way.
                if (!isFinishing()) {
                    dialog.show();
                }

                // Saving the shown JSON and bumping the count lets needToCheckForPopupAds stop
                // after two showings of the same data.
                prefManager.setString(PrefManager.KEY_LAST_SEEN_POPUP_AD_DATA, dataJSON);
                prefManager.setInt(PrefManager.KEY_POPUP_AD_SEEN_CNT,
                        prefManager.getIntZero(PrefManager.KEY_POPUP_AD_SEEN_CNT) + 1);

                final ImageView mImg = dialog.findViewById(R.id.mImg);
                ImageView mImgClose = dialog.findViewById(R.id.mImgClose);

                // load the ad image with a placeholder
                Picasso.get().load(adsData.getImg_url()).placeholder(R.drawable.thumb_gif).into(mImg, null);


                mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Closes the dialog first, then opens the store page of the promoted
                        // package.
                        FullCustomAdsDailog.openThis(MainActivity.this, pkg);
                    }
                });

                mImgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });


            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both denial callbacks are empty, so a refusal leaves init uncalled and the tabs unbuilt.
     */
    private void askMultiplePermission() {

        this.askCompactPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, new PermissionHelperActivity.PermissionResult() {

            @Override
            public void permissionGranted() {
                init();
            }

            @Override
            public void permissionDenied() {

            }

            @Override
            public void permissionForeverDenied() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Must come before needToCheckForUpdate, which reads and writes through prefManager.
        prefManager = new PrefManager(this);
        // Preloads the interstitial so a later back press may find it loaded.
        BannerAndFullAD.loadAdmobMiddleInterstitialAd(getApplicationContext());
        adBar = findViewById(R.id.adBar);
        // This border stays only until the native banner fails, when onError clears it before
        // loading the fallback banner.
        adBar.setBackgroundResource(R.drawable.borderforadd);
        loadFBNativeBannerAd();
        askMultiplePermission();
        // Starts the update check, which leads either to the update sheet or to the popup ad
        // check.
        needToCheckForUpdate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            wupPath = "/Android/media/com.whatsapp/Whatsapp/Media/.Statuses/";
        } else {
            wupPath = "/Whatsapp/Media/.Statuses/";
        }


    }




    /**
     * packageName is a package name such as "com.whatsapp". The method returns true only if
     * PackageManager finds that package.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Bottom sheet that reuses the delete-dialog layout with new texts. Cancel postpones the next
     * update check by about two days, and Update clears that delay and opens the store page.
     */
    public static class UpdateBottomDlgFrag extends BottomSheetDialogFragment {
        public LayoutInflater inflater1;
        public PrefManager prefmanager;
        public boolean isUpdateClicked = false;
        public TextView tv_title, tv_msg, tv_update, tv_cancel;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style has to be set in onCreate, before onCreateView builds the dialog.
            setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme2);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.bs_dialog_delete, container, false);

            try {
                // Assumes the host context is an Activity; any failure in this block is caught and
                // the bare inflated view is still returned.
                inflater1 = ((Activity) getContext()).getLayoutInflater();
                prefmanager = new PrefManager(getContext());


                tv_title = rootView.findViewById(R.id.tv_title);
                tv_msg = rootView.findViewById(R.id.tv_msg);
                // The layout's delete button serves as the Update button.
                tv_update = rootView.findViewById(R.id.tv_delete);
                tv_cancel = rootView.findViewById(R.id.tv_cancel);

                tv_update.getBackground().setColorFilter(getResources().getColor(R.color.colorGreen),
                        PorterDuff.Mode.SRC_ATOP);
                tv_msg.setText("New Update is available, Update app to get new features.");
                tv_update.setText("Update");
                tv_title.setText("Update App");

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Example: cancelling at 15:20 on day D moves c to day D+2, sets seconds
                        // and minutes to 0, and sets Calendar.HOUR (the 12-hour field) to 0,
                        // giving 12:00 on D+2.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, 2);
                        c.set(Calendar.SECOND, 0);
                        c.set(Calendar.MINUTE, 0);
                        c.set(Calendar.HOUR, 0);
                        c.setTime(c.getTime());



                        // Stored as a decimal millisecond string, which needToCheckForUpdate reads
                        // back with Long.parseLong.
                        prefmanager.setString(PrefManager.KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL, "" + c.getTimeInMillis());
                        dismiss();
                    }
                });

                tv_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        isUpdateClicked = true;
                        // An empty value removes the postponement, so the next launch runs
                        // checkForAppUpdate again.
                        prefmanager.setString(PrefManager.KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL, "");
                        dismiss();
                        try {
                            // Opens the market details URI for this app's own package; if no
                            // activity handles it, the exception is caught.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getContext().getPackageName())));
                            CC.ThirdParty();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }



            return rootView;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
        }
    }

    private void showUpdateDialog() {
        try {
            UpdateBottomDlgFrag bottomDlg = new UpdateBottomDlgFrag();
            bottomDlg.show(getSupportFragmentManager(), bottomDlg.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While the current time is before the stored postpone time, the update check is skipped and
     * only popup ads are considered. A missing or blank value goes to checkForAppUpdate. A value
     * that does not parse as a long throws into the catch, so neither check runs.
     */
    private void needToCheckForUpdate() {
        try {
            String appUpdatecheckTimeStr = prefManager.getString(PrefManager.KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL);
            if (appUpdatecheckTimeStr != null && !appUpdatecheckTimeStr.trim().isEmpty()) {
                Calendar c = Calendar.getInstance();
                Date currDate = c.getTime();
                c.setTimeInMillis(Long.parseLong(appUpdatecheckTimeStr));
                if (currDate.before(c.getTime())) {
                    needToCheckForPopupAds();
                    return;
                }
            }
            checkForAppUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkForAppUpdate() {
        try {
            readCurrentVersion();
            // getInt defaults to -1, so when no latest version is stored it is lower than the
            // installed one and the popup check runs. Example: stored 12 with installed 10 shows
            // the update sheet, while stored 10, 9 or absent goes to needToCheckForPopupAds.
            int latestVersion = new PrefManager(this).getInt(PrefManager.KEY_LATEST_VERSION);

            if (latestVersion != currentAppVersion) {
                if (latestVersion > currentAppVersion) {
                    // When the activity is finishing, neither the sheet nor a popup ad is shown.
                    if (!isFinishing()) {
                        showUpdateDialog();
                    }
                } else {
                    needToCheckForPopupAds();
                }
            } else {
                needToCheckForPopupAds();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If the lookup throws, info stays null and the dereference throws into the outer catch, so
     * currentAppVersion keeps its previous value (0 until first set).
     */
    private void readCurrentVersion() {
        try {

            PackageManager manager = getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            currentAppVersion = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the very first launch this only sets the first-launch flag, so a popup can appear from
     * the next launch on. When the stored ad data differs from the last one seen, the count
     * resets. Example with the same data: count 0 shows it and makes 1, the next launch shows it
     * and makes 2, and later launches return early.
     */
    private void needToCheckForPopupAds() {
        try {
            boolean isAppFirstLaunchDonePref = prefManager.getBoolean(PrefManager.KEY_IS_APP_FIRST_LAUNCH_DONE);
            String lastSeenAdsData = "";
            String adsData = "";
            if (isAppFirstLaunchDonePref) {
                lastSeenAdsData = prefManager.getString(PrefManager.KEY_LAST_SEEN_POPUP_AD_DATA);
                adsData = prefManager.getString(PrefManager.POPUP_ADS_DATA);
                // With no popup data stored, nothing is shown and the count is left as it is.
                if (adsData == null || adsData.trim().isEmpty()) {
                    return;
                }
                if (!lastSeenAdsData.equals(adsData)) {
                    prefManager.setInt(PrefManager.KEY_POPUP_AD_SEEN_CNT, 0);
                } else {
                    if (prefManager.getIntZero(PrefManager.KEY_POPUP_AD_SEEN_CNT) >= 2) {
                        return;
                    }
                }
                showPopUpAdsDialog(adsData);
            } else {
                prefManager.setBoolean(PrefManager.KEY_IS_APP_FIRST_LAUNCH_DONE, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it always goes through the ad
     * flow below.
     */
    @Override
    public void onBackPressed() {
        showAdmobMiddleInterstitialAdMainAct(MainActivity.this);
    }

    /**
     * The clear-task flags make CustomAdsActivity the only activity in the new task, and finish
     * also ends this one.
     */
    private void getNextActivity() {
        Intent exitIntent = new Intent(this, CustomAdsActivity.class);
        exitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(exitIntent);
        finish();
    }

    /**
     * Loads a native banner with the placement id CC.fbNativeBanner. On error, an AdMob banner is
     * loaded into the same adBar instead. Exceptions from loadAd are swallowed.
     */
    private void loadFBNativeBannerAd() {

        nativeBannerAd = new NativeBannerAd(this, CC.fbNativeBanner);
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                adBar.setBackgroundResource(0);
                BannerAndFullAD.loadBannerAd(adBar, MainActivity.this);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Ignores a load callback for an Ad other than the current instance.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd);

                } catch (Exception e) {

                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        try {
            nativeBannerAd.loadAd();
        } catch (Exception e) {

        }


    }

    /**
     * Inflates with attachToRoot false and then adds the view itself, so the ad layout becomes a
     * child of adBar.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        try {
            // Unregister last ad
            nativeBannerAd.unregisterView();
            adViewForNativeBanner = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.fbnativebannerads, adBar, false);
            adBar.addView(adViewForNativeBanner);
            // Add the AdChoicesView
            RelativeLayout adChoicesContainer = adViewForNativeBanner.findViewById(R.id.ad_choices_container);
            // Inserted at index 0 so the AdChoices view sits first in its container.
            AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeBannerAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = adViewForNativeBanner.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adViewForNativeBanner.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adViewForNativeBanner.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = adViewForNativeBanner.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adViewForNativeBanner.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // The call-to-action button keeps its space but is hidden when the ad has no call to
            // action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


            // Register the Title and CTA button to listen for clicks.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Only the title and the call-to-action button react to clicks; the icon view is
            // passed separately as the ad icon.
            nativeBannerAd.registerViewForInteraction(
                    adViewForNativeBanner, nativeAdIconView, clickableViews);
        } catch (Exception e) {

        }




    }






    /**
     * Sets isFromSplash before showing the ad. Closing the ad or a failed load goes to
     * getNextActivity. A click only sets isFromAdClick, which onRestart later acts on.
     */
    private void showFullNativeAd() {
        FullNativeAdManager.isFromSplash = true;
        FullNativeAdManager.showNativeAdDialog(this, new FullNativeAdManager.NativeAdListener() {
            @Override
            public void onAdClosed() {
                getNextActivity();
            }

            @Override
            public void onAdFailedToLoad() {
                getNextActivity();
            }

            @Override
            public void onAdClicked() {
                FullNativeAdManager.isFromAdClick = true;
            }
        });
    }

    /**
     * Without a network connection it goes straight to getNextActivity. With one, the interstitial
     * is used when interstitialAd is set and isLoaded() returns true, otherwise the full native ad.
     * Closing the interstitial leads to getNextActivity.
     */
    public void showAdmobMiddleInterstitialAdMainAct(final Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(MainActivity.this)) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    // Used when the interstitial is missing or not yet loaded; this path navigates
                    // through its own listener.
                    showFullNativeAd();
                }

                // The listener is attached after show() on the same interstitial. Its
                // onAdFailedToLoad only calls super, so a failed load does not navigate.
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        getNextActivity();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                    }
                });
            } else {
                getNextActivity();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Coming back after clicking the full native ad moves on to the next activity. The flag is
     * then cleared so this happens only once per click.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (FullNativeAdManager.isFromAdClick) {
            getNextActivity();
            FullNativeAdManager.isFromAdClick = false;
        }
    }

}
