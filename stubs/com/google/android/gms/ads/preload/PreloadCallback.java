// Stand-in for the Google Mobile Ads PreloadCallback.
package com.google.android.gms.ads.preload;

public interface PreloadCallback {
}
