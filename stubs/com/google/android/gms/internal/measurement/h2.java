/*
 * Stand-in for the message builder of Play services measurement's protobuf-lite runtime (not
 * served).
 */
package com.google.android.gms.internal.measurement;

public class h2 {
    public i2 b;

    public h2(i2 defaultInstance) {
        this.b = defaultInstance;
    }

    /** Takes the given message as the one being built. */
    public final void a(i2 message) {
        this.b = message;
    }
}
