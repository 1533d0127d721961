/*
 * Calls one of two methods on the ad view's listener with the stored error and message. The action
 * code picks the refreshed call for 0 and the failed-load call for any other value.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/** Passes a refresh or a failed load on to the listener of a {@link BannerAdView}. */
public final class BannerRefreshRunnable implements Runnable {
    public final int mode;
    public final BannerAdView adView;
    public final String message;
    public final LoadError error;

    /**
     * Callers pass 0 after a failed retry attempt and 1 after a failed first load.
     */
    public BannerRefreshRunnable(BannerAdView adView, LoadError error, String message, int action) {
        this.mode = action;
        this.adView = adView;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BannerAdView bannerAdView = adView;
                bannerAdView.listener.onBannerAdViewRefreshed(bannerAdView, error, message);
                break;
            default:
                adView.listener.onBannerAdViewFailedLoad(adView, error, message);
                break;
        }
    }
}
