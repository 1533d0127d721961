// Stand-in for the builder of the Unity Mediation tracking service's protobuf AdUnitEvent message.
package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.Timestamp;

public final class AdUnitEventBuilder {
    final TrackingEvents$AdUnitEvent message = new TrackingEvents$AdUnitEvent();

    public AdUnitEventBuilder setSessionId(String value) { message.values.put("session_id", value); return this; }
    public AdUnitEventBuilder setGameId(String value) { message.values.put("game_id", value); return this; }
    public AdUnitEventBuilder setPlatform() { message.values.put("platform", Platform.PLATFORM_ANDROID); return this; }
    public AdUnitEventBuilder setAdUnitId(String value) { message.values.put("ad_unit_id", value); return this; }
    public AdUnitEventBuilder setEventType(AdUnitEventType value) { message.values.put("event_type", value); return this; }
    public AdUnitEventBuilder setEventId(String value) { message.values.put("event_id", value); return this; }
    public AdUnitEventBuilder setTimestamp(Timestamp value) { message.values.put("timestamp", value); return this; }
    public AdUnitEventBuilder setAppVersion(String value) { message.values.put("app_version", value); return this; }
    public AdUnitEventBuilder setMediationVersion(String value) { message.values.put("mediation_version", value); return this; }
    public AdUnitEventBuilder setAdUnitLoadId(String value) { message.values.put("ad_unit_load_id", value); return this; }
    public AdUnitEventBuilder setInstanceId(String value) { message.values.put("instance_id", value); return this; }

    /**
     * Hands back the same message the setters fill, unlike protobuf's build(), so a later setter
     * call still changes it; null values are stored, where protobuf setters throw.
     */
    public TrackingEvents$AdUnitEvent build() {
        return message;
    }
}
