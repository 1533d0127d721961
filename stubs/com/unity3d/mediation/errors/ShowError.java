// Stand-in for the Unity Mediation SDK's ShowError.
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}
