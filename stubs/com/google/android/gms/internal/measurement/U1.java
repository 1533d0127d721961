/*
 * Stand-in for the add-all helper of Play services measurement's protobuf-lite runtime (not
 * served): null items are refused.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class U1 {
    public static void b(Iterable<?> values, List<Object> list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element must not be null");
            }
            list.add(value);
        }
    }
}
