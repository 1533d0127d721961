/*
 * Receives a send's outcome, either an exception or an OkHttp response.
 */
package com.unity3d.mediation.tracking;

import okhttp3.Response;

public interface TrackingCallback {
    void onFailure(Exception exception);
    void onResponse(Response response);
}
