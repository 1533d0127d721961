// Stand-in for the Unity Mediation SDK's interstitial adapter show listener
// (InterstitialAdWrapper implements it).
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.errors.AdapterErrorType;

public interface InterstitialAdapterListener extends com.unity3d.mediation.mediationadapter.ad.AdapterShowListener {
    void onCompleted();

    void onShowFailed(AdapterErrorType adapterErrorType, String errorMessage);

    void onShown();

    void onClicked();

    void onImpression();
}
