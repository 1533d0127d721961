package com.garvozo.bussidadiputro.ui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * kind is fixed at construction. 0 and 1 expect a List and a GlobalActivity target; any other
 * value casts target to androidx.fragment.app.l.
 */
public final class LiveDataObserver implements Observer {

    public final int kind;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object onChanged) {
        // Cases 0 and 1 run the same code, so both must keep GlobalActivity targets.
        switch (this.kind) {
            case 0:
                List it = (List) onChanged;
                GlobalActivity globalActivity = (GlobalActivity) this.target;
                GlobalActivity.showBusList(globalActivity, it);
                return;
            case 1:
                List it2 = (List) onChanged;
                GlobalActivity globalActivity2 = (GlobalActivity) this.target;
                GlobalActivity.showBusList(globalActivity2, it2);
                return;
            default:
                LifecycleOwner onChanged2 = (LifecycleOwner) onChanged;
                // A null value is ignored.
                if (onChanged2 != null) {
                    androidx.fragment.app.DialogFragment this_createDialog = (androidx.fragment.app.DialogFragment) this.target;
                    if (this_createDialog.getShowsDialog()) {
                        View view = this_createDialog.requireView();
                        // The view must have no parent; if it has one, the call throws instead of
                        // reparenting it.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        // When f0 is null the view is not set and the call simply returns.
                        if (this_createDialog.getDialog() != null) {
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + this_createDialog.getDialog());
                            }
                            this_createDialog.getDialog().setContentView(view);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
