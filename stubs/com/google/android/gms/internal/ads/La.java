/*
 * Stand-in for the Google Mobile Ads SDK's mediation adapter creator (not served).
 */
package com.google.android.gms.internal.ads;

public final class La {
}
