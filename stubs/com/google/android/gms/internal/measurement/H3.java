// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class H3 {
    public static final H3 a = new H3();

    public Object a() {
        return Boolean.FALSE;
    }
}
