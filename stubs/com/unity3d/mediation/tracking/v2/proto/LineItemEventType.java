// Stand-in for the Unity Mediation tracking service's protobuf line item event type.
package com.unity3d.mediation.tracking.v2.proto;

public enum LineItemEventType {
    LINE_ITEM_ACTION_AD_REQUESTED,
    LINE_ITEM_ACTION_AD_RECEIVED,
    LINE_ITEM_ACTION_AD_REQUEST_FAILED,
    LINE_ITEM_ACTION_AD_SHOWN,
    LINE_ITEM_ACTION_IMPRESSION,
    LINE_ITEM_ACTION_CLICK,
    LINE_ITEM_ACTION_COMPLETE,
    LINE_ITEM_ACTION_REWARD_CALLBACK
}
