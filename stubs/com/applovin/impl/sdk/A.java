/*
 * Stand-in for the map helpers that the shrinker gathered under this AppLovin name (not served),
 * as MobileAds calls them.
 */
package com.applovin.impl.sdk;

import java.util.Map;
import java.util.function.BiFunction;

public final class A {
    /** The count stored for the key, or 0. */
    public static Object f(Map<String, Integer> map, String key) {
        return map.getOrDefault(key, 0);
    }

    /** The value stored for the key. */
    public static Object g(Map<?, ?> map, Object key) {
        return map.get(key);
    }

    /** Replaces the key's value with what the function makes of it. */
    public static <K, V> void s(Map<K, V> map, K key, BiFunction<? super K, ? super V, ? extends V> function) {
        map.compute(key, function);
    }
}
