// Stand-in for Firebase's Deferred: its DeferredHandler is handed the provider once there is one.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
