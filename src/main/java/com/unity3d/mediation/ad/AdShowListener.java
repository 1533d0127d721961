package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

/**
 * Hears that an ad unit's show failed (B.reportShowFailure reports it, after tracking the failure).
 */
public interface AdShowListener {
    /**
     * Receives the kind of failure and a message describing it.
     */
    void onShowFailed(ShowError showError, String errorMessage);
}
