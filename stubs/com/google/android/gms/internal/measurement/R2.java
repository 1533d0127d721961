// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class R2 {
    public static final R2 c = new R2();

    public Object get() {
        return null;
    }
}
