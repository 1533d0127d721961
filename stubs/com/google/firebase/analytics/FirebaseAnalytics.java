// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): the events go to
// the logging client a.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.h0;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final h0 a;

    private FirebaseAnalytics(h0 client) {
        this.a = client;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new h0());
        }
        return instance;
    }

    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }
}
