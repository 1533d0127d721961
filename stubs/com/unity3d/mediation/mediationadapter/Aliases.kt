// The one-letter names under which the Kotlin callers (S.kt, the dispatchers) use these adapter
// stand-ins.
package com.unity3d.mediation.mediationadapter

typealias a = AdNetwork
