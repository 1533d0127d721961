package com.unity3d.mediation.tracking;

/**
 * Tracking data of a load, as the banner load and interstitial callbacks hold it (see TrackingInfo).
 */
public interface TrackingContext extends TrackingConfig {
}
