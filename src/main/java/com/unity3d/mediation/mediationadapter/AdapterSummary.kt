package com.unity3d.mediation.mediationadapter

/**
 * Describes and adapter and its dependencies
 *
 * @property adNetwork The ad network that the adapter interfaces with
 * @property adapterSDKVersion The adapter SDK version
 * @property adNetworkSDKVersion The version of the ad network SDK
 */
internal data class AdapterSummary(
    val adNetwork: AdNetwork,
    @JvmField
    val adapterSDKVersion: String,
    @JvmField
    val adNetworkSDKVersion: String
)
