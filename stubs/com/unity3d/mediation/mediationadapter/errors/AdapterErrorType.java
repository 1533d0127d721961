// Stand-in for the Unity Mediation SDK's adapter show error type (the one-letter
// mediationadapter.errors.a of S.kt); only its name is ever read.
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterErrorType {
    UNKNOWN
}
