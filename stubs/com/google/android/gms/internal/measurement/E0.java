/*
 * Stand-in for the shared object of Play services measurement's protobuf-lite runtime that a
 * message schema lists (not served).
 */
package com.google.android.gms.internal.measurement;

public final class E0 {
    public static final E0 g = new E0();
}
