// Stand-in for the Unity Mediation SDK's InterstitialAd: an ad unit (B) whose adapters come from
// FullScreenAdapterFactory with the interstitial type. stateMachine is the name InterstitialAdWrapper
// uses for B.adStateMachine.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

public final class InterstitialAd extends B {
    public final AdUnit stateMachine;

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL);
        this.stateMachine = adStateMachine;
    }

    @Override
    public final AdapterFactory createAdapterFactory() {
        return new FullScreenAdapterFactory(activity, 0);
    }
}
