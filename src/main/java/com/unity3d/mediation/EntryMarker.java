package com.unity3d.mediation;

/**
 * Marker interface with no members. It only tags the types that implement it.
 */
public interface EntryMarker {
}
