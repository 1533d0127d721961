/*
 * Reports the outcome of one line item load attempt using context fixed at construction: tracking
 * info, ad unit config, line item id, retry count, load start time and a callback. On success it
 * sends an AD_RECEIVED line item event through the TrackingReporter held in eventHolder.target. It
 * then sends a format-specific diagnostic event through the DiagnosticEventReporter in
 * eventHolder.owner, and only after that hands the built ad to loadCallback. On failure it sends
 * just the REQUEST_FAILED line item event, and the callback is not invoked here.
 */
package com.unity3d.mediation;

import com.google.firebase.sessions.settings.MediationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.ConfigurationHolder;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.waterfallservice.LineItem;

import java.util.HashMap;

public final class AdLoadReporter {

    public final AdObjectData adUnitConfig;
    public final LoadCallback loadCallback;
    /**
     * Start point for the AD_UNIT_LOADED_TIME_MS value computed in reportAdLoaded.
     */
    public final long loadStartTimeMs;
    public final String lineItemId;
    public final TrackingInfo adInfo;
    public final MediationService eventHolder;
    /**
     * Forwarded unchanged to every line item event this reporter sends.
     */
    public final int retryCount;

    public AdLoadReporter(MediationService eventHolder,
            TrackingInfo adInfo,
            AdObjectData adUnitConfig,
            String lineItemId,
            int retryCount,
            long loadStartTimeMs,
            LoadCallback loadCallback) {
        this.eventHolder = eventHolder;
        this.adInfo = adInfo;
        this.adUnitConfig = adUnitConfig;
        this.lineItemId = lineItemId;
        this.retryCount = retryCount;
        this.loadStartTimeMs = loadStartTimeMs;
        this.loadCallback = loadCallback;
    }

    public final void reportAdLoaded(Object builtAdInfo, String requestId, AdNetwork network, LineItem lineItem, Enums.UsageType usageType) {
        ((TrackingReporter) eventHolder.target).sendLineItemEvent(
                requestId,
                TrackingReporter.toAdapterName(network),
                LineItemAction.LINE_ITEM_ACTION_AD_RECEIVED,
                adInfo,
                adUnitConfig.adUnitId,
                lineItemId,
                usageType,
                retryCount
        );

        DiagnosticEventReporter diag = (DiagnosticEventReporter) eventHolder.owner;
        // adInfo must be a ConfigurationHolder at runtime or this cast throws ClassCastException
        // before any diagnostic event is sent; the line item event above has already gone out by
        // then.
        String instanceId = ((ConfigurationHolder) adInfo).configurationResponse.getInstanceId();
        // String-valued parameters; numeric ones go into a separate map below.
        HashMap eventParams = new HashMap<>();
        eventParams.put("USAGE_TYPE", DiagnosticEventReporter.usageTypeName(lineItem.usageType));
        eventParams.put("LINE_ITEM_ID", requestId);
        DiagnosticEventReporter.putAdNetworkInfo(eventParams, network);

        HashMap numParams = new HashMap<>();
        // Elapsed time since loadStartTimeMs, narrowed to int before it is stored.
        int time = (int) androidx.work.MediationUtils.elapsedSince(loadStartTimeMs);
        numParams.put("AD_UNIT_LOADED_TIME_MS", time);

        EventParameters extras = adUnitConfig.eventExtras;
        if (extras != null) {
            // Extras are merged after the fixed keys, so an extra with the same key, such as
            // USAGE_TYPE, replaces the value set above.
            eventParams.putAll(extras.stringParams);
            numParams.putAll(extras.numberParams);
        }

        // Ordinals of the tracking ad unit format: 1 rewarded, 2 interstitial, 3 banner.
        switch (adUnitConfig.trackingAdUnitFormat.ordinal()) {
            case 1: {
                diag.sendDiagnosticEvent(
                        DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED,
                        adUnitConfig.adUnitId,
                        instanceId,
                        eventParams,
                        numParams
                );
                break;
            }
            case 2: {
                diag.sendDiagnosticEvent(
                        DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED,
                        adUnitConfig.adUnitId,
                        instanceId,
                        eventParams,
                        numParams
                );
                break;
            }
            case 3: {
                // Only banners add screen details to both maps, and they do so before the event is
                // sent.
                diag.putScreenInfo(eventParams, numParams);
                diag.sendDiagnosticEvent(
                        DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_LOADED,
                        adUnitConfig.adUnitId,
                        instanceId,
                        eventParams,
                        numParams
                );
                break;
            }
            // Ordinal 0 or any unlisted format sends no diagnostic event, but the callback below
            // still runs.
            default:
                break;
        }
        // Runs after the tracking calls for every format, so an exception thrown by them prevents
        // the callback.
        loadCallback.onLoadSuccess(builtAdInfo, lineItem);
    }

    /**
     * Sends only the tracking event; notifying the caller of the failure is left to whoever
     * invokes this.
     */
    public final void reportLoadFailed(String requestId, AdNetwork network, Enums.UsageType usageType) {
        ((TrackingReporter) eventHolder.target).sendLineItemEvent(
                requestId,
                TrackingReporter.toAdapterName(network),
                LineItemAction.LINE_ITEM_ACTION_AD_REQUEST_FAILED,
                adInfo,
                adUnitConfig.adUnitId,
                lineItemId,
                usageType,
                retryCount
        );
    }
}
