/*
 * Stand-in for the Google Mobile Ads SDK's per-format counter step (not served): one more for the
 * format, starting from 1.
 */
package com.google.android.gms.ads.internal.client;

import java.util.function.BiFunction;

public final class H0 implements BiFunction<Object, Integer, Integer> {
    @Override
    public Integer apply(Object key, Integer count) {
        return count == null ? 1 : count + 1;
    }
}
