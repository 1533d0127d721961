// Stand-in for the Unity Mediation instantiation service's protobuf enums (v1 Enums.proto).
package com.unity3d.mediation.instantiationservice.v1.proto;

public final class Enums {
    private Enums() {
    }

    public enum UsageType { UNKNOWN_USAGE_TYPE, TRADITIONAL, HEADER_BIDDER }

    public enum AdNetworkName {
        ADCOLONY, ADMOB, APPLOVIN, FACEBOOK, IRONSOURCE, MOPUB, UNITY, VUNGLE, MINTEGRAL, SNAPCHAT, UNRECOGNIZED
    }

    public enum AdUnitFormat { REWARDED, INTERSTITIAL, BANNER, UNRECOGNIZED }

    public enum Platform { ANDROID }

    public enum PermissionStatus { PERMISSION_STATUS_UNKNOWN, PERMISSION_STATUS_REFUSED, PERMISSION_STATUS_GIVEN }

    public enum NetworkType { NETWORK_TYPE_UNKNOWN, NETWORK_TYPE_CELLULAR, NETWORK_TYPE_WIFI }

    public enum DeviceType { DEVICE_TYPE_UNKNOWN, DEVICE_TYPE_PHONE, DEVICE_TYPE_TABLET, DEVICE_TYPE_TV }

    public enum DeviceOrientation { UNKNOWN_ORIENTATION, PORTRAIT, LANDSCAPE }

    public enum LineItemPriority { UNKNOWN_PRIORITY }

    public enum PubRevAccuracy { UNKNOWN_ACCURACY }
}
