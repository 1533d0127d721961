// Stand-in for the Firebase Analytics client (com.google.android.gms.internal.measurement.h0): f runs
// a task; here the only task is logging an event, which is written to the log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class h0 {
    public final void f(o0 event) {
        Log.i("FA", "Logging event: name=" + event.c + ", params=" + event.d);
    }
}
