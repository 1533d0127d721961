/*
 * When a Unity interstitial fails to show, this logs the failure and asks the manager to show
 * again. The start, click and complete callbacks do nothing.
 */
package com.synerex.ads.interstitials;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowFailureListener implements IUnityAdsShowListener {
    public final InterstitialAdManager interstitial;

    public UnityShowFailureListener(InterstitialAdManager interstitial) { this.interstitial = interstitial; }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        Log.d("MDCInterstitial", "unity ads show failure");
        // The show is retried at once with no delay, and no attempt count is kept here.
        this.interstitial.show();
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
