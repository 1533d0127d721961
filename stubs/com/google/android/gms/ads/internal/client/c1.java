/*
 * Stand-in for the Google Mobile Ads SDK's preload request (not served).
 */
package com.google.android.gms.ads.internal.client;

public final class c1 {
    public final String a;
    public final int b;
    public final i1 c;
    public final int d;

    public c1(String adUnitId, int format, i1 request, int limit) {
        this.a = adUnitId;
        this.b = format;
        this.c = request;
        this.d = limit;
    }
}
