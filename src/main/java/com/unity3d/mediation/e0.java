package com.unity3d.mediation;

/**
 * The SDK facade (A), as the ad units hold it.
 */
public interface e0 {
}
