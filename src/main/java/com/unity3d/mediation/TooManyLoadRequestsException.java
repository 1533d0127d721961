/*
 * Load failure that B.load reports to the listener as TOO_MANY_LOAD_REQUESTS.
 */
package com.unity3d.mediation;

public final class TooManyLoadRequestsException extends AdLoadException {

    public TooManyLoadRequestsException(String message) {
        super(message);
    }
}
