package com.synerex.ads.interstitials;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Only show failures are handled. Start, click and complete callbacks do nothing.
 */
public final class UnityShowFailureListener implements IUnityAdsShowListener {
    public final InterstitialAdManager interstitial;

    public UnityShowFailureListener(InterstitialAdManager interstitial) { this.interstitial = interstitial; }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        Log.d("MDCInterstitial", "unity ads show failure");
        // After a failed Unity display, control goes back to the manager's show.
        this.interstitial.show();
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
