// Stand-in for Play Core's ReviewManager: b = the app's package, reviewService = the connection to the review
// service, c = its logger.
package com.google.android.play.core.review;

import android.content.Context;

import androidx.emoji2.text.r;

import com.google.android.play.core.review.internal.i;

public final class e {
    public static final r c = new r("ReviewService");

    public final String b;
    public final i reviewService = new i();

    public e(Context context) {
        this.b = context.getPackageName();
    }
}
