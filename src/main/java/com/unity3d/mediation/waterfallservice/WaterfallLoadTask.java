/*
 * Loads one ad by trying a waterfall's line items in order, blocking the thread that runs it, and
 * stops at the first item that loads. For each item it reports the ad request, creates an adapter
 * through the AdapterFactory, starts the load with a fresh AdapterLoadListener and waits on that
 * listener's latch for the item's timeout. Each failed item is reported through
 * request.reportLoadFailed and the loop moves on. A success goes to reportAdLoaded with the ad
 * object and ends the run. Depth diagnostics bracket the run, and if no item loads the request
 * fails with NO_FILL through tracking and its load callback.
 */
package com.unity3d.mediation.waterfallservice;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.LineItemAdapter;
import com.google.firebase.sessions.settings.MediationService;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.AdLoadReporter;
import com.unity3d.mediation.AdObjectData;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.AdInfo;
import com.unity3d.mediation.tracking.ConfigurationHolder;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class WaterfallLoadTask implements Runnable {
  public final WaterfallContext waterfallContext;
  public final Waterfall waterfall;
  public final AdLoadReporter request;
  public final AdapterFactory adapterFactory;
  public final String placementId;
  public final String sessionId;
  public final AdUnitFormat eventData;
  public final EventParameters eventTracker;

  public WaterfallLoadTask(WaterfallContext waterfallContext, AdLoadReporter request, AdapterFactory adapterFactory, Waterfall waterfall, String placementId, String sessionId,
                           AdUnitFormat eventData, EventParameters eventTracker) {
    this.waterfallContext = waterfallContext;
    this.request = request;
    this.adapterFactory = adapterFactory;
    this.waterfall = waterfall;
    this.placementId = placementId;
    this.sessionId = sessionId;
    this.eventData = eventData;
    this.eventTracker = eventTracker;
  }

  @Override
  public final void run() {
    AdapterFactory adapterFactory = this.adapterFactory;
    WaterfallContext context = this.waterfallContext;
    Waterfall waterfall = this.waterfall;
    // The length is read once and serves as the loop bound and for both depth events; an empty
    // waterfall still sends a total depth of 0 and goes straight to the no-fill reporting.
    int waterfallTotalLength = waterfall.lineItems.size();
    DiagnosticEventReporter tracker = context.tracker;
    HashMap dimensions = new HashMap();
    String waterfallId = waterfall.waterfallId;
    dimensions.put("WATERFALL_ID", waterfallId);
    HashMap metrics = new HashMap();
    metrics.put("WATERFALL_TOTAL_LENGTH", waterfallTotalLength);
    tracker.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH, sessionId, placementId, dimensions, metrics);
    AdObjectData adUnitConfig = request.adUnitConfig;
    // The holder's target and owner are cast below to the tracking and diagnostic reporters used
    // for request-level events.
    MediationService eventReporter = request.eventHolder;
    int lineItemIndex = 0;
    while (lineItemIndex < waterfallTotalLength) {
      LineItem lineItem = (LineItem)waterfall.lineItems.get(lineItemIndex);
      boolean adLoaded = false;
      // Any exception while handling this item, whether from the adapter, the factory or a
      // reporter, is caught below so the waterfall continues with the next item. If reportAdLoaded
      // itself throws, adLoaded stays false and the item counts as failed.
      try {
        // Monotonic start time, passed to every load error event for this item.
        long startTimeMillis = SystemClock.elapsedRealtime();
        String lineItemId = lineItem.lineItemId;
        AdNetwork network = lineItem.adapterType;
        Enums.UsageType usageType = lineItem.usageType;

        // Report that an ad was requested from this line item
        {
          TrackingReporter trackingReporter = (TrackingReporter) eventReporter.target;
          AdInfo adInfo = request.adInfo;
          String adUnitId = adUnitConfig.adUnitId;
          String requestId = request.lineItemId;
          int retryCount = request.retryCount;
          trackingReporter.sendLineItemEvent(lineItemId,
              TrackingReporter.toAdapterName(network),
              LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED,
              adInfo, adUnitId, requestId, usageType, retryCount);
        }

        AdUnitFormat eventData = this.eventData;
        EventParameters eventTracker = this.eventTracker;
        long timeoutMillis = lineItem.timeoutMillis;

        Enums.UsageType lineItemUsageType = lineItem.usageType;
        // A timeout of exactly 0 is not skipped: the load starts and await returns at once, so it
        // counts as a timeout unless the adapter already counted down during load.
        if (timeoutMillis < 0) {
          // A negative timeout skips the line item without loading it
          String msg = "Line item: " + lineItemId + " " + network.name()
                  + " has been skipped because " + timeoutMillis + " is less than 0!";
          tracker.trackAdapterLoadError(sessionId, eventData, lineItem.lineItemId, placementId, lineItem.adapterType, 8, msg, startTimeMillis, eventTracker);
          ResponseHandler.logError(msg, null);
          // Skipped items still count as failures on the request, and the loop then tries the next
          // item.
          request.reportLoadFailed(lineItemId, network, lineItemUsageType);
        } else {
          LineItemAdapter adapter = null;

          // An IllegalArgumentException from the factory is logged and tracked and leaves adapter
          // null, which leads to the not-found branch below; other exceptions go to the outer
          // catch.
          try {
            adapter = adapterFactory.createAdapter(lineItem.adapterType);
          } catch (IllegalArgumentException exception) {
            String name = network.name();
            ResponseHandler.logDebug("IWaterfallAdapterFactory.getAdapter(" + name + ") failed with exception " +
                exception.getMessage());
            tracker.trackAdapterNotFound(adapterFactory.getAdapterClass(), sessionId, placementId, network);
          }

          if (adapter != null) {
            // Each attempt gets its own listener and latch, so a late callback meant for an
            // earlier item's listener cannot open this item's wait.
            AdapterLoadListener adLoadResultListener = new AdapterLoadListener(waterfallContext, lineItem.timeoutMillis,
                    sessionId, eventData, lineItem, placementId, startTimeMillis, eventTracker);
            HashMap extras = lineItem.extras;
            boolean isLoadedWithoutTimeout;
            // Waits until the adapter reports a result or the line item's timeout elapses
            try {
              // load runs before await, so an adapter that answers synchronously has already
              // counted down and await returns true immediately.
              adapter.load(adLoadResultListener, extras);
              // await returns true only if the latch reached zero within timeoutMillis; for
              // example, a 3000 ms timeout with no callback returns false after about three
              // seconds.
              isLoadedWithoutTimeout = adLoadResultListener.loadLatch.await(adLoadResultListener.timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException exception) {
              ResponseHandler.logError("Waterfall service thread was interrupted: ", exception);
              // Restores the interrupt flag. While it stays set, each later await throws at once,
              // so the remaining items fail through this same path without waiting.
              Thread.currentThread().interrupt();
              isLoadedWithoutTimeout = false;
            }

            // An open latch only means the adapter answered; loaded tells a success apart from a
            // failure it reported.
            if (isLoadedWithoutTimeout) {
              if (adLoadResultListener.loaded) {
                AdLoadReporter reporter = request;
                String requestId = lineItem.lineItemId;
                AdNetwork adNetwork = lineItem.adapterType;
                reporter.reportAdLoaded(adLoadResultListener.result, requestId, adNetwork, lineItem, lineItem.usageType);
                adLoaded = true;
              } else {
                ResponseHandler.logInfo(
                        "Line item: " + network.name() + " with values " +
                                extras.toString() +
                                " failed to load."
                );
                request.reportLoadFailed(lineItemId, network, lineItemUsageType);
              }
            } else {
              // The timed-out item is failed on the request first; the listener then logs and
              // tracks the timeout error.
              request.reportLoadFailed(lineItem.lineItemId, lineItem.adapterType, lineItem.usageType);
              adLoadResultListener.reportFailure(8, "Line item: " + network.name() +
                      " with values " + extras.toString() + " failed to load because of timeout.");
            }
          } else {
            // Reached when createAdapter returned null or threw IllegalArgumentException.
            tracker.trackAdapterLoadError(sessionId, eventData, lineItem.lineItemId, placementId, lineItem.adapterType, 4, "No valid adapter for " + network.name() + " was found!", startTimeMillis, eventTracker);
            ResponseHandler.logError("No valid adapter for " + network.name() + " was found!", null);
            tracker.trackAdapterNotFound(adapterFactory.getAdapterClass(), sessionId, placementId, network);
            request.reportLoadFailed(lineItemId, network, lineItemUsageType);
          }
        }
      } catch (Exception exception) {
        // Uses the line item's own fields because the locals declared inside the try block are out
        // of scope here.
        request.reportLoadFailed(lineItem.lineItemId, lineItem.adapterType, lineItem.usageType);
        ResponseHandler.logError(null, exception);
      }

      if (adLoaded) {
        HashMap loadedDepthDimensions = new HashMap();
        loadedDepthDimensions.put("WATERFALL_ID", waterfallId);
        HashMap loadedDepthMetrics = new HashMap();
        loadedDepthMetrics.put("WATERFALL_TOTAL_LENGTH", waterfallTotalLength);
        // Depth is 1-based: a fill at index 2 of a 5-item waterfall reports depth 3 with total
        // length 5.
        loadedDepthMetrics.put("WATERFALL_LOADED_DEPTH", lineItemIndex + 1);
        tracker.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH, sessionId, placementId, loadedDepthDimensions, loadedDepthMetrics);
        // Returning here skips the no-fill reporting below, which runs only after every item has
        // failed.
        return;
      }
      lineItemIndex++;
    }
    // Failure is reported in this order: a waterfall request-failed event, then an ad unit
    // load-failed diagnostic with the instance id and load start time, then the caller's
    // onLoadFailed callback.
    LoadError loadError = LoadError.NO_FILL;
    TrackingReporter trackingReporter = (TrackingReporter) eventReporter.target;
    trackingReporter.sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED, request.adInfo, adUnitConfig.adUnitId, request.lineItemId, request.retryCount);
    DiagnosticEventReporter diagnosticReporter = (DiagnosticEventReporter) eventReporter.owner;
    // The cast requires adInfo to be a ConfigurationHolder; its configuration response supplies
    // the instance id for the diagnostic.
    String instanceId = ((ConfigurationHolder) request.adInfo).configurationResponse.getInstanceId();
    diagnosticReporter.trackAdUnitLoadFailed(adUnitConfig.trackingAdUnitFormat, adUnitConfig.adUnitId, instanceId, loadError, request.loadStartTimeMs, adUnitConfig.eventExtras);
    request.loadCallback.onLoadFailed(loadError);
  }
}
