package com.unity3d.mediation.utilities;

/**
 * Declares no methods; a type carries it only as a marker.
 */
public interface ServiceMarker {
    // Marker interface
}
