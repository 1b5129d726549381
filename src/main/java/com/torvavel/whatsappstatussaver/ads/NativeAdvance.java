package com.torvavel.whatsappstatussaver.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import b.w.t;

import c.f.b.a.a.c_2;
import c.f.b.a.a.e_2;
import c.f.b.a.a.u;
import c.f.b.a.a.x.d_2;
import c.f.b.a.a.x.k;
import c.f.b.a.e.a.bn2;
import c.f.b.a.e.a.dm2;
import c.f.b.a.e.a.dn2;
import c.f.b.a.e.a.jb;
import c.f.b.a.e.a.m5;
import c.f.b.a.e.a.np2;
import c.f.b.a.e.a.on2;
import c.f.b.a.e.a.qm2;
import c.f.b.a.e.a.qp2;
import c.f.b.a.e.a.up2;
import c.f.b.a.e.a.v5;
import c.f.b.a.e.a.xl2;
import c.f.b.a.e.a.y2;
import c.f.b.a.e.a.zm2;

import com.torvavel.whatsappstatussaver.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads one ad straight into R.id.fl_adplaceholder of the given activity. Nothing is cached, and
 * exceptions during setup are swallowed.
 */
public class NativeAdvance {

    /**
     * Builds a new loader and request on every call. The activity must contain fl_adplaceholder.
     * The loaded callback runs outside these try blocks, so a missing placeholder throws there.
     */
    public static void mNativeAdmobAd(final Activity activity) {

        String admobNative = CC.admobNative;
        t.k(activity, "context cannot be null");
        qm2 clientFactory = dn2.j.b;
        jb adapterCreator = new jb();
        e_2 nativeloader = null;
        if (clientFactory == null) {
            throw null;
        }
        bn2<on2> builderFactory = new zm2(clientFactory, activity, admobNative, adapterCreator);
        boolean loading = false;
        on2 builder = builderFactory.b(activity, false);

        // Swallows any registration failure so the options, listener and request steps still run.
        try {
            k.a_2 adLoadedListener = new k.a_2() {
                @Override
                public void onUnifiedNativeAdLoaded(k unifiedNativeAd) {


                    // Replaces whatever the placeholder held before with the newly loaded ad.
                    FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unifiednative, null);

                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }


            };
            // register the native ad callback
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.F7(new v5(adLoadedListener));
            } catch (RemoteException e) {
                t.t2("Failed to add google native ad listener", e);
            }
        } catch (Exception e) {
        }

        try {

            // Options come from an untouched builder, unlike FullNativeAdManager, which changes
            // one field before building.
            u videoOptions = new u.a_2().a();

            d_2.a_2 builder2 = new d_2.a_2();

            builder2.e = videoOptions;
            d_2 nativeAdOptions = builder2.a();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.l2(new y2(nativeAdOptions));
            } catch (RemoteException e) {
                t.t2("Failed to specify native ad options", e);
            }
            // Failures are only logged, and the placeholder keeps its previous contents.
            c_2 adListener = new c_2() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("Admob---nativeFailed", "onAdFailedToLoad");
                }


                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Clicks run CC.ThirdParty(), the same as in FullNativeAdManager.
                    CC.ThirdParty();
                }

                @Override
                public void onAdLoaded() {
                    Log.e("Admob---nativeFailed", "onAdLoaded");
                }

            };
            // register the ad event listener
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.k7(new xl2(adListener));
            } catch (RemoteException e) {
                t.t2("Failed to set AdListener.", e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // If building throws, nativeloader stays null and the request below throws. The
                // outer catch absorbs that, so nothing loads.
                nativeloader = new e_2(activity, builder.V1());
            } catch (RemoteException e) {
                t.q2("Failed to build AdLoader.", e);
            }

            // ad request with a test device id
            qp2 requestBuilder = new qp2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            np2 adRequest = new np2(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeloader.b_4.L1(dm2.a(nativeloader.a, adRequest));
            } catch (RemoteException e) {
                t.q2("Failed to load ad.", e);
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Read right after the request; the value is only logged.
                loading = nativeloader.b_4.y();
            } catch (RemoteException e) {
                t.t2("Failed to check if ad is loading.", e);
            }
            Log.e("Admob---native", String.valueOf(loading));

        } catch (Exception e) {
        }


    }

    /**
     * Unlike the dialog variant, body and call to action are hidden when absent. An exception
     * inside the try leaves the view partly filled and skips binding.
     */
    public static void populateUnifiedNativeAdView(k nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

            if (nativeAd.b() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.b());
            }

            if (nativeAd.c() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.c());
            }


            m5 nativeAdImpl = (m5) nativeAd;

            if (nativeAdImpl.c_4 == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAdImpl.c_4.b_4);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.f() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.f());
            }

            if (nativeAd.h() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.h());
            }

            if (nativeAd.g() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.g().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);

            }
            // Bound after all asset views are set, before the video callback is attached.
            adView.setNativeAd(nativeAd);
            c.f.b.a.a.t vc = nativeAd.i();

            if (vc.a()) {
                vc.b(new c.f.b.a.a.t.a_2() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
        }

    }


    /**
     * Starts the SDK with CC.ADMOB_APP_ID; any exception is swallowed.
     */
    public static void sInitializeNativeSDK(Context context) {

        try {
            String applicationId = CC.ADMOB_APP_ID;
            up2.f().c(context, applicationId, null);
        } catch (Exception e) {
        }
    }
}
