// Stand-in for the Unity Mediation SDK's IInterstitialAdShowListener.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IInterstitialAdShowListener {
    void onInterstitialShowed(InterstitialAd interstitialAd);

    void onInterstitialClicked(InterstitialAd interstitialAd);

    void onInterstitialClosed(InterstitialAd interstitialAd);

    void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError error, String msg);
}
