/*
 * Receives AdMob rewarded load results and, by kind, either records them on RewardedAdState or
 * forwards them to a tm owner. Primary and backup loads both write to the single admobRewardedAd
 * field: they set it on success and clear it on failure. Only the primary failure goes on to
 * loadSecondaryAd. A loaded ad gets a RewardedAdContentCallback built around this instance with
 * mode 3 or 4.
 */
package com.synerex.ads.rewards;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.tm;

/**
 * AdMob load callback used by kind. Kinds 0 (primary) and 1 (backup) need owner to be a RewardedAdState; any
 * other kind needs a tm owner. payload and extra are cast differently for each kind.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public RewardedLoadCallback(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        switch (kind) {
            case 0:
                {
                    Log.d("MDCRewarded", error.toString());
                    RewardedAdState owner = (RewardedAdState) this.owner;
                    // Clears the field first, so no earlier ad stays stored after a failed load.
                    owner.admobRewardedAd = null;
                    // For this kind, payload must be a RewardGrantor and extra an AdSession, or
                    // the casts throw.
                    owner.loadSecondaryAd((RewardGrantor) payload, (AdSession) extra);
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(new StringBuilder("[").append(owner.mainNetwork)
                            .append("] failed to load rewarded ad: ").append(error.message).append(", try to load backup ad: "),
                            owner.backupNetwork, "MDCRewarded");
                    return;
                }
            case 1:
                {
                    Log.d("MDCRewarded", error.toString());
                    RewardedAdState owner = (RewardedAdState) this.owner;
                    // A backup failure clears the same field and only logs.
                    owner.admobRewardedAd = null;
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(new StringBuilder("[").append(owner.backupNetwork)
                            .append("] [backup] failed to load rewarded ad: ").append(error.message)
                            .append(", try to load backup ad: "), owner.backupNetwork, "MDCRewarded");
                    return;
                }
            default:
                {
                    // For a tm owner, tm.h4 produces a message from the error, and that message is
                    // passed to i4 with extra, which must be a String.
                    String message = tm.h4(error);
                    ((tm) this.owner).i4(message, (String) extra);
                    return;
                }
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
        switch (kind) {
            case 0:
                {
                    RewardedAdState owner = (RewardedAdState) this.owner;
                    owner.admobRewardedAd = rewardedAd;
                    // The primary ad gets content callback mode 3 and the backup gets mode 4, each
                    // wrapping this instance.
                    rewardedAd.setFullScreenContentCallback(new com.google.ads.mediation.RewardedAdContentCallback(this, 3));
                    Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad loaded");
                    return;
                }
            case 1:
                {
                    RewardedAdState owner = (RewardedAdState) this.owner;
                    // The backup writes the same field as the primary, so whichever load finishes
                    // last is the one kept.
                    owner.admobRewardedAd = rewardedAd;
                    rewardedAd.setFullScreenContentCallback(new com.google.ads.mediation.RewardedAdContentCallback(this, 4));
                    Log.d("MDCRewarded", "[" + owner.backupNetwork + "] [backup] rewarded ad loaded");
                    return;
                }
            // For a tm owner, both payload and extra must be Strings; they are passed to d4
            // together with the ad.
            default:
                {
                    ((tm) this.owner).d4((String) payload, rewardedAd, (String) extra);
                    return;
                }
        }
    }
}
