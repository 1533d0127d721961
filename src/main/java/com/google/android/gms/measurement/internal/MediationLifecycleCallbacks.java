package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.unity3d.mediation.ActivityLifecycleTracker;
import com.unity3d.mediation.ActivityTracker;
import com.unity3d.mediation.LifecycleState;

/**
 * Activity lifecycle callbacks of the mediation SDK (R8 put them in this package; not Play
 * services'). kind 2: follows the ActivityLifecycleTracker's activity and updates its timers on
 * resume and pause; kind 3: keeps the ActivityTracker's current activity.
 */
public final class MediationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Object target;
    public final int kind;

    /**
     * target must be an ActivityLifecycleTracker for kind 2 and an ActivityTracker for any other
     * kind. Otherwise the casts below throw ClassCastException.
     */
    public MediationLifecycleCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // The measurement intent step run by com.google.firebase.components.TaskRunnable kind 7, which no job
    // reaches: logs the intent.
    public final void logMeasurementIntent(android.content.Intent intent) {
        android.util.Log.d("FA", "Measurement intent: " + intent);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (kind == 2) {
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) target;
            // Reference comparison. Only the one tracked activity changes the state, and resumes
            // of other activities are ignored.
            if (tracker.activity == activity) {
                tracker.resumeState.set(LifecycleState.RESUMED);
                ActivityLifecycleTracker.updateTimers(tracker);
            }
        } else {
            ((ActivityTracker) target).currentActivity.set(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // For other kinds a pause changes nothing, and the current activity stays set until it is
        // replaced or destroyed.
        if (kind == 2) {
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) target;
            if (tracker.activity == activity) {
                tracker.resumeState.set(LifecycleState.PAUSED);
                ActivityLifecycleTracker.updateTimers(tracker);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only kind 3 clears. compareAndSet leaves a newer current activity in place when an older
        // one is destroyed later.
        if (kind == 3) {
            ((ActivityTracker) target).currentActivity.compareAndSet(activity, null);
        }
    }
}
