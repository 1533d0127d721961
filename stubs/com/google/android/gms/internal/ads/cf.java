/*
 * Stand-in for a Google Mobile Ads SDK internal overlay listener (not served).
 */
package com.google.android.gms.internal.ads;

public interface cf {
    void d2();
}
