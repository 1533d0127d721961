// Stand-in for Firebase components' optional provider: a = who waits for the provider, b = the
// provider, d until one is provided.
package com.google.firebase.components;

import com.google.firebase.inject.a;
import com.google.firebase.inject.b;

public class p<T> {
    public static final b d = () -> null;

    public a<T> a;
    public b<T> b = d;
}
