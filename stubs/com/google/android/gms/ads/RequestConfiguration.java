// Stand-in for the Google Mobile Ads RequestConfiguration (MobileAds keeps the current one).
package com.google.android.gms.ads;

public final class RequestConfiguration {
}
