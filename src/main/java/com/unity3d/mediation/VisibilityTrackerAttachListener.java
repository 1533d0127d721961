package com.unity3d.mediation;

import android.view.View;

/**
 * Passes attach to startTracking() and detach to stopTracking() of the tracker, and does nothing
 * else.
 */
public final class VisibilityTrackerAttachListener implements View.OnAttachStateChangeListener {
    public final com.unity3d.mediation.utilities.ViewVisibilityTracker visibilityTracker;

    public VisibilityTrackerAttachListener(com.unity3d.mediation.utilities.ViewVisibilityTracker visibilityTracker) {
        this.visibilityTracker = visibilityTracker;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Each attach calls startTracking, even if the view was attached before.
        visibilityTracker.startTracking();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Each detach stops tracking, so tracking runs only between an attach and the next detach.
        visibilityTracker.stopTracking();
    }
}
