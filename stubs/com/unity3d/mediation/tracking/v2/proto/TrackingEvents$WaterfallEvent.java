// Stand-in for the Unity Mediation tracking service's protobuf WaterfallEvent message.
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$WaterfallEvent extends EventMessage {
    public static WaterfallEventBuilder newBuilder() {
        return new WaterfallEventBuilder();
    }
}
