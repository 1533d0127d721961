package com.unity3d.mediation;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs action f after a delay, but posts only while lifecycle d is RESUMED.
 */
public final class M {
    public final AtomicLong a = new AtomicLong(-1L);
    public final AtomicLong b = new AtomicLong(-1L);
    public final Runnable f;
    public final K e;
    public final ActivityLifecycleTracker d;
    public final com.google.android.gms.measurement.internal.a c;
    // a and b again, under the names ActivityLifecycleTracker reads them by.
    public final AtomicLong resumedAt = a;
    public final AtomicLong remainingMs = b;

    public M(ActivityLifecycleTracker lifecycle, Runnable action) {
        this.f = action;
        this.e = new K(this);

        this.d = lifecycle;
        List callbacks = lifecycle.callbacks;
        // The contains check keeps e from being registered more than once.
        if (!callbacks.contains(e)) {
            callbacks.add(e);
        }
        this.c = new com.google.android.gms.measurement.internal.a(15);
    }

    public final synchronized void a(long delayMs) {
        // Both values are stored even when nothing is posted. -1 in both means a() was never
        // called.
        a.set(SystemClock.elapsedRealtime());
        b.set(delayMs);

        // only post while resumed and with a non-negative delay
        if (d.resumeState.get() == LifecycleState.RESUMED && delayMs >= 0L) {
            // postDelayed messages have what 0, so this finds a pending f. Clearing it keeps at
            // most one scheduled.
            if (((Handler) c.c_2).hasMessages(0)) {
                ((Handler) c.c_2).removeCallbacksAndMessages(null);
            }
            ((Handler) c.c_2).postDelayed(f, delayMs);
        }
    }

    /** a(delayMs), as the banner code calls it. */
    public final void scheduleAction(long delayMs) {
        a(delayMs);
    }

    /** Drops the pending action. */
    public final void stop() {
        ((Handler) c.c_2).removeCallbacksAndMessages(null);
    }
}
