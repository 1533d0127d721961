/*
 * Runs one banner event for a BannerAdView, chosen by mode. Mode 0 waits up to 10 seconds for the
 * view's load latch and sends impression and ad-shown line-item events from the view's current
 * state. It then posts either mode 3 or mode 4 to the main thread through mainThreadPoster. Mode 1
 * forwards a click to the view's listener, and mode 2 sends a banner-clicked diagnostic event.
 * Mode 3 publishes built impression data, and any other mode publishes null for the ad unit.
 */
package com.unity3d.mediation;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.DiagnosticReporter;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BannerInteractionRunnable implements Runnable {
    /**
     * Taken from the constructor's action argument; negative values and values above 3 all fall
     * into the default branch.
     */
    public final int mode;
    public final BannerAdViewHolder holder;

    public BannerInteractionRunnable(BannerAdViewHolder holder, int action) {
        this.mode = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BannerAdViewHolder adViewHolder = holder;

                try {
                    CountDownLatch countDownLatch = adViewHolder.adView.loadLatch;
                    // A null latch means no wait, and tracking goes ahead at once.
                    if (countDownLatch != null) {
                        // Blocks the calling thread for up to 10 seconds; if the latch has not
                        // reached zero by then, no events are sent and nothing is posted, so
                        // neither impression data nor null is published.
                        boolean awaitResult = countDownLatch.await(10, TimeUnit.SECONDS);
                        if (!awaitResult) {
                            ResponseHandler.logInfo("Impression unable to be called.");
                            break;
                        }
                    }
                    // The line item, network, tracking info, session, usage type and attempt are
                    // read from the view's current holders at send time, not captured when this
                    // runnable was made.
                    TrackingSink tracker = adViewHolder.adView.trackingSink;
                    String lineItemId = adViewHolder.adView.currentLineItemId.get();
                    AdNetwork adapter = adViewHolder.adView.currentAdNetwork.get();
                    TrackingInfo trackingHandle = adViewHolder.adView.currentTrackingInfo.get();
                    String adUnitId = adViewHolder.adView.adUnitId;
                    String sessionId = adViewHolder.adView.currentSessionId.get();
                    Enums.UsageType usageType = adViewHolder.adView.currentUsageType.get();
                    int attempt = adViewHolder.adView.currentAttempt.get();
                    ((TrackingReporter) tracker).sendLineItemEvent(lineItemId, TrackingReporter.toAdapterName(adapter), LineItemAction.LINE_ITEM_ACTION_IMPRESSION, trackingHandle, adUnitId, sessionId, usageType, attempt);
                    // The state is read again for the second event rather than reused, so if the
                    // current values change between the two sends, the ad-shown event carries the
                    // newer ones.
                    TrackingSink shownTracker = adViewHolder.adView.trackingSink;
                    String shownLineItemId = adViewHolder.adView.currentLineItemId.get();
                    AdNetwork shownAdNetwork = adViewHolder.adView.currentAdNetwork.get();
                    TrackingInfo shownTrackingInfo = adViewHolder.adView.currentTrackingInfo.get();
                    String shownAdUnitId = adViewHolder.adView.adUnitId;
                    String shownSessionId = adViewHolder.adView.currentSessionId.get();
                    Enums.UsageType shownUsageType = adViewHolder.adView.currentUsageType.get();
                    int shownAttempt = adViewHolder.adView.currentAttempt.get();
                    ((TrackingReporter) shownTracker).sendLineItemEvent(shownLineItemId, TrackingReporter.toAdapterName(shownAdNetwork), LineItemAction.LINE_ITEM_ACTION_AD_SHOWN, shownTrackingInfo, shownAdUnitId, shownSessionId, shownUsageType, shownAttempt);
                    // The event id and timestamp (milliseconds since the epoch, as text) are set
                    // on the shared builder before mode 3 is posted, so the data built later on
                    // the main thread carries them.
                    if (adViewHolder.adView.impressionDataEnabled) {
                        ImpressionDataBuilder impressionDataBuilder = adViewHolder.adView.impressionDataBuilder;
                        String eventId = UUID.randomUUID().toString();
                        impressionDataBuilder.eventId = eventId;
                        String timestamp = String.valueOf(new Date().getTime());
                        impressionDataBuilder.timestamp = timestamp;
                        ((androidx.work.impl.MainLooperPoster) adViewHolder.adView.mainThreadPoster).post(new BannerInteractionRunnable(adViewHolder, 3));
                    } else {
                        ((androidx.work.impl.MainLooperPoster) adViewHolder.adView.mainThreadPoster).post(new BannerInteractionRunnable(adViewHolder, 4));
                    }
                    break;
                } catch (InterruptedException unused) {
                    ResponseHandler.logInfo("Impression unable to be called.");
                    Thread.currentThread().interrupt();
                    break;
                }
            case 1:
                holder.adView.listener.onBannerAdViewClicked(holder.adView);
                break;
            case 2:
                BannerAdView localAdView = holder.adView;
                DiagnosticReporter reporter = localAdView.diagnosticReporter;
                String clickAdUnitId = BannerAdView.adUnitIdOf(localAdView);
                String clickInstanceId = BannerAdView.instanceIdOf(localAdView);
                AdNetwork externalAdNetwork = localAdView.currentAdNetwork.get();
                Enums.UsageType clickUsageType = localAdView.currentUsageType.get();
                String clickLineItemId = localAdView.currentLineItemId.get();
                EventParameters localEventParameters = localAdView.getDiagnosticsEventExtras();

                DiagnosticEventReporter reporterRef = (DiagnosticEventReporter) reporter;
                // String and numeric parameters go in separate maps. The network, screen, usage
                // type and line item values are put first and the view's extras are merged after,
                // so an extra with the key USAGE_TYPE or LINE_ITEM_ID replaces the value set here.
                HashMap eventParams = new HashMap<>();
                HashMap eventNumParams = new HashMap<>();
                DiagnosticEventReporter.putAdNetworkInfo(eventParams, externalAdNetwork);
                reporterRef.putScreenInfo(eventParams, eventNumParams);
                eventParams.put("USAGE_TYPE", DiagnosticEventReporter.usageTypeName(clickUsageType));
                eventParams.put("LINE_ITEM_ID", clickLineItemId);

                // With no extras, only the fixed fields above are sent.
                if (localEventParameters != null) {
                    eventParams.putAll(localEventParameters.stringParams);
                    eventNumParams.putAll(localEventParameters.numberParams);
                }
                reporterRef.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_CLICKED, clickAdUnitId, clickInstanceId, eventParams, eventNumParams);
                break;
            case 3:
                BannerAdView view = holder.adView;
                // Built on the main thread from the builder whose event id and timestamp mode 0
                // set just before posting.
                ImpressionData impressionData = view.impressionDataBuilder.buildImpressionData();
                ImpressionEventPublisher.publish(view.adUnitId, impressionData);
                break;
            default:
                // Mode 0 posts mode 4 when impression data is disabled, so the ad unit's event is
                // still published, with null in place of impression data.
                ImpressionEventPublisher.publish(holder.adView.adUnitId, null);
                break;
        }
    }
}
