package androidx.core.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animation step holding layout params c and a view d for kind. Kind 1: gives d the animated
 * height through c while the music bar opens.
 */
public final class g0 implements ValueAnimator.AnimatorUpdateListener {
    public final Object c;
    public final Object d;
    public final int kind;

    public g0(Object params, Object view, int kind) {
        this.c = params;
        this.d = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) c;
        layoutParams.height = (Integer) animation.getAnimatedValue();
        ((View) d).setLayoutParams(layoutParams);
    }
}
