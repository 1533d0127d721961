// Stand-in for the Unity Mediation tracking service's protobuf device info of a diagnostics event;
// DeviceInfoBuilder builds it.
package com.unity3d.mediation.tracking.v2.proto;

public final class DiagnosticEvents$DeviceInfo extends EventMessage {
    /**
     * Null strings are stored; protobuf string fields cannot hold null.
     */
    public DiagnosticEvents$DeviceInfo(String make, String model, int apiLevel, String osVersion, int connectivity) {
        values.put("make", make);
        values.put("model", model);
        values.put("api_level", apiLevel);
        values.put("os_version", osVersion);
        values.put("connectivity", connectivity);
    }
}
