// Stand-in for AppLovin MAX MaxRewardedAd: one instance per ad unit; showAd shows a placeholder
// screen, then calls back displayed, rewarded and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxLoads;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.gms.ads.FullScreenPlaceholder;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    public final String adUnitId;
    private Activity activity;
    private MaxRewardedAdListener listener;
    private MaxAd loadedAd;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        ad.activity = activity;
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadedAd = null;
        MaxLoads.load(adUnitId, new MaxLoads.Result() {
            @Override
            public void loaded(MaxAd ad) {
                loadedAd = ad;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void failed(String unitId, MaxError error) {
                if (listener != null) {
                    listener.onAdLoadFailed(unitId, error);
                }
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        FullScreenPlaceholder.show(activity, "MAX rewarded", MaxInterstitialAd.MAX_ORANGE, () -> {
            listener.onAdDisplayed(ad);
            // The reward is fixed at amount 1 with label reward and comes right after displayed;
            // the SDK takes these from the ad unit's settings and rewards when the ad is
            // completed.
            listener.onUserRewarded(ad, new MaxReward() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getLabel() {
                    return "reward";
                }
            });
        }, null, () -> listener.onAdHidden(ad));
    }
}
