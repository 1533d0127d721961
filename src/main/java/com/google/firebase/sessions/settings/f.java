package com.google.firebase.sessions.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import com.unity3d.mediation.gameinfo.GameInfo;
import com.unity3d.mediation.WaterfallServiceMarker;

/**
 * Two services of the mediation SDK (R8 put them in this package; not Firebase's).
 * (Context, session holder): the game info. a() is the game id that UnityMediation.initialize
 * sets (e), c_2 the session holder (crashlytics.internal.MediationSession), d the app's version name.
 * (tracking.b, tracking.m, WaterfallContext): the waterfall service; b and c_2 are the two
 * reporters, d the waterfall context.
 * (RewardedAdState, grantor, session): the display listener of the AppLovin discovery ad that RewardedAdState shows as
 * its backup rewarded ad; hiding the ad grants the reward, releases the session and loads the
 * next main ad.
 */
public final class f implements GameInfo, WaterfallServiceMarker, com.applovin.sdk.AppLovinAdDisplayListener {
    public final Object b;
    public final Object c_2;
    public final Object d;
    public volatile String e = "";

    public f(Context context, Object sessionIdHolder) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            versionName = null;
        }
        this.b = null;
        this.c_2 = sessionIdHolder;
        this.d = versionName == null ? "" : versionName;
    }

    public f(Object diagnosticReporter, Object trackingReporter, Object waterfallContext) {
        this.b = diagnosticReporter;
        this.c_2 = trackingReporter;
        this.d = waterfallContext;
    }

    /** The game id. */
    public final String a() {
        return e;
    }

    @Override
    public final void adDisplayed(com.applovin.sdk.AppLovinAd ad) {
    }

    @Override
    public final void adHidden(com.applovin.sdk.AppLovinAd ad) {
        com.synerex.ads.rewards.RewardedAdState owner = (com.synerex.ads.rewards.RewardedAdState) b;
        com.synerex.ads.rewards.RewardGrantor grantor = (com.synerex.ads.rewards.RewardGrantor) c_2;
        com.synerex.ads.rewards.AdSession session = (com.synerex.ads.rewards.AdSession) d;
        grantor.grantReward();
        session.release();
        owner.loadPrimaryAd(grantor, session);
    }
}
