/*
 * Stand-in for a Google Mobile Ads SDK mediation interface (not served) that the merged class names.
 */
package com.google.android.gms.ads.mediation.customevent;

public interface d {
}
