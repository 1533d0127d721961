// Stand-in for Play Core's posted review request: runs the request on the service's Handler.
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class f implements Runnable {
    public final h a;

    public f(i service, TaskCompletionSource source, TaskCompletionSource source2, h request) {
        this.a = request;
    }

    @Override
    public void run() {
        a.run();
    }
}
