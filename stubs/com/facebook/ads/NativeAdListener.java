// Stand-in for the Facebook Audience Network SDK (not served here): no ad inventory.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
