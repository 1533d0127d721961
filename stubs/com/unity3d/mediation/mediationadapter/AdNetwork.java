// Stand-in for the Unity Mediation SDK's adapter network enum (RewardedAdEventHandler's switch map
// needs this order).
package com.unity3d.mediation.mediationadapter;

public enum AdNetwork {
    UNKNOWN,
    ADCOLONY,
    ADMOB,
    APPLOVIN,
    FACEBOOK,
    IRONSOURCE,
    MOPUB,
    UNITY,
    VUNGLE,
    MINTEGRAL,
    SNAPCHAT
}
