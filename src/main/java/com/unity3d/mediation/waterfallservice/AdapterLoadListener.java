/*
 * Carries the state of one line item load attempt. The waterfall task waits on loadLatch for up to
 * timeoutMillis, then reads loaded and result. On failure, reportFailure logs, opens the latch and
 * sends an adapter load error with the attempt's tracking context.
 */
package com.unity3d.mediation.waterfallservice;

import com.google.protobuf.AdHelpers;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

import java.util.concurrent.CountDownLatch;

public final class AdapterLoadListener {
  public final String placementId;
  /**
   * Starts at one, so a single countDown ends the task's wait.
   */
  public final CountDownLatch loadLatch;
  public final long timeoutMillis;
  public final EventParameters eventTracker;
  public final WaterfallContext waterfallContext;
  public final String sessionId;
  public final AdUnitFormat eventData;
  public final LineItem lineItem;
  public final long startTimeMillis;
  /**
   * The task reads result and loaded only when loadLatch opened before the timeout.
   */
  public Object result;
  public boolean loaded;

  public AdapterLoadListener(WaterfallContext waterfallContext, long timeoutMillis, String sessionId, AdUnitFormat eventData, LineItem lineItem, String placementId, long startTimeMillis, EventParameters eventTracker) {
    this.waterfallContext = waterfallContext;
    this.sessionId = sessionId;
    this.eventData = eventData;
    this.lineItem = lineItem;
    this.placementId = placementId;
    this.startTimeMillis = startTimeMillis;
    this.eventTracker = eventTracker;
    this.loadLatch = new CountDownLatch(1);
    this.timeoutMillis = timeoutMillis;
    this.loaded = false;
  }

  /**
   * Counts down before tracking so a waiting task resumes at once. When called after a timeout,
   * nobody is waiting on the latch any more, so the call only logs and tracks.
   */
  public final void reportFailure(int errorCode, String message) {
    ResponseHandler.logInfo(AdHelpers.loadErrorName(errorCode) + ": " + message);
    loadLatch.countDown();
    waterfallContext
        .tracker
        .trackAdapterLoadError(
            sessionId,
            eventData,
            lineItem.lineItemId,
            placementId,
            lineItem.adapterType,
            errorCode,
            message,
            startTimeMillis,
            eventTracker);
  }
}
