package com.google.firebase.messaging;

import com.unity3d.mediation.TokenFetchTask;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The callback of one adapter's header bidding token fetch (R8 put it in this package; not
 * Firebase's): a is the flag it shares with the fetch's timeout, b_3 the TokenFetchTask, c_2 the
 * timeout's Timer. Only the first of the token, the failure and the timeout counts.
 */
public final class f {
    public final Object a;
    public final Object b_3;
    public final Object c_2;

    public f(Object a, Object b, Object c) {
        this.a = a;
        this.b_3 = b;
        this.c_2 = c;
    }

    /** The adapter's token: stored for the ad network, and the collector stops waiting for it. */
    public final void a(String token) {
        if (((AtomicBoolean) a).compareAndSet(false, true)) {
            ((Timer) c_2).cancel();
            TokenFetchTask task = (TokenFetchTask) b_3;
            task.tokenMap.put(task.adapterEntry.getKey(), token);
            task.latch.countDown();
        }
    }

    /** The adapter could not give a token. */
    public final void b(int errorCode, String errorMessage) {
        if (((AtomicBoolean) a).compareAndSet(false, true)) {
            ((Timer) c_2).cancel();
            ((TokenFetchTask) b_3).onFetchFailed(errorCode, errorMessage);
        }
    }
}
