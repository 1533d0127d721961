/*
 * Handles the outcome of a Unity rewarded show that still has a fallback. Completion marks the
 * reward granted, calls loadPrimaryAd and releases the callback. Failure hands the same three
 * arguments back to owner.showAd.
 */
package com.synerex.ads.rewards;

import com.google.android.gms.measurement.internal.RewardOrReviewListener;
import com.garvozo.bussidadiputro.ui.DetailRewardListener;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final RewardedAdState owner;
    public final RewardOrReviewListener rewardListener;
    public final DetailRewardListener errorCallback;
    public final ResponseHandler callback;

    public UnityAdShowListener(RewardOrReviewListener rewardListener, RewardedAdState owner, ResponseHandler callback, DetailRewardListener errorCallback) {
        this.owner = owner;
        this.rewardListener = rewardListener;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Set for any completion state, since the state argument is ignored.
        org.chromium.support_lib_boundary.util.AppState.rewardGranted = true;
        owner.loadPrimaryAd(rewardListener, callback);
        // Released only after loadPrimaryAd has received it.
        callback.release();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        // errorCallback is passed along unchanged, so reporting an error is left to showAd.
        owner.showAd(rewardListener, callback, errorCallback);
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {}

    @Override
    public final void onUnityAdsShowStart(String placementId) {}
}
