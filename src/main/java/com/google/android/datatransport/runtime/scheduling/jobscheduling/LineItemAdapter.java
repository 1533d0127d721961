package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.unity3d.mediation.FullScreenAdapterFactory;
import com.unity3d.mediation.InterstitialLoadCallback;
import com.unity3d.mediation.WaterfallLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterListener;
import com.unity3d.mediation.waterfallservice.AdapterLoadListener;

import java.util.HashMap;

/**
 * Merged callbacks (R8 put them in this package; not the transport library's).
 * kind 9 and 11: one line item's interstitial or rewarded adapter in a waterfall (owner is the
 * FullScreenAdapterFactory that made it, target the adapter); load(listener, extras) loads the adapter's ad, which reports to the
 * listener.
 * kind 8: the loaded consent form of a ConsentState (owner) for an activity (target); the form is kept
 * and shown while consent is required, and loaded again once dismissed (ConsentFormReloader).
 */
public final class LineItemAdapter implements com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public LineItemAdapter(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used only for kinds 9 and 11, with owner a FullScreenAdapterFactory. Any kind other than 9
     * takes the rewarded branch.
     */
    public final void load(AdapterLoadListener listener, HashMap extras) {
        FullScreenAdapterFactory factory = (FullScreenAdapterFactory) owner;
        if (kind == 9) {
            com.unity3d.mediation.mediationadapter.ad.interstitial.a ad =
                    ((com.unity3d.mediation.mediationadapter.ad.interstitial.b) target).a();
            // Loads with the factory's activity and the given extras; the callback keeps both the
            // listener and this ad.
            ad.a(factory.activity, extras, new InterstitialLoadCallback(listener, ad));
        } else {
            RewardedAdapterListener ad = ((com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter) target).createRewardedAd();
            ad.a(factory.activity, extras, new WaterfallLoadCallback(listener, ad));
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(com.google.android.ump.ConsentForm consentForm) {
        // Kind 8 only: owner must be a ConsentState and target an Activity, or the casts throw.
        com.synerex.ads.gdpr.ConsentState state = (com.synerex.ads.gdpr.ConsentState) owner;
        android.app.Activity activity = (android.app.Activity) target;
        // Stored whatever the status, so the form is kept even when it is not shown now.
        state.consentForm = consentForm;
        // The status is read when the form arrives; unless it is REQUIRED, the form is only kept.
        if (state.consentInformation.getConsentStatus() == com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, new com.synerex.ads.gdpr.ConsentFormReloader(state, activity));
        }
    }
}
