// Stand-in for the Unity Mediation tracking service's protobuf line item actions, as the load and
// show callbacks name the LineItemEventType values.
package com.unity3d.mediation.tracking.v2.proto;

public interface LineItemAction {
    LineItemEventType LINE_ITEM_ACTION_AD_REQUESTED = LineItemEventType.LINE_ITEM_ACTION_AD_REQUESTED;
    LineItemEventType LINE_ITEM_ACTION_AD_RECEIVED = LineItemEventType.LINE_ITEM_ACTION_AD_RECEIVED;
    LineItemEventType LINE_ITEM_ACTION_AD_REQUEST_FAILED = LineItemEventType.LINE_ITEM_ACTION_AD_REQUEST_FAILED;
    LineItemEventType LINE_ITEM_ACTION_AD_SHOWN = LineItemEventType.LINE_ITEM_ACTION_AD_SHOWN;
    LineItemEventType LINE_ITEM_ACTION_IMPRESSION = LineItemEventType.LINE_ITEM_ACTION_IMPRESSION;
    LineItemEventType LINE_ITEM_ACTION_CLICK = LineItemEventType.LINE_ITEM_ACTION_CLICK;
    LineItemEventType LINE_ITEM_ACTION_COMPLETE = LineItemEventType.LINE_ITEM_ACTION_COMPLETE;
    LineItemEventType LINE_ITEM_ACTION_REWARD_CALLBACK = LineItemEventType.LINE_ITEM_ACTION_REWARD_CALLBACK;
}
