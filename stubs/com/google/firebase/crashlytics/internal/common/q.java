// Stand-in for Crashlytics' core: g = its controller, which holds the open session (e()), the
// uncaught-exception handler (n) and the report writer (m), which logs the non-fatal events it is
// given.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class q {
    public final Controller g = new Controller();

    public static class Controller {
        public UncaughtHandler n;
        public final ReportWriter m = new ReportWriter();
        public String sessionId;

        public String e() {
            return sessionId;
        }
    }

    public static class UncaughtHandler {
        // set while an uncaught exception is being handled
        public final AtomicBoolean e = new AtomicBoolean(false);
    }

    public static class ReportWriter {
        public void g(Throwable exception, Thread thread, String sessionId, String type, long timestampSeconds, boolean fatal) {
            Log.d("FirebaseCrashlytics", type + " event for session " + sessionId + ": " + exception);
        }
    }
}
