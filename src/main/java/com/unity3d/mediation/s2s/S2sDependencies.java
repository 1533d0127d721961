/*
 * Bundles five collaborators handed in together at construction: a session settings object, three
 * ResponseHandler instances and a RetryManager. They are exposed as public final fields, and the
 * class holds no logic of its own.
 */
package com.unity3d.mediation.s2s;

import com.google.firebase.sessions.settings.MediationService;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.retrymanager.RetryManager;

public final class S2sDependencies implements S2sTask {
    public final MediationService sessionSettings;
    public final ResponseHandler primaryClient;
    public final ResponseHandler secondaryClient;
    public final ResponseHandler tertiaryClient;
    public final RetryManager retryManager;

    /**
     * Stores each argument as given, with no null checks.
     */
    public S2sDependencies(MediationService sessionSettings, ResponseHandler primaryClient, ResponseHandler secondaryClient, ResponseHandler tertiaryClient, RetryManager retryManager) {
        this.sessionSettings = sessionSettings;
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
        this.tertiaryClient = tertiaryClient;
        this.retryManager = retryManager;
    }
}
