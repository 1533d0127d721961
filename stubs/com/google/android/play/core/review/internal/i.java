// Stand-in for Play Core's connection to the review service: a() is the Handler requests run on.
package com.google.android.play.core.review.internal;

import android.os.Handler;
import android.os.Looper;

public final class i {
    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
