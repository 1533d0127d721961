/*
 * Stand-in for a Google Mobile Ads SDK internal owner of rewarded loads (not served): it is told
 * of a load or its failure, and logs it.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

public class tm {
    private static final String TAG = "Ads";

    /** The message of a load error. */
    public static String h4(LoadAdError error) {
        return error.message;
    }

    public void i4(String message, String requestId) {
        Log.w(TAG, "Rewarded load failed for " + requestId + ": " + message);
    }

    public void d4(String adUnitId, Object rewardedAd, String requestId) {
        Log.d(TAG, "Rewarded ad loaded for " + adUnitId + " (" + requestId + ")");
    }
}
