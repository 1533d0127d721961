package com.unity3d.mediation.exceptions;

/**
 * Runtime exception raised by the mediation SDK.
 */
public final class MediationException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the description becomes the exception message.
     */
    public MediationException(String description) {
        super(description);
    }

    /**
     * With the failure that caused it.
     */
    public MediationException(String description, Throwable cause) {
        super(description, cause);
    }
}
