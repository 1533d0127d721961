// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class V2 {
    public static final V2 c = new V2();

    public Object get() {
        return null;
    }
}
