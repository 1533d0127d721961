// Stand-in for the Unity Mediation SDK's LoadError.
package com.unity3d.mediation.errors;

public enum LoadError {
    UNKNOWN,
    AD_UNIT_LOADING,
    AD_UNIT_SHOWING,
    TOO_MANY_LOAD_REQUESTS,
    NETWORK_ERROR,
    NO_FILL,
    SDK_NOT_INITIALIZED
}
