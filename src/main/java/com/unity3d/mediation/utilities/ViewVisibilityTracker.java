/*
 * Keeps the latest geometry and visibility of one view in atomic fields, which a
 * ViewStateLayoutListener refreshes on each layout pass. Values change only after startTracking,
 * on the next layout. Until then, and after stopTracking, they read as (0, 0), zero size and GONE.
 */
package com.unity3d.mediation.utilities;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewVisibilityTracker {
    /**
     * Holds a ScreenPoint, or null while the view is detached.
     */
    public final AtomicReference positionRef;
    public final AtomicReference visibilityRef;
    public final AtomicInteger widthRef;
    public final AtomicInteger heightRef;
    public ViewStateLayoutListener layoutListener;
    public final View view;

    public ViewVisibilityTracker(View view) {
        super();
        this.widthRef = new AtomicInteger(0);
        this.heightRef = new AtomicInteger(0);
        this.view = view;
        this.positionRef = new AtomicReference(new ScreenPoint(0, 0));
        this.visibilityRef = new AtomicReference(ViewVisibility.GONE);
    }

    public final void startTracking() {
        // Removing the old listener first keeps repeated startTracking calls from registering
        // duplicates.
        if (this.layoutListener != null) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }

        this.layoutListener = new ViewStateLayoutListener(this);
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public final void stopTracking() {
        // Does nothing if tracking never started, so the reset below runs only when a listener was
        // removed.
        if (this.layoutListener != null) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.positionRef.set(new ScreenPoint(0, 0));
            this.widthRef.set(0);
            this.heightRef.set(0);
            this.visibilityRef.set(ViewVisibility.GONE);
            this.layoutListener = null;
        }
    }

}
