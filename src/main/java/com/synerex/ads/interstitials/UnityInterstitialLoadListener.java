package com.synerex.ads.interstitials;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Load listener whose failure falls back to the backup network.
 */
public final class UnityInterstitialLoadListener implements IUnityAdsLoadListener {
    public final InterstitialAdManager interstitial;

    public UnityInterstitialLoadListener(InterstitialAdManager interstitial) { this.interstitial = interstitial; }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        Log.d("MDCInterstitial", "unity interstitial ad loaded");
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        // Logs mainUnitId with the SDK message, then starts loadBackup.
        Log.e("MDCInterstitial", "Unity Ads failed to load ad : " + this.interstitial.mainUnitId + " : error : " + message);
        this.interstitial.loadBackup();
    }
}
