// Stand-in for the builder of the Unity Mediation tracking service's protobuf InitializationEvent message.
package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.Timestamp;

public final class InitializationEventBuilder {
    final TrackingEvents$InitializationEvent message = new TrackingEvents$InitializationEvent();

    public InitializationEventBuilder setSessionId(String value) { message.values.put("session_id", value); return this; }
    public InitializationEventBuilder setGameId(String value) { message.values.put("game_id", value); return this; }
    /**
     * Takes no argument and always writes PLATFORM_ANDROID, where a protobuf enum setter takes the
     * value.
     */
    public InitializationEventBuilder setPlatform() { message.values.put("platform", Platform.PLATFORM_ANDROID); return this; }
    public InitializationEventBuilder setEventType(InitializationEventType value) { message.values.put("event_type", value); return this; }
    public InitializationEventBuilder setEventId(String value) { message.values.put("event_id", value); return this; }
    public InitializationEventBuilder setTimestamp(Timestamp value) { message.values.put("timestamp", value); return this; }
    public InitializationEventBuilder setAppVersion(String value) { message.values.put("app_version", value); return this; }
    public InitializationEventBuilder setMediationVersion(String value) { message.values.put("mediation_version", value); return this; }
    public InitializationEventBuilder setInstanceId(String value) { message.values.put("instance_id", value); return this; }

    /**
     * Returns the builder's own message, so setters called afterwards still change it.
     */
    public TrackingEvents$InitializationEvent build() {
        return message;
    }
}
