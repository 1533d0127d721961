// Stand-in for the Unity Mediation tracking service's protobuf waterfall event type.
package com.unity3d.mediation.tracking.v2.proto;

public enum WaterfallEventType {
    WATERFALL_ACTION_AD_REQUEST_FAILED
}
