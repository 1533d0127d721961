package com.unity3d.mediation.tracking;

/**
 * Tracking data of a load, as the ad units and the banner scheduler hold it (see TrackingInfo).
 */
public interface TrackingData extends TrackingConfig {
}
