// Stand-in for the Unity Mediation tracking service's protobuf initialization event type.
package com.unity3d.mediation.tracking.v2.proto;

public enum InitializationEventType {
    INITIALIZATION_ACTION_INITIALIZE_SUCCESS,
    INITIALIZATION_ACTION_INITIALIZE_FAILED
}
