// The one-letter name under which the dispatchers use the interstitial adapter show listener.
package com.unity3d.mediation.mediationadapter.ad.interstitial

typealias c = InterstitialAdapterListener
