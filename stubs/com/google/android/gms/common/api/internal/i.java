/*
 * Stand-in for Play services' RemoteCall (not served): f(client, task source) makes the call.
 */
package com.google.android.gms.common.api.internal;

public interface i {
    void f(Object client, Object taskSource);
}
