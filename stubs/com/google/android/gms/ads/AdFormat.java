// Stand-in for the Google Mobile Ads AdFormat. MobileAds.startPreload switches on the ordinals
// (1 interstitial, 2 rewarded, 5 app open), so the order counts; value is the format's number.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD;

    public final int value = ordinal();
}
