/*
 * Puts a loaded banner view into its BannerAdView and reports the outcome. run attaches a
 * visibility tracker to the new view and stores the tracker in the BannerAdView before adding the
 * view. If addView throws, the stored request data goes back to the BannerAdView as an UNKNOWN
 * load error. On success the listener hears of a load or a refresh. The unit moves to SHOWING only
 * if it is attached to a window.
 */
package com.unity3d.mediation;

import android.view.View;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public final class BannerShowRunnable implements Runnable {
    public final BannerShowScheduler showScheduler;
    public final View bannerView;
    public final com.unity3d.mediation.waterfallservice.Waterfall waterfall;
    public final Sdk.ConfigurationResponse configResponse;
    public final AdObjectData adObjectData;
    public final com.unity3d.mediation.tracking.TrackingData trackingData;
    public final long requestTimestamp;
    /**
     * Position of this load among the banner's loads. A value above 1 makes run report a refresh.
     */
    public final int loadCount;

    public BannerShowRunnable(BannerShowScheduler bannerHolder,
          View bannerView, com.unity3d.mediation.waterfallservice.Waterfall adRequest,
          Sdk.ConfigurationResponse configResponse, AdObjectData adapterSession,
          com.unity3d.mediation.tracking.TrackingData trackingInfo, long requestTimestamp, int loadCount) {

        this.showScheduler = bannerHolder;
        this.bannerView = bannerView;
        this.waterfall = adRequest;
        this.configResponse = configResponse;
        this.adObjectData = adapterSession;
        this.trackingData = trackingInfo;
        this.requestTimestamp = requestTimestamp;
        this.loadCount = loadCount;
    }

    @Override
    public final void run() {
        // The tracker is registered with the view's attach listener and with the BannerAdView
        // before the view is added, so the tracker is in place when the view is added.
        com.unity3d.mediation.utilities.ViewVisibilityTracker visibilityTracker = new com.unity3d.mediation.utilities.ViewVisibilityTracker(bannerView);
        bannerView.addOnAttachStateChangeListener(new VisibilityTrackerAttachListener(visibilityTracker));
        BannerAdView bannerAdView = showScheduler.bannerAdView;
        bannerAdView.visibilityTracker.set(visibilityTracker);
        try {
            bannerAdView.addView(bannerView);
        } catch (Exception e) {
            // A failed addView is reported as an UNKNOWN load error carrying the stored request
            // data, and the listener hears of no load.
            ResponseHandler.logError("BannerAdView show failure.", e);
            bannerAdView.a(waterfall, configResponse, adObjectData, trackingData, requestTimestamp, loadCount, LoadError.UNKNOWN, e.getMessage());
            return;
        }
        IBannerAdViewListener listener = bannerAdView.listener;
        if (listener != null) {
            // later loads of the same view are reported as refreshes
            if (loadCount > 1) {
                listener.onBannerAdViewRefreshed(bannerAdView, null, null);
            } else {
                listener.onBannerAdViewLoaded(bannerAdView);
            }
        }
        // A banner not yet attached to a window keeps its current state here.
        if (bannerAdView.isAttachedToWindow()) {
            bannerAdView.adState.setState(AdState.SHOWING);
        }
    }
}
