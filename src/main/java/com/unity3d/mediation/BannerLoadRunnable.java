/*
 * Defers a waterfall load on a banner. It holds the waterfall, configuration, listener, tracking
 * context and start time, and when run it passes them to BannerAdView.loadWaterfall. Code 0 means
 * the target is the BannerAdView itself. Any other code means the target is a BannerShowScheduler,
 * and that scheduler's bannerAdView is loaded.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerLoadRunnable implements Runnable {
    public final int eventType;
    /**
     * Typed as Object because it holds either a BannerAdView or a BannerShowScheduler, depending
     * on eventType. The wrong pairing throws ClassCastException in run.
     */
    public final Object target;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configurationResponse;
    public final AdObjectData loadListener;
    public final TrackingContext trackingInfo;
    public final long startAt;

    public BannerLoadRunnable(Object target, Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse, AdObjectData loadListener, TrackingContext trackingInfo, long startAt, int eventType) {
        this.eventType = eventType;
        this.target = target;
        this.waterfall = waterfall;
        this.configurationResponse = configurationResponse;
        this.loadListener = loadListener;
        this.trackingInfo = trackingInfo;
        this.startAt = startAt;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.eventType) {
            case 0:
                ((BannerAdView) target).loadWaterfall(waterfall, configurationResponse, loadListener, trackingInfo, startAt);
                break;
            default:
                BannerShowScheduler scheduler = (BannerShowScheduler) target;
                BannerAdView showView = scheduler.bannerAdView;
                showView.loadWaterfall(waterfall, configurationResponse, loadListener, trackingInfo, startAt);
        }
    }
}
