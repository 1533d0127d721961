/*
 * Builds protobuf diagnostic events for ad unit, adapter and HTTP problems and posts them to a
 * diagnostics endpoint. Each track method fills a string map and a number map with fixed keys, ad
 * network details, screen metrics for banners and any caller EventParameters. It then picks an
 * event type and calls sendDiagnosticEvent, which stamps the common fields, drops empty strings,
 * serializes the event and hands the bytes to clientConfig.sendEvent. The enabled flag gates every
 * send, and pendingEvents suppresses repeat adapter-not-found reports.
 */
package com.unity3d.mediation.tracking;

import androidx.work.MediationUtils;

import com.google.protobuf.AdHelpers;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.AdapterInitializationState;
import com.unity3d.mediation.ServiceType;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorType;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents$DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class DiagnosticEventReporter implements DiagnosticReporter {
    /**
     * Checked first in sendDiagnosticEvent. While it is false, every track call still builds its
     * maps but sends nothing. It starts out true.
     */
    public boolean enabled;
    /**
     * Holds the keys of adapter-not-found reports already handled, each formed as the adapter
     * class simple name plus the network name. Entries are only ever added, so each key is
     * reported once for the life of the reporter.
     */
    public final ArrayList pendingEvents = new ArrayList<>();
    /**
     * Performs the network send: sendDiagnosticEvent passes it the serialized bytes, the URL and a
     * callback.
     */
    public final ResponseHandler clientConfig;
    public final DeviceInfo deviceInfo;
    /**
     * Read only for its target's sessionId, which fills one id field of every event.
     */
    public final ResponseHandler httpClient;
    /**
     * Its target is a LinkedHashMap from ServiceType to a URL prefix; the DIAGNOSTICS entry is the
     * prefix for the diagnostic path.
     */
    public final ResponseHandler serverUrls;
    /**
     * Supplies the session id (getGameId), the app id (holder) and, through its target, the
     * installation id written to each event.
     */
    public final com.google.firebase.sessions.settings.MediationService sessionSettings;
    public final Platform platform = Platform.PLATFORM_ANDROID;

    public DiagnosticEventReporter(ResponseHandler serverUrls, com.google.firebase.sessions.settings.MediationService sessionSettings, ResponseHandler clientConfig, ResponseHandler httpClient, DeviceInfo deviceInfo) {
        this.enabled = true;
        this.clientConfig = clientConfig;
        this.serverUrls = serverUrls;
        this.sessionSettings = sessionSettings;
        this.httpClient = httpClient;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Reports a load request for an ad unit. Ordinals 1, 2 and 3 of adUnitFormat select the
     * rewarded, interstitial and banner load events; any other format sends nothing.
     */
    public final void trackAdUnitLoad(AdUnitFormat adUnitFormat, String adUnitId, int totalLoadCount, int unloadedCount, EventParameters eventParameters) {
        HashMap stringParams = new HashMap();
        HashMap numberParams = new HashMap();
        // The total and unloaded counts go to ReportHelpers.putTwoCounts with their keys before
        // the caller's parameters are merged.
        androidx.room.util.ReportHelpers.putTwoCounts(totalLoadCount, numberParams, "AD_UNIT_ID_TOTAL_LOAD_COUNT", unloadedCount, "AD_UNIT_ID_UNLOADED_LOAD_COUNT");
        // The caller's parameters are merged after the fixed entries, so a caller key that matches
        // one of them replaces its value.
        if (eventParameters != null) {
            stringParams.putAll(eventParameters.stringParams);
            numberParams.putAll(eventParameters.numberParams);
        }
        int ordinal = adUnitFormat.ordinal();
        // Example: ordinal 2 fails the first test and passes the second, giving
        // EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD; ordinal 0 falls through all three tests to null.
        DiagnosticEventType eventType = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_LOAD : DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD : DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD;
        if (eventType != null) {
            // Screen entries are added after the merge, so for banners they override caller keys
            // of the same name.
            if (ordinal == 3) {
                putScreenInfo(stringParams, numberParams);
            }
            sendDiagnosticEvent(eventType, adUnitId, null, stringParams, numberParams);
        }
    }

    /**
     * Uses the same format-to-event mapping and banner screen info as trackAdUnitLoad, without the
     * counts. The auction id is null here, so the default id in sendDiagnosticEvent fills it.
     */
    public final void trackAdUnitCreated(AdUnitFormat adUnitFormat, String adUnitId, EventParameters eventParameters) {
        HashMap stringParams = new HashMap();
        HashMap numberParams = new HashMap();
        if (eventParameters != null) {
            stringParams.putAll(eventParameters.stringParams);
            numberParams.putAll(eventParameters.numberParams);
        }
        int ordinal = adUnitFormat.ordinal();
        DiagnosticEventType eventType = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_CREATED : DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED : DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED;
        if (eventType != null) {
            if (ordinal == 3) {
                putScreenInfo(stringParams, numberParams);
            }
            sendDiagnosticEvent(eventType, adUnitId, null, stringParams, numberParams);
        }
    }

    public final void trackAdUnitLoadFailed(AdUnitFormat adUnitFormat, String adUnitId, String auctionId, LoadError loadError, long elapsedTime, EventParameters eventParameters) {
        HashMap stringParams = new HashMap();
        // A null loadError yields the text LOAD_ERROR_null, which is non-empty and so passes the
        // empty-value filter.
        stringParams.put("ERROR_TYPE", "LOAD_ERROR_" + loadError);
        HashMap numberParams = new HashMap();
        // The value from MediationUtils.elapsedSince is narrowed to int, so results above Integer.MAX_VALUE wrap.
        numberParams.put("AD_UNIT_FAILED_TO_LOAD_TIME_MS", Integer.valueOf((int)MediationUtils.elapsedSince(elapsedTime)));
        if (eventParameters != null) {
            stringParams.putAll(eventParameters.stringParams);
            numberParams.putAll(eventParameters.numberParams);
        }
        int ordinal = adUnitFormat.ordinal();
        DiagnosticEventType eventType = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_LOAD_FAILED : DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED : DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED;
        if (eventType != null) {
            if (ordinal == 3) {
                putScreenInfo(stringParams, numberParams);
            }
            sendDiagnosticEvent(eventType, adUnitId, auctionId, stringParams, numberParams);
        }
    }

    /**
     * Only the rewarded (ordinal 1) and interstitial (ordinal 2) formats have show events; a
     * banner or any other format builds its maps and sends nothing. No caller EventParameters are
     * merged here.
     */
    public final void trackAdUnitShow(AdUnitFormat adUnitFormat, String adUnitId, String auctionId, AdNetwork adNetwork, Enums.UsageType usageType, long elapsedTime) {
        HashMap stringParams = new HashMap();
        stringParams.put("USAGE_TYPE", usageTypeName(usageType));
        putAdNetworkInfo(stringParams, adNetwork);
        HashMap numberParams = new HashMap();
        numberParams.put("AD_UNIT_LOADED_TO_SHOW_TIME_MS", Integer.valueOf((int)MediationUtils.elapsedSince(elapsedTime)));
        int ordinal = adUnitFormat.ordinal();
        DiagnosticEventType eventType = ordinal != 1 ? ordinal != 2 ? null : DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW : DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW;
        if (eventType != null) {
            sendDiagnosticEvent(eventType, adUnitId, auctionId, stringParams, numberParams);
        }
    }

    /**
     * Sends the same show-failed event types as trackAdapterShowError. The two differ only in the
     * ERROR_TYPE prefix: SHOW_ERROR_ here and ADAPTER_SHOW_ERROR_ there.
     */
    public final void trackAdUnitShowFailed(AdUnitFormat adUnitFormat, String adUnitId, String auctionId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, int showErrorCode, String message) {
        HashMap stringParams = new HashMap();
        stringParams.put("LINE_ITEM_ID", lineItemId);
        // Code 1 maps to AD_NOT_LOADED, code 2 to ACTION_BLOCKED, and any other code to the
        // literal null; for example, 7 gives SHOW_ERROR_null.
        stringParams.put("ERROR_TYPE", "SHOW_ERROR_" + (showErrorCode != 1 ? showErrorCode != 2 ? "null" : "ACTION_BLOCKED" : "AD_NOT_LOADED"));
        stringParams.put("USAGE_TYPE", usageTypeName(usageType));
        // A null or empty message, like a null lineItemId, is removed by the filter in
        // sendDiagnosticEvent rather than sent blank.
        stringParams.put("ERROR_MESSAGE", message);
        putAdNetworkInfo(stringParams, adNetwork);
        int ordinal = adUnitFormat.ordinal();
        DiagnosticEventType eventType = ordinal != 1 ? ordinal != 2 ? null : DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED : DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
        if (eventType != null) {
            // Show failures have no number parameters, so null is passed and the number field is
            // never set.
            sendDiagnosticEvent(eventType, adUnitId, auctionId, stringParams, null);
        }
    }

    public final void trackAdapterShowError(AdUnitFormat adUnitFormat, String adUnitId, String auctionId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, AdapterErrorType errorType, String errorMessage) {
        HashMap stringParams = new HashMap();
        stringParams.put("LINE_ITEM_ID", lineItemId);
        // errorType is appended in its string form; a null value gives ADAPTER_SHOW_ERROR_null.
        stringParams.put("ERROR_TYPE", "ADAPTER_SHOW_ERROR_" + errorType);
        stringParams.put("USAGE_TYPE", usageTypeName(usageType));
        stringParams.put("ERROR_MESSAGE", errorMessage);
        putAdNetworkInfo(stringParams, adNetwork);
        int ordinal = adUnitFormat.ordinal();
        DiagnosticEventType eventType = ordinal != 1 ? ordinal != 2 ? null : DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED : DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
        if (eventType != null) {
            sendDiagnosticEvent(eventType, adUnitId, auctionId, stringParams, null);
        }
    }

    /** sendDiagnosticEvent, for callers that hold the parameters as a Map. */
    public final void sendDiagnosticEvent(DiagnosticEventType eventType, String adUnitId, String auctionId, Map stringParams, Map numberParams) {
        sendDiagnosticEvent(eventType, adUnitId, auctionId, (HashMap) stringParams, (HashMap) numberParams);
    }

    /**
     * Every track method funnels into this method. It returns early if disabled, fills the common
     * fields, filters the string map and attaches only non-empty maps. It then builds, serializes
     * and sends inside a try, so a failure in that step is logged instead of thrown to the caller.
     */
    public final void sendDiagnosticEvent(DiagnosticEventType eventType, String adUnitId, String auctionId, HashMap stringParams, HashMap numberParams) {
        if (!this.enabled) {
            return;
        }
        // A missing auction id is replaced by a fixed constant, so every event carries one;
        // adUnitId and instanceId are instead left unset when null.
        if (auctionId == null) {
            auctionId = "00000000-0000-0000-0000-000000000000";
        }
        DiagnosticEventBuilder eventBuilder = DiagnosticEvents$DiagnosticsEvent.newBuilder();
        eventBuilder.setPlatform(this.platform);
        eventBuilder.setMediationVersion(this.deviceInfo.mediationVersion);
        eventBuilder.setDeviceInfo(this.deviceInfo.buildInfo().build());
        eventBuilder.setHasUnityPlayer(this.deviceInfo.hasUnityPlayer);
        com.google.firebase.sessions.settings.MediationService settings = this.sessionSettings;
        eventBuilder.setSessionId(settings.getGameId());
        eventBuilder.setAppId((String) settings.holder);
        eventBuilder.setEventType(eventType);
        eventBuilder.setTimestamp(MediationUtils.currentTimestamp());
        eventBuilder.setAuctionId(auctionId);
        // A fresh random UUID on each call gives every event its own id, even when identical
        // inputs are sent twice.
        eventBuilder.setEventId(UUID.randomUUID().toString());
        eventBuilder.setCrashlyticsId(((com.google.firebase.crashlytics.internal.MediationSession) this.httpClient.target).sessionId);
        if (adUnitId != null) {
            eventBuilder.setAdUnitId(adUnitId);
        }
        // The installation id comes from the session settings' target, and the field is set only
        // when that id is non-null.
        String instanceId = ((com.google.firebase.crashlytics.internal.MediationSession) settings.target).installationId;
        if (instanceId != null) {
            eventBuilder.setInstanceId(instanceId);
        }
        if (stringParams != null) {
            // Drop string parameters that have no value
            Iterator iterator = stringParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // The caller's map is changed in place. For example, {LINE_ITEM_ID=null,
                // ERROR_MESSAGE="", URL=x} keeps only URL.
                if (entry.getValue() != null && !((String) entry.getValue()).isEmpty()) {
                    continue;
                }
                // Removing through the iterator, not the map, avoids a
                // ConcurrentModificationException during the loop.
                iterator.remove();
            }
            // If the filter empties the map, it is not attached and the string params field stays
            // unset.
            if (stringParams.size() > 0) {
                eventBuilder.setStringParams(stringParams);
            }
        }
        // Number values are not filtered, so zeros are kept; only a null or empty map is skipped.
        if (numberParams != null && numberParams.size() > 0) {
            eventBuilder.setNumberParams(numberParams);
        }
        try {
            DiagnosticEvents$DiagnosticsEvent event = (DiagnosticEvents$DiagnosticsEvent) eventBuilder.build();
            ResponseHandler handler = this.clientConfig;
            byte[] bArray = event.toByteArray();
            StringBuilder stringBuilder = new StringBuilder();
            // Looks up the DIAGNOSTICS entry in serverUrls' map. A missing entry becomes an empty
            // prefix, so the path /api/v2/diagnostic is sent on its own.
            String target = (String) ((LinkedHashMap) this.serverUrls.target).get(ServiceType.DIAGNOSTICS);
            // The DiagnosticEventCallback for this event type logs the outcome and closes the
            // response.
            handler.sendEvent(bArray, stringBuilder.append((target == null) ? "" : target).append("/api/v2/diagnostic").toString(), new DiagnosticEventCallback(eventType));
        }
        catch(Exception exception) {
            // Exceptions from this block stop here after logging and never reach the track method.
            ResponseHandler.logError("Send Diagnostic Event Exception: ", exception);
        }
    }

    /**
     * Reports a missing adapter at most once per pair of adapter interface and network for this
     * reporter. The synchronized modifier makes the check and add on pendingEvents atomic, so two
     * threads cannot both send the same report.
     */
    public final synchronized void trackAdapterNotFound(Class adRendererClass, String adUnitId, String auctionId, AdNetwork adNetwork) {
        // Example: simple name MyAdapter with network FOO gives the key MyAdapterFOO.
        String identifier = adRendererClass.getSimpleName() + adNetwork.name();
        if (this.pendingEvents.contains(identifier)) {
            return;
        }
        // The key is recorded before sending, so even a disabled reporter or a failed send
        // suppresses later reports of the same pair.
        this.pendingEvents.add(identifier);
        HashMap stringParams = new HashMap();
        stringParams.put("ADAPTER_INTERFACE", adRendererClass.getSimpleName());
        putAdNetworkInfo(stringParams, adNetwork);
        sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_FAILED_TO_FIND_ADAPTER, adUnitId, auctionId, stringParams, null);
    }

    /**
     * Reports a failed header-bidding token fetch for one network. No auction id is passed, so the
     * default id is used.
     */
    public final void trackHeaderBiddingTokenError(String adUnitId, AdNetwork adNetwork, AdapterInitializationState initializationState, int errorCode, String errorMessage, long elapsedTime) {
        HashMap stringParams = new HashMap();
        putAdNetworkInfo(stringParams, adNetwork);
        // errorCode mapping: 1 is UNKNOWN, 2 is NO_TOKEN, 3 is AD_NETWORK_ERROR, 4 to 6 go through
        // the switch, and any other code, such as 0 or 9, keeps the literal null.
        String errorTypeName = "null";
        if (errorCode == 1) {
            errorTypeName = "UNKNOWN";
        }
        else if (errorCode == 2) {
            errorTypeName = "NO_TOKEN";
        }
        else if (errorCode != 3) {
            switch (errorCode) {
                case 4: {
                    errorTypeName = "AD_NETWORK_TIMED_OUT";
                    break;
                }
                case 5: {
                    errorTypeName = "AD_NETWORK_INITIALIZING";
                    break;
                }
                case 6: {
                    errorTypeName = "AD_NETWORK_FAILED_TO_INITIALIZE";
                }
            }
        }
        else {
            errorTypeName = "AD_NETWORK_ERROR";
        }
        stringParams.put("ERROR_TYPE", "HEADER_BIDDING_TOKEN_ERROR_" + errorTypeName);
        stringParams.put("ERROR_MESSAGE", errorMessage);
        stringParams.put("ADAPTER_INITIALIZATION_STATE", initializationState.name());
        HashMap numberParams = new HashMap();
        // elapsedTime is stored as given, only cast to int; unlike the other timing keys, it does
        // not go through elapsedSince.
        numberParams.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", Integer.valueOf((int) elapsedTime));
        sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_GET_HB_TOKEN_FAILED, adUnitId, null, stringParams, numberParams);
    }

    /**
     * Reports an adapter's failed load of one line item, using a single event type for every
     * format.
     */
    public final void trackAdapterLoadError(String adUnitId, AdUnitFormat adUnitFormat, String lineItemId, String auctionId, AdNetwork adNetwork, int adapterErrorCode, String errorMessage, long elapsedTime, EventParameters eventParameters) {
        HashMap stringParams = new HashMap();
        stringParams.put("ERROR_TYPE", "ADAPTER_LOAD_ERROR_" + AdHelpers.loadErrorName(adapterErrorCode));
        stringParams.put("ERROR_MESSAGE", errorMessage);
        stringParams.put("LINE_ITEM_ID", lineItemId);
        putAdNetworkInfo(stringParams, adNetwork);
        HashMap numberParams = new HashMap();
        numberParams.put("ADAPTER_FAILED_TO_LOAD_TIME_MS", Integer.valueOf((int)MediationUtils.elapsedSince(elapsedTime)));
        // Screen info is added before the caller's parameters are merged, so here caller keys
        // override screen keys, the reverse of the ad unit events.
        if (adUnitFormat == AdUnitFormat.AD_UNIT_FORMAT_BANNER) {
            putScreenInfo(stringParams, numberParams);
        }
        if (eventParameters != null) {
            stringParams.putAll(eventParameters.stringParams);
            numberParams.putAll(eventParameters.numberParams);
        }
        sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_ADAPTER_LOAD_FAILED, adUnitId, auctionId, stringParams, numberParams);
    }

    /**
     * Records the status code and the URL for an instantiation service request. No auction id is
     * known, so the default applies.
     */
    public final void trackInstantiationHttpError(String adUnitId, String url, int statusCode) {
        HashMap numberParams = new HashMap();
        numberParams.put("STATUS_CODE", Integer.valueOf(statusCode));
        HashMap stringParams = new HashMap();
        stringParams.put("URL", url);
        sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR, adUnitId, null, stringParams, numberParams);
    }

    /**
     * Records the URL and message as strings and responseCode as STATUS_CODE; a null message is
     * dropped by the send filter.
     */
    public final void trackTrackingHttpError(String adUnitId, String auctionId, String url, String message, int responseCode) {
        HashMap stringParams = new HashMap();
        stringParams.put("URL", url);
        stringParams.put("ERROR_MESSAGE", message);
        HashMap numberParams = new HashMap();
        numberParams.put("STATUS_CODE", Integer.valueOf(responseCode));
        sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR, adUnitId, auctionId, stringParams, numberParams);
    }

    /** putAdNetworkInfo, as AdapterInitCallback calls it. */
    public static void putAdNetwork(HashMap stringParams, AdNetwork adNetwork) {
        putAdNetworkInfo(stringParams, adNetwork);
    }

    /**
     * Adds three keys describing the network. A null network gives the name UNKNOWN. A network
     * without adapter info gives the text null for both versions, which survives the empty-value
     * filter, whereas an actual null version is dropped.
     */
    public static void putAdNetworkInfo(HashMap stringParams, AdNetwork adNetwork) {
        AdapterSummary info = adNetwork != null ? MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetwork) : null;
        stringParams.put("AD_NETWORK_NAME", (adNetwork == null) ? "UNKNOWN" : adNetwork.name());
        stringParams.put("ADAPTER_VERSION", (info == null) ? "null" : info.adapterSDKVersion);
        stringParams.put("AD_NETWORK_SDK_VERSION", (info == null) ? "null" : info.adNetworkSDKVersion);
    }

    /**
     * Copies each adapter parameter under its key, prefixed with ADAPTER_PARAMETER and a space;
     * for example, key timeout becomes ADAPTER_PARAMETER timeout. Keys and values must be Strings,
     * or the casts throw.
     */
    public static void putAdapterParameters(HashMap stringParams, HashMap adapterParams) {
        for (Map.Entry entry : (Set<Map.Entry>) adapterParams.entrySet()) {
            stringParams.put("ADAPTER_PARAMETER " + (String) entry.getKey(), (String) entry.getValue());
        }
    }

    /**
     * Maps by ordinal: 1 is traditional, 2 is header bidder, and any other ordinal, including 0,
     * is unknown.
     */
    public static String usageTypeName(Enums.UsageType usageType) {
        switch (usageType.ordinal()) {
            case 2: {
                return "USAGE_TYPE_HEADER_BIDDER";
            }
            case 1: {
                return "USAGE_TYPE_TRADITIONAL";
            }
            default: {
                return "USAGE_TYPE_UNKNOWN";
            }
        }
    }
    
    /**
     * Adds orientation, density and density-independent screen size. The orientation is read from
     * the current resources configuration on each call.
     */
    public final void putScreenInfo(HashMap stringParams, HashMap numberParams) {
        DeviceInfo deviceInfo = this.deviceInfo;
        // Map the configuration orientation (1 portrait, 2 landscape) to the reported orientation type
        int orientType;
        switch (deviceInfo.context.getResources().getConfiguration().orientation) {
            case 1: {
                orientType = 2;
                break;
            }
            case 2: {
                orientType = 1;
                break;
            }
            default: {
                orientType = 3;
                break;
            }
        }
        String orientationName;
        // Orientation types: 1 is LANDSCAPE, 2 is PORTRAIT, and 3, which covers undefined or any
        // other configuration value, is OTHER.
        switch (orientType) {
            case 1: {
                orientationName = "LANDSCAPE";
                break;
            }
            case 2: {
                orientationName = "PORTRAIT";
                break;
            }
            default: {
                orientationName = "OTHER";
                break;
            }
        }

        stringParams.put("SCREEN_ORIENTATION", orientationName);
        // The density is sent as decimal text; for example, 2.75 becomes "2.75".
        stringParams.put("PX_CONVERSION_RATE", String.valueOf(deviceInfo.density));
        // Pixels are divided by density and truncated to int; for example, 1080 px at density 2.75
        // gives 392. A zero density sends the raw pixel count instead.
        numberParams.put("SCREEN_WIDTH", (deviceInfo.density != 0f) ? ((int)(deviceInfo.screenWidth / deviceInfo.density)) : deviceInfo.screenWidth);
        numberParams.put("SCREEN_HEIGHT", (deviceInfo.density != 0f) ? ((int)(deviceInfo.screenHeight / deviceInfo.density)) : deviceInfo.screenHeight);
    }
}
