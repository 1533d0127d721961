/*
 * Stand-in for the Google Mobile Ads SDK's builder of the remote ad preloader (not served).
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.La;

public final class l {
    public final r.Service a;
    public final Context b;
    public final La c;

    public l(r.Service service, Context context, La adapterCreator) {
        this.a = service;
        this.b = context;
        this.c = adapterCreator;
    }

    public Object d(Context context, boolean remoteOnly) {
        return new T();
    }
}
