package com.synerex.ads.natives;

import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Unified AppLovin load listener - different actions per variant
 */
public final class AppLovinLoadListener implements AppLovinAdLoadListener {

    public final int type;

    // Reference to our shared host state (views, config, activity)
    public final NativeAdHost owner;

    public AppLovinLoadListener(NativeAdHost owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
                owner.appLovinDiscoveryMrecAdContainer.setVisibility(View.VISIBLE);
                owner.nativeAdViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
                // The views are hidden before any retry, so the slot stays collapsed while the new
                // request runs.
                owner.appLovinDiscoveryMrecAdContainer.setVisibility(View.GONE);
                owner.nativeAdViewContainer.setVisibility(View.GONE);

                // Only the first variant retries loading
                if (type == 0) {
                    owner.loadNativeAd();
                }
    }
}
