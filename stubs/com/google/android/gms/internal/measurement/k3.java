// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class k3 {
    public static final k3 a = new k3();

    public Object a() {
        return Boolean.FALSE;
    }
}
