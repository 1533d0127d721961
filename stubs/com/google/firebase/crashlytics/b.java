// Stand-in for Firebase Crashlytics under the name the app also calls it by
// (com.google.firebase.crashlytics.b): a() is getInstance(), b(Throwable) is recordException.
package com.google.firebase.crashlytics;

public final class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public final void b(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
