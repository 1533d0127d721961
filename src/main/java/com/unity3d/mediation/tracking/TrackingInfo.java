package com.unity3d.mediation.tracking;

/**
 * The tracking data of one load, as the load and banner code hold it. ConfigurationHolder is the
 * one implementation; the tracking code also names it TrackingData, TrackingContext, AdInfo,
 * TrackingConfig and ConfigurationSource.
 */
public interface TrackingInfo extends TrackingData, TrackingContext, AdInfo {
}
