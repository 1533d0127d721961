package com.unity3d.mediation;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the action after a delay, but posts only while lifecycleTracker is RESUMED.
 */
public final class DelayedActionScheduler {
    /**
     * Times come from elapsedRealtime, which keeps counting through deep sleep and ignores
     * wall-clock changes.
     */
    public final AtomicLong resumedAt = new AtomicLong(-1L);
    public final AtomicLong remainingMs = new AtomicLong(-1L);
    public final Runnable action;
    public final SchedulerCallback lifecycleCallback;
    public final ActivityLifecycleTracker lifecycleTracker;
    public final com.google.android.gms.measurement.internal.AppSettings handlerHolder;

    public DelayedActionScheduler(ActivityLifecycleTracker lifecycle, Runnable action) {
        this.action = action;
        this.lifecycleCallback = new SchedulerCallback(this);

        this.lifecycleTracker = lifecycle;
        List callbacks = lifecycle.callbacks;
        // The contains check keeps lifecycleCallback from being registered more than once.
        if (!callbacks.contains(lifecycleCallback)) {
            callbacks.add(lifecycleCallback);
        }
        // Every Handler cast below assumes that handlerHolder.store holds a Handler.
        this.handlerHolder = new com.google.android.gms.measurement.internal.AppSettings(15);
    }

    /**
     * Example: scheduleAction(-1) stores -1 and posts nothing, so the stored values are the same
     * as if it was never scheduled. While PAUSED or UNKNOWN, the values are stored but no action
     * is posted.
     */
    public final synchronized void scheduleAction(long delayMs) {
        // Both values are stored even when nothing is posted. -1 in both means scheduleAction() was
        // never called.
        resumedAt.set(SystemClock.elapsedRealtime());
        remainingMs.set(delayMs);

        // only post while resumed and with a non-negative delay
        if (lifecycleTracker.resumeState.get() == LifecycleState.RESUMED && delayMs >= 0L) {
            // postDelayed messages have what 0, so this finds a pending action. Clearing it keeps
            // at most one scheduled.
            if (((Handler) handlerHolder.store).hasMessages(0)) {
                ((Handler) handlerHolder.store).removeCallbacksAndMessages(null);
            }
            ((Handler) handlerHolder.store).postDelayed(action, delayMs);
        }
    }

    /** Drops the pending action. */
    public final void stop() {
        ((Handler) handlerHolder.store).removeCallbacksAndMessages(null);
    }
}
