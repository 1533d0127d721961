// Stand-in for the Unity Mediation tracking service's protobuf waterfall actions, as the waterfall
// names the WaterfallEventType values.
package com.unity3d.mediation.tracking.v2.proto;

public interface WaterfallAction {
    WaterfallEventType WATERFALL_ACTION_AD_REQUEST_FAILED = WaterfallEventType.WATERFALL_ACTION_AD_REQUEST_FAILED;
}
