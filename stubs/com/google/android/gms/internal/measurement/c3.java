// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class c3 {
    public static final c3 c = new c3();

    public Object get() {
        return null;
    }
}
