// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class i3 {
    public static final i3 c = new i3();

    public Object get() {
        return null;
    }
}
