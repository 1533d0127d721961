// Stand-in for the Unity Mediation tracking service's protobuf ad unit actions, as the ad units
// name the AdUnitEventType values.
package com.unity3d.mediation.tracking.v2.proto;

public interface AdUnitAction {
    AdUnitEventType AD_UNIT_ACTION_LOAD_CALLED = AdUnitEventType.AD_UNIT_ACTION_LOAD_CALLED;
    AdUnitEventType AD_UNIT_ACTION_SHOW_CALLED = AdUnitEventType.AD_UNIT_ACTION_SHOW_CALLED;
    AdUnitEventType AD_UNIT_ACTION_CONFIGURATION_REQUESTED = AdUnitEventType.AD_UNIT_ACTION_CONFIGURATION_REQUESTED;
    AdUnitEventType AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS = AdUnitEventType.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS;
    AdUnitEventType AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED = AdUnitEventType.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED;
}
