// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class j4 {
    public static final j4 c = new j4();

    public Object get() {
        return null;
    }
}
