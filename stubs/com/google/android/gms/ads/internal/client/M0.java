/*
 * Stand-in for the Google Mobile Ads SDK's ad-inspector-closed callback (not served).
 */
package com.google.android.gms.ads.internal.client;

public final class M0 {
    public final int a;

    public M0(int kind) {
        this.a = kind;
    }
}
