// Stand-in for the Unity Mediation SDK's interstitial ad that an AdapterFactory creates.
package com.unity3d.mediation.mediationadapter.ad.interstitial;

public interface InterstitialAd {
}
