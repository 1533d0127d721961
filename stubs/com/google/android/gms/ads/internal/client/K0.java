/*
 * Stand-in for the Google Mobile Ads SDK's preload callback (not served), named by its interface:
 * it carries the caller's callback to the preloader.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.preload.PreloadCallback;

public final class K0 {
    public final String a;
    public final PreloadCallback b;

    public K0(String descriptor, PreloadCallback callback) {
        this.a = descriptor;
        this.b = callback;
    }
}
