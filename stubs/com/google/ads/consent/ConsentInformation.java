// Stand-in for the older Google consent library (com.google.ads.consent): d(Context) is
// getInstance, b() is getConsentStatus. Nothing in the app sets a status, so it stays UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private static ConsentInformation instance;

    public ConsentStatus a = ConsentStatus.UNKNOWN;

    private ConsentInformation() {}

    public static synchronized ConsentInformation d(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public ConsentStatus b() {
        return a;
    }
}
