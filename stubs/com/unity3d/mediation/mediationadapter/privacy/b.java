// Stand-in for the Unity Mediation SDK's privacy laws.
package com.unity3d.mediation.mediationadapter.privacy;

public enum b {
    CCPA,
    GDPR,
    PIPL_AD_PERSONALIZATION,
    PIPL_DATA_TRANSPORT
}
