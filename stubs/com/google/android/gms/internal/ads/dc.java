/*
 * Stand-in for the Google Mobile Ads SDK's query info generator lookup (not served) and, as the
 * 5-argument constructor, for the object pool that ObjectPools builds: it holds the pool, the
 * factory and the reset hook (util.pool.AdsInternalsHelper kind 0, the no-op resetter); nothing acquires from it.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.ObjectFactory;

public final class dc {
    public final int a;
    public final Pools.Pool<Object> b;
    public final ObjectFactory c;
    public final com.bumptech.glide.util.pool.AdsInternalsHelper d;
    public final boolean e;

    public dc(int kind, Pools.Pool<Object> pool, ObjectFactory factory, com.bumptech.glide.util.pool.AdsInternalsHelper resetter, boolean verify) {
        this.a = kind;
        this.b = pool;
        this.c = factory;
        this.d = resetter;
        this.e = verify;
    }

    /** Without Play services there is no query info generator. */
    public static Cd r(Context context) {
        return null;
    }
}
