/*
 * This is the state the consent-dismissal listener reads, and the constructor leaves
 * consentInformation unset, so it must be assigned before that listener runs.
 */
package com.synerex.ads.gdpr;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

/** Groups the Activity reference with the one-shot ads-initialized flag. */
public final class GdprConsentContext {
    /**
     * It starts false and is set to true once ads are initialized.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public final AppCompatActivity activity;
    public ConsentInformation consentInformation;

    public GdprConsentContext(AppCompatActivity activity) { this.activity = activity; }
}
