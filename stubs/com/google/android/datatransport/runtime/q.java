// Stand-in for Google datatransport's runtime: a() = the instance, d = its uploader, which logs the
// uploads it is asked for.
package com.google.android.datatransport.runtime;

import android.util.Log;

public class q {
    private static final q INSTANCE = new q();

    public final Uploader d = new Uploader();

    public static q a() {
        return INSTANCE;
    }

    public static class Uploader {
        public void a(j context, int attempt) {
            Log.d("TransportRuntime", "upload " + context.priority + ", attempt " + attempt);
        }
    }
}
