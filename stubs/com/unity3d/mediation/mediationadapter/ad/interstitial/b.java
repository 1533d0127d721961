// Stand-in for the Unity Mediation SDK's interstitial adapter: it creates the network's ad.
package com.unity3d.mediation.mediationadapter.ad.interstitial;

public interface b {
    a a();
}
