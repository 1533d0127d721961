/*
 * Stand-in for the Google Mobile Ads SDK's verbose logger (not served): logs through android.util.Log.
 */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class G {
    public static void m(String message) {
        Log.v("Ads", message);
    }
}
