// Stand-in for the Unity Mediation SDK's ANR monitor, plain: it follows the process lifecycle but
// watches nothing. The fields are the ones the heartbeat task (TaskRunnable kind 16) reads.
package com.unity3d.mediation.anrmonitor;

import android.os.Handler;

import androidx.lifecycle.LifecycleObserver;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.google.android.gms.ads.internal.overlay.AnrReporter;
import com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AnrMonitor implements LifecycleObserver {
    public final MonitorClock clock;
    public final Timeout timeout = new Timeout();
    // holds the main-thread Handler
    public final ResponseHandler mainHandler;
    public final AdvertisingIdHolder state;
    public final AnrReporter reporter;
    public Handler watchHandler;
    public final AtomicInteger beatCount = new AtomicInteger();
    // whether a missed-beat check is posted
    public final AtomicBoolean checkPosted = new AtomicBoolean(false);

    public AnrMonitor(MonitorClock clock, ResponseHandler mainHandler, AdvertisingIdHolder state, AnrReporter reporter) {
        this.clock = clock;
        this.mainHandler = mainHandler;
        this.state = state;
        this.reporter = reporter;
    }

    public final void start() {
    }

    /** The timeout settings. */
    public static final class Timeout {
        public int millis = 5000;
    }
}
