/*
 * Adapts an adapter's load-failure callback to the waterfall: onLoadFailed passes the error code
 * and message straight to the AdapterLoadListener's reportFailure. A RewardedAdapterListener given
 * alongside is held in its own field.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.AdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterListener;
import com.unity3d.mediation.waterfallservice.AdapterLoadListener;

public final class WaterfallLoadCallback implements AdLoadListener {

    public final AdapterLoadListener waterfallCallback;
    public final RewardedAdapterListener rewardedCallback;

    public WaterfallLoadCallback(AdapterLoadListener waterfallCallback, RewardedAdapterListener rewardedCallback) {
        this.waterfallCallback = waterfallCallback;
        this.rewardedCallback = rewardedCallback;
    }

    public final void onLoadFailed(int errorCode, String errorMessage) {
        this.waterfallCallback.reportFailure(errorCode, errorMessage);
    }
}
