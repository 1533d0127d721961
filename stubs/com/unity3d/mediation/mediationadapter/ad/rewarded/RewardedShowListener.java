// Stand-in for the Unity Mediation SDK's rewarded adapter show listener (RewardedAdEventHandler implements it).
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterErrorType;

public interface RewardedShowListener extends com.unity3d.mediation.mediationadapter.ad.AdapterShowListener {
    void onClicked();

    void onClosed();

    void onFailedShow(AdapterErrorType adError, String message);

    void onImpression();

    void onShown();

    void onUserRewarded(AdapterReward reward);
}
