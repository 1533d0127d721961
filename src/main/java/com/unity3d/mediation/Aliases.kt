// The one-letter names under which the Kotlin callers (X.kt, S.kt, AdObjectData.kt and the
// dispatchers) use these classes.
package com.unity3d.mediation

typealias T = ActivityTracker
typealias W = HeaderBiddingTokenCollector
typealias p = AdUnitConfigFetcher
typealias r = ServiceType
typealias Q = RewardedEventRunnable
typealias j = ImpressionDataBuilder
typealias s = AdapterHolder
typealias S = RewardedAdEventHandler
