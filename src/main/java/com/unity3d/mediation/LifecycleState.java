package com.unity3d.mediation;

/**
 * Whether the activity of an ActivityLifecycleTracker is resumed; UNKNOWN until it is resumed or
 * paused.
 */
public enum LifecycleState {
    /**
     * Only RESUMED lets DelayedActionScheduler post. PAUSED and UNKNOWN both hold the action back.
     */
    RESUMED,
    PAUSED,
    UNKNOWN
}
