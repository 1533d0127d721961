// Stand-in for the Unity Mediation S2S service's protobuf ad network enum.
package com.unity3d.mediation.s2s.v1.proto;

public enum d {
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
