/*
 * Applies a final height to a view when an animation ends. The stored layout params get
 * targetHeight and are set back on the view, which requests a new layout. The params object is
 * changed in place, so any other holder of that same instance sees the new height.
 */
package com.garvozo.bussidadiputro.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int targetHeight;
    public final ViewGroup.LayoutParams layoutParams;

    public HeightAnimatorListener(View view, int targetHeight, ViewGroup.LayoutParams layoutParams) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.layoutParams.height = this.targetHeight;
        this.view.setLayoutParams(this.layoutParams);
    }
}
