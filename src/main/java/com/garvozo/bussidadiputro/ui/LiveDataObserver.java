/*
 * A single Observer type whose kind picks what a LiveData change does. Kinds 0 and 1 treat the
 * value as a list and show it through GlobalActivity.showBusList on the target activity. Any other
 * kind treats the value as a LifecycleOwner and the target as a DialogFragment, and puts the
 * fragment's view into its dialog.
 */
package com.garvozo.bussidadiputro.ui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class LiveDataObserver implements Observer {

    /**
     * Fixed at construction; it decides how both value and target are cast, and a mismatched type
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                List rows = (List) value;
                GlobalActivity activity = (GlobalActivity) this.target;
                GlobalActivity.showBusList(activity, rows);
                return;
            // Identical to kind 0; the two kinds differ only in which LiveData they are attached
            // to.
            case 1:
                List searchRows = (List) value;
                GlobalActivity searchActivity = (GlobalActivity) this.target;
                GlobalActivity.showBusList(searchActivity, searchRows);
                return;
            default:
                LifecycleOwner owner = (LifecycleOwner) value;
                // A null owner means there is no view owner at present, so nothing is done.
                if (owner != null) {
                    androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                    if (dialogFragment.getShowsDialog()) {
                        View view = dialogFragment.requireView();
                        // A view can have only one parent, so a view already placed in a container
                        // cannot become the dialog's content.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        // Without a dialog the view is not set and the call simply returns.
                        if (dialogFragment.getDialog() != null) {
                            if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                            }
                            dialogFragment.getDialog().setContentView(view);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
