/*
 * Stand-in for the message base of the protobuf-lite runtime that Play services measurement keeps
 * under its own names (not served). e(n) is the message's own operation n, as U0.a numbers them:
 * 1 new instance, 2 builder, 3 schema, 4 default instance, 5 parser, 6 initialized, 7 memoize.
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class i2 {
    private static final Map<Class<?>, i2> defaultInstances = new ConcurrentHashMap<>();

    /** Registers the default instance of a message class. */
    public static void h(Class<?> type, i2 defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object e(int n);

    /** A new builder for this message type. */
    public final h2 k() {
        return (h2) e(2);
    }
}
