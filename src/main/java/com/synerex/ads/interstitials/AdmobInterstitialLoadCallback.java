package com.synerex.ads.interstitials;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob interstitial load callback. Mode 0 (the main network, loaded first) falls back to the
 * backup network on failure; mode 1 only logs. A dismissed ad is dropped and the same network
 * loads the next one.
 */
public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager interstitial;
    public final int mode;

    public AdmobInterstitialLoadCallback(InterstitialAdManager interstitial, int mode) {
        this.interstitial = interstitial;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Stored before the content callback is attached. The callback clears this field on
        // dismissal, so a non-null admobAd is an ad that has not been dismissed.
        interstitial.admobAd = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitial.admobAd = null;
                if (mode == 0) {
                    interstitial.loadMain();
                } else {
                    interstitial.loadBackup();
                }
            }
        });
        Log.d("MDCInterstitial", "AdMob Interstitial Ad loaded...");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        interstitial.admobAd = null;
        Log.d("MDCInterstitial", "failed to load AdMob Interstitial: " + error);
        // Only mode 0 falls back. A failing backup load ends here, so the two networks never keep
        // retrying each other.
        if (mode == 0) {
            interstitial.loadBackup();
        }
    }
}
