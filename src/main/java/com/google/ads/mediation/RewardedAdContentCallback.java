package com.google.ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.synerex.ads.rewards.AdSession;
import com.synerex.ads.rewards.RewardedAdState;
import com.synerex.ads.rewards.RewardGrantor;
import com.synerex.ads.rewards.RewardedLoadCallback;

/**
 * Content callback of a shown AdMob rewarded ad, set by RewardedLoadCallback (kind 3 for the
 * primary ad, 4 for the backup). When the ad is closed the ad is dropped, the session is released
 * and the next primary ad is loaded with the same grantor and session.
 */
public final class RewardedAdContentCallback extends FullScreenContentCallback {
    public final RewardedLoadCallback callback;
    public final int kind;

    public RewardedAdContentCallback(RewardedLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // owner, payload and extra must hold these types, or the cast throws ClassCastException.
        RewardedAdState owner = (RewardedAdState) callback.owner;
        RewardGrantor grantor = (RewardGrantor) callback.payload;
        AdSession session = (AdSession) callback.extra;
        // The closed ad is cleared before the next load starts, so it cannot be shown again.
        owner.admobRewardedAd = null;
        session.release();
        owner.loadPrimaryAd(grantor, session);
        // Kind 3 logs the main network's name; any other kind logs the backup's.
        Log.d("MDCRewarded", "[" + (kind == 3 ? owner.mainNetwork : owner.backupNetwork) + "] rewarded ad closed");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        RewardedAdState owner = (RewardedAdState) callback.owner;
        // Only the ad is dropped here; the session stays held and no new ad is loaded.
        owner.admobRewardedAd = null;
        Log.d("MDCRewarded", "failed to show rewarded ad: " + adError);
    }
}
