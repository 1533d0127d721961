package androidx.work.impl;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.MainThreadPoster;

/**
 * Posts the mediation code's callbacks to the main thread (R8 put it in this package; not
 * WorkManager's).
 */
public final class MainLooperPoster implements MainThreadPoster {
    /**
     * Created once per poster and bound to the main looper whichever thread builds it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * kind is not used.
     */
    public MainLooperPoster(int kind) {
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
