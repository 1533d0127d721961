/*
 * Stand-in for Play services' ApiException (not served): a failure carrying its Status. The code
 * alone makes a status without a message, as Play Core's install failures do.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public ApiException(int statusCode) {
        this(new Status(statusCode, null, null, null));
    }

    public Status getStatus() {
        return status;
    }
}
