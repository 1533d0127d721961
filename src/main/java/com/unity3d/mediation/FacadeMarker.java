package com.unity3d.mediation;

/**
 * The SDK facade (MediationFacade), as the ad units hold it.
 */
public interface FacadeMarker {
}
