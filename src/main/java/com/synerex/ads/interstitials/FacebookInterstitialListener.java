/*
 * This tracks an Audience Network interstitial held by an InterstitialAdManager. Dismissing the ad
 * loads the next one on the same facebookAd, a successful load is logged, and an error in mode 0
 * hands over to the manager's backup loading. The click, impression and display callbacks do
 * nothing in either mode, so the mode only changes how errors are handled.
 */
package com.synerex.ads.interstitials;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    /**
     * A value of 0 enables fallback on error, and every other value leaves errors unhandled.
     */
    public final int mode;
    public final InterstitialAdManager interstitial;

    public FacebookInterstitialListener(InterstitialAdManager interstitial, int mode) {
        this.mode = mode;
        this.interstitial = interstitial;
    }

    private void handleAdClicked(Ad ad) {
    }

    private void handleAdLoaded(Ad ad) {
    }

    private void handleError(Ad ad, AdError adError) {
    }

    private void handleInterstitialDismissed(Ad ad) {
    }

    private void handleInterstitialDisplayed(Ad ad) {
    }

    private void handleLoggingImpression(Ad ad) {
    }

    private void handleAdShowStarted(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        switch (this.mode) {
            case 0: {
                // The reload runs on the same facebookAd object in both modes, right after the
                // dismissal is reported.
                this.interstitial.facebookAd.loadAd();
                return;
            }
            default: {
                this.interstitial.facebookAd.loadAd();
                return;
            }
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Mode 0 falls back to the backup network on error. Other modes swallow the error, and
        // nothing reloads from here.
        switch (this.mode) {
            case 0: {
                this.interstitial.loadBackup();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // A load only writes a log line here, and nothing on the manager, such as a retry counter,
        // changes.
        switch (this.mode) {
            case 0: {
                Log.d("MDCInterstitial", "FAN Interstitial is loaded");
                return;
            }
            default: {
                Log.d("MDCInterstitial", "FAN Interstitial is loaded");
                return;
            }
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
