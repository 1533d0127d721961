// Stand-in for the Unity Mediation SDK's rewarded ad that an AdapterFactory creates.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

public interface RewardedAd {
}
