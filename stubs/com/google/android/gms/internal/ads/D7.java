/*
 * Stand-in for a Google Mobile Ads SDK flag (not served): it always has its default value.
 */
package com.google.android.gms.internal.ads;

public final class D7 {
    public final Object a;

    public D7(Object defaultValue) {
        this.a = defaultValue;
    }

    public Object s() {
        return a;
    }
}
