// Stand-in for AppLovin MAX MaxInterstitialAd: loads as AppLovinSdk says; showAd shows a
// placeholder screen, then calls back displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxLoads;

public class MaxInterstitialAd {
    public final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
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
        MaxFullScreen.show(activity, "MAX interstitial", () -> listener.onAdDisplayed(ad), () -> listener.onAdHidden(ad));
    }
}
