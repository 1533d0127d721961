// Stand-in for the Unity Mediation tracking service's protobuf ad unit format. The callers map by
// ordinal: 1 rewarded, 2 interstitial, 3 banner.
package com.unity3d.mediation.tracking.v2.proto;

public enum AdUnitFormat {
    AD_UNIT_FORMAT_UNKNOWN,
    AD_UNIT_FORMAT_REWARDED,
    AD_UNIT_FORMAT_INTERSTITIAL,
    AD_UNIT_FORMAT_BANNER
}
