/*
 * Shows or hides the controller's mrecContainer and adContainer together based on an AppLovin ad
 * load result. A received ad makes both visible, and a failure hides both with GONE. On failure,
 * variant 0 also calls the controller's loadNativeAd, while any other variant stops there. This
 * class does not store the ad it is passed.
 */
package com.synerex.ads.natives;

import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public final class AppLovinAdLoadHandler implements AppLovinAdLoadListener {
    public final int variant;
    public final NativeAdController controller;

    public AppLovinAdLoadHandler(NativeAdController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        // Variant 0 and every other value take the same steps on success; the variant only matters
        // in failedToReceiveAd.
        switch (this.variant) {
            case 0: {
                NativeAdController adController = this.controller;
                adController.mrecContainer.setVisibility(View.VISIBLE);
                adController.adContainer.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                NativeAdController adController = this.controller;
                adController.mrecContainer.setVisibility(View.VISIBLE);
                adController.adContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        switch (this.variant) {
            case 0: {
                NativeAdController adController = this.controller;
                adController.mrecContainer.setVisibility(View.GONE);
                adController.adContainer.setVisibility(View.GONE);
                // errorCode is not read, so every failure code takes this path and the one below
                // alike.
                adController.loadNativeAd();
                return;
            }
            default: {
                NativeAdController adController = this.controller;
                adController.mrecContainer.setVisibility(View.GONE);
                adController.adContainer.setVisibility(View.GONE);
                return;
            }
        }

    }
}
