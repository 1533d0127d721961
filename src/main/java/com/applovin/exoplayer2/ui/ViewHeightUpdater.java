package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animation step holding a target view for kind. Kind 2: gives it the animated height while the music
 * bar closes.
 */
public final class ViewHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ViewHeightUpdater(Object view, int kind) {
        this.target = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View view = (View) target;
        // The view's current params are read on every frame. The animator must produce Integer
        // values.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }
}
