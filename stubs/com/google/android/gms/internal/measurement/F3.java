// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class F3 {
    public static final F3 c = new F3();

    public Object get() {
        return null;
    }
}
