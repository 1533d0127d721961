/*
 * States the tracker reports; GONE also covers detached and untracked views.
 */
package com.unity3d.mediation.utilities;

public enum ViewVisibility {

    GONE,

    VISIBLE,

    INVISIBLE;

    ViewVisibility() {
    }
}
