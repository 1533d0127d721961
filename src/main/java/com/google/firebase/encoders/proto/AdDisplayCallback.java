package com.google.firebase.encoders.proto;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.synerex.ads.rewards.AdSession;
import com.synerex.ads.rewards.RewardedAdState;
import com.synerex.ads.rewards.RewardGrantor;

/**
 * Two roles. As the display listener of the AppLovin discovery ad that RewardedAdState shows as its main
 * rewarded ad, owner is the RewardedAdState, target the grantor and holder the session: hiding the
 * ad grants the reward, releases the session and loads the next main ad. As a mediation banner
 * adapter's holder, owner is the waterfall load state, target the banner and holder the banner
 * callback holder: reportImpression() reports an impression and reportLoadFailure(code, message)
 * a failed load.
 */
public final class AdDisplayCallback implements AppLovinAdDisplayListener {
    public final Object owner;
    public final Object target;
    public final Object holder;
    public final boolean flag;

    public AdDisplayCallback(Object owner, Object target, Object holder, boolean flag) {
        this.owner = owner;
        this.target = target;
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public final void adDisplayed(AppLovinAd ad) {
        // This cast holds only in the discovery-ad role; in the banner role owner is not a
        // RewardedAdState.
        Log.d("MDCRewarded", "[" + ((RewardedAdState) owner).mainNetwork + "] rewarded ad displayed");
    }

    @Override
    public final void adHidden(AppLovinAd ad) {
        RewardedAdState rewardedAdState = (RewardedAdState) owner;
        RewardGrantor grantor = (RewardGrantor) target;
        AdSession session = (AdSession) holder;
        // If grantReward throws, the session is not released and no next ad is loaded.
        grantor.grantReward();
        session.release();
        // The same grantor and session are passed on, so the next main ad reuses this session
        // after its release.
        rewardedAdState.loadPrimaryAd(grantor, session);
        Log.d("MDCRewarded", "[" + rewardedAdState.mainNetwork + "] rewarded ad hidden");
    }

    public final void reportImpression() {
        Log.d("BannerAdapter", "banner impression");
    }

    public final void reportLoadFailure(int code, String message) {
        // This cast holds only in the banner role, where owner is the waterfall load state.
        com.unity3d.mediation.waterfallservice.AdapterLoadListener loadState = (com.unity3d.mediation.waterfallservice.AdapterLoadListener) owner;
        Log.d("BannerAdapter", "banner failed to load: " + code + " " + message);
        // loaded is cleared before the count down, so a thread released by the latch reads false.
        loadState.loaded = false;
        loadState.loadLatch.countDown();
    }
}
