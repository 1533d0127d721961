/*
 * Relays Audience Network rewarded events for one ad into RewardedAdState, with kind 0 as the
 * primary ad. A primary error falls back through loadSecondaryAd with the stored grantor and
 * session, while a backup error only logs. Closing either ad calls loadPrimaryAd before releasing
 * the session. Completion of the video grants the reward through the grantor for both kinds.
 */
package com.synerex.ads.rewards;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Audience Network rewarded listener. Here kind 0 is the primary ad (mainNetwork, mainUnitId) and
 * any other kind is the backup (backupNetwork, backupUnitId). That is the reverse of
 * AppLovinRewardListener.
 */
public final class FacebookRewardListener implements RewardedVideoAdListener {
    /**
     * 0 is the primary ad; any other value takes the backup branches.
     */
    public final int kind;
    public final RewardedAdState owner;
    public final RewardGrantor listener;
    /**
     * Passed to loadPrimaryAd on close and released right afterwards.
     */
    public final AdSession session;

    public FacebookRewardListener(RewardedAdState owner, RewardGrantor listener, AdSession session, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.session = session;
    }

    private final void onAdReady(Ad ad) {}

    private final void onAdComplete(Ad ad) {}

    private final void onAdStarted(Ad ad) {}

    private final void onAdExpanded(Ad ad) {}

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Success only logs for either kind; the Ad object is not kept.
        switch (kind) {
            case 0:
                {
                    Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad loaded");
                    return;
                }
            default:
                {
                    Log.d("MDCRewarded", "[" + owner.backupNetwork + "] [backup] rewarded ad loaded");
                    return;
                }
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (kind) {
            case 0:
                {
                    // The fallback is requested before logging, and the log line carries
                    // mainUnitId; the AdError argument is not read.
                    RewardGrantor grantor = this.listener;
                    AdSession session = this.session;
                    RewardedAdState owner = this.owner;
                    owner.loadSecondaryAd(grantor, session);
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(new StringBuilder("[").append(owner.mainNetwork)
                            .append("] failed to load rewarded ad: ").append(owner.mainUnitId).append(", try to load backup ad: "),
                            owner.backupNetwork, "MDCRewarded");
                    return;
                }
            default:
                {
                    // Backup errors log backupUnitId and start no further load.
                    StringBuilder builder = new StringBuilder("[");
                    RewardedAdState owner = this.owner;
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(builder.append(owner.backupNetwork)
                            .append("] [backup] failed to load rewarded ad: ").append(owner.backupUnitId)
                            .append(", try to load backup ad: "), owner.backupNetwork, "MDCRewarded");
                    return;
                }
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onRewardedVideoClosed() {
        switch (kind) {
            case 0:
                {
                    RewardedAdState owner = this.owner;
                    RewardGrantor grantor = this.listener;
                    AdSession session = this.session;
                    // Here loadPrimaryAd runs before release, the reverse of the AppLovin
                    // listener's hidden handler, so the session is not yet released when it is
                    // handed over.
                    owner.loadPrimaryAd(grantor, session);
                    session.release();
                    Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad closed");
                    return;
                }
            default:
                {
                    RewardedAdState owner = this.owner;
                    RewardGrantor grantor = this.listener;
                    AdSession session = this.session;
                    // The backup ad also restarts loading from the primary network.
                    owner.loadPrimaryAd(grantor, session);
                    session.release();
                    Log.d("MDCRewarded", "[" + owner.backupNetwork + "] [backup] rewarded ad closed");
                    return;
                }
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
        switch (kind) {
            case 0:
                {
                    // The reward is granted on video completion, not on close, and before the log
                    // is written.
                    listener.grantReward();
                    Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad complete");
                    return;
                }
            default:
                {
                    listener.grantReward();
                    Log.d("MDCRewarded", "[" + owner.backupNetwork + "] [backup] rewarded ad complete");
                    return;
                }
        }
    }
}
