/*
 * Stand-in for Play services measurement's value supplier (not served): i() supplies the value.
 */
package com.google.android.gms.measurement.internal;

public interface F {
    Object i();
}
