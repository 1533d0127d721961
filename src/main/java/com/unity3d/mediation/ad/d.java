package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

/**
 * Hears that an ad unit's show failed (B.a reports it, after tracking the failure).
 */
public interface d {
    void a(ShowError showError, String errorMessage);
}
