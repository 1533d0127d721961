package com.unity3d.mediation.reporting

import com.garvozo.bussidadiputro.ui.ResponseHandler.Companion.logDebug
import com.unity3d.mediation.tracking.TrackingCallback
import okhttp3.Response

/**
 * Callback object for TrackingClient functions.
 * @property eventType determines which message the outcome of the request generates in the SDK logs
 * (0: ANR event, 1: crash report, anything else: s2s callback event).
 */
internal class ReportSendCallback(private val eventType: Int) : TrackingCallback {

    /**
     * Every response is closed after logging.
     */
    override fun onResponse(response: Response) {
        when (eventType) {
            1 -> {
                logDebug("Unity Mediation crash report sent.")
                response.close()
            }
            0 -> {
                logDebug("Unity Mediation ANR event sent.")
                response.close()
            }
            else -> {
                logDebug("Successfully sent s2s callback event")
                response.close()
            }
        }
    }

    /**
     * Only the ANR branch puts the exception message in the log.
     */
    override fun onFailure(e: Exception) {
        when (eventType) {
            1 -> {
                logDebug("Failed to send Unity mediation crash report")
            }
            0 -> {
                logDebug("Exception while sending ANR event: ${e.message}")
            }
            else -> {
                logDebug("Failed to send an s2s callback event")
            }
        }
    }
}
