// Stand-in for Play Core's review-info request: the review completes at once (a no-op review info),
// or, when a test clears noOp, gives a review info whose dialog the app launches.
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.b;
import com.google.android.play.core.review.e;

public final class h implements Runnable {
    public static boolean noOp = true;
    public final e a;
    public final TaskCompletionSource b;

    public h(e manager, TaskCompletionSource source, TaskCompletionSource source2) {
        this.a = manager;
        this.b = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        b.setResult(new b(null, noOp));
    }
}
