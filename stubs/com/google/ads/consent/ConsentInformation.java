// Stand-in for the older Google consent library's ConsentInformation (com.google.ads.consent).
// Nothing in the app sets a status, so it stays UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private static ConsentInformation instance;

    /**
     * Never changes here. The real class can update and store a status.
     */
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {}

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }
}
