// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class X2 {
    public static final X2 a = new X2();

    public Object a() {
        return Boolean.FALSE;
    }
}
