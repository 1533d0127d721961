/*
 * Stand-in for the default parser of Play services measurement's protobuf-lite runtime (not
 * served).
 */
package com.google.android.gms.internal.measurement;

public final class j2 implements D2 {
    public final int a;

    public j2(int kind) {
        this.a = kind;
    }
}
