/*
 * Stand-in for the Google Mobile Ads SDK's URL pinger (not served): c_3 pings a URL.
 */
package com.google.android.gms.ads.internal.util.client;

public interface e {
    boolean c_3(String url);
}
