// Stand-in for the Unity Mediation tracking service's protobuf ad unit event type.
package com.unity3d.mediation.tracking.v2.proto;

public enum AdUnitEventType {
    AD_UNIT_ACTION_LOAD_CALLED,
    AD_UNIT_ACTION_SHOW_CALLED,
    AD_UNIT_ACTION_CONFIGURATION_REQUESTED,
    AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS,
    AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED
}
