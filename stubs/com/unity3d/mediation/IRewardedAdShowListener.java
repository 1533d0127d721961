// Stand-in for the Unity Mediation SDK's IRewardedAdShowListener.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd rewardedAd);

    void onRewardedClicked(RewardedAd rewardedAd);

    void onRewardedClosed(RewardedAd rewardedAd);

    void onRewardedFailedShow(RewardedAd rewardedAd, ShowError error, String msg);

    void onUserRewarded(RewardedAd rewardedAd, IReward reward);
}
