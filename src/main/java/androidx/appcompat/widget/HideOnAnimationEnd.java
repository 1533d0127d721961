package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animation end holding a view for kind. Kind 9: hides the view once the music bar has closed.
 */
public final class HideOnAnimationEnd extends AnimatorListenerAdapter {
    public final Object view;
    public final int kind;

    public HideOnAnimationEnd(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * GONE rather than INVISIBLE, so the closed bar takes no layout space. kind does not change
     * the behaviour.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        ((View) view).setVisibility(View.GONE);
    }
}
