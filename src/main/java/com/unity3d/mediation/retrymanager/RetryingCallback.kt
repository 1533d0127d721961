package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.TrackingCallback
import okhttp3.Response

/**
 * A [TrackingCallback] implementation that schedules retries through the [RetryManager] when a
 * request fails or gets an unsuccessful response.
 */
internal class RetryingCallback constructor(
    private val retryManager: RetryManager,
    private val onResult: (RetryingCallback) -> Unit,
    private val tag: String,
    private val callback: TrackingCallback,
    private val callbackFiringBehavior: Int,
    private val attempt: Int
) : TrackingCallback {

    override fun onFailure(e: Exception) {
        // The retry is scheduled before the callback fires. With behavior 2, failure reaches the
        // callback only from RetryManager once attempts run out.
        retryManager.scheduleRetry(onResult, tag, callback, callbackFiringBehavior, attempt + 1, e.message ?: "")
        if (callbackFiringBehavior == 1) {
            callback.onFailure(e)
        }
    }

    override fun onResponse(response: Response) {
        if (!response.isSuccessful) {
            // Unsuccessful responses also retry. The error reads like "503 - Service Unavailable",
            // or just "503" when the message is empty.
            retryManager.scheduleRetry(onResult, tag, callback, callbackFiringBehavior, attempt + 1, "${response.code}${if (response.message.isEmpty()) "" else " - ${response.message}"}")
        }
        // Behavior 1 forwards every response, failed ones included. Behavior 2 forwards only
        // successful ones and closes the others.
        if (callbackFiringBehavior == 1 || response.isSuccessful) {
            callback.onResponse(response)
        } else {
            response.close()
        }
    }
}
