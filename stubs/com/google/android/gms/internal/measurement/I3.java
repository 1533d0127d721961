// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class I3 {
    public static final I3 a = new I3();

    public Object a() {
        return Boolean.FALSE;
    }
}
