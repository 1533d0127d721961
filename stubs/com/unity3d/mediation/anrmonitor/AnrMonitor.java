// Stand-in for the Unity Mediation SDK's ANR monitor, plain: it follows the process lifecycle but
// watches nothing. The fields are the ones the heartbeat task (f kind 16) reads: h the beat count,
// j whether a missed-beat check is posted, c_2 the main-thread Handler holder, g the watch
// Handler, b the timeout settings (a, in ms).
package com.unity3d.mediation.anrmonitor;

import android.os.Handler;

import androidx.lifecycle.LifecycleObserver;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.google.android.gms.ads.internal.overlay.AnrReporter;
import com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class b implements LifecycleObserver {
    public final c a;
    public final Timeout b = new Timeout();
    public final ResponseHandler c_2;
    public final AdvertisingIdHolder d;
    public final AnrReporter e;
    public Handler g;
    public final AtomicInteger h = new AtomicInteger();
    public final AtomicBoolean j = new AtomicBoolean(false);

    public b(c clock, ResponseHandler mainHandler, AdvertisingIdHolder state, AnrReporter reporter) {
        this.a = clock;
        this.c_2 = mainHandler;
        this.d = state;
        this.e = reporter;
    }

    public final void start() {
    }

    /** The timeout settings. */
    public static final class Timeout {
        public int a = 5000;
    }
}
