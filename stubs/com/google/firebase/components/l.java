// Stand-in for the Firebase event subscriber (com.google.firebase.components.l): b removes an event
// handler; the removal is logged.
package com.google.firebase.components;

import android.util.Log;

public final class l {
    public final void b(Object handler) {
        Log.i("FirebaseEvents", "unsubscribe " + handler);
    }
}
