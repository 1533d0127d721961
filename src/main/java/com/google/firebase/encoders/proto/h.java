package com.google.firebase.encoders.proto;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.synerex.ads.rewards.AdSession;
import com.synerex.ads.rewards.RewardedAdState;
import com.synerex.ads.rewards.RewardGrantor;

/**
 * Two roles. As the display listener of the AppLovin discovery ad that RewardedAdState shows as its main
 * rewarded ad, b is the RewardedAdState, c the grantor and d the session: hiding the ad grants the reward,
 * releases the session and loads the next main ad. As a mediation banner adapter's holder, b is
 * the waterfall load state, c the banner and d the banner callback holder: c() reports an
 * impression and b(code, message) a failed load.
 */
public final class h implements AppLovinAdDisplayListener {
    public final Object b;
    public final Object c;
    public final Object d;
    public final boolean e;

    public h(Object b, Object c, Object d, boolean e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void adDisplayed(AppLovinAd ad) {
        Log.d("MDCRewarded", "[" + ((RewardedAdState) b).mainNetwork + "] rewarded ad displayed");
    }

    @Override
    public final void adHidden(AppLovinAd ad) {
        RewardedAdState owner = (RewardedAdState) b;
        RewardGrantor grantor = (RewardGrantor) c;
        AdSession session = (AdSession) d;
        grantor.grantReward();
        session.release();
        owner.loadPrimaryAd(grantor, session);
        Log.d("MDCRewarded", "[" + owner.mainNetwork + "] rewarded ad hidden");
    }

    public final void c() {
        Log.d("BannerAdapter", "banner impression");
    }

    public final void b(int code, String message) {
        com.unity3d.mediation.waterfallservice.AdapterLoadListener loadState = (com.unity3d.mediation.waterfallservice.AdapterLoadListener) b;
        Log.d("BannerAdapter", "banner failed to load: " + code + " " + message);
        loadState.loaded = false;
        loadState.loadLatch.countDown();
    }
}
