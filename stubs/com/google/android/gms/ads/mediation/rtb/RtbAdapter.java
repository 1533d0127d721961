// Stand-in for the Google Mobile Ads RtbAdapter (MobileAds.registerRtbAdapter takes its class).
package com.google.android.gms.ads.mediation.rtb;

public abstract class RtbAdapter {
}
