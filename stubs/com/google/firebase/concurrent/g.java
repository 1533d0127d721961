// Stand-in for Firebase's delegating scheduled future: j = complete with a result, k = complete with
// an exception.
package com.google.firebase.concurrent;

import java.util.concurrent.CompletableFuture;

public class g<V> extends CompletableFuture<V> {
    public boolean j(V result) {
        return complete(result);
    }

    public boolean k(Throwable exception) {
        return completeExceptionally(exception);
    }
}
