// Stand-in for the Unity Mediation SDK's privacy consent state of one law.
package com.unity3d.mediation.mediationadapter.privacy;

public enum a {
    TRACKING_REFUSED,
    TRACKING_GIVEN,
    UNKNOWN
}
