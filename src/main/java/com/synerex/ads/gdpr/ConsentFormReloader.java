/*
 * On every dismissal of a consent form, this asks the User Messaging Platform to load a new form
 * for the same activity. The held consent state and activity go to the success callback, and a
 * separate listener handles load failure. The FormError argument is ignored, so the reload runs
 * whether the dismissal reported an error or not.
 */
package com.synerex.ads.gdpr;

import android.app.Activity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.LineItemAdapter;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.concurrent.FailureListener;

public final class ConsentFormReloader implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * This is passed with the activity into the load success callback, so it must be the state the
     * caller wants updated.
     */
    public final ConsentState consentState;
    public final Activity activity;

    public ConsentFormReloader(ConsentState consentState, Activity activity) {
        this.consentState = consentState;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // Load the consent form again once the current one is dismissed
        UserMessagingPlatform.loadConsentForm(this.activity, new LineItemAdapter(this.consentState, 8, this.activity), new FailureListener(27));
    }
}
