package com.unity3d.mediation.retrymanager

import com.garvozo.bussidadiputro.ui.ResponseHandler.Companion.logWarning
import com.unity3d.mediation.tracking.TrackingCallback
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * A queue that retries executed requests until they are accepted or to fail after a maximum number
 * of attempts.
 */
internal class RetryManager {
    /**
     * attempt counts retries, so one request runs at most maxAttempts + 1 times (6 with 5).
     */
    var maxAttempts: Int = 5
    private val maxDelayMillis: Long =
        TimeUnit.SECONDS.toMillis(30)

    /**
     * Executes a request and retries if it fails
     *
     * @param onResult Performs the request and reports its outcome to the given callback; invoked on every attempt
     * @param tag Human readable tag that describes the request
     * @param callback A callback that is executed based on the given firing behavior
     * @param callbackFiringBehavior Defines the calling of the callback: 1 fires it on every attempt,
     * 2 fires it only on success or once when the retry attempts are exhausted.
     */
    fun execute(
        onResult: (RetryingCallback) -> Unit,
        tag: String,
        callback: TrackingCallback,
        callbackFiringBehavior: Int
    ) {
        // The first try is attempt 0 and runs at once on the caller's thread; only retries are
        // delayed.
        onResult(
            RetryingCallback(
                this,
                onResult,
                tag,
                callback,
                callbackFiringBehavior,
                0,
            )
        )
    }

    /**
     * Schedules a retry of a request.
     * @param onResult Performs the request and reports its outcome to the given callback; invoked on every attempt
     * @param tag Human readable tag that describes the request
     * @param callback A callback that is executed based on the given firing behavior
     * @param callbackFiringBehavior Defines the calling of the callback: 1 fires it on every attempt,
     * 2 fires it only on success or once when the retry attempts are exhausted.
     * @param attempt Number of times the request has been retried
     * @param error Readable error that occurred on the request
     */
    internal fun scheduleRetry(
        onResult: (RetryingCallback) -> Unit,
        tag: String,
        callback: TrackingCallback,
        callbackFiringBehavior: Int,
        attempt: Int,
        error: String
    ) {
        // attempt is the retry about to run. Past maxAttempts the request is dropped and logged as
        // attempt maxAttempts + 1.
        if (attempt > maxAttempts) {
            log("Request failed - attempt[${maxAttempts + 1}] tag[${tag}] error[$error]")
            // Behavior 1 already received every failure, so only behavior 2 gets this final one.
            if (callbackFiringBehavior == 2) {
                callback.onFailure(
                    IOException(
                        "Request failed after ${maxAttempts + 1} attempts: $tag"
                    )
                )
            }
            return
        }
        // Exponential backoff capped at 30 s: attempts 1 to 4 wait 2, 4, 8 and 16 s; attempt 5
        // would wait 32 s and is capped to 30 s.
        val retryDelay: Long = min(
            TimeUnit.SECONDS.toMillis(
                Math.pow(2.0, attempt.toDouble()).toLong()
            ), maxDelayMillis
        )
        log("Request failed - attempt[$attempt] tag[$tag] error[$error] retryingIn[${retryDelay} millis]")
        // Each retry gets its own single-thread scheduler, so the request and its callbacks run on
        // that thread, not the caller's; it is shut down once the retry is queued, so the thread
        // ends after running it.
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler.schedule(
            RetryTask(this, onResult, tag, callback, callbackFiringBehavior, attempt),
            retryDelay,
            TimeUnit.MILLISECONDS
        )
        scheduler.shutdown()
    }

    companion object {
        private val LOG_TAG = RetryManager::class.simpleName
    }

    private fun log(message: String) {
        logWarning("$LOG_TAG: $message")
    }
}
