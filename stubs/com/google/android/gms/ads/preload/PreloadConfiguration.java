// Stand-in for the Google Mobile Ads PreloadConfiguration: ad unit id, format, request and buffer
// size.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public final class PreloadConfiguration {
    public final String adUnitId;
    public final AdFormat adFormat;
    public final AdRequest adRequest;
    public final int bufferSize;

    public PreloadConfiguration(String adUnitId, AdFormat adFormat, AdRequest adRequest, int bufferSize) {
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.adRequest = adRequest;
        this.bufferSize = bufferSize;
    }
}
