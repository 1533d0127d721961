// Stand-in for AppLovin MAX MaxInterstitialAd: loads as AppLovinSdk says; showAd shows a
// placeholder screen, then calls back displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxLoads;
import com.google.android.gms.ads.FullScreenPlaceholder;

public class MaxInterstitialAd {
    static final int MAX_ORANGE = Color.rgb(255, 210, 160);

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

    public void destroy() {
        listener = null;
        loadedAd = null;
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
        // A placeholder screen replaces the ad's creative, which the SDK would render.
        FullScreenPlaceholder.show(activity, "MAX interstitial", MAX_ORANGE, () -> listener.onAdDisplayed(ad), null,
                () -> listener.onAdHidden(ad));
    }
}
