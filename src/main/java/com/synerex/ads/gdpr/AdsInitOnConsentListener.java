package com.synerex.ads.gdpr;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class AdsInitOnConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final GdprConsentContext consentContext;

    public AdsInitOnConsentListener(GdprConsentContext ctx) { this.consentContext = ctx; }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        GdprConsentContext ctx = this.consentContext;
        // Errors are only logged, and the ads check below still runs.
        if (formError != null) Log.w("d", formError.getErrorCode() + ": " + formError.getMessage());
        // getAndSet lets initialize run at most once per context, and only once ads may be
        // requested.
        if (ctx.consentInformation.canRequestAds() && !ctx.adsInitialized.getAndSet(true)) MobileAds.initialize(ctx.activity);
    }
}
