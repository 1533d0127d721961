/*
 * A mutable holder for a consent form, its consent information and the owning activity, all null
 * until assigned.
 */
package com.synerex.ads.gdpr;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

public final class ConsentState {
    public ConsentForm consentForm;
    public ConsentInformation consentInformation;
    public Activity activity;
}
