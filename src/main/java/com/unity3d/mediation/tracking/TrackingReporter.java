/*
 * Builds tracking events of four kinds (initialization, waterfall, ad unit and line item) and
 * queues each one through the retry manager. Every sender follows the same path. It reads shared
 * identifiers from sessionSettings, appInfo and deviceInfo, and fills a proto builder with a fresh
 * random event id and the current timestamp. It appends a fixed path to the tracking base URL,
 * then passes a TrackingEventInvoker and a result callback to retryManager.execute under the label
 * "<event type name> - <endpoint>". Waterfall and line item events also copy ids from the
 * configuration response inside the TrackingConfig argument. All fields are final and set once in
 * the constructor.
 */
package com.unity3d.mediation.tracking;

import androidx.work.MediationUtils;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.ServiceType;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEventType;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.LineItemEventType;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$WaterfallEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingUsageType;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import java.util.LinkedHashMap;
import java.util.UUID;

public final class TrackingReporter implements TrackingSink {
    public final DiagnosticEventReporter eventSender;
    public final DeviceInfo deviceInfo;
    /**
     * Supplies three values to every event: getGameId() is sent as the session id, holder as the
     * game id, and target's installationId as the optional instance id.
     */
    public final com.google.firebase.sessions.settings.MediationService sessionSettings;
    public final RetryManager retryManager;
    /**
     * target is read as a MediationSession whose sessionId field is sent as the app version.
     */
    public final ResponseHandler appInfo;
    public final ResponseHandler endpointConfig;
    public final ResponseHandler sdkConfig;

    /**
     * Looks up the TRACKING entry in the endpoint map. A missing entry yields the empty string, so
     * the senders then post to a bare path such as "/api/v1/adunitevent" instead of failing. A
     * ClassCastException follows if target is not a LinkedHashMap or the entry is not a String.
     */
    public final String getBaseUrl() {
        String url = (String) ((LinkedHashMap) this.endpointConfig.target).get(ServiceType.TRACKING);

        if (url == null) {
            return "";
        } else {
            return url;
        }
    }

    public TrackingReporter(ResponseHandler endpointConfig, ResponseHandler appInfo, ResponseHandler sdkConfig, DiagnosticEventReporter eventSender, DeviceInfo deviceInfo, com.google.firebase.sessions.settings.MediationService sessionSettings, RetryManager retryManager) {
        this.endpointConfig = endpointConfig;
        this.appInfo = appInfo;
        this.sdkConfig = sdkConfig;
        this.eventSender = eventSender;
        this.deviceInfo = deviceInfo;
        this.sessionSettings = sessionSettings;
        this.retryManager = retryManager;
    }

    /**
     * Handler kind 1 routes results to the app branch of TrackingResponseHandler, with the session
     * id as the logged id.
     */
    public final void sendInitializationEvent(InitializationEventType eventType) {
        final String sessionId = this.sessionSettings.getGameId();
        final String instanceId = ((com.google.firebase.crashlytics.internal.MediationSession) this.sessionSettings.target).installationId;
        final String endpoint = this.getBaseUrl() + "/api/v1/initializationevent";

        InitializationEventBuilder builder = TrackingEvents$InitializationEvent.newBuilder();
        builder.setSessionId(sessionId);
        builder.setGameId((String) this.sessionSettings.holder);
        builder.setPlatform();
        builder.setEventType(eventType);
        // A new UUID per call gives two sends of the same event type distinct event ids.
        builder.setEventId(UUID.randomUUID().toString());
        builder.setTimestamp(MediationUtils.currentTimestamp());
        builder.setAppVersion(((com.google.firebase.crashlytics.internal.MediationSession) this.appInfo.target).sessionId);
        builder.setMediationVersion(this.deviceInfo.mediationVersion);

        // When installationId is null the instance id field is left unset on the builder; every
        // sender makes the same check.
        if (instanceId != null) {
            builder.setInstanceId(instanceId);
        }

        // The last invoker argument differs per sender: 1 here, 0 for waterfall, 2 for ad unit and
        // 3 for line item events.
        TrackingEventInvoker trackingEvent = new TrackingEventInvoker(this, builder, endpoint, 1);
        this.retryManager.execute(
                trackingEvent, 
                eventType.name() + " - " + endpoint, 
                new TrackingResponseHandler(this, sessionId, eventType, endpoint, 1),
                1);
    }

    /**
     * Reads the configuration through a cast to ConfigurationHolder, so a TrackingConfig of any
     * other class throws ClassCastException before anything is sent. auctionId and loadAttempt are
     * copied unchanged into the event.
     */
    public final void sendWaterfallEvent(WaterfallEventType eventType, TrackingConfig trackingConfig, String adUnitId, String auctionId, int loadAttempt) {
        final String sessionId = this.sessionSettings.getGameId();
        final String instanceId = ((com.google.firebase.crashlytics.internal.MediationSession) this.sessionSettings.target).installationId;
        final String endpoint = this.getBaseUrl() + "/api/v1/waterfallevent";
        // Read once because it goes both into the event and into the WaterfallTrackingCallback
        // below.
        String configInstanceId = ((ConfigurationHolder) trackingConfig).configurationResponse.getInstanceId();

        WaterfallEventBuilder builder = TrackingEvents$WaterfallEvent.newBuilder();
        builder.setPlatform();
        builder.setTimestamp(MediationUtils.currentTimestamp());
        builder.setEventId(UUID.randomUUID().toString());
        builder.setAppVersion(((com.google.firebase.crashlytics.internal.MediationSession) this.appInfo.target).sessionId);
        builder.setSessionId(sessionId);
        builder.setGameId((String) this.sessionSettings.holder);
        builder.setAdUnitId(adUnitId);
        builder.setEventType(eventType);
        // The med config id, waterfall id and A/B variant id all come from the same configuration
        // response.
        builder.setMedConfigId(((ConfigurationHolder) trackingConfig).configurationResponse.getSourceVersions().getMedConfigId());
        builder.setConfigInstanceId(configInstanceId);
        builder.setWaterfallId(((ConfigurationHolder) trackingConfig).configurationResponse.getAdUnit().getWaterfall().getWaterfallId());
        builder.setMediationVersion(this.deviceInfo.mediationVersion);
        builder.setAuctionId(auctionId);
        builder.setAbVariantId(((ConfigurationHolder) trackingConfig).configurationResponse.getAdUnit().getWaterfall().getAbVariantId());
        builder.setLoadAttempt(loadAttempt);

        if (instanceId != null) {
            builder.setInstanceId(instanceId);
        }

        TrackingEventInvoker trackingEvent = new TrackingEventInvoker(this, builder, endpoint, 0);
        // Results go to a WaterfallTrackingCallback carrying the config instance id, ad unit id,
        // event type and configuration, not to TrackingResponseHandler.
        this.retryManager.execute(
                trackingEvent,
                eventType.name() + " - " + endpoint,
                new WaterfallTrackingCallback(this, configInstanceId, adUnitId, eventType, trackingConfig, endpoint),
                1);
    }

    /**
     * Handler kind 0 routes results to the ad unit branch, which logs and reports errors against
     * adUnitId; adUnitLoadId goes only into the event.
     */
    public final void sendAdUnitEvent(String adUnitId, AdUnitEventType adUnitEventType, String adUnitLoadId) {
        final String sessionId = this.sessionSettings.getGameId();
        final String instanceId = ((com.google.firebase.crashlytics.internal.MediationSession) this.sessionSettings.target).installationId;
        final String endpoint = this.getBaseUrl() + "/api/v1/adunitevent";

        AdUnitEventBuilder builder = TrackingEvents$AdUnitEvent.newBuilder();
        builder.setSessionId(sessionId);
        builder.setGameId((String) this.sessionSettings.holder);
        builder.setPlatform();
        builder.setAdUnitId(adUnitId);
        builder.setEventType(adUnitEventType);
        builder.setEventId(UUID.randomUUID().toString());
        builder.setTimestamp(MediationUtils.currentTimestamp());
        builder.setAppVersion(((com.google.firebase.crashlytics.internal.MediationSession) this.appInfo.target).sessionId);
        builder.setMediationVersion(this.deviceInfo.mediationVersion);
        builder.setAdUnitLoadId(adUnitLoadId);

        if (instanceId != null) {
            builder.setInstanceId(instanceId);
        }

        final TrackingEventInvoker phase = new TrackingEventInvoker(this, builder, endpoint, 2);
        final int maxAttempt = 1;
        this.retryManager.execute(phase,
                adUnitEventType.name() + " - " + endpoint, 
                new TrackingResponseHandler(this, adUnitId, adUnitEventType, endpoint, 0),
                maxAttempt);
    }

    /**
     * Like sendWaterfallEvent, reads the configuration through a ConfigurationHolder cast and
     * passes attempt through as the load attempt. It also records the adapter name, network key,
     * creative and usage type.
     */
    public final void sendLineItemEvent(String adapterName, String networkKey, LineItemEventType eventType,
                           TrackingConfig trackingConfig, String adUnitId, String creative, Enums.UsageType usageType, int attempt) {
        final String sessionId = this.sessionSettings.getGameId();
        final String instanceId = ((com.google.firebase.crashlytics.internal.MediationSession) this.sessionSettings.target).installationId;
        final String endpoint = this.getBaseUrl() + "/api/v1/lineitemevent";
        String configInstanceId = ((ConfigurationHolder) trackingConfig).configurationResponse.getInstanceId();
        // Maps by declaration position: ordinal 1 gives TRADITIONAL, ordinal 2 gives
        // HEADER_BIDDER, and every other ordinal, including 0, gives UNKNOWN. Reordering the
        // constants of Enums.UsageType changes this mapping, and a null usageType throws
        // NullPointerException here.
        int ordinal = usageType.ordinal();
        final TrackingUsageType protoUsageType = ordinal != 1
                ? ordinal != 2 ? TrackingUsageType.USAGE_TYPE_UNKNOWN : TrackingUsageType.USAGE_TYPE_HEADER_BIDDER
                : TrackingUsageType.USAGE_TYPE_TRADITIONAL;
        final LineItemEventBuilder builder = TrackingEvents$LineItemEvent.newBuilder();
        builder.setPlatform();
        builder.setTimestamp(MediationUtils.currentTimestamp());
        builder.setEventId(UUID.randomUUID().toString());
        builder.setAppVersion(((com.google.firebase.crashlytics.internal.MediationSession) this.appInfo.target).sessionId);
        builder.setSessionId(sessionId);
        builder.setGameId((String) this.sessionSettings.holder);
        builder.setAdUnitId(adUnitId);
        builder.setAdapterName(adapterName);
        builder.setNetworkKey(networkKey);
        builder.setEventType(eventType);
        builder.setMedConfigId(((ConfigurationHolder) trackingConfig).configurationResponse.getSourceVersions().getMedConfigId());
        builder.setConfigInstanceId(configInstanceId);
        builder.setWaterfallId(((ConfigurationHolder) trackingConfig).configurationResponse.getAdUnit().getWaterfall().getWaterfallId());
        builder.setMediationVersion(this.deviceInfo.mediationVersion);
        builder.setCreative(creative);
        builder.setUsageType(protoUsageType);
        builder.setAbVariantId(((ConfigurationHolder) trackingConfig).configurationResponse.getAdUnit().getWaterfall().getAbVariantId());
        builder.setLoadAttempt(attempt);

        if (instanceId != null) {
            builder.setInstanceId(instanceId);
        }

        final TrackingEventInvoker phase = new TrackingEventInvoker(this, builder, endpoint, 3);
        final int maxAttempt = 1;
        // Unlike the waterfall callback, this one also receives networkKey.
        this.retryManager.execute(phase,
                eventType.name() + " - " + endpoint, 
                new LineItemTrackingCallback(this, configInstanceId, adUnitId, networkKey, eventType, trackingConfig, endpoint),
                maxAttempt);
    }

    /**
     * Returns the enum constant name, with "UNKNOWN" for null, so callers never get a null name.
     */
    public static String toAdapterName(AdNetwork adNetwork) {
        return adNetwork == null ? "UNKNOWN" : adNetwork.name();
    }

    /** toAdapterName, as the interstitial and banner callbacks call it. */
    public static String toAdNetworkName(AdNetwork adNetwork) {
        return toAdapterName(adNetwork);
    }
}
