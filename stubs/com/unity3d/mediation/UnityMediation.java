// Stand-in for the Unity Mediation SDK's entry point. initialize builds the SDK's services
// (MediationServices) once and runs the SDK's own initialization (com.google.firebase.components.TaskRunnable
// kind 21) on the SDK's executor, which ends in listener.onInitializationComplete or
// onInitializationFailed. A listener that comes while an initialization runs, or after one, waits
// in MediationFacade's queue or is told at once.
package com.unity3d.mediation;

import android.content.Context;

public final class UnityMediation {
    private UnityMediation() {
    }

    public static synchronized void initialize(Context context, String gameId, IInitializationListener listener) {
        if (MediationServices.instance == null) {
            MediationServices.instance = new MediationServices(context.getApplicationContext());
        }
        MediationServices services = MediationServices.instance;
        ((com.google.firebase.sessions.settings.MediationService) services.getGameInfoService()).gameId = gameId;
        MediationFacade facade = services.getMediationFacade();
        if (facade.initializationState.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            facade.executorService.submit(new com.google.firebase.components.TaskRunnable(facade, 21, listener));
        } else {
            facade.addListener(listener);
        }
    }
}
