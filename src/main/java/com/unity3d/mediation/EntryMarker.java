package com.unity3d.mediation;

/**
 * Names the ad network of an adapter entry.
 */
public interface EntryMarker {
    com.unity3d.mediation.instantiationservice.v1.proto.Enums.AdNetworkName getAdNetworkName();
}
