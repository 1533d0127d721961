/*
 * Bundles the data for one ad request: format, ad unit id, bundle id, privacy map, PII scrub flag,
 * optional event extras and adapter factory. It also derives the instantiation-service format from
 * the tracking format when the object is built.
 */
package com.unity3d.mediation

import com.unity3d.mediation.instantiationservice.v1.proto.Enums

/**
 * Wrapper for ad related data.
 */
data class AdObjectData(@JvmField val trackingAdUnitFormat: com.unity3d.mediation.tracking.v2.proto.AdUnitFormat,
    @JvmField
    val adUnitId: String,
    @JvmField
    val bundleId: String,
    @JvmField
    val privacyInformation: Map<com.unity3d.mediation.mediationadapter.privacy.b, com.unity3d.mediation.mediationadapter.privacy.a>,
    @JvmField
    val scrubPii: Boolean,
    @JvmField
    val eventExtras: com.unity3d.mediation.tracking.EventParameters?,
    val adapterFactory: com.unity3d.mediation.waterfallservice.AdapterFactory) {

        // Instantiation format matching the tracking format's position
        @JvmField
        val adUnitFormat: Enums.AdUnitFormat = when (trackingAdUnitFormat.ordinal) {
            // Mapping is by enum ordinal, so reordering the tracking enum changes the result;
            // ordinal 0 and any ordinal above 3 both fall through to UNRECOGNIZED.
            1 -> Enums.AdUnitFormat.REWARDED
            2 -> Enums.AdUnitFormat.INTERSTITIAL
            3 -> Enums.AdUnitFormat.BANNER
            else -> Enums.AdUnitFormat.UNRECOGNIZED
        }
}
