// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class N3 {
    public static final N3 a = new N3();
    public static final N3 b = new N3();

    public Object a() {
        return Boolean.FALSE;
    }
}
