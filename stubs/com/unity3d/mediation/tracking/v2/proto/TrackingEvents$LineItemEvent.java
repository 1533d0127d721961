// Stand-in for the Unity Mediation tracking service's protobuf LineItemEvent message.
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$LineItemEvent extends EventMessage {
    public static LineItemEventBuilder newBuilder() {
        return new LineItemEventBuilder();
    }
}
