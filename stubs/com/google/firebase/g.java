// Stand-in for Firebase (com.google.firebase.FirebaseApp), under the names the app calls: f(Context)
// is initializeApp, a() checks that the app is usable, a_4 is its application context.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public final class g {
    private static g instance;
    public final Context a_4;

    private g(Context context) {
        this.a_4 = context;
    }

    public static synchronized g f(Context context) {
        if (instance == null) {
            instance = new g(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            Log.i("FirebaseApp", "initializeApp: " + instance.a_4.getPackageName());
        }
        return instance;
    }

    public static synchronized g getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public final void a() {
    }
}
