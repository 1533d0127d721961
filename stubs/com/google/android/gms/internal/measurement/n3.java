// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class n3 {
    public static final n3 c = new n3();

    public Object get() {
        return null;
    }
}
