package com.unity3d.mediation.tracking;

/**
 * Tracking data of a load, as the tracking callbacks keep it; they cast it to ConfigurationHolder
 * (see TrackingInfo).
 */
public interface ConfigurationSource {
}
