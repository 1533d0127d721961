package com.unity3d.mediation.applovinadapter;

import com.unity3d.mediation.AdapterHolder;
import com.unity3d.mediation.AdapterInitializationState;
import com.unity3d.mediation.mediationadapter.AdapterListener;

/**
 * The listener an adapter's initialization reports to (kind 1): it sets the state of the adapter's
 * holder, then tells the AdapterInitCallback.
 */
public final class AdapterInitListener implements AdapterListener {
    public final AdapterHolder holder;
    public final int kind;
    public final AdapterListener callback;

    public AdapterInitListener(AdapterHolder holder, int kind, AdapterListener callback) {
        this.holder = holder;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // The state is set before the callback runs, so the callback already sees INITIALIZED.
        holder.state.set(AdapterInitializationState.INITIALIZED);
        callback.onSuccess();
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        // Likewise FAILED is stored first, then the same code and message are passed on unchanged.
        holder.state.set(AdapterInitializationState.FAILED);
        callback.onFailure(errorCode, errorMessage);
    }
}
