/*
 * Stand-in for the Google Mobile Ads SDK's intent launch result listener (not served): g hears the
 * resolver's result, h whether the launch went through.
 */
package com.google.android.gms.ads.internal.overlay;

public interface a {
    void g(int result);

    void h(boolean launched);
}
