// Stand-in for the Unity Mediation SDK's listener of a rewarded adapter load
// (WaterfallLoadCallback implements it).
package com.unity3d.mediation.mediationadapter.ad;

public interface AdLoadListener {
    void onLoadFailed(int errorCode, String errorMessage);
}
