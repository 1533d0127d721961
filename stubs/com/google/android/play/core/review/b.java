// Stand-in for Play Core's ReviewInfo data: b = the review dialog's intent, c = whether the review is
// a no-op that completes at once.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class b extends ReviewInfo {
    public final PendingIntent b;
    public final boolean c;

    public b(PendingIntent flow, boolean noOp) {
        this.b = flow;
        this.c = noOp;
    }
}
