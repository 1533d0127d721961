// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class S2 {
    public static final S2 a = new S2();

    public Object a() {
        return Boolean.FALSE;
    }
}
