/*
 * Ordered line items, tried first to last, plus the waterfall's id.
 */
package com.unity3d.mediation.waterfallservice;

import java.util.ArrayList;

public final class Waterfall {
  public ArrayList lineItems;
  public String waterfallId;
}
