package com.unity3d.mediation;

/**
 * The load limiter (androidx.core.provider.LoadLimitAndCrashService kind 21), as the ad units hold it.
 */
public interface LoadLimiterMarker {
}
