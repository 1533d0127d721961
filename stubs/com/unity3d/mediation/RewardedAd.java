// Stand-in for the Unity Mediation SDK's RewardedAd: an ad unit (B) whose adapters come from
// FullScreenAdapterFactory with the rewarded type.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

public final class RewardedAd extends B {
    public RewardedAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, AdUnitFormat.AD_UNIT_FORMAT_REWARDED);
    }

    @Override
    public final AdapterFactory createAdapterFactory() {
        return new FullScreenAdapterFactory(activity, 1);
    }
}
