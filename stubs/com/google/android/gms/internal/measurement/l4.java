// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class l4 {
    public static final l4 a = new l4();
    public static final l4 b = new l4();

    public Object a() {
        return Boolean.FALSE;
    }
}
