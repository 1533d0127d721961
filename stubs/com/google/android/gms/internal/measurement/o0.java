// Stand-in for the Firebase Analytics "log event" task (com.google.android.gms.internal.measurement.o0):
// holds the client, the origin, the event name, its parameters and a flag.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class o0 {
    public final h0 a;
    public final String b;
    public final String c;
    public final Bundle d;
    public final boolean e;

    public o0(h0 client, String origin, String name, Bundle params, boolean flag) {
        this.a = client;
        this.b = origin;
        this.c = name;
        this.d = params;
        this.e = flag;
    }
}
