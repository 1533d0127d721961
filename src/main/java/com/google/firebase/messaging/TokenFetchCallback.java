package com.google.firebase.messaging;

import com.unity3d.mediation.TokenFetchTask;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The callback of one adapter's header bidding token fetch (R8 put it in this package; not
 * Firebase's): owner is the flag it shares with the fetch's timeout, target the TokenFetchTask,
 * holder the timeout's Timer. Only the first of the token, the failure and the timeout counts.
 */
public final class TokenFetchCallback {
    public final Object owner;
    public final Object target;
    public final Object holder;

    public TokenFetchCallback(Object owner, Object target, Object holder) {
        this.owner = owner;
        this.target = target;
        this.holder = holder;
    }

    /** The adapter's token: stored for the ad network, and the collector stops waiting for it. */
    public final void onToken(String token) {
        // compareAndSet lets only one caller through, so the timer is cancelled and the latch
        // counted down at most once.
        if (((AtomicBoolean) owner).compareAndSet(false, true)) {
            ((Timer) holder).cancel();
            TokenFetchTask task = (TokenFetchTask) target;
            // The token is stored before the count down, so the collector finds it once the latch
            // releases.
            task.tokenMap.put(task.adapterEntry.getKey(), token);
            task.latch.countDown();
        }
    }

    /** The adapter could not give a token. */
    public final void onFailure(int errorCode, String errorMessage) {
        // Same flag as onToken: a failure after the token or after the timeout is dropped.
        if (((AtomicBoolean) owner).compareAndSet(false, true)) {
            ((Timer) holder).cancel();
            ((TokenFetchTask) target).onFetchFailed(errorCode, errorMessage);
        }
    }
}
