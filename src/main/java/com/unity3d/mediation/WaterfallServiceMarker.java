package com.unity3d.mediation;

/**
 * The waterfall service (com.google.firebase.sessions.settings.MediationService), as the ad units hold it.
 */
public interface WaterfallServiceMarker {
}
