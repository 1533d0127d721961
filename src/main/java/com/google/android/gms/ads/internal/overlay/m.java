package com.google.android.gms.ads.internal.overlay;

import com.garvozo.bussidadiputro.ui.ResponseHandler;

/**
 * Reports the ANRs that the mediation ANR monitor finds (R8 put it in this package; not the Mobile
 * Ads SDK's). Nothing is reported unless b (ANR reporting enabled) is set; c_2 hosts, d game info,
 * f HTTP client, g session, h device info are the services MediationServices hands it.
 */
public final class m {
    public boolean b;
    public Object c_2;
    public Object d;
    public Object f;
    public Object g;
    public Object h;

    /** Reports one ANR of the main thread. */
    public final void a(String message) {
        if (b) {
            ResponseHandler.logWarning("Unity Mediation ANR: " + message);
        }
    }
}
