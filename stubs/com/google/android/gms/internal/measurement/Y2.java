// Stand-in for Play services measurement long flags (not served): each reads 0.
package com.google.android.gms.internal.measurement;

public final class Y2 {
    public static final Y2 a = new Y2();
    public static final Y2 Q = new Y2();
    public static final Y2 U = new Y2();
    public static final Y2 V = new Y2();

    public Object a() {
        return 0L;
    }
}
