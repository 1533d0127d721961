/*
 * Mutable holder whose public fields are filled in and then passed to the LineItem constructor.
 * The constructor copies every field except pubRevCurrency, and extras must be set before that
 * call.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

public final class LineItemBuilder {
  public String lineItemId;
  public String placementId;
  public AdNetwork adapterType;
  public HashMap extras;
  public long timeoutMillis;
  public long floorPrice;
  public Enums.LineItemPriority lineItemPriority;
  public Enums.UsageType usageType;
  public Enums.PubRevAccuracy pubRevAccuracy;
  public String requestId;
  public String pubRevCurrency;
}
