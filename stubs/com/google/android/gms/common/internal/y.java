/*
 * Stand-in for Play services' argument and state checks (not served).
 */
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class y {
    /** Throws IllegalArgumentException with the message unless the condition holds. */
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalStateException with the message unless the condition holds. */
    public static void k(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalStateException with the message off the main thread. */
    public static void d(String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws NullPointerException with the message for a null object, else returns it. */
    public static <T> T j(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
