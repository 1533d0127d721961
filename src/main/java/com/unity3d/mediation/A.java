package com.unity3d.mediation;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the services passed in and tracks initialization state. Listeners wait in list a until
 * initialization finishes.
 */
public final class A implements e0 {
    public F m;
    public final MediationServices c;
    public final com.unity3d.mediation.instantiationservice.InstantiationServiceClient e;
    public final HeaderBiddingTokenCollector d;
    public final com.unity3d.mediation.tracking.TrackingReporter g;
    public final com.unity3d.mediation.tracking.DiagnosticEventReporter f;
    public final androidx.emoji2.text.n h;
    public final androidx.work.impl.c i;
    public final com.unity3d.mediation.executorservice.ErrorReportingThreadPool j;
    public final androidx.core.provider.e k;
    public final Context l;
    public final ArrayList<IInitializationListener> a;
    public final AtomicReference b;

    public A(MediationServices app,
        com.unity3d.mediation.instantiationservice.InstantiationServiceClient instantiationService,
        HeaderBiddingTokenCollector adapterStore,
        com.unity3d.mediation.tracking.TrackingReporter trackingSender,
        com.unity3d.mediation.tracking.DiagnosticEventReporter trackingEventSender,
        androidx.emoji2.text.n textProcessor,
        androidx.work.impl.c workScheduler,
        com.unity3d.mediation.executorservice.ErrorReportingThreadPool executorService,
        androidx.core.provider.e providerRequest,
        Context context) {

        this.c = app;
        this.e = instantiationService;
        this.d = adapterStore;
        this.g = trackingSender;
        this.f = trackingEventSender;
        this.h = textProcessor;
        this.i = workScheduler;
        this.j = executorService;
        this.k = providerRequest;
        this.l = context;
        this.m = new F(trackingEventSender, adapterStore);
        a = new ArrayList<>();

        // Every instance starts UNINITIALIZED. The AtomicReference lets any thread read the
        // current state.
        b = new AtomicReference<>(InitializationState.UNINITIALIZED);
    }

    /**
     * Registers an initialization listener. States past the third neither queue nor call it.
     */
    public final void a(IInitializationListener listener) {
        // The branches below depend on the declaration order of InitializationState, so reordering
        // that enum changes what happens here.
        int ordinal = ((InitializationState) b.get()).ordinal();
        // the first two states queue the listener, the third notifies it right away
        if (ordinal == 0 || ordinal == 1) {
            a.add(listener);
        } else if (ordinal == 2) {
            listener.onInitializationComplete();
        }
    }
}
