package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * Keeps the data from one banner load until its view is ready.
 */
public final class BannerShowScheduler {
    public final BannerAdView h;
    // h again, under the name the banner runnables read it by.
    public final BannerAdView bannerAdView;
    public final com.unity3d.mediation.waterfallservice.Waterfall a;
    public final Sdk.ConfigurationResponse b;
    public final AdObjectData c;
    public final com.unity3d.mediation.tracking.TrackingData d;
    public final long e;
    public final int f;
    public final String g;

    public BannerShowScheduler(int loadCount, long requestTimestamp, BannerAdView bannerAdView, AdObjectData sessionProvider,
            Sdk.ConfigurationResponse configResponse, com.unity3d.mediation.tracking.TrackingData trackingInfo,
            com.unity3d.mediation.waterfallservice.Waterfall waterfallRequest, String placementId) {
        this.h = bannerAdView;
        this.bannerAdView = bannerAdView;
        this.a = waterfallRequest;
        this.b = configResponse;
        this.c = sessionProvider;
        this.d = trackingInfo;
        this.e = requestTimestamp;
        this.f = loadCount;
        this.g = placementId;
    }

    /**
     * The view and the stored data go to the banner's executor o. Nothing is attached on the
     * calling thread.
     */
    public final void showView(View view) {
        h.o.submit(new LoadCompletionRunnable(this, view, a, b, c, (com.unity3d.mediation.tracking.TrackingInfo) d, e, f, g));
    }
}
