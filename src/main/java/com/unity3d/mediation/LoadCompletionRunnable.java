/*
 * Finishes one banner load attempt in one of two modes, set by the constructor used. Mode 0
 * handles a failure. On a retry attempt it may schedule another load and tells the listener the
 * refresh failed; on a first attempt it marks the ad UNLOADED and reports a failed load. Mode 1
 * handles a loaded view: it promotes LOADING to LOADED, posts a show task, records the load time,
 * may schedule a refresh, and stores the session id and attempt on the view. Both modes end by
 * counting down the view's load latch.
 */
package com.unity3d.mediation;

import android.os.SystemClock;
import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

/** Finishes a banner load attempt, either after a failure or after the ad view was loaded. */
public final class LoadCompletionRunnable implements Runnable {
    public final int mode;
    /**
     * Holds a BannerAdView in mode 0 and a BannerShowScheduler in mode 1; run casts it according
     * to the mode.
     */
    public final Object target;
    /**
     * Holds the LoadError in mode 0 and the loaded View in mode 1.
     */
    public final Object error;
    public final int attempt;
    /**
     * Refresh delay; zero or a negative value means no next load is scheduled.
     */
    public final long delayMs;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse config;
    public final AdObjectData adUnitConfig;
    public final TrackingInfo trackingHandle;
    /**
     * Listener message in mode 0; in mode 1 it is stored as the view's current session id.
     */
    public final String message;

    public LoadCompletionRunnable(BannerAdView bannerAdView,
                                  int attempt,
                                  long delayMs,
                                  Waterfall waterfall,
                                  Sdk.ConfigurationResponse config,
                                  AdObjectData adUnitConfig,
                                  TrackingInfo trackingHandle,
                                  LoadError error,
                                  String message) {
        this.mode = 0;
        this.target = bannerAdView;
        this.attempt = attempt;
        this.delayMs = delayMs;
        this.waterfall = waterfall;
        this.config = config;
        this.adUnitConfig = adUnitConfig;
        this.trackingHandle = trackingHandle;
        this.error = error;
        this.message = message;
    }

    public LoadCompletionRunnable(BannerShowScheduler scheduler,
                                  View view,
                                  Waterfall waterfall,
                                  Sdk.ConfigurationResponse config,
                                  AdObjectData adUnitConfig,
                                  TrackingInfo trackingHandle,
                                  long delayMs,
                                  int attempt,
                                  String message) {
        this.mode = 1;
        this.target = scheduler;
        this.error = view;
        this.waterfall = waterfall;
        this.config = config;
        this.adUnitConfig = adUnitConfig;
        this.trackingHandle = trackingHandle;
        this.delayMs = delayMs;
        this.attempt = attempt;
        this.message = message;
    }

    @Override
    public final void run() {
        String localMessage = message;
        Object localTarget = error;
        Object localSelfTarget = target;
        switch (mode) {
            case 0: {
                LoadError localError = (LoadError) localTarget;
                BannerAdView bannerAdView = (BannerAdView) localSelfTarget;
                // Example: attempt 1 goes to the else branch and unloads the ad, while attempt 2
                // takes this refresh path.
                if (attempt > 1) {
                    // With delayMs 0 nothing is rescheduled, but the listener is still told.
                    if (delayMs > 0) {
                        AdObjectData localData = adUnitConfig;
                        TrackingInfo localHandle = trackingHandle;
                        Waterfall localWaterfall = waterfall;
                        Sdk.ConfigurationResponse localConfig = config;
                        BannerLoadRunnable loadRunnable = new BannerLoadRunnable(bannerAdView, localWaterfall, localConfig, localData, localHandle, delayMs, 0);
                        // The scheduler is created once and then reused. If one already exists, it
                        // keeps its first runnable and this loadRunnable is dropped.
                        if (bannerAdView.refreshScheduler == null) {
                            bannerAdView.refreshScheduler = new DelayedActionScheduler(bannerAdView.activityLifecycleTracker, loadRunnable);
                        }
                        bannerAdView.refreshScheduler.scheduleAction(delayMs);
                    }
                    // Without a listener the outcome is reported to no one, yet the latch below is
                    // still counted down.
                    if (bannerAdView.listener != null) {
                        ((androidx.work.impl.MainLooperPoster) bannerAdView.mainThreadPoster).post(new BannerRefreshRunnable(bannerAdView, localError, localMessage, 0));
                    }
                } else {
                    bannerAdView.adState.setState(AdState.UNLOADED);
                    if (bannerAdView.listener != null) {
                        ((androidx.work.impl.MainLooperPoster) bannerAdView.mainThreadPoster).post(new BannerRefreshRunnable(bannerAdView, localError, localMessage, 1));
                    }
                }
                // Counted down on the running thread while the listener call is only posted, so a
                // waiter may resume before the listener runs.
                bannerAdView.loadLatch.countDown();
                break;
            }
            default: {
                BannerShowScheduler showScheduler = (BannerShowScheduler) localSelfTarget;
                BannerAdView bannerRef = showScheduler.bannerAdView;
                View viewRef = (View) localTarget;
                // Any other state, for example LOADED from an earlier load, is left unchanged.
                if (bannerRef.adState.getAdState() == AdState.LOADING) {
                    bannerRef.adState.setState(AdState.LOADED);
                }
                BannerShowRunnable showRunnable = new BannerShowRunnable(showScheduler, viewRef, waterfall, config, adUnitConfig, trackingHandle, delayMs, attempt);
                ((androidx.work.impl.MainLooperPoster) bannerRef.mainThreadPoster).post(showRunnable);
                // Recorded after the show task is posted, not when it runs.
                bannerRef.lastLoadTimeMs = SystemClock.elapsedRealtime();
                if (delayMs > 0) {
                    BannerLoadRunnable loadRunnable = new BannerLoadRunnable(showScheduler, waterfall, config, adUnitConfig, trackingHandle, delayMs, 1);
                    if (bannerRef.refreshScheduler == null) {
                        bannerRef.refreshScheduler = new DelayedActionScheduler(bannerRef.activityLifecycleTracker, loadRunnable);
                    }
                    bannerRef.refreshScheduler.scheduleAction(delayMs);
                }
                bannerRef.currentSessionId.set(localMessage);
                bannerRef.currentAttempt.set(attempt);
                // Done last, so a thread released from the latch sees the session id and attempt
                // just set.
                bannerRef.loadLatch.countDown();
                break;
            }
        }
    }
}
