// Stand-in for the builder of the Unity Mediation tracking service's protobuf LineItemEvent message.
package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.Timestamp;

public final class LineItemEventBuilder {
    final TrackingEvents$LineItemEvent message = new TrackingEvents$LineItemEvent();

    /**
     * Takes no argument and always records PLATFORM_ANDROID, where a protobuf enum setter is given
     * the value.
     */
    public LineItemEventBuilder setPlatform() { message.values.put("platform", Platform.PLATFORM_ANDROID); return this; }
    public LineItemEventBuilder setTimestamp(Timestamp value) { message.values.put("timestamp", value); return this; }
    public LineItemEventBuilder setEventId(String value) { message.values.put("event_id", value); return this; }
    public LineItemEventBuilder setAppVersion(String value) { message.values.put("app_version", value); return this; }
    public LineItemEventBuilder setSessionId(String value) { message.values.put("session_id", value); return this; }
    public LineItemEventBuilder setGameId(String value) { message.values.put("game_id", value); return this; }
    public LineItemEventBuilder setAdUnitId(String value) { message.values.put("ad_unit_id", value); return this; }
    /**
     * Null strings are kept here as values, where a generated protobuf setter throws
     * NullPointerException.
     */
    public LineItemEventBuilder setAdapterName(String value) { message.values.put("adapter_name", value); return this; }
    public LineItemEventBuilder setNetworkKey(String value) { message.values.put("network_key", value); return this; }
    public LineItemEventBuilder setEventType(LineItemEventType value) { message.values.put("event_type", value); return this; }
    public LineItemEventBuilder setMedConfigId(String value) { message.values.put("med_config_id", value); return this; }
    public LineItemEventBuilder setConfigInstanceId(String value) { message.values.put("config_instance_id", value); return this; }
    public LineItemEventBuilder setWaterfallId(String value) { message.values.put("waterfall_id", value); return this; }
    public LineItemEventBuilder setMediationVersion(String value) { message.values.put("mediation_version", value); return this; }
    public LineItemEventBuilder setCreative(String value) { message.values.put("creative", value); return this; }
    public LineItemEventBuilder setUsageType(TrackingUsageType value) { message.values.put("usage_type", value); return this; }
    public LineItemEventBuilder setAbVariantId(String value) { message.values.put("ab_variant_id", value); return this; }
    public LineItemEventBuilder setLoadAttempt(int value) { message.values.put("load_attempt", value); return this; }
    public LineItemEventBuilder setInstanceId(String value) { message.values.put("instance_id", value); return this; }

    /**
     * Returns the same mutable message rather than a fresh immutable one as protobuf does, so
     * later setters still change it.
     */
    public TrackingEvents$LineItemEvent build() {
        return message;
    }
}
