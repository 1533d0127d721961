/*
 * Relays AppLovin MAX rewarded events for one ad, primary or backup, into RewardedAdState. A
 * primary load or display failure calls loadSecondaryAd with the same grantor and session. A
 * backup failure only logs, so from this listener the chain ends after one fallback. When either
 * ad is hidden, the session is released and loadPrimaryAd starts over from the primary network. A
 * reward goes to the grantor whichever ad earned it. Owner, grantor and session are final and
 * fixed at construction.
 */
package com.synerex.ads.rewards;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Max rewarded listener for both paths: kind 0 is the backup ad (logs say [backup] and use
 * backupNetwork), any other kind is the primary ad (mainNetwork).
 */
public final class AppLovinRewardListener implements MaxRewardedAdListener {
    /**
     * 0 selects the backup branches and log labels; every other value is treated as the primary
     * ad.
     */
    public final int kind;
    public final RewardedAdState owner;
    public final RewardGrantor rewardListener;
    /**
     * Released when the ad hides, then passed on unchanged to loadPrimaryAd.
     */
    public final AdSession adSession;

    public AppLovinRewardListener(RewardedAdState owner, RewardGrantor rewardListener, AdSession adSession, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.rewardListener = rewardListener;
        this.adSession = adSession;
    }

    private final void onAdReady(MaxAd maxAd) {}

    private final void onAdCompleted(MaxAd maxAd) {}

    private final void onAdStarted(MaxAd maxAd) {}

    private final void onAdExpanded(MaxAd maxAd) {}

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure is handled exactly like a load failure below.
        switch (kind) {
            case 0:
                {
                    // Backup display failure only logs with the backup network name; no further
                    // load is started from here.
                    StringBuilder builder = new StringBuilder("[");
                    RewardedAdState owner = this.owner;
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(builder.append(owner.backupNetwork)
                            .append("] [backup] failed to load rewarded ad: ").append(maxError.getMessage())
                            .append(", try to load backup ad: "), owner.backupNetwork, "MDCRewarded");
                    return;
                }
            default:
                {
                    RewardGrantor grantor = this.rewardListener;
                    AdSession session = this.adSession;
                    RewardedAdState owner = this.owner;
                    // The fallback call comes first, so an exception from loadSecondaryAd skips
                    // the log line.
                    owner.loadSecondaryAd(grantor, session);
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(new StringBuilder("[").append(owner.mainNetwork)
                            .append("] failed to load rewarded ad: ").append(maxError.getMessage())
                            .append(", try to load backup ad: "), owner.backupNetwork, "MDCRewarded");
                    return;
                }
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        switch (kind) {
            case 0:
                {
                    AdSession session = this.adSession;
                    // Release comes before loadPrimaryAd, and the same session object is passed
                    // on, so loadPrimaryAd receives a session that has already been released.
                    session.release();
                    RewardGrantor grantor = this.rewardListener;
                    RewardedAdState owner = this.owner;
                    // Even after the backup ad, reloading restarts from the primary network.
                    owner.loadPrimaryAd(grantor, session);
                    Log.d("MDCRewarded", "[" + owner.backupNetwork + "] [backup]rewarded ad hidden");
                    return;
                }
            default:
                {
                    AdSession session = this.adSession;
                    session.release();
                    RewardGrantor grantor = this.rewardListener;
                    RewardedAdState owner = this.owner;
                    owner.loadPrimaryAd(grantor, session);
                    Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad hidden");
                    return;
                }
        }
    }

    @Override
    public final void onAdLoadFailed(String string, MaxError maxError) {
        switch (kind) {
            case 0:
                {
                    // A backup load failure mirrors its display failure: it logs and nothing more.
                    StringBuilder builder = new StringBuilder("[");
                    RewardedAdState owner = this.owner;
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(builder.append(owner.backupNetwork)
                            .append("] [backup] failed to load rewarded ad: ").append(maxError.getMessage())
                            .append(", try to load backup ad: "), owner.backupNetwork, "MDCRewarded");
                    return;
                }
            default:
                {
                    RewardGrantor grantor = this.rewardListener;
                    AdSession session = this.adSession;
                    RewardedAdState owner = this.owner;
                    // A primary load failure hands the stored grantor and session to the backup
                    // path.
                    owner.loadSecondaryAd(grantor, session);
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(new StringBuilder("[").append(owner.mainNetwork)
                            .append("] failed to load rewarded ad: ").append(maxError.getMessage())
                            .append(", try to load backup ad: "), owner.backupNetwork, "MDCRewarded");
                    return;
                }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Success only logs; the MaxAd is not stored here.
        switch (kind) {
            case 0:
                {
                    Log.d("MDCRewarded", "[" + owner.backupNetwork + "] [backup] rewarded ad loaded");
                    return;
                }
            default:
                {
                    Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad loaded");
                    return;
                }
        }
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        switch (kind) {
            case 0:
                {
                    // Both kinds grant through the same grantor before logging; for amount 10 and
                    // label coins the log reads Rewarded user: 10 coins.
                    rewardListener.grantReward();
                    Log.d("MDCRewarded", "Rewarded user: " + maxReward.getAmount() + " " + maxReward.getLabel());
                    return;
                }
            default:
                {
                    rewardListener.grantReward();
                    Log.d("MDCRewarded", "Rewarded user: " + maxReward.getAmount() + " " + maxReward.getLabel());
                    return;
                }
        }
    }
}
