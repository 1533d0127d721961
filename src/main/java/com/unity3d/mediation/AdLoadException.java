package com.unity3d.mediation;

/**
 * Base checked exception. TooManyLoadRequestsException and LoadErrorException extend it for load
 * failures.
 */
public class AdLoadException extends Exception {
    public AdLoadException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so callers can inspect it.
     */
    public AdLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
