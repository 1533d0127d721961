package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animation end holding a view c for kind. Kind 9: hides c once the music bar has closed.
 */
public final class c extends AnimatorListenerAdapter {
    public final Object c;
    public final int kind;

    public c(Object view, int kind) {
        this.c = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((View) c).setVisibility(View.GONE);
    }
}
