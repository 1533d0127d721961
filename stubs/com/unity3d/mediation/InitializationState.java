// Stand-in for the Unity Mediation SDK's InitializationState. The order matters:
// MediationFacade.addListener queues listeners at ordinals 0 and 1 and calls them at once at 2.
package com.unity3d.mediation;

public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
