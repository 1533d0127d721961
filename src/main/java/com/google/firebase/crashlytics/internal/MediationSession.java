package com.google.firebase.crashlytics.internal;

import java.util.UUID;

/**
 * The mediation session (R8 put it in this package; not Crashlytics'): sessionId is the session id, new
 * for each SDK start; installationId the installation id, when one is known.
 */
public final class MediationSession {
    /**
     * Fixed at construction; every new instance gets a fresh random UUID.
     */
    public final String sessionId = UUID.randomUUID().toString();
    /**
     * Null until a known id is assigned.
     */
    public String installationId;
}
