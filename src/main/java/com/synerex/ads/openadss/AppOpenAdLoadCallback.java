package com.synerex.ads.openadss;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.synerex.ads.util.AdRequestUtils;

import java.util.Date;

/**
 * Keeps a loaded AppOpen Ad on the manager with its load time; either way the manager stops
 * counting as loading.
 */
public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
        // Milliseconds since the epoch, taken when the load finishes rather than when it was
        // requested.
        manager.loadTime = new Date().getTime();
        AdRequestUtils.logDebug("AppOpenAdmob", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves appOpenAd unchanged. Only the loading flag is cleared.
        manager.isLoadingAd = false;
        AdRequestUtils.logDebug("AppOpenAdmob", "onAdFailedToLoad: " + loadAdError);
    }
}
