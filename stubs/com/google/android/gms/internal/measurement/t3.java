// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class t3 {
    public static final t3 c = new t3();

    public Object get() {
        return null;
    }
}
