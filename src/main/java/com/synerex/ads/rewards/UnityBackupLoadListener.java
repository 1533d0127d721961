/*
 * Logs the outcome of a backup Unity rewarded load; neither success nor failure starts another
 * load.
 */
package com.synerex.ads.rewards;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityBackupLoadListener implements IUnityAdsLoadListener {
    public final RewardedAdState owner;

    public UnityBackupLoadListener(RewardedAdState owner) {
        this.owner = owner;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        Log.d("MDCRewarded", "[" + owner.backupNetwork + "] [backup] rewarded ad complete");
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        // The error line carries the placement, the load error value and the SDK message, at error
        // level.
        Log.e("MDCRewarded",
                "[" + owner.backupNetwork + "] [backup] rewarded ad failed to load ad for " + placementId + " with error: [" + unityAdsLoadError + "] " + message);
    }
}
