/*
 * Bundles the thread pool and diagnostic reporter shared by a waterfall run; the load task tracks
 * through tracker and hands this context to each AdapterLoadListener.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.executorservice.ErrorReportingThreadPool;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;

public final class WaterfallContext {
  public final ErrorReportingThreadPool executorService;

  public final DiagnosticEventReporter tracker;


  public WaterfallContext(ErrorReportingThreadPool executorService, DiagnosticEventReporter tracker) {
    this.executorService = executorService;
    this.tracker = tracker;
  }

}
