package com.synerex.ads.natives;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Shows or hides the controller's MREC container when an AppLovin ad arrives or fails. Only
 * variant 0 retries after a failure.
 */
public final class AppLovinAdLoadHandler implements AppLovinAdLoadListener {
    public final int variant;
    public final NativeAdController controller;

    public AppLovinAdLoadHandler(NativeAdController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        switch (this.variant) {
            case 0: {
                NativeAdController adController = this.controller;
                adController.mrecContainer.setVisibility(0);
                adController.adContainer.setVisibility(0);
                return;
            }
            default: {
                NativeAdController adController = this.controller;
                adController.mrecContainer.setVisibility(0);
                adController.adContainer.setVisibility(0);
                return;
            }
        }
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        switch (this.variant) {
            case 0: {
                NativeAdController adController = this.controller;
                // Both views are hidden before the reload is started, so nothing stale stays on
                // screen while the next load runs.
                adController.mrecContainer.setVisibility(8);
                adController.adContainer.setVisibility(8);
                adController.loadNativeAd();
                return;
            }
            default: {
                NativeAdController adController = this.controller;
                adController.mrecContainer.setVisibility(8);
                adController.adContainer.setVisibility(8);
                return;
            }
        }

    }
}
