// Stand-in for the Google Mobile Ads PreloadConfiguration: ad unit id, format, request and buffer
// size.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.b;

public final class c {
    public final String a;
    public final b b;
    public final AdRequest c;
    public final int d;

    public c(String adUnitId, b format, AdRequest request, int bufferSize) {
        this.a = adUnitId;
        this.b = format;
        this.c = request;
        this.d = bufferSize;
    }
}
