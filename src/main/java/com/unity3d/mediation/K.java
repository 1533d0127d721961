package com.unity3d.mediation;

/**
 * Keeps a reference back to its M. M registers it with the lifecycle.
 */
public final class K {
    public final M a;

    public K(M scheduler) {
        this.a = scheduler;
    }
}
