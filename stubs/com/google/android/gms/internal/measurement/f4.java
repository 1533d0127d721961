// Stand-in for Play services measurement boolean flags (not served): each reads false.
package com.google.android.gms.internal.measurement;

public final class f4 {
    public static final f4 a = new f4();
    public static final f4 d = new f4();
    public static final f4 e = new f4();
    public static final f4 g = new f4();
    public static final f4 h = new f4();
    public static final f4 i = new f4();
    public static final f4 j = new f4();
    public static final f4 k = new f4();

    public Object a() {
        return Boolean.FALSE;
    }
}
