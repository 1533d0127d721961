// Stand-in for the builder of the Unity Mediation diagnostics device info message that DeviceInfo.kt fills.
package com.unity3d.mediation.tracking.v2.proto;

public final class DeviceInfoBuilder {
    public String make;
    public String model;
    public int apiLevel;
    public String osVersion;
    public int connectivity;

    public DiagnosticEvents$DeviceInfo build() {
        return new DiagnosticEvents$DeviceInfo(make, model, apiLevel, osVersion, connectivity);
    }
}
