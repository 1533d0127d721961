/*
 * Stand-in for the Google Mobile Ads SDK's client-side flags (not served): the flag is off.
 */
package com.google.android.gms.internal.ads;

public final class e8 {
    public static final D7 c = new D7(Boolean.FALSE);
}
