// The one-letter names under which the Kotlin callers (X.kt, S.kt, AdObjectData.kt and the
// dispatchers) use these classes.
package com.unity3d.mediation.s2s

typealias a = S2sTask
typealias c = S2sDependencies
internal typealias d = S2SSendLambda
