/*
 * Stand-in for Play services' Feature (not served): a named API feature.
 */
package com.google.android.gms.common;

public final class d {
    public final String a;

    public d(String name) {
        this.a = name;
    }
}
