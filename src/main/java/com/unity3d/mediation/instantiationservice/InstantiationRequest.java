/*
 * Holds the inputs of one instantiation request: network, instance, options and ad unit identity,
 * all set once in the constructor.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.HashMap;

public final class InstantiationRequest {
  public final Enums.AdNetworkName adNetwork;
  public final String instanceId;
  public final HashMap options;
  public final String adUnitId;
  public final String adUnitName;

  public InstantiationRequest(Enums.AdNetworkName adNetwork,
                              String instanceId,
                              HashMap networkOptions,
                              String adUnitId,
                              String adUnitName) {
    this.adNetwork = adNetwork;
    this.instanceId = instanceId;
    // Stores the caller's map itself, not a copy, so later changes to it show through here.
    this.options = networkOptions;
    this.adUnitId = adUnitId;
    this.adUnitName = adUnitName;
  }
}
