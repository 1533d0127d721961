// Stand-in for the Unity Mediation tracking service's protobuf platform.
package com.unity3d.mediation.tracking.v2.proto;

public enum Platform {
    PLATFORM_ANDROID
}
