package androidx.work.impl;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.MainThreadPoster;

/**
 * Posts the mediation code's callbacks to the main thread (R8 put it in this package; not
 * WorkManager's).
 */
public final class c implements MainThreadPoster {
    public final Handler b = new Handler(Looper.getMainLooper());

    public c(int kind) {
    }

    public final void a(Runnable runnable) {
        b.post(runnable);
    }
}
