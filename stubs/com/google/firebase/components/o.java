// Stand-in for Firebase components' lazy set: a = providers queued while b (the values) is not
// built yet.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public class o<T> {
    public Set<Provider<T>> a;
    public Set<T> b;
}
