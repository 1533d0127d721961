/*
 * Receives the result of a banner waterfall and carries the load context forward. On success the
 * built object, expected to be a BannerAdapter, goes with the full context into an
 * ImpressionDataFiller submitted to the ad view's executor, so the follow-up work runs there
 * rather than on the calling thread. On failure the same context goes to the ad view's failure
 * handler with a fixed message. All fields are final and set once.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerWaterfallCallback implements LoadCallback {
    public final BannerAdView adView;
    public final Waterfall waterfallRequest;
    public final Sdk.ConfigurationResponse config;
    public final AdObjectData adUnitConfig;
    public final TrackingInfo trackingHandle;
    public final String sessionId;
    public final long startTimeMs;
    public final int attempt;

    public BannerWaterfallCallback(int attempt,
                                   long startTimeMs,
                                   BannerAdView adView,
                                   AdObjectData adUnitConfig,
                                   Sdk.ConfigurationResponse config,
                                   TrackingInfo trackingHandle,
                                   Waterfall waterfallRequest,
                                   String sessionId) {
        this.adView = adView;
        this.waterfallRequest = waterfallRequest;
        this.config = config;
        this.adUnitConfig = adUnitConfig;
        this.trackingHandle = trackingHandle;
        this.sessionId = sessionId;
        this.startTimeMs = startTimeMs;
        this.attempt = attempt;
    }

    @Override
    public final void onLoadSuccess(Object builtAdInfoObject, LineItem lineItem) {
        // Throws ClassCastException if the filled line item built anything other than a
        // BannerAdapter.
        BannerAdapter ad = (BannerAdapter) builtAdInfoObject;
        adView.executorService.submit(
                new ImpressionDataFiller(this, ad, lineItem, this.config, this.waterfallRequest, this.adUnitConfig, this.trackingHandle, this.sessionId, this.startTimeMs, this.attempt)
        );
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        // sessionId is not forwarded on this path, but attempt and start time are.
        adView.handleLoadFailure(
                waterfallRequest,
                config,
                adUnitConfig,
                trackingHandle,
                startTimeMs,
                attempt,
                error,
                "No line item filled!"
        );
    }
}
