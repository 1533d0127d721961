// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class d4 {
    public static final d4 c = new d4();

    public Object get() {
        return null;
    }
}
