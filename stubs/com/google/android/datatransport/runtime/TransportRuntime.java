// Stand-in for Google datatransport's TransportRuntime: getInstance() is the instance, d its
// uploader, which logs the uploads it is asked for.
package com.google.android.datatransport.runtime;

import android.util.Log;

public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public final Uploader d = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public void a(TransportContext context, int attempt) {
            Log.d("TransportRuntime", "upload " + context.priority + ", attempt " + attempt);
        }
    }
}
