/*
 * Holds the request data of one banner load so that a ready view can be handed on. showView
 * submits a LoadCompletionRunnable with the view and all stored values to the BannerAdView's
 * executorService.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public final class BannerShowScheduler {
    public final BannerAdView bannerAdView;
    public final com.unity3d.mediation.waterfallservice.Waterfall waterfall;
    public final Sdk.ConfigurationResponse configResponse;
    public final AdObjectData adObjectData;
    public final com.unity3d.mediation.tracking.TrackingData trackingData;
    public final long requestTimestamp;
    public final int loadCount;
    public final String placementId;

    public BannerShowScheduler(int loadCount, long requestTimestamp, BannerAdView bannerAdView, AdObjectData sessionProvider,
            Sdk.ConfigurationResponse configResponse, com.unity3d.mediation.tracking.TrackingData trackingInfo,
            com.unity3d.mediation.waterfallservice.Waterfall waterfallRequest, String placementId) {
        this.bannerAdView = bannerAdView;
        this.waterfall = waterfallRequest;
        this.configResponse = configResponse;
        this.adObjectData = sessionProvider;
        this.trackingData = trackingInfo;
        this.requestTimestamp = requestTimestamp;
        this.loadCount = loadCount;
        this.placementId = placementId;
    }

    public final void showView(View view) {
        // trackingData must be a TrackingInfo, or this cast throws ClassCastException before
        // anything is submitted.
        bannerAdView.executorService.submit(new LoadCompletionRunnable(this, view, waterfall, configResponse, adObjectData, (com.unity3d.mediation.tracking.TrackingInfo) trackingData, requestTimestamp, loadCount, placementId));
    }
}
