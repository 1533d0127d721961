package com.google.firebase.sessions.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import com.unity3d.mediation.gameinfo.GameInfo;
import com.unity3d.mediation.WaterfallServiceMarker;

/**
 * Two services of the mediation SDK (R8 put them in this package; not Firebase's).
 * (Context, session holder): the game info. getGameId() is the game id that UnityMediation.initialize
 * sets (gameId), target the session holder (crashlytics.internal.MediationSession), holder the app's
 * version name.
 * (tracking.b, tracking.m, WaterfallContext): the waterfall service; owner and target are the two
 * reporters, holder the waterfall context.
 * (RewardedAdState, grantor, session): the display listener of the AppLovin discovery ad that RewardedAdState shows as
 * its backup rewarded ad; hiding the ad grants the reward, releases the session and loads the
 * next main ad.
 */
public final class MediationService implements GameInfo, WaterfallServiceMarker, com.applovin.sdk.AppLovinAdDisplayListener {
    public final Object owner;
    public final Object target;
    public final Object holder;
    /**
     * volatile, so an id set on one thread is seen by getGameId on another; empty until set.
     */
    public volatile String gameId = "";

    public MediationService(Context context, Object sessionIdHolder) {
        String versionName;
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            // A missing package and a null versionName both end as an empty string in holder.
            versionName = null;
        }
        // owner stays null here; adHidden needs the three-object constructor with a
        // RewardedAdState as owner.
        this.owner = null;
        this.target = sessionIdHolder;
        this.holder = versionName == null ? "" : versionName;
    }

    public MediationService(Object diagnosticReporter, Object trackingReporter, Object waterfallContext) {
        this.owner = diagnosticReporter;
        this.target = trackingReporter;
        this.holder = waterfallContext;
    }

    /** The game id. */
    public final String getGameId() {
        return gameId;
    }

    /**
     * Nothing is done when the backup ad is shown.
     */
    @Override
    public final void adDisplayed(com.applovin.sdk.AppLovinAd ad) {
    }

    @Override
    public final void adHidden(com.applovin.sdk.AppLovinAd ad) {
        com.synerex.ads.rewards.RewardedAdState rewardedAdState = (com.synerex.ads.rewards.RewardedAdState) owner;
        com.synerex.ads.rewards.RewardGrantor grantor = (com.synerex.ads.rewards.RewardGrantor) target;
        com.synerex.ads.rewards.AdSession session = (com.synerex.ads.rewards.AdSession) holder;
        // If grantReward throws, the session is not released and no next main ad is loaded.
        grantor.grantReward();
        session.release();
        rewardedAdState.loadPrimaryAd(grantor, session);
    }
}
