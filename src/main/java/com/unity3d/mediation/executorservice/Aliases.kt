// The one-letter names under which the Kotlin callers (X.kt, S.kt, AdObjectData.kt and the
// dispatchers) use these classes.
package com.unity3d.mediation.executorservice

typealias a = ErrorReportingThreadPool
