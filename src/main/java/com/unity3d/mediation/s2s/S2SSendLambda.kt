/*
 * Sends one S2S event and its JWT through the tertiary client, reporting to whichever callback
 * each call supplies.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.s2s.v1.proto.S2SEvents.S2SEvent
import com.unity3d.mediation.tracking.TrackingCallback

internal class S2SSendLambda(val dependencies: S2sDependencies, val event: S2SEvent, val jwtToken: String) :
    Function1<TrackingCallback, Unit> {
    override fun invoke(callback: TrackingCallback) {
        // The event is serialized again on every call, so repeated calls send the same bytes.
        dependencies.tertiaryClient.sendEvent(event.toByteArray(), jwtToken, callback)
    }
}
