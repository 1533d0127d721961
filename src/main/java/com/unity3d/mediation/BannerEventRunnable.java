/*
 * Carries one banner action, selected by an integer code, so it can be posted and run later
 * against a BannerAdView. Codes 0 and 7 move onto the view's executor by resubmitting the same
 * view as code 2 (load) or code 3 (reload). Code 1 handles a refresh, 4 reads the advertising id,
 * 5 reports a line-item complete event from the view's current state, and 6 tears the banner down.
 * Any other code handles a visibility change.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.utilities.ContextInitializer;
import com.unity3d.mediation.utilities.ViewVisibilityTracker;

public final class BannerEventRunnable implements Runnable {

    public final int eventType;
    public final BannerAdView bannerView;

    public BannerEventRunnable(BannerAdView bannerView, int eventType) {
        this.eventType = eventType;
        this.bannerView = bannerView;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                // Moves the load off the calling thread by wrapping the same view as code 2 and
                // submitting it to the view's executor service.
                this.bannerView.executorService.submit(new BannerEventRunnable(this.bannerView, 2));
                break;
            case 1:
                BannerAdView.handleRefresh(this.bannerView);
                break;
            case 2:
                BannerAdView.runLoad(this.bannerView);
                break;
            case 3:
                BannerAdView.runReload(this.bannerView);
                break;
            case 4:
                // Assumes the view's context initializer is an AdvertisingIdHolder. Any other
                // implementation makes the cast below throw ClassCastException.
                ContextInitializer contextInitializer = this.bannerView.contextInitializer;
                Context context = this.bannerView.context;
                ((com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder) contextInitializer).readAdvertisingId(context);
                break;
            case 5:
                TrackingSink trackingSink = this.bannerView.trackingSink;
                // Each value is read from the view's atomic holders when this runs, not when the
                // runnable was created, so the event reflects the latest load state.
                String string = this.bannerView.currentLineItemId.get();
                AdNetwork adNetwork = this.bannerView.currentAdNetwork.get();
                TrackingContext campaign = this.bannerView.currentTrackingInfo.get();
                String auctionId = this.bannerView.adUnitId;
                String adUnitId = this.bannerView.currentSessionId.get();
                Enums.UsageType usageType = this.bannerView.currentUsageType.get();
                int attemptCount = this.bannerView.currentAttempt.get();
                TrackingReporter trackingReporter = (TrackingReporter) trackingSink;
                trackingReporter.sendLineItemEvent(string, TrackingReporter.toAdNetworkName(adNetwork), LineItemAction.LINE_ITEM_ACTION_COMPLETE, campaign, auctionId, adUnitId, usageType, attemptCount);
                break;
            case 6:
                // Teardown order: clear and quit the refresh scheduler's handler and looper,
                // detach its lifecycle callback, clear and unregister the activity lifecycle
                // tracker, stop visibility tracking, drop the adapter, then remove the view from
                // its parent.
                DelayedActionScheduler delayedActionScheduler = this.bannerView.refreshScheduler;
                if (delayedActionScheduler != null) {
                    com.google.android.gms.measurement.internal.AppSettings schedulerHandler = delayedActionScheduler.handlerHolder;
                    // Only when message 0 is queued, removes every pending callback and message on
                    // the scheduler's handler; a null token matches all of them.
                    if (((Handler) schedulerHandler.store).hasMessages(0)) {
                        ((Handler) schedulerHandler.store).removeCallbacksAndMessages(null);
                    }
                    // quitSafely lets messages that are already due be handled and then ends the
                    // loop. A null looper is skipped.
                    Looper looper = (Looper) schedulerHandler.extra;
                    if (looper != null) {
                        looper.quitSafely();
                    }
                    // Detaching from the lifecycle tracker stops activity events from reaching a
                    // scheduler that is being discarded.
                    delayedActionScheduler.lifecycleTracker.callbacks.remove(delayedActionScheduler.lifecycleCallback);
                }
                ActivityLifecycleTracker activityLifecycleTracker = this.bannerView.activityLifecycleTracker;
                activityLifecycleTracker.callbacks.clear();
                // Unregisters through the application of the tracked activity, so that activity
                // must still be set here.
                activityLifecycleTracker.activity.getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleTracker.lifecycleCallbacks);
                this.bannerView.refreshScheduler.stop();
                ViewVisibilityTracker viewVisibilityTracker = this.bannerView.visibilityTracker.get();
                if (viewVisibilityTracker != null) {
                    viewVisibilityTracker.stopTracking();
                }
                this.bannerView.setBannerAdapter((BannerAdapter) null);
                // Only a view still attached to a parent is removed, and the parent is cast to
                // ViewGroup.
                if (this.bannerView.getParent() != null) {
                    ((ViewGroup) this.bannerView.getParent()).removeView(this.bannerView);
                    break;
                }
                break;
            case 7:
                // Same as code 0, but submits a reload (code 3) to the executor.
                this.bannerView.executorService.submit(new BannerEventRunnable(this.bannerView, 3));
                break;
            default:
                // Reached by any code outside 0 to 7.
                BannerAdView.handleVisibilityChange(this.bannerView);
                break;
        }
    }
}
