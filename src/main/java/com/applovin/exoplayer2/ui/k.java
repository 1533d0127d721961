package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animation step holding a view c for kind. Kind 2: gives c the animated height while the music
 * bar closes.
 */
public final class k implements ValueAnimator.AnimatorUpdateListener {
    public final Object c;
    public final int kind;

    public k(Object view, int kind) {
        this.c = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View view = (View) c;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }
}
