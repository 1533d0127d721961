// Stand-in for the Unity Mediation SDK's SdkInitializationError.
package com.unity3d.mediation.errors;

public enum SdkInitializationError {
    NETWORK_ERROR
}
