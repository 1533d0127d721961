/*
 * Receives an interstitial adapter's callbacks and sends each one two ways. The app's show
 * listener is called on the activity's UI thread, through an InterstitialEventRunnable or, for
 * show failures, a MediationUiTask. A line-item event or a diagnostic show error is also sent for
 * tracking. The constructor only stores the ad, listeners, tracking context and identifiers for
 * one shown ad. Completion and show failure set the ad's state machine to UNLOADED before posting
 * to the UI thread.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorType;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.DiagnosticReporter;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.tracking.ConfigurationHolder;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;

import java.util.Date;
import java.util.UUID;

public final class InterstitialAdWrapper implements InterstitialAdapterListener {

    public final String adUnitId;
    public final Enums.UsageType usageType;
    public final InterstitialAd ad;
    public final IInterstitialAdShowListener showListener;
    public final TrackingSink trackingEvents;
    public final DiagnosticReporter trackingPublisher;
    public final String placementId;
    public final AdNetwork adNetwork;
    public final String auctionId;
    public final ImpressionDataBuilder impressionData;
    /**
     * When true, each impression gets a fresh event id and timestamp, and the full impression data
     * is published. When false, only the auction id is published, with null data.
     */
    public final boolean impressionRecorded;
    public final TrackingContext trackingInfo;

    /**
     * runOnUiThread runs the runnable at once when called on the UI thread and otherwise queues
     * it, so listener calls may happen after the adapter callback returns.
     */
    public final Activity activity;

    public InterstitialAdWrapper(InterstitialAd interstitialAd, IInterstitialAdShowListener showListener, TrackingSink trackingEvents, DiagnosticReporter trackingPublisher, String placementId, AdNetwork adNetwork, String auctionId, ImpressionDataBuilder impressionData, TrackingContext trackingInfo, boolean impressionRecorded, String adUnitId, Enums.UsageType usageType, Activity activity) {
        this.ad = interstitialAd;
        this.showListener = showListener;
        this.trackingEvents = trackingEvents;
        this.trackingPublisher = trackingPublisher;
        this.placementId = placementId;
        this.adNetwork = adNetwork;
        this.auctionId = auctionId;
        this.impressionData = impressionData;
        this.impressionRecorded = impressionRecorded;
        this.trackingInfo = trackingInfo;
        this.adUnitId = adUnitId;
        this.usageType = usageType;
        this.activity = activity;
    }

    public final void onCompleted() {
        // State is reset before posting the close event (code 4), so the ad is already UNLOADED
        // when the listener runs.
        this.ad.stateMachine.setState(AdState.UNLOADED);
        this.activity.runOnUiThread(new InterstitialEventRunnable(this, 4));
        TrackingReporter trackingReporter = (TrackingReporter) this.trackingEvents;
        // Every line-item event in this class passes 1 as the attempt count.
        trackingReporter.sendLineItemEvent(this.placementId, TrackingReporter.toAdNetworkName(this.adNetwork), LineItemAction.LINE_ITEM_ACTION_COMPLETE, this.trackingInfo, this.auctionId, this.adUnitId, this.usageType, 1);
    }

    public final void onShowFailed(AdapterErrorType adapterErrorType, String errorMessage) {
        this.ad.stateMachine.setState(AdState.UNLOADED);
        // Show failure goes through MediationUiTask with code 12, carrying the error type and
        // message, instead of through InterstitialEventRunnable.
        this.activity.runOnUiThread(new androidx.emoji2.text.MediationUiTask(this, adapterErrorType, errorMessage, 12));
        // Casts the tracking context to ConfigurationHolder to read the instance id. A context of
        // another type throws ClassCastException here.
        String instanceId = ((ConfigurationHolder) this.trackingInfo).configurationResponse.getInstanceId();
        ((DiagnosticEventReporter) this.trackingPublisher).trackAdapterShowError(AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, this.auctionId, instanceId, this.placementId, this.adNetwork, this.usageType, adapterErrorType, errorMessage);
    }

    public final void onShown() {
        this.activity.runOnUiThread(new InterstitialEventRunnable(this, 2));
        TrackingReporter trackingReporter = (TrackingReporter) this.trackingEvents;
        trackingReporter.sendLineItemEvent(this.placementId, TrackingReporter.toAdNetworkName(this.adNetwork), LineItemAction.LINE_ITEM_ACTION_AD_SHOWN, this.trackingInfo, this.auctionId, this.adUnitId, this.usageType, 1);
    }

    public final void onClicked() {
        this.activity.runOnUiThread(new InterstitialEventRunnable(this, 3));
        TrackingReporter trackingReporter = (TrackingReporter) this.trackingEvents;
        trackingReporter.sendLineItemEvent(this.placementId, TrackingReporter.toAdNetworkName(this.adNetwork), LineItemAction.LINE_ITEM_ACTION_CLICK, this.trackingInfo, this.auctionId, this.adUnitId, this.usageType, 1);
    }

    public final void onImpression() {
        InterstitialEventRunnable impressionEventRunnable;
        if (this.impressionRecorded) {
            // Set on the callback's thread before posting, so the UI-thread runnable builds
            // impression data with these values. The timestamp is epoch milliseconds written as a
            // decimal string.
            this.impressionData.eventId = UUID.randomUUID().toString();
            this.impressionData.timestamp = String.valueOf(new Date().getTime());
            impressionEventRunnable = new InterstitialEventRunnable(this, 0);
        } else {
            // Code 1 publishes the impression with null impression data.
            impressionEventRunnable = new InterstitialEventRunnable(this, 1);
        }

        this.activity.runOnUiThread(impressionEventRunnable);
        TrackingReporter trackingReporter = (TrackingReporter) this.trackingEvents;
        trackingReporter.sendLineItemEvent(this.placementId, TrackingReporter.toAdNetworkName(this.adNetwork), LineItemAction.LINE_ITEM_ACTION_IMPRESSION, this.trackingInfo, this.auctionId, this.adUnitId, this.usageType, 1);
    }
}
