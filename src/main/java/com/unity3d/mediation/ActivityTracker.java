/*
 * Keeps a shared reference for the current activity. On construction it registers a
 * MediationLifecycleCallbacks, built from this tracker, with the application so that activity
 * lifecycle events reach it.
 */
package com.unity3d.mediation;

import android.app.Application;

import com.google.android.gms.measurement.internal.MediationLifecycleCallbacks;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityTracker implements ActivityCallbacks {
    public final AtomicReference currentActivity = new AtomicReference<>();

    public ActivityTracker(Application app) {
        MediationLifecycleCallbacks activityLifecycleCallbacks = new MediationLifecycleCallbacks(this, 3);
        app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
