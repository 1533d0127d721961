// Stand-in for Crashlytics' log writer: c(message, ...) logs the message.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

public class m {
    public void c(String message, boolean fatal) {
        Log.d("FirebaseCrashlytics", String.valueOf(message));
    }
}
