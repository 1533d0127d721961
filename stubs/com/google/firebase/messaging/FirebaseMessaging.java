// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): the
// auto-init flag is stored where the SDK keeps it, and enabling it starts the token sync. Topics and
// the sync are logged.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance());
        }
        return instance;
    }

    public synchronized void setAutoInitEnabled(boolean enable) {
        app.getApplicationContext().getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("auto_init", enable)
                .apply();
        if (enable) {
            Log.i("FirebaseMessaging", "token sync started");
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribeToTopic: \"" + topic + "\"");
        // Completes at once with no server call or topic-name check, unlike FCM.
        return Tasks.forResult(null);
    }
}
