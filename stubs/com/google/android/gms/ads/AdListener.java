// Stand-in for the Google Mobile Ads SDK (not served here): no ad inventory, loads report "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    /** Old form of the failure callback; the stand-in calls it together with the LoadAdError form. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    /** Reports "no fill" to the listener registered when the report runs, on the main looper. */
    static void postNoFill(final java.util.function.Supplier<AdListener> source) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.get();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
