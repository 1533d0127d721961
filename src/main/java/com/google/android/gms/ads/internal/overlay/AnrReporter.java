package com.google.android.gms.ads.internal.overlay;

import com.garvozo.bussidadiputro.ui.ResponseHandler;

/**
 * Reports the ANRs that the mediation ANR monitor finds (R8 put it in this package; not the Mobile
 * Ads SDK's). Nothing is reported unless reportingEnabled is set; hostUrls, gameInfo, httpClient,
 * session and deviceInfo are the services MediationServices hands it.
 */
public final class AnrReporter {
    public boolean reportingEnabled;
    public Object hostUrls;
    public Object gameInfo;
    public Object httpClient;
    public Object session;
    public Object deviceInfo;

    /** Reports one ANR of the main thread. */
    public final void report(String message) {
        // reportingEnabled starts false, so reports are dropped until it is set. The other fields
        // are not read here.
        if (reportingEnabled) {
            ResponseHandler.logWarning("Unity Mediation ANR: " + message);
        }
    }
}
