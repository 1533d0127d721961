// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class e3 {
    public static final e3 a = new e3();

    public Object a() {
        return Boolean.FALSE;
    }
}
