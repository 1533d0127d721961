// Stand-in for the builder of the Unity Mediation tracking service's protobuf DiagnosticsEvent message.
package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.Timestamp;

import java.util.Map;

public final class DiagnosticEventBuilder {
    final DiagnosticEvents$DiagnosticsEvent message = new DiagnosticEvents$DiagnosticsEvent();

    /**
     * A null value is stored under its key here, where generated protobuf setters throw
     * NullPointerException.
     */
    public DiagnosticEventBuilder setPlatform(Platform value) { message.values.put("platform", value); return this; }
    public DiagnosticEventBuilder setMediationVersion(String value) { message.values.put("mediation_version", value); return this; }
    public DiagnosticEventBuilder setDeviceInfo(DiagnosticEvents$DeviceInfo value) { message.values.put("device_info", value); return this; }
    public DiagnosticEventBuilder setHasUnityPlayer(boolean value) { message.values.put("has_unity_player", value); return this; }
    public DiagnosticEventBuilder setSessionId(String value) { message.values.put("session_id", value); return this; }
    public DiagnosticEventBuilder setAppId(String value) { message.values.put("app_id", value); return this; }
    public DiagnosticEventBuilder setEventType(DiagnosticEventType value) { message.values.put("event_type", value); return this; }
    public DiagnosticEventBuilder setTimestamp(Timestamp value) { message.values.put("timestamp", value); return this; }
    public DiagnosticEventBuilder setAuctionId(String value) { message.values.put("auction_id", value); return this; }
    public DiagnosticEventBuilder setEventId(String value) { message.values.put("event_id", value); return this; }
    public DiagnosticEventBuilder setCrashlyticsId(String value) { message.values.put("crashlytics_id", value); return this; }
    public DiagnosticEventBuilder setAdUnitId(String value) { message.values.put("ad_unit_id", value); return this; }
    public DiagnosticEventBuilder setInstanceId(String value) { message.values.put("instance_id", value); return this; }
    public DiagnosticEventBuilder setStringParams(Map value) { message.values.put("string_params", value); return this; }
    public DiagnosticEventBuilder setNumberParams(Map value) { message.values.put("number_params", value); return this; }

    /**
     * Returns the builder's own message, not a new immutable copy as protobuf's build() does, so
     * later setter calls still alter the event.
     */
    public DiagnosticEvents$DiagnosticsEvent build() {
        return message;
    }
}
