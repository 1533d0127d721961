// Stand-in for the Unity Mediation SDK's rewarded adapter: it creates the network's ad.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

public interface RewardedAdapter {
    RewardedAdapterListener createRewardedAd();
}
