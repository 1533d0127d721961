package com.unity3d.mediation;

/**
 * The possible states of an ad adapter's initialization
 */
public enum AdapterInitializationState {
    /**
     * Every AdapterHolder starts here; FAILED marks an unsuccessful initialization.
     */
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
    FAILED
}
