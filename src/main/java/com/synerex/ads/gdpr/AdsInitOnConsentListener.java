/*
 * When the consent form is dismissed, this logs any form error and starts the Mobile Ads SDK, but
 * only if the shared consent information now allows ad requests.
 */
package com.synerex.ads.gdpr;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class AdsInitOnConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final GdprConsentContext consentContext;

    public AdsInitOnConsentListener(GdprConsentContext consentContext) { this.consentContext = consentContext; }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        GdprConsentContext context = this.consentContext;
        if (formError != null) Log.w("d", formError.getErrorCode() + ": " + formError.getMessage());
        // getAndSet(true) flips the shared flag atomically, so only the first dismissal that finds
        // ads allowed calls MobileAds.initialize, and later dismissals see true and skip it.
        if (context.consentInformation.canRequestAds() && !context.adsInitialized.getAndSet(true)) MobileAds.initialize(context.activity);
    }
}
