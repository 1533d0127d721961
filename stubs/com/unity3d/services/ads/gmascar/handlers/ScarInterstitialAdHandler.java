// Stand-in for Unity Ads SCAR ScarInterstitialAdHandler: the AdMob interstitial events it gets
// are only logged.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarInterstitialAdHandler implements com.unity3d.scar.adapter.common.d {
    public void onAdLoaded() {
        Log.d("ScarInterstitial", "loaded");
    }

    public void onAdOpened() {
        Log.d("ScarInterstitial", "opened");
    }

    public void onAdClosed() {
        Log.d("ScarInterstitial", "closed");
    }

    public void onAdClicked() {
        Log.d("ScarInterstitial", "clicked");
    }

    @Override
    public void onAdFailedToLoad(int errorCode, String errorMessage) {
        Log.d("ScarInterstitial", "failed to load: " + errorCode + " " + errorMessage);
    }
}
