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

public final class AppSnackbar extends BaseTransientBottomBar<AppSnackbar> {
    /**
     * The order fixes the indices read in make(): 0 is the button style and 1 is the text view
     * style.
     */
    public static final int[] SNACKBAR_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean hasAction;

    public AppSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(parent, content, contentViewCallback);
        // Kept for showWithTimeout, which reads the recommended timeout or the touch exploration
        // state from it.
        this.accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Builds a snackbar under the first CoordinatorLayout, or FrameLayout with id android.R.id.content, found
     * walking up from view (view itself included). Failing both, it uses the outermost FrameLayout
     * met on the way. With none, or a null view, it throws IllegalArgumentException.
     */
    public static AppSnackbar make(View view, int duration, String text) {
        AppSnackbar result;
        int styled;
        int layoutId;
        ViewGroup viewGroup = null;
        Object view2 = view;
        while (true) {
            // A CoordinatorLayout ends the walk at once, even when a content FrameLayout lies
            // further up.
            if (view2 instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view2;
                break;
            }
            if (view2 instanceof FrameLayout) {
                if (((View) view2).getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view2;
                    break;
                }
                // A plain FrameLayout is only a fallback. The walk continues, so any later match
                // replaces it.
                viewGroup = (ViewGroup) view2;
            }
            if (view2 != null) {
                ViewParent parent = ((View) view2).getParent();
                // A parent that is not a View, as at the top of a window's hierarchy, ends the
                // walk.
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
            Context parentContext = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            TypedArray styleAttributes = parentContext.obtainStyledAttributes(SNACKBAR_STYLE_ATTRS);
            // -1 is the default for an attribute the theme leaves unresolved.
            int buttonStyle = styleAttributes.getResourceId(0, -1);
            int textViewStyle = styleAttributes.getResourceId(1, -1);
            // Recycled at once, after both ids have been copied out.
            styleAttributes.recycle();
            // The material layout is used only when the theme resolves both styles in
            // SNACKBAR_STYLE_ATTRS. If either is missing, the design layout is used.
            if (buttonStyle == -1 || textViewStyle == -1) {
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
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate(layoutId, viewGroup, false);
            // The inflated layout serves as both the content and its animation callback.
            result = new AppSnackbar(parentContext, viewGroup, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) result.view.getChildAt(0)).getMessageView().setText(text);
            // Stored unchanged. showWithTimeout() turns it into the timeout actually used.
            result.setDuration(duration);
            return result;
        }
        // Reached for a null view, or for a chain with neither a CoordinatorLayout nor any
        // FrameLayout.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    public final void showWithTimeout() {
        SnackbarManager manager;
        int timeout;
        manager = SnackbarManager.getInstance();
        // The value given to make(), unless it was changed since.
        int duration = getDuration();
        // LENGTH_INDEFINITE passes through as is and is never adjusted for accessibility.
        if (duration == LENGTH_INDEFINITE) {
            timeout = LENGTH_INDEFINITE;
        } else {
            // From API 29 the system picks the timeout from the user's accessibility settings and
            // the declared content flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // icons and text, plus controls when hasAction is set
                timeout = this.accessibilityManager.getRecommendedTimeoutMillis(duration, (this.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0) | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else {
                timeout = duration;
                // Older releases have no recommended timeout. With hasAction set and touch exploration
                // on, the timeout becomes LENGTH_INDEFINITE instead.
                if (this.hasAction && this.accessibilityManager.isTouchExplorationEnabled()) {
                    timeout = LENGTH_INDEFINITE;
                }
            }
        }
        // The manager queues this bar against others and times its dismissal by the timeout
        // passed.
        manager.show(timeout, this.managerCallback);
    }
}
