package com.unity3d.mediation;

/**
 * Keeps a reference back to its DelayedActionScheduler, which registers it with the lifecycle.
 */
public final class SchedulerCallback {
    /**
     * Set once in the constructor and never reassigned afterwards.
     */
    public final DelayedActionScheduler scheduler;

    public SchedulerCallback(DelayedActionScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
