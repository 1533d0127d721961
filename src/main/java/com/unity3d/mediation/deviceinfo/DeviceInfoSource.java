package com.unity3d.mediation.deviceinfo;

/**
 * Declares no members.
 */
public interface DeviceInfoSource {
}
