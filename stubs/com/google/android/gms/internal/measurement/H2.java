/*
 * Stand-in for the message schema of Play services measurement's protobuf-lite runtime (not
 * served): the default instance, the field info string and its objects.
 */
package com.google.android.gms.internal.measurement;

public final class H2 {
    public final i2 a;
    public final String b;
    public final Object[] c;

    public H2(i2 defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
