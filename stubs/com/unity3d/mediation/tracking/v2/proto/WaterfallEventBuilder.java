// Stand-in for the builder of the Unity Mediation tracking service's protobuf WaterfallEvent message.
package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.Timestamp;

public final class WaterfallEventBuilder {
    final TrackingEvents$WaterfallEvent message = new TrackingEvents$WaterfallEvent();

    /**
     * Always stores PLATFORM_ANDROID with no argument, where a protobuf enum setter takes the
     * value to set.
     */
    public WaterfallEventBuilder setPlatform() { message.values.put("platform", Platform.PLATFORM_ANDROID); return this; }
    public WaterfallEventBuilder setTimestamp(Timestamp value) { message.values.put("timestamp", value); return this; }
    /**
     * A null is stored as the value here, while a generated protobuf setter throws
     * NullPointerException.
     */
    public WaterfallEventBuilder setEventId(String value) { message.values.put("event_id", value); return this; }
    public WaterfallEventBuilder setAppVersion(String value) { message.values.put("app_version", value); return this; }
    public WaterfallEventBuilder setSessionId(String value) { message.values.put("session_id", value); return this; }
    public WaterfallEventBuilder setGameId(String value) { message.values.put("game_id", value); return this; }
    public WaterfallEventBuilder setAdUnitId(String value) { message.values.put("ad_unit_id", value); return this; }
    public WaterfallEventBuilder setEventType(WaterfallEventType value) { message.values.put("event_type", value); return this; }
    public WaterfallEventBuilder setMedConfigId(String value) { message.values.put("med_config_id", value); return this; }
    public WaterfallEventBuilder setConfigInstanceId(String value) { message.values.put("config_instance_id", value); return this; }
    public WaterfallEventBuilder setWaterfallId(String value) { message.values.put("waterfall_id", value); return this; }
    public WaterfallEventBuilder setMediationVersion(String value) { message.values.put("mediation_version", value); return this; }
    public WaterfallEventBuilder setAuctionId(String value) { message.values.put("auction_id", value); return this; }
    public WaterfallEventBuilder setAbVariantId(String value) { message.values.put("ab_variant_id", value); return this; }
    public WaterfallEventBuilder setLoadAttempt(int value) { message.values.put("load_attempt", value); return this; }
    public WaterfallEventBuilder setInstanceId(String value) { message.values.put("instance_id", value); return this; }

    /**
     * Returns the builder's own message, unlike protobuf's build(), so later setter calls still
     * change the event.
     */
    public TrackingEvents$WaterfallEvent build() {
        return message;
    }
}
