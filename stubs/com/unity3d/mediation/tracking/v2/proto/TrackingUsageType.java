// Stand-in for the Unity Mediation tracking service's protobuf usage type.
package com.unity3d.mediation.tracking.v2.proto;

public enum TrackingUsageType {
    USAGE_TYPE_UNKNOWN,
    USAGE_TYPE_TRADITIONAL,
    USAGE_TYPE_HEADER_BIDDER
}
