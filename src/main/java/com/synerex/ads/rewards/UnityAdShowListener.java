package com.synerex.ads.rewards;

import com.google.android.gms.measurement.internal.E;
import com.garvozo.bussidadiputro.ui.DetailRewardListener;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Show listener for the primary Unity ad. On completion it sets the flag and loads the next
 * primary ad; on failure it hands off to owner.showAd.
 */
public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final RewardedAdState owner;
    public final E tracker;
    public final DetailRewardListener adHandle;
    public final ResponseHandler responseHandler;

    public UnityAdShowListener(E tracker, RewardedAdState owner, ResponseHandler responseHandler, DetailRewardListener adHandle) {
        this.owner = owner;
        this.tracker = tracker;
        this.adHandle = adHandle;
        this.responseHandler = responseHandler;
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
        DetailRewardListener adHandle = this.adHandle;
        ResponseHandler responseHandler = this.responseHandler;
        E tracker = this.tracker;
        owner.showAd(tracker, responseHandler, adHandle);
    }

    @Override
    public final void onUnityAdsShowClick(String string) {}

    @Override
    public final void onUnityAdsShowStart(String string) {}
}
