package com.unity3d.mediation.applovinadapter;

import com.unity3d.mediation.AdapterHolder;
import com.unity3d.mediation.AdapterInitializationState;
import com.unity3d.mediation.mediationadapter.AdapterListener;

/**
 * The listener an adapter's initialization reports to (kind 1): it sets the state of the adapter's
 * holder, then tells the AdapterInitCallback.
 */
public final class a implements AdapterListener {
    public final AdapterHolder a;
    public final int b;
    public final AdapterListener c;

    public a(AdapterHolder holder, int kind, AdapterListener callback) {
        this.a = holder;
        this.b = kind;
        this.c = callback;
    }

    @Override
    public final void onSuccess() {
        a.state.set(AdapterInitializationState.INITIALIZED);
        c.onSuccess();
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        a.state.set(AdapterInitializationState.FAILED);
        c.onFailure(errorCode, errorMessage);
    }
}
