package androidx.core.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animation step holding layout params and a view for kind. Kind 1: gives the view the animated
 * height through params while the music bar opens.
 */
public final class LayoutParamsHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object params;
    public final Object view;
    public final int kind;

    public LayoutParamsHeightUpdater(Object params, Object view, int kind) {
        this.params = params;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // params must be the view's own layout params. setLayoutParams is what makes the new
        // height take effect.
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) params;
        // The animator must produce Integer values, such as one made with ofInt, or this cast
        // throws.
        layoutParams.height = (Integer) animation.getAnimatedValue();
        ((View) view).setLayoutParams(layoutParams);
    }
}
