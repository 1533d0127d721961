/*
 * Stand-in for Play services' object wrapper (not served): carries an object across the remote
 * calls and unwraps it.
 */
package com.google.android.gms.dynamic;

public final class b {
    public final Object a;

    public b(Object object) {
        this.a = object;
    }

    public static Object P2(Object wrapper) {
        return wrapper instanceof b ? ((b) wrapper).a : null;
    }
}
