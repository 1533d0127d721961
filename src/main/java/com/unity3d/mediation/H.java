package com.unity3d.mediation;

import android.view.View;

/**
 * Passes attach to a() and detach to b() of the tracker, and does nothing else.
 */
public final class H implements View.OnAttachStateChangeListener {
    public final com.unity3d.mediation.utilities.ViewVisibilityTracker b;

    public H(com.unity3d.mediation.utilities.ViewVisibilityTracker attachListener) {
        this.b = attachListener;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        b.startTracking();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        b.stopTracking();
    }
}
