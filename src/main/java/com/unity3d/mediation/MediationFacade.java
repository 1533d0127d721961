/*
 * Central holder for the mediation services, filled once from the injected collaborators. The
 * constructor also builds an AdapterInitializer from the diagnostic reporter and token collector.
 * Initialization state starts UNINITIALIZED in an AtomicReference, and addListener reads it to
 * decide whether a listener is queued or told at once. Nothing in this class moves the state
 * forward or empties the listener list.
 */
package com.unity3d.mediation;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the services passed in and tracks initialization state. Listeners wait in listeners until
 * initialization finishes.
 */
public final class MediationFacade implements FacadeMarker {
    /**
     * Not final, unlike the other fields, so it may be reassigned after construction.
     */
    public AdapterInitializer adapterInitializer;
    public final MediationServices services;
    public final com.unity3d.mediation.instantiationservice.InstantiationServiceClient instantiationService;
    public final HeaderBiddingTokenCollector tokenCollector;
    public final com.unity3d.mediation.tracking.TrackingReporter trackingReporter;
    public final com.unity3d.mediation.tracking.DiagnosticEventReporter diagnosticEventReporter;
    public final androidx.emoji2.text.AppContextHolder contextHolder;
    public final androidx.work.impl.MainLooperPoster mainThreadPoster;
    public final com.unity3d.mediation.executorservice.ErrorReportingThreadPool executorService;
    public final androidx.core.provider.LoadLimitAndCrashService crashReporter;
    public final Context context;
    /**
     * Plain ArrayList; addListener appends to it without any locking.
     */
    public final ArrayList<IInitializationListener> listeners;
    /**
     * Raw AtomicReference that holds an InitializationState; addListener casts the value back on
     * each read.
     */
    public final AtomicReference initializationState;

    public MediationFacade(MediationServices services,
        com.unity3d.mediation.instantiationservice.InstantiationServiceClient instantiationService,
        HeaderBiddingTokenCollector tokenCollector,
        com.unity3d.mediation.tracking.TrackingReporter trackingReporter,
        com.unity3d.mediation.tracking.DiagnosticEventReporter diagnosticEventReporter,
        androidx.emoji2.text.AppContextHolder contextHolder,
        androidx.work.impl.MainLooperPoster mainThreadPoster,
        com.unity3d.mediation.executorservice.ErrorReportingThreadPool executorService,
        androidx.core.provider.LoadLimitAndCrashService crashReporter,
        Context context) {

        this.services = services;
        this.instantiationService = instantiationService;
        this.tokenCollector = tokenCollector;
        this.trackingReporter = trackingReporter;
        this.diagnosticEventReporter = diagnosticEventReporter;
        this.contextHolder = contextHolder;
        this.mainThreadPoster = mainThreadPoster;
        this.executorService = executorService;
        this.crashReporter = crashReporter;
        this.context = context;
        // Built from the same diagnostic reporter and token collector stored above, so it shares
        // those instances.
        this.adapterInitializer = new AdapterInitializer(diagnosticEventReporter, tokenCollector);
        listeners = new ArrayList<>();

        // Starts at ordinal 0, so a listener added before anything changes the state is queued.
        initializationState = new AtomicReference<>(InitializationState.UNINITIALIZED);
    }

    public final void addListener(IInitializationListener listener) {
        // Branches on the ordinal, so reordering InitializationState would change which states
        // queue and which notify. An ordinal above 2 drops the listener without a call.
        int ordinal = ((InitializationState) initializationState.get()).ordinal();
        // the first two states queue the listener, the third notifies it right away
        if (ordinal == 0 || ordinal == 1) {
            listeners.add(listener);
        } else if (ordinal == 2) {
            listener.onInitializationComplete();
        }
    }
}
