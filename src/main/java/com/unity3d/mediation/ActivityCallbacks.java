package com.unity3d.mediation;

/**
 * Marker interface of the activity trackers.
 */
public interface ActivityCallbacks {
}
