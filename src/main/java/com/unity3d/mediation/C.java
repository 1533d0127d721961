package com.unity3d.mediation;

/**
 * Load requests map this exception to TOO_MANY_LOAD_REQUESTS.
 */
public final class C extends J {

    public C(String message) {
        super(message);
    }
}
