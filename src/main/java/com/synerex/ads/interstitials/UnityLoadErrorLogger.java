/*
 * These load callbacks log against the manager's backup unit, and a failure starts no further load
 * or fallback.
 */
package com.synerex.ads.interstitials;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadErrorLogger implements IUnityAdsLoadListener {
    public final InterstitialAdManager interstitial;

    public UnityLoadErrorLogger(InterstitialAdManager interstitial) { this.interstitial = interstitial; }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // No placement id is included, so this log line looks the same for every unit that loads.
        Log.d("MDCInterstitial", "unity interstitial ad loaded");
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        // Logs backupUnitId, not mainUnitId.
        Log.e("MDCInterstitial", "Unity Ads failed to load ad : " + this.interstitial.backupUnitId + " : error : " + message);
    }
}
