/*
 * Immutable snapshot of one waterfall entry, copied field by field from a LineItemBuilder. The
 * builder's pubRevCurrency is not carried over.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

public final class LineItem {
  public final String lineItemId;
  public final String placementId;
  public final AdNetwork adapterType;
  public final long floorPrice;
  public final HashMap extras;
  public final Enums.LineItemPriority lineItemPriority;
  public final Enums.PubRevAccuracy pubRevAccuracy;
  public final Enums.UsageType usageType;
  /**
   * A negative value makes the waterfall task skip this item without loading it; otherwise it
   * bounds how long the task waits for the adapter.
   */
  public final long timeoutMillis;
  public final String requestId;

  public LineItem(LineItemBuilder lineItemBuilder) {
    lineItemId = lineItemBuilder.lineItemId;
    adapterType = lineItemBuilder.adapterType;
    // Copies extras into a new map so later changes to the builder don't reach this item; a null
    // builder map throws NullPointerException here.
    extras = new HashMap(lineItemBuilder.extras);
    floorPrice = lineItemBuilder.floorPrice;
    placementId = lineItemBuilder.placementId;
    pubRevAccuracy = lineItemBuilder.pubRevAccuracy;
    requestId = lineItemBuilder.requestId;
    lineItemPriority = lineItemBuilder.lineItemPriority;
    usageType = lineItemBuilder.usageType;
    timeoutMillis = lineItemBuilder.timeoutMillis;
  }
}
