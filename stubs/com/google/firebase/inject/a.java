// Stand-in for Firebase's Deferred: c(provider) hands the provider to those waiting for it.
package com.google.firebase.inject;

public interface a<T> {
    void c(b<T> provider);
}
