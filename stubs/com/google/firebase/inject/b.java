// Stand-in for Firebase's Provider: get() gives the provided value.
package com.google.firebase.inject;

public interface b<T> {
    T get();
}
