/*
 * Reports the result of sending one line item tracking event, logging the line item key, ad unit,
 * ad network and event type on either outcome. A thrown send, or a response that is not
 * successful, is passed to the tracker's eventSender.trackTrackingHttpError. That call also
 * carries the instance id of the configuration response, read by casting the config source to
 * ConfigurationHolder.
 */
package com.unity3d.mediation.tracking;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.tracking.v2.proto.LineItemEventType;

import okhttp3.Response;

public final class LineItemTrackingCallback implements TrackingCallback {
    
    public final TrackingReporter tracker;
    public final String lineItemKey;
    public final String adUnitId;
    public final String adNetworkId;
    public final LineItemEventType eventType;
    public final ConfigurationSource configHolder;
    public final String auctionId;
    
    public LineItemTrackingCallback(final TrackingReporter tracker, final String lineItemKey, final String adUnitId, final String adNetworkId, final LineItemEventType eventType, final ConfigurationSource configHolder, final String auctionId) {
        this.tracker = tracker;
        this.lineItemKey = lineItemKey;
        this.adUnitId = adUnitId;
        this.adNetworkId = adNetworkId;
        this.eventType = eventType;
        this.configHolder = configHolder;
        this.auctionId = auctionId;
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        ResponseHandler.logDebug("Failed to send Line Item Tracking Event: " + this.lineItemKey + " adUnitId: " + this.adUnitId + " adNetworkId: " + this.adNetworkId + " eventType: " + this.eventType.name());
        // No HTTP status exists on this path, so the exception's toString text is sent with code
        // 0.
        this.tracker.eventSender.trackTrackingHttpError(this.adUnitId, ((ConfigurationHolder)this.configHolder).configurationResponse.getInstanceId(), this.auctionId, ex.toString(), 0);
    }
    
    @Override
    public final void onResponse(final Response response) {
        ResponseHandler.logDebug("Line Item Tracking Event: " + this.lineItemKey + " adUnitId: " + this.adUnitId + " adNetworkId: " + this.adNetworkId + " eventType: " + this.eventType.name());
        // Codes outside 200 to 299 are reported with their own message and code; for example, a
        // 503 reports 503, while a 200 only logs.
        if (!response.isSuccessful()) {
            this.tracker.eventSender.trackTrackingHttpError(this.adUnitId, ((ConfigurationHolder)this.configHolder).configurationResponse.getInstanceId(), this.auctionId, response.message(), response.code());
        }
        // The response is closed on both the success and error paths, after its message and code
        // have been read.
        response.close();
    }
}
