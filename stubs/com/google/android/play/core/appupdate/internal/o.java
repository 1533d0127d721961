// Stand-in for Play Core's connection to the Play Store service: a() is the Handler requests run on.
package com.google.android.play.core.appupdate.internal;

import android.os.Handler;
import android.os.Looper;

public final class o {
    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
