package com.unity3d.mediation.tracking;

/**
 * Tracking data of a load, as TrackingReporter takes it (see TrackingInfo).
 */
public interface TrackingConfig extends ConfigurationSource {
}
