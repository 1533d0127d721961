// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class W2 {
    public static final W2 c = new W2();

    public Object get() {
        return null;
    }
}
