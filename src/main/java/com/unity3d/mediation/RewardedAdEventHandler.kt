/*
 * Adapter-facing show listener for one rewarded ad. For show, click, impression and close, it
 * posts a RewardedEventRunnable to the activity's UI thread for the app's listener and sends a
 * line-item event through trackingReporter cast to TrackingReporter. Close and show failure first
 * set the ad's state machine to UNLOADED. A show failure reports a diagnostic show error instead
 * of a line-item event. A reward sends a line-item event and a diagnostic event, and queues a
 * server-to-server event through the retry manager when redeem data and an S2S host are both
 * present. It then posts the reward callback.
 */
package com.unity3d.mediation

import android.app.Activity
import com.garvozo.bussidadiputro.repository.CallbackDispatcher
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.s2s.v1.proto.S2SEvents

import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Handles the events of a rewarded ad adapter: updates the ad state, reports the
 * tracking events and posts the listener callbacks to the UI thread.
 */
class RewardedAdEventHandler(
    @JvmField
    val rewardedAd: RewardedAd,
    val showOptions: RewardedAdShowOptions?,
    @JvmField
    val showListener: IRewardedAdShowListener,
    val trackingReporter: com.unity3d.mediation.tracking.TrackingSink,
    val trackingLogger: com.unity3d.mediation.tracking.DiagnosticReporter,
    val s2sReporter: com.unity3d.mediation.s2s.S2sTask,
    val lineItemId: String,
    val adNetwork: com.unity3d.mediation.mediationadapter.AdNetwork?,
    @JvmField
    val adUnitId: String,
    @JvmField
    val sessionData: ImpressionDataBuilder,
    val adInstance: com.unity3d.mediation.tracking.TrackingData,
    val sessionEnabled: Boolean,
    val bundleId: String,
    val usageType: Enums.UsageType,
    val activity: Activity
) : com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener {

    /** The ad was clicked. */
    override fun onClicked() {
        // Each callback passes its own kind to RewardedEventRunnable: 0 for shown, 1 or 2 for
        // impression, 3 for closed and 4 for clicked.
        activity.runOnUiThread(RewardedEventRunnable(this, 4))
        // trackingReporter is declared as TrackingSink but cast to TrackingReporter, so any other
        // implementation throws ClassCastException here.
        val reporter = trackingReporter as com.unity3d.mediation.tracking.TrackingReporter
        val networkName = com.unity3d.mediation.tracking.TrackingReporter.toAdapterName(adNetwork)
        // Every line-item event in this class passes 1 as the last argument.
        reporter.sendLineItemEvent(lineItemId, networkName, com.unity3d.mediation.tracking.v2.proto.LineItemEventType.LINE_ITEM_ACTION_CLICK,
            adInstance, adUnitId, bundleId, usageType, 1)
    }

    /** The ad finished; it can't be shown again. */
    override fun onClosed() {
        // The state is set before the UI callback is posted, so the ad is already UNLOADED when
        // the app's close listener runs.
        rewardedAd.adStateMachine.setState(AdState.UNLOADED)
        activity.runOnUiThread(RewardedEventRunnable(this, 3))
        val reporter = trackingReporter as com.unity3d.mediation.tracking.TrackingReporter
        val networkName = com.unity3d.mediation.tracking.TrackingReporter.toAdapterName(adNetwork)
        reporter.sendLineItemEvent(lineItemId, networkName, com.unity3d.mediation.tracking.v2.proto.LineItemEventType.LINE_ITEM_ACTION_COMPLETE,
            adInstance, adUnitId, bundleId, usageType, 1)
    }

    /** The ad failed to show. */
    override fun onFailedShow(adError: com.unity3d.mediation.mediationadapter.errors.AdapterErrorType, message: String) {
        // Same UNLOADED transition as onClosed, again ahead of the posted failure callback.
        rewardedAd.adStateMachine.setState(AdState.UNLOADED)
        // Unlike the other callbacks, this one posts a MediationUiTask that carries the adapter
        // error and message, rather than a RewardedEventRunnable.
        activity.runOnUiThread(androidx.emoji2.text.MediationUiTask(this, adError, message, 13))
        // Assumes the instance is a ConfigurationHolder; any other implementation throws
        // ClassCastException here.
        val adInstanceId = (adInstance as com.unity3d.mediation.tracking.ConfigurationHolder).configurationResponse.instanceId
        (trackingLogger as com.unity3d.mediation.tracking.DiagnosticEventReporter).trackAdapterShowError(
            com.unity3d.mediation.tracking.v2.proto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
            adUnitId,
            adInstanceId,
            lineItemId,
            adNetwork,
            usageType,
            adError,
            message)
    }

    /** The ad made an impression; starts a new session when sessions are enabled. */
    override fun onImpression() {
        // With sessions enabled, a fresh event id and timestamp are written into sessionData
        // before the kind 1 runnable is built and posted. Kind 2 leaves sessionData untouched.
        val uiRunnable = when (sessionEnabled) {
            true -> {
                sessionData.eventId = UUID.randomUUID().toString()
                // Milliseconds since the epoch from Date().time, stored as a decimal string.
                sessionData.timestamp = Date().time.toString()
                RewardedEventRunnable(this, 1)
            }
            false -> RewardedEventRunnable(this, 2)
        }
        activity.runOnUiThread(uiRunnable)
        val reporter = trackingReporter as com.unity3d.mediation.tracking.TrackingReporter
        val networkName = com.unity3d.mediation.tracking.TrackingReporter.toAdapterName(adNetwork)
        reporter.sendLineItemEvent(lineItemId, networkName, com.unity3d.mediation.tracking.v2.proto.LineItemEventType.LINE_ITEM_ACTION_IMPRESSION,
            adInstance, adUnitId, bundleId, usageType, 1)
    }

    /** The ad was shown. */
    override fun onShown() {
        activity.runOnUiThread(RewardedEventRunnable(this, 0))
        val reporter = trackingReporter as com.unity3d.mediation.tracking.TrackingReporter
        val networkName = com.unity3d.mediation.tracking.TrackingReporter.toAdapterName(adNetwork)
        reporter.sendLineItemEvent(lineItemId, networkName, com.unity3d.mediation.tracking.v2.proto.LineItemEventType.LINE_ITEM_ACTION_AD_SHOWN,
            adInstance, adUnitId, bundleId, usageType, 1)
    }

    /** The user earned the reward; also sends the server-to-server redeem event when requested. */
    override fun onUserRewarded(reward: com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward) {
        // Tracking comes first here, whereas the other callbacks post their UI task first. The
        // reward callback is posted last of all.
        val reporter = trackingReporter as com.unity3d.mediation.tracking.TrackingReporter
        val networkName = com.unity3d.mediation.tracking.TrackingReporter.toAdapterName(adNetwork)
        reporter.sendLineItemEvent(lineItemId, networkName, com.unity3d.mediation.tracking.v2.proto.LineItemEventType.LINE_ITEM_ACTION_REWARD_CALLBACK,
            adInstance, adUnitId, bundleId, usageType, 1)
        // Unchecked cast, as in onFailedShow. The configuration response supplies the instance id
        // for the diagnostic event and, further down, the waterfall id.
        val instance = adInstance as com.unity3d.mediation.tracking.ConfigurationHolder
        val adInstanceId = instance.configurationResponse.instanceId
        val rewardType = reward.type
        val rewardAmount = reward.amount
        val logger = trackingLogger as com.unity3d.mediation.tracking.DiagnosticEventReporter
        // The reward type and amount go in as the adapter gave them, both already strings.
        // putAdNetworkInfo then adds network fields to the same map.
        val extras = HashMap<String, String>()
        extras["REWARD_TYPE"] = rewardType
        extras["REWARD_AMOUNT"] = rewardAmount
        com.unity3d.mediation.tracking.DiagnosticEventReporter.putAdNetworkInfo(extras, adNetwork)
        logger.sendDiagnosticEvent(com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED,
            adUnitId, adInstanceId, extras, null)
        // Skipped entirely when there are no show options or no redeem data. Inside the block, it
        // is the redeem data and supplies the user id and custom data.
        showOptions?.s2SRedeemData?.let {
            val waterfallId = instance.configurationResponse.adUnit.waterfall.waterfallId
            val instanceId = instance.configurationResponse.instanceId
            val redeemReporter = s2sReporter as com.unity3d.mediation.s2s.S2sDependencies
            // Unchecked cast of primaryClient.target to a map from service type to host. A missing
            // S2S entry reads as null and is then treated as empty.
            val hostUrls = redeemReporter.primaryClient.target as LinkedHashMap<ServiceType, String?>
            val s2sHost = hostUrls[ServiceType.S2S]
            // Only sent when a server-to-server host is configured
            if ((s2sHost ?: "").length != 0) {
                // The configured S2S host is the prefix of the path.
                val endpoint = (hostUrls[ServiceType.S2S] ?: "") + "/api/v1/events"
                val eventBuilder = S2SEvents.S2SEvent.newBuilder()
                eventBuilder.c()
                eventBuilder.g(it.userId)
                eventBuilder.f(it.customData)
                eventBuilder.e(redeemReporter.sessionSettings.getGameId())
                eventBuilder.d(adUnitId)
                val loggingDataBuilder = S2SEvents.S2SEvent.LoggingData.newBuilder()
                // UNKNOWN is the fallback for a null adNetwork and for any table value outside 1
                // to 10.
                val unknownNetwork = com.unity3d.mediation.s2s.v1.proto.d.UNKNOWN
                // Maps the adapter's network to the network of the S2S event
                val s2sNetwork = if (adNetwork == null) {
                    null
                } else {
                    // CASES maps every ordinal from 1 upward to itself and ordinal 0 to 0. A
                    // network of ordinal 3 therefore takes branch 3, while ordinal 0 or anything
                    // above 10 falls to UNKNOWN.
                    when (com.unity3d.mediation.s2s.AdNetworkSwitchMap.CASES[adNetwork.ordinal]) {
                        1 -> com.unity3d.mediation.s2s.v1.proto.d.ADCOLONY
                        2 -> com.unity3d.mediation.s2s.v1.proto.d.ADMOB
                        3 -> com.unity3d.mediation.s2s.v1.proto.d.APPLOVIN
                        4 -> com.unity3d.mediation.s2s.v1.proto.d.FACEBOOK
                        5 -> com.unity3d.mediation.s2s.v1.proto.d.IRONSOURCE
                        6 -> com.unity3d.mediation.s2s.v1.proto.d.MOPUB
                        7 -> com.unity3d.mediation.s2s.v1.proto.d.UNITY
                        8 -> com.unity3d.mediation.s2s.v1.proto.d.VUNGLE
                        9 -> com.unity3d.mediation.s2s.v1.proto.d.MINTEGRAL
                        10 -> com.unity3d.mediation.s2s.v1.proto.d.SNAPCHAT
                        else -> unknownNetwork
                    }
                }
                // A null from the mapping above becomes UNKNOWN here, so the logging data is never
                // given a null network.
                loggingDataBuilder.c(s2sNetwork ?: unknownNetwork)
                loggingDataBuilder.g(waterfallId)
                // Unchecked cast of secondaryClient.target to read the current session id.
                loggingDataBuilder.f((redeemReporter.secondaryClient.target as com.google.firebase.crashlytics.internal.MediationSession).sessionId)
                loggingDataBuilder.d(instanceId)
                loggingDataBuilder.e(lineItemId)
                loggingDataBuilder.b()
                eventBuilder.b(loggingDataBuilder.build() as S2SEvents.S2SEvent.LoggingData)
                val event = eventBuilder.build() as S2SEvents.S2SEvent
                // The built event and the endpoint are bundled with the reporter into a request
                // object, which is handed to the retry manager instead of being sent here.
                val request = com.unity3d.mediation.s2s.S2SSendLambda(redeemReporter, event, endpoint)
                // Queued under the S2S_ACTION_REDEEM_CALLBACKS name together with a
                // ReportSendCallback.
                redeemReporter.retryManager.execute(request, "S2S_ACTION_REDEEM_CALLBACKS", com.unity3d.mediation.reporting.ReportSendCallback(2), 2)
            }
        }
        // Reached whether or not the S2S event was queued. The adapter's reward is wrapped and
        // posted to the UI thread with this handler.
        val rewardWrapper = CallbackDispatcher(reward, 4)
        activity.runOnUiThread(com.google.firebase.components.TaskRunnable(this, 22, rewardWrapper))
    }
}
