// Stand-in for Crashlytics' report sending queue: h holds the transport (d_3).
package com.google.firebase.crashlytics.internal.send;

public class c {
    public final TransportHolder h = new TransportHolder();

    public static class TransportHolder {
        public Object d_3;
    }
}
