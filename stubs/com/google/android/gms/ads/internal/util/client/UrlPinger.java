/*
 * Stand-in for the Google Mobile Ads SDK's URL pinger (not served): pingUrl pings a URL.
 */
package com.google.android.gms.ads.internal.util.client;

public interface UrlPinger {
    boolean pingUrl(String url);
}
