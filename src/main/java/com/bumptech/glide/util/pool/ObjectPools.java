/*
 * Builds pools that all share one resetter instance.
 */
package com.bumptech.glide.util.pool;

import com.google.android.gms.internal.ads.dc;

public abstract class ObjectPools {
    public static final AdsInternalsHelper defaultResetter = new AdsInternalsHelper(0);

    public static dc create(int maxPoolSize, ObjectFactory objectFactory) {
        // SynchronizedPool is thread-safe, keeps at most maxPoolSize idle items, and throws
        // IllegalArgumentException when maxPoolSize is zero or less.
        return new dc(7, new androidx.core.util.Pools.SynchronizedPool<>(maxPoolSize), objectFactory, defaultResetter, false);
    }
}
