package com.unity3d.mediation;

/**
 * Base checked exception. C and L extend it for load failures.
 */
public class J extends Exception {
    public J(String message) {
        super(message);
    }

    public J(String message, Throwable cause) {
        super(message, cause);
    }
}
