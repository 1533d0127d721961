// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class h3 {
    public static final h3 c = new h3();

    public Object get() {
        return null;
    }
}
