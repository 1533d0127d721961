/*
 * Stand-in for Play services' ApiException (not served): a failure carrying its Status.
 */
package com.google.android.gms.common.api;

public class j extends Exception {
    public final Status a;

    public j(Status status) {
        super(status.b + ": " + (status.c != null ? status.c : ""));
        this.a = status;
    }

    public j(int statusCode) {
        this(new Status(statusCode, null, null, null));
    }
}
