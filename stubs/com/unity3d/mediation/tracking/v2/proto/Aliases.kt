// The one-letter names under which the Kotlin callers (S.kt, AdObjectData.kt, f.kt) use these
// tracking protobuf stand-ins.
package com.unity3d.mediation.tracking.v2.proto

typealias i = AdUnitEventType
typealias j = InitializationEventType
typealias k = LineItemEventType
typealias n = AdUnitFormat
typealias r = DiagnosticEventType
