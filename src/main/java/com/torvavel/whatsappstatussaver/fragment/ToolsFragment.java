/*
 * Shows a set of chat tools and opens the matching activity when one is tapped, inserting a
 * full-screen ad on some taps. onCreateView inflates the layout, requests a native ad for the
 * banner slot, preloads a com.facebook.ads interstitial when online, and attaches this fragment as
 * click listener to every tool row. onClick stores the chosen tool in isFor and, by comparing the
 * static CC.counter with CC.counter1, either calls doActionFor at once or goes through
 * isLoadedFBAds. That path tries the preloaded interstitial, then the Google interstitial, then a
 * full-screen native dialog, and their dismiss callbacks open the stored tool afterwards.
 */
package com.torvavel.whatsappstatussaver.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.torvavel.whatsappstatussaver.Chat_Locker.Activity.LockActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Blank_Message.BlankMessageActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Crazy_Style.FancyTextActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.TextTo_Emoji.TextToEmojiActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Text_Repeater.TextRepeaterActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_AsciiFaces.AsciiFacesActivity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_CaptionStatusShare.Caption_Status_Activity;
import com.torvavel.whatsappstatussaver.Chat_Module.Tools_DirectChat.ChatDirectActivity;
import com.torvavel.whatsappstatussaver.PrefManager;
import com.torvavel.whatsappstatussaver.R;
import com.torvavel.whatsappstatussaver.Read_Delete_Msg.ReadDeleteChateActivity;
import com.torvavel.whatsappstatussaver.Tools_Cleaner.CleanerWhatsappActivity;
import com.torvavel.whatsappstatussaver.ads.BannerAndFullAD;
import com.torvavel.whatsappstatussaver.ads.CC;
import com.torvavel.whatsappstatussaver.ads.FullNativeAdManager;
import com.torvavel.whatsappstatussaver.ads.NativeAdvance;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class ToolsFragment extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout; init and the native ad callback look up child views through it,
     * so it must be set before either runs.
     */
    public View mView;
    /**
     * The ad currently being requested; onAdLoaded compares against it to drop callbacks for an
     * older request.
     */
    public NativeAd nativeAd;
    public PrefManager prefmanager;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adView;
    /**
     * Index of the most recently tapped tool (0 to 9, in the order of the onClick cases). Ad
     * callbacks fire later and read it to know which tool to open; -1 before any tap matches no
     * case in doActionFor.
     */
    public int isFor = -1;
    public boolean isTimeToShowAds;
    /**
     * Preloaded interstitial; created once per fragment instance by loadFullScreenFB and reloaded
     * after each dismissal.
     */
    public InterstitialAd fbInterstitialAd;

    public LinearLayout mDeletedChat;
    public LinearLayout mChatLocker;
    public LinearLayout mCleaner;
    public LinearLayout mDirectMessage;
    public LinearLayout mStatusQuotes;
    public LinearLayout mTexttoEmoji;
    public LinearLayout mChatTextStyle;
    public LinearLayout mAsciiFaces;
    public LinearLayout mTextRepeater;
    public LinearLayout mBlankMessage;


    public ToolsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_tools, container, false);
        // Created before loadFullScreenFB because the interstitial's dismiss callback writes a
        // timestamp through it.
        prefmanager = new PrefManager(getContext());
        nativeAdContainer = mView.findViewById(R.id.native_ad_container);
        showNativeAd();
        if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
            // Only the first view creation of this fragment instance builds the interstitial; a
            // recreated view reuses the existing one.
            if (fbInterstitialAd == null)
                loadFullScreenFB(getActivity());
        }


        // Runs after the ad requests start; the rows become clickable only once init has attached
        // the listeners.
        init();
        return mView;
    }

    /**
     * Looks up the ten tool rows and registers this fragment as their click listener. Each id must
     * exist in fragment_tools or the cast-and-call pair fails on a null view.
     */
    private void init() {
        mDeletedChat = (LinearLayout) mView.findViewById(R.id.mDeletedChat);
        mDeletedChat.setOnClickListener(this);

        mChatLocker = (LinearLayout) mView.findViewById(R.id.mChatLocker);
        mChatLocker.setOnClickListener(this);

        mCleaner = (LinearLayout) mView.findViewById(R.id.mCleaner);
        mCleaner.setOnClickListener(this);

        mDirectMessage = (LinearLayout) mView.findViewById(R.id.mDirectMessage);
        mDirectMessage.setOnClickListener(this);

        mStatusQuotes = (LinearLayout) mView.findViewById(R.id.mStatusQuotes);
        mStatusQuotes.setOnClickListener(this);

        mTexttoEmoji = (LinearLayout) mView.findViewById(R.id.mTexttoEmoji);
        mTexttoEmoji.setOnClickListener(this);

        mChatTextStyle = (LinearLayout) mView.findViewById(R.id.mChatTextStyle);
        mChatTextStyle.setOnClickListener(this);

        mAsciiFaces = (LinearLayout) mView.findViewById(R.id.mAsciiFaces);
        mAsciiFaces.setOnClickListener(this);

        mTextRepeater = (LinearLayout) mView.findViewById(R.id.mTextRepeater);
        mTextRepeater.setOnClickListener(this);

        mBlankMessage = (LinearLayout) mView.findViewById(R.id.mBlankMessage);
        mBlankMessage.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Every case follows one pattern: remember the tool index, then either open it directly
        // and advance the counter, or reset the counter and take the ad path. For example, with
        // CC.counter1 at 2 and CC.counter at 0, the first two taps open tools directly (counter
        // goes 0 to 1 to 2), and the third tap takes the ad path and resets the counter to 0.
        switch (view.getId()) {
            case R.id.mDeletedChat:
                isFor = 0;
                if (CC.counter == CC.counter1) {
                    // On the ad turn, being online hands control to isLoadedFBAds, whose ad
                    // callbacks open the tool later; the tool is not opened here.
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        // Offline on the ad turn, the tool opens at once but the counter is still
                        // reset, so the next ad turn again comes CC.counter1 plain taps later.
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    // The literal index equals isFor set above; each later case repeats this with
                    // its own index.
                    doActionFor(0);
                }
                break;
            case R.id.mChatLocker:
                isFor = 1;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(1);
                }
                break;
            case R.id.mCleaner:
                isFor = 2;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(2);
                }
                break;
            case R.id.mDirectMessage:
                isFor = 3;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(3);
                }
                break;
            case R.id.mStatusQuotes:
                isFor = 4;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(4);
                }
                break;
            case R.id.mTexttoEmoji:
                isFor = 5;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(5);
                }
                break;
            case R.id.mChatTextStyle:
                isFor = 6;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(6);
                }
                break;
            case R.id.mAsciiFaces:
                isFor = 7;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(7);
                }
                break;
            case R.id.mTextRepeater:
                isFor = 8;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(8);
                }
                break;
            case R.id.mBlankMessage:
                isFor = 9;
                if (CC.counter == CC.counter1) {
                    if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                        isLoadedFBAds(getActivity());
                        CC.counter = 0;
                    } else {
                        doActionFor(isFor);
                        CC.counter = 0;
                    }
                } else {
                    CC.counter++;
                    doActionFor(9);
                }
                break;
        }
    }

    /**
     * Maps a tool index to its launcher in the same order as the onClick cases; indexes outside 0
     * to 9 do nothing. Called both directly from onClick and from ad callbacks, where the index
     * comes from isFor.
     */
    private void doActionFor(int toolIndex) {
        // Cleared before every launch, whichever path led here.
        FullNativeAdManager.isFromAdClick = false;

        switch (toolIndex) {
            case 0:
                ReadDeleteChateActivity();
                break;
            case 1:
                LockActivity();
                break;
            case 2:
                CleanerWhatsappActivity();
                break;
            case 3:
                ChatDirectActivity();
                break;
            case 4:
                Caption_Status_Activity();
                break;
            case 5:
                TextToEmojiActivity();
                break;
            case 6:
                FancyTextActivity();
                break;
            case 7:
                AsciiFacesActivity();
                break;
            case 8:
                TextRepeaterActivity();
                break;
            case 9:
                BlankMessageActivity();
                break;
        }
    }

    /**
     * Opens the tool only when the package com.whatsapp is installed; otherwise shows the
     * wupnotinstalled toast and nothing opens.
     */
    private void ReadDeleteChateActivity() {
        if (appInstalledOrNot("com.whatsapp")) {
            startActivity(new Intent(getActivity(), ReadDeleteChateActivity.class));
        } else {
            Toast.makeText(getActivity(), R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        }
    }

    private void LockActivity() {
        if (appInstalledOrNot("com.whatsapp")) {
            Intent intent = new Intent(getActivity(), LockActivity.class);
            // Passes the string extra fromService with value myApp so LockActivity can tell how it
            // was opened.
            intent.putExtra("fromService", "myApp");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PackageManager.getPackageInfo throws NameNotFoundException for a package that is not
     * installed, so reaching the next line means it is present. Uses getActivity, so the fragment
     * must be attached.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * The launchers from here on start their activity with no install check.
     */
    private void CleanerWhatsappActivity() {
        startActivity(new Intent(getActivity(), CleanerWhatsappActivity.class));
    }

    private void ChatDirectActivity() {
        startActivity(new Intent(getActivity(), ChatDirectActivity.class));
    }

    private void Caption_Status_Activity() {
        startActivity(new Intent(getActivity(), Caption_Status_Activity.class));
    }

    private void TextToEmojiActivity() {
        startActivity(new Intent(getActivity(), TextToEmojiActivity.class));
    }

    private void FancyTextActivity() {
        startActivity(new Intent(getActivity(), FancyTextActivity.class));
    }

    private void AsciiFacesActivity() {
        startActivity(new Intent(getActivity(), AsciiFacesActivity.class));
    }

    private void TextRepeaterActivity() {
        startActivity(new Intent(getActivity(), TextRepeaterActivity.class));
    }

    private void BlankMessageActivity() {
        startActivity(new Intent(getActivity(), BlankMessageActivity.class));
    }

    /**
     * Second step of the ad chain, reached from isLoadedFBAds when the com.facebook.ads
     * interstitial cannot be shown. Offline it opens the tool at once. Otherwise it shows the
     * loaded Google interstitial, or else the full-screen native dialog, whose own callbacks open
     * the tool.
     */
    public void showAdmobMiddleInterstitialAdMainAct(final Context context) {
        try {
            if (!BannerAndFullAD.isNetworkAvailable(getActivity())) {
                doActionFor(isFor);
                return;
            }

            // The Google interstitial lives as a static field on BannerAndFullAD, so it is shared
            // with other screens that use it.
            if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                BannerAndFullAD.interstitialAd.show();
            } else {
                showFullNativeAd();
            }
            // The listener is attached after show(); the close event arrives later, so it still
            // reaches this listener.
            BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                }

                @Override
                public void onAdClosed() {
                    // Requests the next ad before opening the tool so one may be ready for the
                    // next ad turn.
                    BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                    doActionFor(isFor);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three outcomes (click, close, load failure) end in doActionFor(isFor), so the tool opens
     * whatever the user does with the dialog.
     */
    private void showFullNativeAd() {
        // Set before the dialog is shown, so FullNativeAdManager sees it while showing the dialog.
        FullNativeAdManager.isFromSplash = true;
        FullNativeAdManager.showNativeAdDialog(getActivity(), new FullNativeAdManager.NativeAdListener() {
            @Override
            public void onAdClicked() {
                FullNativeAdManager.isFromAdClick = true;
                doActionFor(isFor);
            }

            @Override
            public void onAdClosed() {
                doActionFor(isFor);
            }

            @Override
            public void onAdFailedToLoad() {
                doActionFor(isFor);
            }

        });
    }

    /**
     * Requests a com.facebook.ads native ad for the slot in native_ad_container. On load it fills
     * native_ad_layout and registers it; on error it hands over to NativeAdvance.mNativeAdmobAd
     * instead.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(getActivity(), CC.fbNative);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load, fall back to the small native ad
                NativeAdvance.mNativeAdmobAd(getActivity());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // A callback for any ad other than the current nativeAd field is dropped, so
                    // only the latest request fills the slot.
                    if (nativeAd == null || nativeAd != ad) {
                        // Ignore callbacks for an ad that is no longer the current one
                        return;
                    }
                    if (nativeAd != null) {
                        // Clears any earlier view registration before registerViewForInteraction
                        // binds the new layout.
                        nativeAd.unregisterView();
                    }

                    // Inflate Native Ad into Container
                    adView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                    nativeAdContainer.addView(adView);
                    // Looked up in the fragment root mView, not in the inflated ad layout;
                    // removeAllViews below keeps a single options view there.
                    LinearLayout adChoicesContainer = mView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Set the Text.
                    MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE, so the button keeps its space when the ad has no
                    // call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    ArrayList<View> clickableViews = new ArrayList<>();
                    // Only the title and the call-to-action button are registered as clickable;
                    // the body and social text are not.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(
                            adView,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);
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

        // Request an ad
        try {
            // The listener must be set before this call so the load and error callbacks reach it.
            nativeAd.loadAd();
        } catch (Exception e) {
        }

    }

    /**
     * Returns true only when the network interstitial was actually shown; in that case the tool
     * opens from onInterstitialDismissed. When this ad is not loaded or invalidated, control passes
     * to showAdmobMiddleInterstitialAdMainAct. Offline, it returns false and takes no action.
     */
    public boolean isLoadedFBAds(Context context) {
        boolean isLoadedState = false;
        if (BannerAndFullAD.isNetworkAvailable(context)) {
            try {
                // Loaded but invalidated takes the same fallback as not loaded.
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    if (fbInterstitialAd.isAdInvalidated()) {
                        showAdmobMiddleInterstitialAdMainAct(getActivity());
                    } else {
                        // Show the ad
                        fbInterstitialAd.show();
                        isLoadedState = true;
                    }
                } else {
                    showAdmobMiddleInterstitialAdMainAct(getActivity());
                }
            } catch (Exception e) {
            }
        }
        return isLoadedState;
    }

    public void loadFullScreenFB(Context context) {
        try {
            // Replaces any previous instance; the listener below is attached before loadAd so no
            // callback is missed.
            fbInterstitialAd = new InterstitialAd(context, CC.fbIntersitial);
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Records the dismissal time under the key lastSeenIntrAdTime, in milliseconds
                    // since the epoch.
                    prefmanager.setLong("lastSeenIntrAdTime", System.currentTimeMillis());
                    // The tool opens only after the ad is closed; this is why isLoadedFBAds
                    // returns without opening it.
                    doActionFor(isFor);
                    // Reloads the same instance so the next ad turn finds it loaded.
                    fbInterstitialAd.loadAd();

                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {

                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                    // Ad impression logged callback
                }
            });
            // Starts the first load; isAdLoaded stays false until it completes, and a tap on the
            // ad turn before then takes the Google interstitial path.
            fbInterstitialAd.loadAd();
        } catch (Exception e) {

        }
    }


}
