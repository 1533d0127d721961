/*
 * Stand-in for the Google Mobile Ads SDK's preload callback (not served), named by its interface.
 */
package com.google.android.gms.ads.internal.client;

public final class K0 {
    public final String a;

    public K0(String descriptor) {
        this.a = descriptor;
    }
}
