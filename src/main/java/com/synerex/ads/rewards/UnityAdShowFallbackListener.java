/*
 * Handles the outcome of the final Unity rewarded show. Completion marks the reward granted, calls
 * loadPrimaryAd and releases the callback.
 */
package com.synerex.ads.rewards;

import com.google.android.gms.measurement.internal.RewardOrReviewListener;
import com.garvozo.bussidadiputro.ui.DetailRewardListener;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Last show step. Unlike UnityAdShowListener, a failure here reports an error through
 * errorCallback instead of trying another ad.
 */
public final class UnityAdShowFallbackListener implements IUnityAdsShowListener {
    public final RewardedAdState owner;
    public final ResponseHandler callback;
    public final RewardOrReviewListener rewardListener;
    public final DetailRewardListener errorCallback;

    public UnityAdShowFallbackListener(RewardOrReviewListener rewardListener, RewardedAdState owner, ResponseHandler callback, DetailRewardListener errorCallback) {
        this.owner = owner;
        this.callback = callback;
        this.rewardListener = rewardListener;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The flag is set for every completion state, including skipped, because the state
        // argument is not checked.
        org.chromium.support_lib_boundary.util.AppState.rewardGranted = true;
        // loadPrimaryAd receives the callback before release is called on it.
        owner.loadPrimaryAd(rewardListener, callback);
        callback.release();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        // No retry is made from here; showRewardError is the only reaction.
        errorCallback.showRewardError();
    }

    /**
     * Click and start events are ignored.
     */
    @Override
    public final void onUnityAdsShowClick(String placementId) {}

    @Override
    public final void onUnityAdsShowStart(String placementId) {}
}
