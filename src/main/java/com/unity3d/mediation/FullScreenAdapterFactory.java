/*
 * Chooses and builds full-screen adapters by adType: 0 selects interstitial, and any other value
 * selects rewarded. getAdapterClass returns the adapter type, and createAdapter asks
 * MediationAdaptersManager for that network's adapter and wraps it in a LineItemAdapter.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

public final class FullScreenAdapterFactory implements com.unity3d.mediation.waterfallservice.AdapterFactory {

    public final int adType;

    public final Activity activity;

    public FullScreenAdapterFactory(Activity activity, int adType) {
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public final Class getAdapterClass() {
        // For example, adType 0 gives the interstitial b class, while 1, 2 or -1 all fall to
        // RewardedAdapter.
        switch (adType) {
            case 0:
                return com.unity3d.mediation.mediationadapter.ad.interstitial.b.class;
            default:
                return com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter.class;
        }
    }

    /**
     * Uses the same type rule as getAdapterClass(). Keep both switches in step or the class and the
     * adapter will disagree.
     */
    @Override
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.LineItemAdapter createAdapter(
            com.unity3d.mediation.mediationadapter.AdNetwork adNetwork) {
        switch (adType) {
            case 0:
                com.unity3d.mediation.mediationadapter.ad.interstitial.b adNetworkInterstitialAd =
                        MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(adNetwork);
                return new com.google.android.datatransport.runtime.scheduling.jobscheduling.LineItemAdapter(this, 9,
                        adNetworkInterstitialAd);
            default:
                com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter adNetworkRewardedAd =
                        MediationAdaptersManager.INSTANCE.getRewardedAdAdapterForAdNetwork(adNetwork);
                return new com.google.android.datatransport.runtime.scheduling.jobscheduling.LineItemAdapter(this, 11,
                        adNetworkRewardedAd);
        }
    }
}
