// Stand-in for a Play services measurement flag holder (not served): get() loads no flags.
package com.google.android.gms.internal.measurement;

public final class G3 {
    public static final G3 c = new G3();

    public Object get() {
        return null;
    }
}
