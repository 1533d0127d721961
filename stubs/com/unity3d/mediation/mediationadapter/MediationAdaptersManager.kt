// Stand-in for the Unity Mediation SDK's adapter registry. No network adapter is bundled here, so
// every lookup fails the way the SDK reports a missing adapter, and no adapter info is known.
package com.unity3d.mediation.mediationadapter

import android.util.Log

internal object MediationAdaptersManager {

    fun getInitializationAdapterForAdNetwork(adNetwork: AdNetwork): MediationAdapter =
        throw IllegalArgumentException("No initialization adapter for $adNetwork")

    fun getInterstitialAdAdapterForAdNetwork(adNetwork: AdNetwork): com.unity3d.mediation.mediationadapter.ad.interstitial.b =
        throw IllegalArgumentException("No interstitial adapter for $adNetwork")

    fun getRewardedAdAdapterForAdNetwork(adNetwork: AdNetwork): com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter =
        throw IllegalArgumentException("No rewarded adapter for $adNetwork")

    fun getInfoForAdNetwork(adNetwork: AdNetwork): AdapterSummary? = null

    fun logAdapterInfo(adNetwork: AdNetwork) {
        Log.d("UnityMediation", "No $adNetwork adapter info")
    }
}
