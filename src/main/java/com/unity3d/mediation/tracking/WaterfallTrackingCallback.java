/*
 * Reports the result of sending one waterfall tracking event. Both outcomes log a debug line with
 * the waterfall id, ad unit id and event type name. A thrown send, or a response outside the 2xx
 * range, leads to a call to the tracker's eventSender.trackTrackingHttpError. That call passes the
 * ad unit id, the configuration response's instance id (read by casting the config source to
 * ConfigurationHolder), the auction id, a message and a code.
 */
package com.unity3d.mediation.tracking;

import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import okhttp3.Response;

public final class WaterfallTrackingCallback implements TrackingCallback {
    
    public final TrackingReporter tracker;
    public final String waterfallId;
    public final String adUnitId;
    public final WaterfallEventType eventType;
    public final ConfigurationSource configHolder;
    public final String auctionId;
    
    public WaterfallTrackingCallback(final TrackingReporter tracker, final String waterfallId, final String adUnitId, final WaterfallEventType eventType, final ConfigurationSource configHolder, final String auctionId) {
        this.tracker = tracker;
        this.waterfallId = waterfallId;
        this.adUnitId = adUnitId;
        this.eventType = eventType;
        this.configHolder = configHolder;
        this.auctionId = auctionId;
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        final StringBuilder append = new StringBuilder().append("Failed to send Waterfall Tracking Event: ").append(this.waterfallId).append(" adUnitId: ").append(this.adUnitId).append(" eventType: ");
        WaterfallEventType eventType = this.eventType;
        ResponseHandler.logDebug(append.append(eventType.name()).toString());
        // The exception's toString text becomes the message and 0 the code, since no HTTP status
        // exists on this path.
        this.tracker.eventSender.trackTrackingHttpError(this.adUnitId, ((ConfigurationHolder)this.configHolder).configurationResponse.getInstanceId(), this.auctionId, ex.toString(), 0);
    }
    
    @Override
    public final void onResponse(final Response response) {
        final StringBuilder append = new StringBuilder().append("Waterfall Tracking Event: ").append(this.waterfallId).append(" adUnitId: ").append(this.adUnitId).append(" eventType: ");
        WaterfallEventType eventType = this.eventType;
        ResponseHandler.logDebug(append.append(eventType.name()).toString());
        
        // For example, a 404 reports response.message() with code 404, while a 204 only logs.
        if (!response.isSuccessful()) {
            this.tracker.eventSender.trackTrackingHttpError(this.adUnitId, ((ConfigurationHolder)this.configHolder).configurationResponse.getInstanceId(), this.auctionId, response.message(), response.code());
        }
        // The response is closed on every path, after its message and code have been read.
        response.close();
    }
}
