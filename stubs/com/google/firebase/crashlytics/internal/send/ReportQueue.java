// Stand-in for Crashlytics' report sending queue: transport holds the transport's context.
package com.google.firebase.crashlytics.internal.send;

public class ReportQueue {
    public final TransportHolder transport = new TransportHolder();

    public static class TransportHolder {
        public Object transportContext;
    }
}
