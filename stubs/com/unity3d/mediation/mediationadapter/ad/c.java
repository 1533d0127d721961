// Stand-in for the Unity Mediation SDK's listener of an interstitial adapter load (D implements it).
package com.unity3d.mediation.mediationadapter.ad;

public interface c {
    void a(int errorCode, String error);
}
