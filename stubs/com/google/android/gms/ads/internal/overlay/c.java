/*
 * Stand-in for the Google Mobile Ads SDK's ad leaving-app listener (not served).
 */
package com.google.android.gms.ads.internal.overlay;

public interface c {
    void b();
}
