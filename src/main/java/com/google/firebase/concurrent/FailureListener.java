package com.google.firebase.concurrent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.synerex.ads.openadss.AppOpenAdListener;

/**
 * Listener for kind. Kind 27: a consent form failed to load. Kind 28: the consent information
 * failed to update. Both are logged and the app goes on without the form. Kind 29: no app open ad
 * could be shown when the app came back to the foreground; nothing more is done.
 */
public final class FailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, AppOpenAdListener {
    /**
     * The callbacks below never branch on kind; each one does the same work whatever kind was
     * passed.
     */
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        // Only logged as a warning and not rethrown, so the consent flow goes on without a form.
        Log.w("ConsentForm", formError.getErrorCode() + ": " + formError.getMessage());
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ConsentInfo", formError.getErrorCode() + ": " + formError.getMessage());
    }

    /**
     * Left empty: no retry or other ad is started when no app open ad is available.
     */
    @Override
    public final void onAdUnavailable() {
    }
}
