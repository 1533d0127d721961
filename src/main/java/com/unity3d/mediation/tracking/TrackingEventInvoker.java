/*
 * Adapts a stored protobuf event builder into a Kotlin one-argument function that takes a
 * TrackingCallback. On each call it builds the event, serializes it and passes the bytes,
 * eventName and the callback to the tracker's sdkConfig.sendEvent. switchingField says which
 * builder type eventBuilder holds: 0 is waterfall, 1 is initialization, 2 is ad unit, and any
 * other value is line item. The function returns Unit, so Kotlin callers treat it as a
 * side-effecting block.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.AdUnitEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.LineItemEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$WaterfallEvent;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackingEventInvoker implements Function1 {
    public final TrackingReporter tracker;
    public final Object eventBuilder;
    public final String eventName;
    /**
     * Must match the builder's actual type, or the cast in invoke throws ClassCastException.
     */
    public final int switchingField;

    public TrackingEventInvoker(TrackingReporter tracker, Object eventBuilder, String eventName, int switchingField) {
        this.switchingField = switchingField;
        this.tracker = tracker;
        this.eventBuilder = eventBuilder;
        this.eventName = eventName;
    }

    @Override
    public final Object invoke(Object object) {
        // Building happens on every invoke, so the event reflects the builder's state at call time
        // rather than at construction.
        switch (this.switchingField) {
            case 0: {
                TrackingCallback callback = (TrackingCallback) object;
                final TrackingReporter tracker = this.tracker;
                // The discarded getClass() call throws NullPointerException for a null tracker
                // before any building work.
                tracker.getClass();
                final TrackingEvents$WaterfallEvent event = (TrackingEvents$WaterfallEvent) ((WaterfallEventBuilder) this.eventBuilder).build();
                final byte[] bArray = event.toByteArray();
                // The callback passed to invoke receives the send's outcome.
                tracker.sdkConfig.sendEvent(bArray, this.eventName, callback);
                return Unit.INSTANCE;
            }
            case 1: {
                TrackingCallback callback = (TrackingCallback) object;
                final TrackingReporter tracker = this.tracker;
                tracker.getClass();
                final TrackingEvents$InitializationEvent event = (TrackingEvents$InitializationEvent) ((InitializationEventBuilder) this.eventBuilder).build();
                final byte[] bArray = event.toByteArray();
                tracker.sdkConfig.sendEvent(bArray, this.eventName, callback);
                return Unit.INSTANCE;
            }
            case 2: {
                TrackingCallback callback = (TrackingCallback) object;
                final TrackingReporter tracker = this.tracker;
                tracker.getClass();
                final TrackingEvents$AdUnitEvent event = (TrackingEvents$AdUnitEvent) ((AdUnitEventBuilder) this.eventBuilder).build();
                final byte[] bArray = event.toByteArray();
                tracker.sdkConfig.sendEvent(bArray, this.eventName, callback);
                return Unit.INSTANCE;
            }
            // This branch covers 3 and any other value, so an unexpected switchingField is treated
            // as a line item builder.
            default: {
                TrackingCallback callback = (TrackingCallback) object;
                final TrackingReporter tracker = this.tracker;
                tracker.getClass();
                final TrackingEvents$LineItemEvent event = (TrackingEvents$LineItemEvent) ((LineItemEventBuilder) this.eventBuilder).build();
                final byte[] bArray = event.toByteArray();
                tracker.sdkConfig.sendEvent(bArray, this.eventName, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
