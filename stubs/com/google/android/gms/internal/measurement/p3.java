// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class p3 {
    public static final p3 a = new p3();
    public static final p3 b = new p3();
    public static final p3 c = new p3();

    public Object a() {
        return Boolean.FALSE;
    }
}
