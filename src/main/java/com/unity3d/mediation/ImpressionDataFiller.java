/*
 * Runs on the ad view's executor once a banner line item has filled, and returns at once if the
 * view is already destroyed. Otherwise it posts a UI task to the main thread and waits up to ten
 * seconds for that task to count down a latch. It then fills the view's shared
 * ImpressionDataBuilder from the line item and configuration and records the current line item id,
 * network and usage type on the view. Finally it starts the adapter's load with a
 * BannerShowScheduler built from the same context.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ImpressionDataFiller implements Runnable {
    public final BannerWaterfallCallback waterfallHandler;
    public final BannerAdapter adapter;
    public final LineItem waterfallResult;
    public final Sdk.ConfigurationResponse config;
    public final String sessionId;
    public final Waterfall waterfallRequest;
    public final AdObjectData adUnitConfig;
    public final TrackingInfo trackingHandle;
    public final long startTimeMs;
    public final int attempt;

    public ImpressionDataFiller(BannerWaterfallCallback waterfallHandler,
                                BannerAdapter adapter,
                                LineItem waterfallResult,
                                Sdk.ConfigurationResponse config,
                                Waterfall waterfallRequest,
                                AdObjectData adUnitConfig,
                                TrackingInfo trackingHandle,
                                String sessionId,
                                long startTimeMs,
                                int attempt) {
        this.waterfallHandler = waterfallHandler;
        this.adapter = adapter;
        this.waterfallResult = waterfallResult;
        this.config = config;
        this.waterfallRequest = waterfallRequest;
        this.adUnitConfig = adUnitConfig;
        this.trackingHandle = trackingHandle;
        this.sessionId = sessionId;
        this.startTimeMs = startTimeMs;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        BannerWaterfallCallback waterfallHandler = this.waterfallHandler;
        BannerAdView adView = waterfallHandler.adView;

        // Checked only here; a destroy that happens during the wait below is not re-checked.
        if (adView.destroyed.get()) {
            return;
        }
        // The main-thread task counts the latch down; wait for it up to ten seconds.
        final CountDownLatch transitionLatch = new CountDownLatch(1);
        ((androidx.work.impl.MainLooperPoster) adView.mainThreadPoster).post(new androidx.emoji2.text.MediationUiTask(waterfallHandler, this.adapter, transitionLatch, 8));
        try {
            // The boolean result is ignored, so on timeout the method carries on as if the task
            // had run.
            transitionLatch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException interruptedException) {
            // Restores the interrupt flag and continues rather than aborting the load.
            Thread.currentThread().interrupt();
        }
        // Shared with the ad view and overwritten on each load; fields not set here keep whatever
        // value they had before.
        ImpressionDataBuilder builder = adView.impressionDataBuilder;
        LineItem loadResult = this.waterfallResult;
        builder.networkName = loadResult.placementId;
        // Divided by one million: 1500000 gives a price of 1.5, while priceMicros keeps 1500000.
        double cpm = loadResult.floorPrice / 1E6;
        long cpmMicro = loadResult.floorPrice;
        builder.price = cpm;
        builder.priceMicros = cpmMicro;
        AdNetwork network = loadResult.adapterType;
        builder.adapterName = TrackingReporter.toAdapterName(network);
        String requestId = loadResult.lineItemId;
        builder.lineItemId = requestId;
        builder.precision = loadResult.requestId;
        builder.precisionType = loadResult.lineItemPriority.name();
        builder.adapterVersion = this.adapter.getAdapterVersion();
        builder.adUnitId = adView.getAdUnitId();
        builder.sdkVersion = (String) ((com.google.firebase.sessions.settings.MediationService) adView.trackingComponents).holder;
        builder.countryCode = this.config.getIsoCountryCode();
        Sdk.ConfigurationResponse remoteConfig = this.config;
        // Both name and format come from the configuration's ad unit, not from the ad view.
        builder.setAdUnitFormat(remoteConfig.getAdUnit().getAdUnitFormat());
        builder.adUnitName = remoteConfig.getAdUnit().getAdUnitName();
        builder.instanceId = remoteConfig.getInstanceId();
        builder.usageType = loadResult.pubRevAccuracy.name();
        // These view fields are set before loadAd, so they already hold this line item when the
        // adapter starts.
        adView.currentLineItemId.set(requestId);
        adView.currentAdNetwork.set(network);
        adView.currentUsageType.set(loadResult.usageType);
        // The show scheduler receives the same attempt, start time and context that this filler
        // was given.
        this.adapter.loadAd(
                new BannerShowScheduler(
                        this.attempt,
                        this.startTimeMs,
                        adView,
                        this.adUnitConfig,
                        this.config,
                        this.trackingHandle,
                        this.waterfallRequest,
                        this.sessionId
                )
        );
    }
}
