package com.unity3d.mediation.deviceinfo;

/**
 * Builds the device info of diagnostics events.
 */
public interface DeviceInfoSource {
    com.unity3d.mediation.tracking.v2.proto.DeviceInfoBuilder buildInfo();
}
