package com.synerex.ads.rewards;

import com.google.android.gms.measurement.internal.E;
import com.garvozo.bussidadiputro.ui.DetailRewardListener;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Last show step. Unlike UnityAdShowListener, a failure here reports an error through
 * responseHandler instead of trying another ad.
 */
public final class UnityAdShowFallbackListener implements IUnityAdsShowListener {
    public final RewardedAdState owner;
    public final ResponseHandler responseHandler;
    public final E tracker;
    public final DetailRewardListener adHandle;

    public UnityAdShowFallbackListener(E tracker, RewardedAdState owner, ResponseHandler responseHandler, DetailRewardListener adHandle) {
        this.owner = owner;
        this.responseHandler = responseHandler;
        this.tracker = tracker;
        this.adHandle = adHandle;
    }

    @Override
    public final void onUnityAdsShowComplete(String string, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        E tracker = this.tracker;
        org.chromium.support_lib_boundary.util.a.g = true;
        DetailRewardListener adHandle = this.adHandle;
        owner.loadPrimaryAd(tracker, responseHandler);
        responseHandler.release();
    }

    @Override
    public final void onUnityAdsShowFailure(String string, UnityAds.UnityAdsShowError unityAdsShowError, String string2) {
        adHandle.showRewardError();
    }

    @Override
    public final void onUnityAdsShowClick(String string) {}

    @Override
    public final void onUnityAdsShowStart(String string) {}
}
