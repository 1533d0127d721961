/*
 * Stand-in for the Google Mobile Ads SDK's flag table (not served): the flags the callers read,
 * each with a fixed default. Background loading (Na) is off, so loads run where they are called.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class H7 {
    /** Loads on a background executor. */
    public static final D7 Na = new D7(Boolean.FALSE);

    /** Preload limits per format: app open, interstitial, rewarded. */
    public static final D7 t4 = new D7(15);
    public static final D7 r4 = new D7(15);
    public static final D7 s4 = new D7(15);

    /** Default preload buffer sizes: interstitial, rewarded, app open. */
    public static final D7 z = new D7(1);
    public static final D7 A = new D7(1);
    public static final D7 y = new D7(1);

    /** Largest preload buffers: interstitial, rewarded, app open. */
    public static final D7 w = new D7(15);
    public static final D7 x = new D7(15);
    public static final D7 v = new D7(15);

    /** Smallest preload buffers: interstitial, rewarded, app open. */
    public static final D7 C = new D7(1);
    public static final D7 D = new D7(1);
    public static final D7 B = new D7(1);

    /** Intent launches: v4 opens in a new task, u4 goes through the utilities. */
    public static final D7 v4 = new D7(Boolean.FALSE);
    public static final D7 u4 = new D7(Boolean.FALSE);

    /** Loads the flags; the defaults need nothing. */
    public static void a(Context context) {
    }
}
