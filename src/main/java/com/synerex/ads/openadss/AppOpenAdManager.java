package com.synerex.ads.openadss;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.view.menu.f;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.s;
import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.ads.D7;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.e6;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.o6;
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
    public com.google.android.gms.ads.appopen.b appOpenAd = null;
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
        AdRequest.Builder builder = new AdRequest.Builder(4);
        AdRequest request = new AdRequest(builder);
        AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback(this);

        y.j(context, "Context cannot be null.");
        y.d("#008 Must be called on the main UI thread.");
        H7.a(context);
        // loads on the SDK executor when the flags allow it, otherwise directly
        if ((Boolean) e8.d.s()) {
            D7 flag = H7.Na;
            if ((Boolean) s.d.c.a(flag)) {
                com.google.android.gms.ads.internal.util.client.c.b.execute(new f(context, adUnitId, request, loadCallback, 2,
                        false));
                // Returns so the direct load below does not issue a second request.
                return;
            }
        }
        new o6(context, adUnitId, request.a, 3, loadCallback).d();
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
        com.google.android.gms.ads.appopen.b ad = appOpenAd;
        ((e6) ad).b.b = new AppOpenAdContentCallback(this, listener, activity, adUnitId);
        isShowingAd = true;
        ad.b(activity);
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
