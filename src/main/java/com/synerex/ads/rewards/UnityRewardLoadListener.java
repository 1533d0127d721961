/*
 * Listens to the primary Unity rewarded load and, on failure, falls back through loadSecondaryAd
 * with the grantor and session given at construction.
 */
package com.synerex.ads.rewards;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityRewardLoadListener implements IUnityAdsLoadListener {
    public final RewardedAdState owner;
    public final RewardGrantor listener;
    public final AdSession session;

    public UnityRewardLoadListener(RewardedAdState owner, RewardGrantor listener, AdSession session) {
        this.owner = owner;
        this.listener = listener;
        this.session = session;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // Success only logs; the placement is not recorded.
        Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad complete");
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        RewardedAdState owner = this.owner;
        // The error is logged before loadSecondaryAd runs, so it is recorded even if the fallback
        // throws.
        Log.e("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad failed to load ad for " + placementId + " with error: [" + unityAdsLoadError + "] " + message);
        owner.loadSecondaryAd(listener, session);
    }
}
