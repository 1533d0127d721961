/*
 * Stand-in for the Google Mobile Ads SDK's app open ad loader (not served): d() calls back on the
 * main looper with an app open ad, or with a load error when a test set AdRequest.failNextLoad.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.internal.client.E0;

public final class o6 {
    public final Context a;
    public final String b;
    public final E0 c;
    public final int d;
    public final AdLoadCallback<com.google.android.gms.ads.appopen.b> e;

    public o6(Context context, String adUnitId, E0 data, int orientation, AdLoadCallback<com.google.android.gms.ads.appopen.b> callback) {
        this.a = context;
        this.b = adUnitId;
        this.c = data;
        this.d = orientation;
        this.e = callback;
    }

    public void d() {
        boolean fail = AdRequest.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                e.onAdFailedToLoad(new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                e.onAdLoaded(new e6(b));
            }
        });
    }
}
