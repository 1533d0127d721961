// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), under the
// names the app calls: c() is getInstance(), a its FirebaseApp, e its auto-init state, h_2 the task
// that gives the topic subscriber, i() starts the token sync. Topics and the sync are logged.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.g;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final g a;
    public final l e;
    public final Task<FirebaseMessaging> h_2;

    private FirebaseMessaging(g app) {
        this.a = app;
        this.e = new l(this);
        this.h_2 = Tasks.forResult(this);
    }

    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            instance = new FirebaseMessaging(g.getInstance());
        }
        return instance;
    }

    public final void i() {
        Log.i("FirebaseMessaging", "token sync started");
    }

    public final Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribeToTopic: \"" + topic + "\"");
        return Tasks.forResult(null);
    }
}
