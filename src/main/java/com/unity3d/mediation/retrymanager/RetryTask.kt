/*
 * A Runnable that RetryManager schedules to run one delayed retry of a request.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.TrackingCallback

internal class RetryTask(
    private val retryManager: RetryManager,
    private val onResult: (RetryingCallback) -> Unit,
    private val tag: String,
    private val callback: TrackingCallback,
    private val callbackFiringBehavior: Int,
    private val attempt: Int
) : Runnable {
    override fun run() {
        // The attempt number passes on unchanged, and the new callback adds one if this attempt
        // fails again.
        onResult(RetryingCallback(retryManager, onResult, tag, callback, callbackFiringBehavior, attempt))
    }
}
