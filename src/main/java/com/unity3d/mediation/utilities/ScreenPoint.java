/*
 * Immutable pair of screen coordinates in pixels, as getLocationOnScreen reports them.
 */
package com.unity3d.mediation.utilities;

public final class ScreenPoint {

    public final int x;

    public final int y;

    public ScreenPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
