package com.google.android.material.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garvozo.bussidadiputro.R;

public final class h extends BaseTransientBottomBar<h> {
    public static final int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager A;
    public boolean B;

    public h(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(viewGroup, snackbarContentLayout, snackbarContentLayout2);
        this.A = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    /**
     * Builds a snackbar under the first CoordinatorLayout, or FrameLayout with id 16908290, found
     * walking up from view (view itself included). Failing both, it uses the outermost FrameLayout
     * met on the way. With none, or a null view, it throws IllegalArgumentException.
     */
    public static h f(View view, int duration, String str) {
        h result;
        int styled;
        int layoutId;
        ViewGroup viewGroup = null;
        Object view2 = view;
        while (true) {
            if (view2 instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view2;
                break;
            }
            if (view2 instanceof FrameLayout) {
                if (((View) view2).getId() == 16908290) {
                    viewGroup = (ViewGroup) view2;
                    break;
                }
                // A plain FrameLayout is only a fallback. The walk continues, so any later match
                // replaces it.
                viewGroup = (ViewGroup) view2;
            }
            if (view2 != null) {
                ViewParent parent = ((View) view2).getParent();
                if (parent instanceof View) {
                    view2 = (View) parent;
                } else {
                    view2 = null;
                }
            }
            if (view2 == null) {
                break;
            }
        }
        if (viewGroup != null) {
            Context context2 = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context2);
            TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(C);
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();
            // The material layout is used only when the theme resolves both styles in C. If either
            // is missing, the design layout is used.
            if (resourceId == -1 || resourceId2 == -1) {
                styled = 0;
            } else {
                styled = 1;
            }
            if (styled != 0) {
                layoutId = R.layout.mtrl_layout_snackbar_include;
            } else {
                layoutId = R.layout.design_layout_snackbar_include;
            }
            // With attachToRoot false, the parent only supplies layout params and the view is not
            // added here.
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate(layoutId, viewGroup, false);
            result = new h(context2, viewGroup, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) result.view.getChildAt(0)).getMessageView().setText(str);
            // Stored unchanged. g() turns it into the timeout actually used.
            result.setDuration(duration);
            return result;
        }
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    public final void g() {
        SnackbarManager manager;
        SnackbarManager.Callback token;
        int timeout;
        manager = SnackbarManager.getInstance();
        int duration = getDuration();
        // -2 passes through as is and is never adjusted for accessibility.
        if (duration == -2) {
            timeout = -2;
        } else {
            // From API 29 the system picks the timeout from the user's accessibility settings and
            // the declared content flags.
            if (Build.VERSION.SDK_INT >= 29) {
                // icons and text, plus controls when B is set
                timeout = this.A.getRecommendedTimeoutMillis(duration, (this.B ? 4 : 0) | 3);
            } else {
                timeout = duration;
                // Older releases have no recommended timeout. With B set and touch exploration on,
                // the timeout becomes -2 instead.
                if (this.B && this.A.isTouchExplorationEnabled()) {
                    timeout = -2;
                }
            }
        }
        token = this.managerCallback;
        manager.show(timeout, token);
    }
}
