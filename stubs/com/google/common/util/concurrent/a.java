/*
 * Stand-in for the Google Mobile Ads SDK's task that the shrinker placed under this Guava name
 * (not served): kind 22 is AdLoader's load on the background executor.
 */
package com.google.common.util.concurrent;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.client.E0;
import com.google.android.gms.ads.internal.client.j1;
import com.google.android.gms.ads.internal.util.client.i;

public final class a implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public a(Object target, int kind, Object argument) {
        this.a = target;
        this.b = kind;
        this.c = argument;
    }

    @Override
    public void run() {
        AdLoader loader = (AdLoader) this.a;
        try {
            loader.remoteLoader.k2(j1.a(loader.context, (E0) this.c));
        } catch (RemoteException e) {
            i.g("Failed to load ad.", e);
        }
    }
}
