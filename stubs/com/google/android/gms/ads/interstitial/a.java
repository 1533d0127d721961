// Stand-in for the Google Mobile Ads InterstitialAd under the minified name the Unity AdMob adapter
// code holds it by (c = setFullScreenContentCallback, d = show).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class a extends InterstitialAd {
    a(String adUnitId) {
        super(adUnitId);
    }

    public void c(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
