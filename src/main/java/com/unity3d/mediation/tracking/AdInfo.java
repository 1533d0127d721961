package com.unity3d.mediation.tracking;

/**
 * Tracking data of a load, as the waterfall hands it on (see TrackingInfo).
 */
public interface AdInfo extends TrackingConfig {
}
