package com.unity3d.mediation.deviceinfo;

/**
 * Builds the device info of diagnostics events.
 */
public interface DeviceInfoSource {
    com.google.android.gms.internal.ads.cm buildInfo();
}
