/*
 * Caller-filled string and number maps merged into diagnostic event parameters.
 */
package com.unity3d.mediation.tracking;

import java.util.HashMap;

public final class EventParameters {
    public final HashMap stringParams = new HashMap<>();
    public final HashMap numberParams = new HashMap<>();
}
