// Stand-in for the Unity Mediation SDK's IReward.
package com.unity3d.mediation;

public interface IReward {
    String getAmount();

    String getType();
}
