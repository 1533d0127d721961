// Stand-in for the Unity Mediation tracking service's protobuf AdUnitEvent message.
package com.unity3d.mediation.tracking.v2.proto;

public final class TrackingEvents$AdUnitEvent extends EventMessage {
    public static AdUnitEventBuilder newBuilder() {
        return new AdUnitEventBuilder();
    }
}
