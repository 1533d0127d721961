/*
 * Stand-in for Play services' Status (not served): a status code with an optional message.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public static final Status g = new Status(0, null, null, null);

    public final int b;
    public final String c;
    public final PendingIntent d;

    public Status(int statusCode, String message, PendingIntent resolution, Object connectionResult) {
        this.b = statusCode;
        this.c = message;
        this.d = resolution;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + b + ", message=" + c + "}";
    }
}
