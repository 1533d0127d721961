package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A value bag of the mediation SDK (R8 put it in this package; not Play services').
 * kind 15: the parameters of an adapter initialization: a the adapter's attributes, b the flag
 * F passes (false), c_2 the privacy consents. kind 16: a waterfall being built: c its id, d_3 its
 * line items.
 */
public final class g0 {
    public final int a_4;
    public HashMap a;
    public boolean b;
    public Map c_2;
    public Object c;
    public final ArrayList d_3 = new ArrayList();

    public g0(HashMap attributes, boolean flag, Map privacy, int kind) {
        this.a = attributes;
        this.b = flag;
        this.c_2 = privacy;
        this.a_4 = kind;
    }

    public g0(int kind) {
        this.a_4 = kind;
    }
}
