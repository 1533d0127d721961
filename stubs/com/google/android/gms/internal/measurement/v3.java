// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class v3 {
    public static final v3 a = new v3();
    public static final v3 b = new v3();

    public Object a() {
        return Boolean.FALSE;
    }
}
