/*
 * This receives AppLovin interstitial load results for an InterstitialAdManager. A received ad is
 * stored on the manager in every mode. A failed load triggers the manager's backup loading unless
 * the mode is 0.
 */
package com.synerex.ads.interstitials;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public final class AppLovinInterstitialLoadListener implements AppLovinAdLoadListener {
    /**
     * The mode picks a branch in each callback, and only the failure path treats 0 differently.
     */
    public final int mode;
    public final InterstitialAdManager interstitial;

    public AppLovinInterstitialLoadListener(InterstitialAdManager interstitial, int mode) {
        this.mode = mode;
        this.interstitial = interstitial;
    }

    private void handleLoadError(int errorCode) {
    }

    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        // Both branches assign the ad, so the mode has no effect on success, and each new ad
        // replaces the one stored before.
        switch (this.mode) {
            case 0: {
                this.interstitial.appLovinAd = appLovinAd;
                return;
            }
            default: {
                this.interstitial.appLovinAd = appLovinAd;
                return;
            }
        }
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        // Mode 0 ignores load failures. Any other mode falls back to loadBackup on the manager.
        switch (this.mode) {
            case 0: {
                break;
            }
            default: {
                this.interstitial.loadBackup();
                break;
            }
        }
    }
}
