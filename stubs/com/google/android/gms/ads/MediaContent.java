// Stand-in for the Google Mobile Ads SDK (not served here): no ad, so no media content.
package com.google.android.gms.ads;

public interface MediaContent {
}
