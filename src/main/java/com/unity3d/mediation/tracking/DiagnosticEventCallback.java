/*
 * Handles the outcome of sending one diagnostic event. Each path writes a debug line naming the
 * event type, and a received response is closed so its connection resources are released.
 */
package com.unity3d.mediation.tracking;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;

import okhttp3.Response;

public final class DiagnosticEventCallback implements TrackingCallback {
    public final DiagnosticEventType eventType;

    public DiagnosticEventCallback(DiagnosticEventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only the event type is logged; the exception details are not.
        ResponseHandler.logDebug("Failed to send Diagnostic Event: " + this.eventType.toString());
    }
    
    @Override
    public final void onResponse(Response response) {
        ResponseHandler.logDebug("Diagnostic Event: " + this.eventType.toString());
        response.close();
    }
}
