// Stand-in for the Unity Mediation SDK's reward that a rewarded adapter grants.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

public interface AdapterReward {
    String getType();

    String getAmount();
}
