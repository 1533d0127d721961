// The one-letter name under which S.kt uses the adapter show error type.
package com.unity3d.mediation.mediationadapter.errors

typealias a = AdapterErrorType
