// Stand-in for the Unity Mediation tracking service's protobuf DiagnosticsEvent message.
package com.unity3d.mediation.tracking.v2.proto;

public final class DiagnosticEvents$DiagnosticsEvent extends EventMessage {
    public static DiagnosticEventBuilder newBuilder() {
        return new DiagnosticEventBuilder();
    }
}
