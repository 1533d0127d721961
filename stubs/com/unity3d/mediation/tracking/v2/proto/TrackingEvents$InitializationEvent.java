// Stand-in for the Unity Mediation tracking service's protobuf InitializationEvent message.
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$InitializationEvent extends EventMessage {
    public static InitializationEventBuilder newBuilder() {
        return new InitializationEventBuilder();
    }
}
