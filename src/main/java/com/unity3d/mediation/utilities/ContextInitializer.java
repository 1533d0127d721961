package com.unity3d.mediation.utilities;

/**
 * A service that a banner sets up with its context (the advertising id holder); the ad units call
 * it ServiceMarker.
 */
public interface ContextInitializer extends ServiceMarker {
}
