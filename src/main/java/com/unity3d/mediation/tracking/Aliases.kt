// The one-letter names under which the Kotlin callers (X.kt, S.kt, AdObjectData.kt and the
// dispatchers) use these classes.
package com.unity3d.mediation.tracking

typealias b = DiagnosticEventReporter
typealias c = EventParameters
typealias d = DiagnosticReporter
typealias e = TrackingCallback
typealias g = TrackingSink
typealias h = ConfigurationHolder
typealias m = TrackingReporter
