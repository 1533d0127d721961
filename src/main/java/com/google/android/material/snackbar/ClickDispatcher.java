package com.google.android.material.snackbar;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.measurement.internal.RewardOrReviewListener;
import com.synerex.ads.rewards.RewardedAdState;
import com.synerex.ads.rewards.RewardedAdHandler;
import com.synerex.ads.rewards.UnityAdShowListener;
import com.garvozo.bussidadiputro.ui.DetailRewardListener;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Click handler whose behaviour depends on kind. Kind 0 passes the click to argument and then
 * dismisses the snackbar target as an action dismissal. Any other kind runs the reward-ad flow
 * for a DetailActivity target and dismisses the Dialog given as argument.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The types of target and argument depend on kind. Kind 0 takes a snackbar and its action
     * listener, and other kinds take a DetailActivity and a Dialog. Wrong types fail at the casts
     * in onClick.
     */
    public ClickDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppSnackbar snackbar = (AppSnackbar) this.target;
                ((androidx.appcompat.app.AppActionClickListener) this.argument).onClick(view);
                // The action listener runs first, while the snackbar still shows, and the
                // dismissal is reported as caused by the action.
                snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
                return;
            default:
                DetailActivity detailActivity = (DetailActivity) this.target;
                // Fresh callback objects are made on every click, and the backup path gets the
                // same three.
                RewardOrReviewListener rewardHandler = new RewardOrReviewListener(27);
                ResponseHandler rewardCallback = new ResponseHandler(detailActivity, 0);
                DetailRewardListener completeCallback = new DetailRewardListener(detailActivity);
                // The cast throws ClassCastException unless the helper's rewardedAdState is a
                // RewardedAdState.
                RewardedAdState adManager = (RewardedAdState) detailActivity.adsHelper.rewardedAdState;
                // With ads disabled, or the reward ad off (enable_reward not 1), no ad is shown and
                // no callback runs, but the dialog below is still dismissed.
                if (adManager.adsEnabled && adManager.rewardEnabled) {
                    // network must not be null, because a string switch on null throws
                    // NullPointerException.
                    String network = adManager.mainNetwork;
                    // Ads are shown on the manager's activity, not on detailActivity itself.
                    AppCompatActivity activity = adManager.activity;
                    // Show the ready ad of the configured network, or else the backup network's ad
                    switch (network) {
                        // Names are matched exactly and case-sensitively, so "AdMob", for example,
                        // falls to the default branch.
                        case "applovin_max":
                        case "applovin":
                        case "fan_bidding_applovin_max":
                            MaxRewardedAd maxRewardedAd = adManager.maxRewardedAd;
                            // An ad is shown only when it reports ready. Otherwise the backup
                            // network's ad is shown with the same three callbacks.
                            if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                                adManager.maxRewardedAd.showAd();
                            } else {
                                adManager.showAd(rewardHandler, rewardCallback, completeCallback);
                            }
                            break;
                        case "applovin_discovery":
                            AppLovinInterstitialAdDialog appLovinDialog = adManager.applovinDialog;
                            // The dialog shows the loaded ad; without one, the backup network's.
                            if (appLovinDialog != null && adManager.appLovinAd != null) {
                                appLovinDialog.showAndRender(adManager.appLovinAd);
                            } else {
                                adManager.showAd(rewardHandler, rewardCallback, completeCallback);
                            }
                            break;
                        case "fan":
                        case "facebook":
                            RewardedVideoAd fanRewardedAd = adManager.fanRewardedAd;
                            if (fanRewardedAd != null && fanRewardedAd.isAdLoaded()) {
                                adManager.fanRewardedAd.show();
                            } else {
                                adManager.showAd(rewardHandler, rewardCallback, completeCallback);
                            }
                            break;
                        case "admob":
                        case "fan_bidding_admob":
                            com.google.android.gms.ads.rewarded.RewardedAd admobRewardedAd = adManager.admobRewardedAd;
                            // As with the dialog above, a non-null ad is shown without a separate
                            // loaded check.
                            if (admobRewardedAd != null) {
                                // The reward reaches rewardHandler through RewardedAdHandler.
                                // rewardCallback and completeCallback are not passed on this path.
                                admobRewardedAd.show(activity, new RewardedAdHandler(rewardHandler, 0));
                            } else {
                                adManager.showAd(rewardHandler, rewardCallback, completeCallback);
                            }
                            break;
                        case "unity":
                            // Unity is shown without a readiness check or load fallback. Its
                            // listener gets the manager and all callbacks.
                            UnityAds.show(activity, adManager.mainUnitId, new UnityAdsShowOptions(),
                                    new UnityAdShowListener(rewardHandler, adManager, rewardCallback, completeCallback));
                            break;
                        default:
                            // An unrecognised network name shows the reward error at once, without
                            // showing an ad.
                            completeCallback.showRewardError();
                            break;
                    }
                }
                ((Dialog) this.argument).dismiss();
                return;
        }
    }
}
