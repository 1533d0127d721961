/*
 * Tracks whether one activity is resumed and keeps a synchronized list of scheduler callbacks
 * whose countdowns follow that state. The constructor starts the state as RESUMED only when the
 * shared current-activity reference holds this very activity instance, and as UNKNOWN otherwise.
 * It also registers a lifecycle callbacks object with the application. updateTimers walks the
 * callbacks: on RESUMED it stamps the resume time and reschedules each scheduler with its
 * remaining delay. On PAUSED it deducts the time run since that stamp and clears pending handler
 * messages, and any other state leaves schedulers untouched.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.MediationLifecycleCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ActivityLifecycleTracker {
    public final Activity activity;
    public final AtomicReference<LifecycleState> resumeState;
    public final List<SchedulerCallback> callbacks;
    public final MediationLifecycleCallbacks lifecycleCallbacks;

    public ActivityLifecycleTracker(ActivityTracker currentActivityReference, Activity targetActivity) {
        this.activity = targetActivity;
        Activity activity = targetActivity;
        // Compared by reference, so only the same Activity object counts as already resumed.
        this.resumeState =
                new AtomicReference<>(
                        (Activity) currentActivityReference.currentActivity.get() == activity
                                ? LifecycleState.RESUMED
                                : LifecycleState.UNKNOWN);
        this.callbacks = Collections.synchronizedList(new ArrayList<>());
        this.lifecycleCallbacks = new MediationLifecycleCallbacks(this, 2);
        activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    /** Resumes or pauses the countdown of every registered scheduler to match the activity state. */
    public static void updateTimers(ActivityLifecycleTracker tracker) {
        for (SchedulerCallback wrapper : tracker.callbacks) {
            // Read afresh for every callback, so a state change during the loop applies to the
            // remaining schedulers.
            LifecycleState state = tracker.resumeState.get();
            DelayedActionScheduler scheduler = wrapper.scheduler;
            if (state == LifecycleState.RESUMED) {
                scheduler.resumedAt.set(SystemClock.elapsedRealtime());
                scheduler.scheduleAction(scheduler.remainingMs.get());
                continue;
            }
            if (state == LifecycleState.PAUSED) {
                AtomicLong remaining = scheduler.remainingMs;
                // Example: remaining 30000, resumed at 1000, now 6000 gives 30000 - 5000 = 25000
                // left for the next resume.
                remaining.set(remaining.get() - (SystemClock.elapsedRealtime() - scheduler.resumedAt.get()));
                com.google.android.gms.measurement.internal.AppSettings handlerHolder = scheduler.handlerHolder;
                if (((Handler) handlerHolder.store).hasMessages(0)) {
                    ((Handler) handlerHolder.store).removeCallbacksAndMessages(null);
                }
            }
        }
    }
}
