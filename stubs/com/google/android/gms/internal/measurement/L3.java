// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class L3 {
    public static final L3 c = new L3();

    public Object get() {
        return null;
    }
}
