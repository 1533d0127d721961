/*
 * Stand-in for Play services' Status (not served): a status code with an optional message.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * The constructor drops connectionResult, which the library's Status keeps and returns from
 * getConnectionResult.
 */
public final class Status {
    public static final Status RESULT_SUCCESS = new Status(0, null, null, null);

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
