// Stand-in for Firebase components' lazy set: a = providers queued while b (the values) is not
// built yet.
package com.google.firebase.components;

import com.google.firebase.inject.b;

import java.util.Set;

public class o<T> {
    public Set<b<T>> a;
    public Set<T> b;
}
