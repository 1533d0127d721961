package com.google.android.gms.internal.ads;

import android.util.Log;

import com.synerex.ads.openadss.AppOpenAdListener;

/**
 * The AppLovin app-open ad holder of MyApplication (kind 5). No AppLovin app-open ad is loaded in
 * the app, so a show request ends in the listener at once; showRequested records that one was asked for.
 */
public final class AppLovinAppOpenAd {
    public final int kind;
    public boolean showRequested;

    public AppLovinAppOpenAd(int kind) {
        this.kind = kind;
    }

    public final void showAdIfAvailable(AppOpenAdListener listener) {
        Log.d("AppOpenAdAppLovin", "The app open ad is not ready yet.");
        // Set once and never cleared here; repeat requests leave it true.
        if (!showRequested) {
            showRequested = true;
        }
        // Called on every request, since nothing is ever loaded.
        listener.onAdUnavailable();
    }
}
