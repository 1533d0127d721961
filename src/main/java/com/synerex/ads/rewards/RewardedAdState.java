/*
 * Loads and shows one rewarded ad through whichever ad SDK a network string names, matching it
 * against fixed names in switch statements. The two load methods store each SDK's ad object in a
 * provider field, and showAd later reads those same fields, so a load has to run before showAd can
 * find anything. Loading only starts the request: results arrive later in listener objects, each
 * handed this state, the grantor and the session. Every public method returns at once unless both
 * adsEnabled and rewardEnabled are true.
 */
package com.synerex.ads.rewards;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.measurement.internal.RewardOrReviewListener;
import com.synerex.ads.banners.BackupAdLoadListener;
import com.synerex.ads.interstitials.AppLovinCustomEventInterstitial;
import com.synerex.ads.util.AdRequestUtils;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.garvozo.bussidadiputro.ui.DetailRewardListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Holds one rewarded ad per network. mainNetwork and mainUnitId drive loadPrimaryAd, while
 * backupNetwork and backupUnitId drive both loadSecondaryAd and showAd. showAd reads only the slots
 * that belong to backupNetwork.
 */
public final class RewardedAdState {
    /**
     * Every SDK call here uses this activity as context, and AdMob ads are shown on it.
     */
    public final AppCompatActivity activity;
    /**
     * Defaults to false, so nothing loads or shows until the caller sets this and rewardEnabled to
     * true.
     */
    public boolean adsEnabled = false;
    /**
     * Network names are matched exactly, so an unknown value such as "" makes a load method do
     * nothing.
     */
    public String mainNetwork = "";
    public String backupNetwork = "";
    public String mainUnitId = "";
    public String backupUnitId = "";
    /**
     * Passed to AdRequestUtils.createAdRequest, which adds it as an AdMob request keyword.
     */
    public String requestTag = "";
    /**
     * Left unset, it is false as a Java boolean field, which blocks loading and showing just like
     * adsEnabled.
     */
    public boolean rewardEnabled;

    // Provider-specific slots
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideoAd fanRewardedAd;
    public com.google.android.gms.ads.rewarded.RewardedAd admobRewardedAd;
    public AppLovinAd appLovinAd;
    public AppLovinInterstitialAdDialog applovinDialog;

    /**
     * Only the activity is set here; networks, unit IDs and both flags are public fields the
     * caller fills before loading.
     */
    public RewardedAdState(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts a load for mainNetwork with mainUnitId and returns before any ad is ready. Several
     * names share a branch: "applovin", "applovin_max" and "fan_bidding_applovin_max" all load a
     * MAX rewarded ad.
     */
    public final void loadPrimaryAd(RewardGrantor grantor, AdSession session) {
        if (!this.adsEnabled || !this.rewardEnabled) return;
        switch (this.mainNetwork) {
            case "applovin_max":
            case "applovin":
            case "fan_bidding_applovin_max":
                // Stored so that showAd can check isReady on the same object later.
                this.maxRewardedAd = MaxRewardedAd.getInstance(this.mainUnitId, this.activity);
                MaxRewardedAd maxRewardedAd = this.maxRewardedAd;
                maxRewardedAd.loadAd();
                maxRewardedAd.setListener(new AppLovinRewardListener(this, grantor, session, 1));
                break;
            case "applovin_discovery":
                // The builder carries mainUnitId under "zone_id" for the custom interstitial event
                // class.
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle bundle = new Bundle();
                bundle.putString("zone_id", this.mainUnitId);
                builder.addCustomEventExtrasBundle(AppLovinCustomEventInterstitial.class, bundle);
                // The loaded ad reaches AppLovinBannerListener, which gets this state so it can
                // reach its fields.
                AppLovinSdk.getInstance(this.activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinBannerListener(this, grantor, session));
                // The dialog is created right away, before the load finishes, so showAd's null
                // check on applovinDialog passes once this branch has run.
                this.applovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this.activity), this.activity);
                this.applovinDialog.setAdDisplayListener(new com.google.firebase.encoders.proto.AdDisplayCallback(this, grantor, session, false));
                break;
            case "fan":
            case "facebook":
                // Each call builds a new RewardedVideoAd, which replaces any ad already held in
                // fanRewardedAd.
                this.fanRewardedAd = new RewardedVideoAd(this.activity, this.mainUnitId);
                RewardedVideoAd rewardedVideoAd = this.fanRewardedAd;
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new FacebookRewardListener(this, grantor, session, 0)).build());
                break;
            case "admob":
            case "fan_bidding_admob":
                // The loaded ad goes to RewardedLoadCallback together with this state; nothing is
                // stored here directly.
                com.google.android.gms.ads.rewarded.RewardedAd.load(this.activity, this.mainUnitId, AdRequestUtils.createAdRequest(this.activity, this.requestTag), new RewardedLoadCallback(this, grantor, session, 0));
                break;
            case "unity":
                UnityAds.load(this.mainUnitId, new UnityRewardLoadListener(this, grantor, session));
                break;
        }
    }

    /**
     * Same as loadPrimaryAd but driven by backupNetwork and backupUnitId. It writes the same
     * fields, so if both networks are "fan", fanRewardedAd ends up holding whichever ad was built
     * last.
     */
    public final void loadSecondaryAd(RewardGrantor grantor, AdSession session) {
        if (!this.adsEnabled || !this.rewardEnabled) return;
        switch (this.backupNetwork) {
            case "applovin_max":
            case "applovin":
            case "fan_bidding_applovin_max":
                this.maxRewardedAd = MaxRewardedAd.getInstance(this.backupUnitId, this.activity);
                MaxRewardedAd maxRewardedAd = this.maxRewardedAd;
                // Here the listener is attached before loadAd is called.
                maxRewardedAd.setListener(new AppLovinRewardListener(this, grantor, session, 0));
                maxRewardedAd.loadAd();
                break;
            case "applovin_discovery":
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle bundle = new Bundle();
                bundle.putString("zone_id", this.backupUnitId);
                builder.addCustomEventExtrasBundle(AppLovinCustomEventInterstitial.class, bundle);
                // Load results go to BackupAdLoadListener, and display events go to
                // MediationService rather than the primary path's listeners.
                AppLovinSdk.getInstance(this.activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new BackupAdLoadListener(this, 1));
                this.applovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this.activity), this.activity);
                this.applovinDialog.setAdDisplayListener(new com.google.firebase.sessions.settings.MediationService(this, grantor, session));
                break;
            case "fan":
            case "facebook":
                this.fanRewardedAd = new RewardedVideoAd(this.activity, this.backupUnitId);
                RewardedVideoAd rewardedVideoAd = this.fanRewardedAd;
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new FacebookRewardListener(this, grantor, session, 1)).build());
                break;
            case "admob":
            case "fan_bidding_admob":
                com.google.android.gms.ads.rewarded.RewardedAd.load(this.activity, this.backupUnitId, AdRequestUtils.createAdRequest(this.activity, this.requestTag), new RewardedLoadCallback(this, grantor, session, 1));
                break;
            case "unity":
                // The Unity backup listener receives only this state, not grantor or session.
                UnityAds.load(this.backupUnitId, new UnityBackupLoadListener(this));
                break;
        }
    }

    /**
     * Shows the ad for backupNetwork. A missing or not-ready ad is reported through errorCallback.
     * When ads are disabled or consent is missing, it returns without any callback.
     */
    public final void showAd(RewardOrReviewListener rewardListener, ResponseHandler callback, DetailRewardListener errorCallback) {
        if (!this.adsEnabled || !this.rewardEnabled) return;
        switch (this.backupNetwork) {
            case "applovin_max":
            case "applovin":
            case "fan_bidding_applovin_max":
                // A null or not-yet-ready MAX ad falls through to the error callback.
                MaxRewardedAd maxRewardedAd = this.maxRewardedAd;
                if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                    this.maxRewardedAd.showAd();
                    return;
                }
                errorCallback.showRewardError();
                return;
            case "applovin_discovery":
                if (this.applovinDialog == null) {
                    errorCallback.showRewardError();
                    return;
                } else {
                    // Only the dialog is checked, and appLovinAd is passed as currently stored.
                    this.applovinDialog.showAndRender(this.appLovinAd);
                    return;
                }
            case "fan":
            case "facebook":
                RewardedVideoAd rewardedVideoAd = this.fanRewardedAd;
                // isAdLoaded guards show; a Facebook ad built but not yet loaded reports an error.
                if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                    this.fanRewardedAd.show();
                    return;
                }
                errorCallback.showRewardError();
                return;
            case "admob":
            case "fan_bidding_admob":
                if (this.admobRewardedAd == null) {
                    errorCallback.showRewardError();
                    return;
                } else {
                    // Only rewardListener is wrapped for the AdMob show; callback and
                    // errorCallback are not used in this branch.
                    this.admobRewardedAd.show(this.activity, new RewardedAdHandler(rewardListener, 1));
                    return;
                }
            case "unity":
                // There is no readiness check for Unity: the result of the show attempt, including
                // failure, goes to UnityAdShowFallbackListener, which gets all three handlers and
                // this state.
                UnityAds.show(this.activity, this.backupUnitId, new UnityAdsShowOptions(), new UnityAdShowFallbackListener(rewardListener, this, callback, errorCallback));
                return;
            // Breaking here leads to the error callback after the switch.
            default:
                break;
        }
        // Reached for unknown networks
        errorCallback.showRewardError();
    }
}
