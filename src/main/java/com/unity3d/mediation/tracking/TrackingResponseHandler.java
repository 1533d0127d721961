/*
 * Receives the result of one tracking request queued by TrackingReporter, logs it, and reports
 * failures through the reporter's eventSender. eventKind chooses the branch: 0 treats id as an ad
 * unit id and eventType as an AdUnitEventType. Any other value treats them as an app event with an
 * InitializationEventType.
 */
package com.unity3d.mediation.tracking;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEventType;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventType;
import okhttp3.Response;

public final class TrackingResponseHandler implements TrackingCallback {
    /**
     * Cast to InitializationEventType or AdUnitEventType according to eventKind, so a mismatched
     * pair throws ClassCastException while logging.
     */
    public final Enum eventType;
    public final String endpoint;
    public final String id;
    public final TrackingReporter reporter;
    // 0 handles ad unit events, any other value app events
    public final int eventKind;

    public TrackingResponseHandler(TrackingReporter reporter, String id, Enum eventType, String endpoint, int eventKind) {
        this.eventKind = eventKind;
        this.reporter = reporter;
        this.id = id;
        this.eventType = eventType;
        this.endpoint = endpoint;
    }

    @Override
    public final void onResponse(Response response) {
        switch (eventKind) {
            default:
                ResponseHandler.logDebug("App Tracking Event with appId: " + id + ", eventType: " + ((InitializationEventType) eventType).name());
                // Only responses outside the 2xx range are reported, with the HTTP status message
                // and code.
                if (!response.isSuccessful()) {
                    reporter.eventSender.trackTrackingHttpError("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000", endpoint, response.message(), response.code());
                }
                // The response is closed on both paths, after its message and code have been read.
                response.close();
                break;
            case 0:
                final String adUnitId = this.id;

                ResponseHandler.logDebug("Ad Unit Tracking Event with adUnitId: " + adUnitId + ", eventType: " + ((AdUnitEventType) eventType).name());
                if (!response.isSuccessful()) {
                    reporter.eventSender.trackTrackingHttpError(adUnitId, "00000000-0000-0000-0000-000000000000", endpoint, response.message(), response.code());
                }
                response.close();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (eventKind) {
            default:
                ResponseHandler.logDebug("Failed to send App Tracking Event with appId: " + id + ", eventType: " + ((InitializationEventType) eventType).name());
                // On failure no HTTP response exists, so the exception text fills the message slot
                // and 0 the status code.
                reporter.eventSender.trackTrackingHttpError("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000", endpoint, e.toString(), 0);
                break;
            case 0:
                final String adUnitId = this.id;
                ResponseHandler.logDebug("Failed to send Ad Unit Tracking Event with adUnitId: " + adUnitId + ", eventType: " + ((AdUnitEventType) eventType).name());
                reporter.eventSender.trackTrackingHttpError(adUnitId, "00000000-0000-0000-0000-000000000000", endpoint, e.toString(), 0);
        }
    }
}
