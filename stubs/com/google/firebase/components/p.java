// Stand-in for Firebase components' optional provider: a = who waits for the provider, b = the
// provider, d until one is provided.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class p<T> {
    public static final Provider d = () -> null;

    public Deferred.DeferredHandler<T> a;
    public Provider<T> b = d;
}
