/*
 * Stand-in for the Google Mobile Ads SDK's logger (not served): logs through android.util.Log.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class i {
    private static final String TAG = "Ads";

    public static void f(String message) {
        Log.w(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message) {
        Log.w(TAG, message);
    }
}
