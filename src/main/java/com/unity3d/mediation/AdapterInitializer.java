/*
 * Starts one mediation adapter from a server initialization entry and reports diagnostics around
 * that start. initializeAdapter maps the entry's network name to an AdNetwork. With no holder it
 * reports the adapter as not found and stops. Otherwise it sends an init-called event and, for
 * header bidders, registers the holder with the token collector. Only then does it mark the holder
 * INITIALIZING and call its adapter's initialize. A throw at either of those two stages is routed
 * to the AdapterInitCallback's onFailure with code 1.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.google.android.gms.measurement.internal.MediationParams;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.HashMap;
import java.util.Map;

public final class AdapterInitializer {
    /**
     * Receives both the not-found event and the init-called event for every adapter passed in.
     */
    public final com.unity3d.mediation.tracking.DiagnosticEventReporter diagnosticEventReporter;
    /**
     * Its adapterEntries map gains an entry for each header-bidding adapter, keyed by the holder's
     * network name.
     */
    public final HeaderBiddingTokenCollector tokenCollector;

    public AdapterInitializer(com.unity3d.mediation.tracking.DiagnosticEventReporter diagnosticEventReporter, HeaderBiddingTokenCollector tokenCollector) {
        this.diagnosticEventReporter = diagnosticEventReporter;
        this.tokenCollector = tokenCollector;
    }

    public final void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapter, AdapterHolder instance, HashMap attributes) {
        final com.unity3d.mediation.mediationadapter.AdNetwork adNetwork = androidx.work.MediationUtils.toAdNetwork(adapter.getAdnetworkName());
        final com.unity3d.mediation.tracking.DiagnosticEventReporter trackingService = diagnosticEventReporter;

        // A missing holder produces only the not-found event. No init-called event is sent,
        // nothing is registered and no callback runs.
        if (instance == null) {
            trackingService.trackAdapterNotFound(com.unity3d.mediation.mediationadapter.MediationAdapter.class,
                  "00000000-0000-0000-0000-000000000000",
                  null, adNetwork);
            return;
        }

        final Enums.UsageType usageType = adapter.getUsageType();
        final HashMap details = new HashMap<>();
        com.unity3d.mediation.tracking.DiagnosticEventReporter.putAdNetworkInfo(details, adNetwork);
        // A null usage type leaves USAGE_TYPE out of the event details instead of failing.
        if (usageType != null) {
            details.put("USAGE_TYPE", com.unity3d.mediation.tracking.DiagnosticEventReporter.usageTypeName(usageType));
        }
        com.unity3d.mediation.tracking.DiagnosticEventReporter.putAdapterParameters(details, attributes);
        trackingService.sendDiagnosticEvent(
              com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType.EVENT_TYPE_ADAPTER_INIT_CALLED,
              "00000000-0000-0000-0000-000000000000", null, details, null);
        // Registration happens before initialize is called, so the collector sees the holder even
        // if initialization later fails.
        if (adapter.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
            String adapterName = instance.getAdNetworkName().name();
            if (adapterName != null && !adapterName.isEmpty()) {
                tokenCollector.adapterEntries.put(adapterName, instance);
            }
        }

        // The callback is built before any state change, so a failure in either try block below
        // reports through the same listener.
        final AdapterInitCallback listener = new AdapterInitCallback(attributes, instance, trackingService);
        androidx.emoji2.text.AppContextHolder contextHolder;
        try {
            // The holder is marked INITIALIZING and given the attributes before the adapter runs.
            // If this block throws, initialize is never called.
            instance.state.set(AdapterInitializationState.INITIALIZING);
            instance.attributes = attributes;
            contextHolder = instance.context;
        } catch (Throwable t) {
            listener.onFailure(1, t.getMessage());
            return;
        }
        final Context context = contextHolder.context;
        try {
            Map<com.unity3d.mediation.mediationadapter.privacy.b, com.unity3d.mediation.mediationadapter.privacy.a> privacyData =
                    DataPrivacy.a(context);
            MediationParams requestParams = new MediationParams(attributes, false, privacyData, 15);
            com.unity3d.mediation.applovinadapter.AdapterInitListener initListener =
                    new com.unity3d.mediation.applovinadapter.AdapterInitListener(instance, 1, listener);
            // Results arrive through initListener. Only an exception thrown synchronously here
            // reaches the catch below.
            instance.adapter.initialize(context, initListener, requestParams);
        } catch (Throwable t) {
            listener.onFailure(1, t.getMessage());
        }
    }
}
