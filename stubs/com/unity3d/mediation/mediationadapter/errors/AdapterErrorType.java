// Stand-in for the Unity Mediation SDK's adapter show error type; only its name is ever read.
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterErrorType {
    UNKNOWN
}
