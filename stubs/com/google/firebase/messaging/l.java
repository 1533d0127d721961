// Stand-in for the auto-init state of Firebase Cloud Messaging (com.google.firebase.messaging.l):
// a() initializes it, a is the event subscriber, c the data-collection event handler (until it is
// removed), d the auto-init flag, e the FirebaseMessaging it belongs to.
package com.google.firebase.messaging;

import com.google.firebase.concurrent.h;

public final class l {
    public final Object a;
    public h c;
    public Boolean d;
    public final FirebaseMessaging e;

    l(FirebaseMessaging messaging) {
        this.a = new com.google.firebase.components.l();
        this.e = messaging;
    }

    public final void a() {
    }
}
