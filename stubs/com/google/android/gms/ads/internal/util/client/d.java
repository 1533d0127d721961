/*
 * Stand-in for the Google Mobile Ads SDK's URL ping thread (not served): it pings nothing.
 */
package com.google.android.gms.ads.internal.util.client;

public final class d extends Thread {
    public d(String url) {
    }
}
