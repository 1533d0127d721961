package com.synerex.ads.openadss;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.synerex.ads.util.AdRequestUtils;

import java.util.Date;

/**
 * Utility class for managing the loading and display of AppOpen Ads.
 *
 * <p>
 * This class handles loading AppOpen Ad ads, checking if they have been loaded too long ago,
 * and displaying them with appropriate callbacks. Loaded ads are not shown if they have expired.
 * </p>
 */
public final class AppOpenAdManager {

    // State variables
    public boolean isLoadingAd = false;
    /**
     * Stays null until an ad has loaded. isAdAvailable treats null as "no ad".
     */
    public AppOpenAd appOpenAd = null;
    public boolean isShowingAd = false;
    /**
     * Milliseconds since the epoch, compared with Date.getTime(). An ad with loadTime left at 0
     * counts as expired.
     */
    public long loadTime = 0;

    /**
     * Requests and loads an AppOpen Ad if one is not already available or has expired.
     *
     * @param context The context used to request the ad.
     * @param adUnitId The ad unit ID for the AppOpen Ad.
     */
    public void loadAd(Context context, String adUnitId) {
        // This guard keeps calls from stacking requests. While isLoadingAd is true, or a fresh ad
        // is held, every call returns here.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        // The flag is set before the asynchronous request, so a second call during the load
        // returns early.
        isLoadingAd = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback(this);
        AppOpenAd.load(context, adUnitId, request, loadCallback);
    }

    /**
     * Attempts to show the AppOpen Ad if it is available; otherwise attempts to load a new one.
     *
     * @param activity The Activity to use when showing the ad.
     * @param adUnitId The ad unit ID for the AppOpen Ad.
     * @param listener Listener to manage callbacks for ad unavailability.
     */
    public void showAd(final Activity activity, String adUnitId, AppOpenAdListener listener) {
        // Stops a second show while the first ad is on screen. isShowingAd is set just before the
        // show call below.
        if (isShowingAd) {
            AdRequestUtils.logDebug("AppOpenAdmob", "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable()) {
            AdRequestUtils.logDebug("AppOpenAdmob", "The app open ad is not ready yet.");
            // The listener runs before the reload starts, so the caller can carry on at once. The
            // listener must not be null.
            listener.onAdUnavailable();
            loadAd(activity, adUnitId);
            return;
        }

        AdRequestUtils.logDebug("AppOpenAdmob", "Will show ad.");
        AppOpenAd ad = appOpenAd;
        ad.setFullScreenContentCallback(new AppOpenAdContentCallback(this, listener, activity, adUnitId));
        isShowingAd = true;
        ad.show(activity);
    }

    /**
     * Utility to check if the ad is not expired based on the 4-hour timeout.
     *
     * @return True if the ad is available and not expired.
     */
    private boolean isAdAvailable() {
        // The limit is 3600 × 4 × 1000 = 14,400,000 ms, which is 4 hours. An ad loaded at t = 0 is
        // usable until t = 14,399,999.
        return appOpenAd != null && new Date().getTime() - loadTime < 3600 * 4 * 1000;
    }
}
