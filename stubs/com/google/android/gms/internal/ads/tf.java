/*
 * Stand-in for a Google Mobile Ads SDK internal event listener (not served), as
 * AppLovinMaxInterstitialListener implements it.
 */
package com.google.android.gms.internal.ads;

public interface tf {
    void C(String name, int code, String message, boolean flag);
}
