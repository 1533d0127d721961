// Stand-in for Google datatransport's TransportRuntime: getInstance() is the instance, getUploader()
// its uploader, which logs the uploads it is asked for.
package com.google.android.datatransport.runtime;

import android.util.Log;

public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    private final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public Uploader getUploader() {
        return uploader;
    }

    public static class Uploader {
        public void logAndUpdateState(TransportContext context, int attempt) {
            // Only logs here. The real uploader sends the stored events.
            Log.d("TransportRuntime", "upload " + context.priority + ", attempt " + attempt);
        }
    }
}
