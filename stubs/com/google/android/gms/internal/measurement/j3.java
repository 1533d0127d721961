// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class j3 {
    public static final j3 a = new j3();
    public static final j3 b = new j3();
    public static final j3 c = new j3();

    public Object a() {
        return Boolean.FALSE;
    }
}
