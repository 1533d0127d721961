package com.synerex.ads.interstitials;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * A failed show is only logged, and the other callbacks do nothing.
 */
public final class UnityShowListener implements IUnityAdsShowListener {
    public final InterstitialAdManager interstitial;

    public UnityShowListener(InterstitialAdManager interstitial) { this.interstitial = interstitial; }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        Log.d("MDCInterstitial", "unity ads show failure");
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    }
}
