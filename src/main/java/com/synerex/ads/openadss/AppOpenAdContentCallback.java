/*
 * Ends the show cycle of an AdMob AppOpen ad. Dismissal and failure to show both run finish(),
 * which resets the manager, tells the listener and starts the next load with the stored activity
 * and unit id. A successful show only logs.
 */
package com.synerex.ads.openadss;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.synerex.ads.util.AdRequestUtils;

/**
 * Once the shown AppOpen Ad is dismissed or cannot be shown, the manager drops it, the listener
 * carries on, and the next ad is loaded.
 */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final AppOpenAdListener listener;
    public final Activity activity;
    public final String adUnitId;

    public AppOpenAdContentCallback(AppOpenAdManager manager, AppOpenAdListener listener, Activity activity, String adUnitId) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdRequestUtils.logDebug("AppOpenAdmob", "onAdDismissedFullScreenContent.");
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        AdRequestUtils.logDebug("AppOpenAdmob", "onAdFailedToShowFullScreenContent: " + adError);
        finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdRequestUtils.logDebug("AppOpenAdmob", "onAdShowedFullScreenContent.");
    }

    /**
     * The ad and the showing flag are cleared before the listener runs and before loadAd, so code
     * reached from either sees no ad and no show in progress.
     */
    private void finish() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onAdUnavailable();
        manager.loadAd(activity, adUnitId);
    }
}
