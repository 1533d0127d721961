/*
 * On every global layout pass, copies the tracked view's screen position, measured size and
 * visibility into the tracker's atomic fields. Other threads can then read the latest values
 * without touching the view. A view not attached to a window is recorded with no position, zero
 * size and GONE.
 */
package com.unity3d.mediation.utilities;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewStateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewVisibilityTracker tracker;

    public ViewStateLayoutListener(ViewVisibilityTracker tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void onGlobalLayout() {
        int[] location;
        ViewVisibility visibility;
        View view = this.tracker.view;
        if(view.isAttachedToWindow()) {
            location = new int[2];
            view.getLocationOnScreen(location);
            this.tracker.positionRef.set(new ScreenPoint(location[0], location[1]));
            this.tracker.widthRef.set(view.getMeasuredWidth());
            this.tracker.heightRef.set(view.getMeasuredHeight());
            // View codes: 0 is VISIBLE, 4 is INVISIBLE, and the remaining code 8 falls to GONE.
            switch(view.getVisibility()) {
                case 0: {
                    visibility = ViewVisibility.VISIBLE;
                    break;
                }
                case 4: {
                    visibility = ViewVisibility.INVISIBLE;
                    break;
                }
                default: {
                    visibility = ViewVisibility.GONE;
                }
            }
        }
        else {
            // Unlike the tracker's reset value ScreenPoint(0, 0), a detached view stores null, so
            // readers must handle both.
            this.tracker.positionRef.set(null);
            this.tracker.widthRef.set(0);
            this.tracker.heightRef.set(0);
            visibility = ViewVisibility.GONE;
        }

        this.tracker.visibilityRef.set(visibility);
    }
}
