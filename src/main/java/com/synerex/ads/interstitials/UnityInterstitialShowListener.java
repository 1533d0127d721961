/*
 * These show callbacks for a Unity interstitial hold a manager but never read it. A failed show
 * neither retries nor falls back to another network.
 */
package com.synerex.ads.interstitials;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * A failed show is only logged, and the other callbacks do nothing.
 */
public final class UnityInterstitialShowListener implements IUnityAdsShowListener {
    public final InterstitialAdManager interstitial;

    public UnityInterstitialShowListener(InterstitialAdManager interstitial) { this.interstitial = interstitial; }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        // The placement id, error and SDK message are dropped, and only a fixed text reaches the
        // log.
        Log.d("MDCInterstitial", "unity ads show failure");
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    }
}
