package com.torvavel.whatsappstatussaver.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener of BannerAndFullAD: when the banner loads it sends message 121 to the handler,
 * which makes the banner's frame visible.
 */
public class BannerAdListner extends AdListener {
    public Handler handler;

    public BannerAdListner(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        handler.sendEmptyMessage(121);
    }
}
