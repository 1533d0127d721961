package com.google.android.gms.internal.ads;

import android.util.Log;

import com.synerex.ads.openadss.AppOpenAdListener;

/**
 * The AppLovin app-open ad holder of MyApplication (kind 5). No AppLovin app-open ad is loaded in
 * the app, so a show request ends in the listener at once; c records that one was asked for.
 */
public final class m0 {
    public final int a;
    public boolean c;

    public m0(int kind) {
        this.a = kind;
    }

    public final void a(AppOpenAdListener listener) {
        Log.d("AppOpenAdAppLovin", "The app open ad is not ready yet.");
        if (!c) {
            c = true;
        }
        listener.onAdUnavailable();
    }
}
