/*
 * Dispatches one of many unrelated small jobs through a single Runnable. The constructor stores an
 * integer selector, a target and an argument, and run() picks a branch by that selector, then
 * casts the target and argument to the types that branch expects. The branches cover a one-time
 * provider handoff, thread setup before a wrapped task, completing results from callables, writing
 * and uploading crash reports, starting activities from fragments with ad bookkeeping, bulk-saving
 * JSON records, ad SDK callbacks and the mediation SDK's initialization. No state is shared
 * between runs beyond the three fields, so a kind paired with the wrong target or argument types
 * fails with a ClassCastException only when run() executes.
 */
package com.google.firebase.components

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import androidx.work.MediationUtils
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.facebook.ads.BidderTokenProvider
import com.google.android.gms.measurement.internal.MediationLifecycleCallbacks
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synerex.ads.rewards.AppLovinBannerListener
import com.garvozo.bussidadiputro.fragment.FavoriteFragment
import com.garvozo.bussidadiputro.fragment.HomeFragment
import com.garvozo.bussidadiputro.fragment.MusicFragment
import com.garvozo.bussidadiputro.model.AppInfo
import com.garvozo.bussidadiputro.model.AppSummary
import com.garvozo.bussidadiputro.repository.CallbackDispatcher
import com.garvozo.bussidadiputro.ui.ActionRunnable
import com.garvozo.bussidadiputro.ui.GlobalActivity
import com.garvozo.bussidadiputro.ui.HomeV3Activity
import com.garvozo.bussidadiputro.ui.ResponseHandler
import com.garvozo.bussidadiputro.ui.ScreenActivity
import com.garvozo.bussidadiputro.ui.ScreenUpdateTask
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.MediationFacade
import com.unity3d.mediation.B
import com.unity3d.mediation.BannerAdView
import com.unity3d.mediation.DataPrivacy
import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.InitializationState
import com.unity3d.mediation.RewardedAdEventHandler
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import org.json.JSONArray
import org.json.JSONException
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runnable that runs one of several small tasks, chosen by [kind],
 * on the target [target] with the argument [argument].
 */
class TaskRunnable : Runnable {
    /**
     * Fixed at construction and read only by run(). Values 0 to 24 pick their own branch, and any
     * other value, negatives included, runs the last branch.
     */
    val kind: Int
    /**
     * Untyped on purpose: each branch casts target and argument itself, so the caller must match
     * them to the kind.
     */
    val target: Any?
    val argument: Any?

    constructor(target: Any?, kind: Int, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * This constructor always uses kind 16, the ANR-monitor case in run().
     */
    constructor(monitor: com.unity3d.mediation.anrmonitor.AnrMonitor, callback: () -> Unit) : this(
        monitor,
        16,
        callback
    )

    /**
     * Used by kind 1. The null check on b and the add happen inside one synchronized block on the
     * target. While b is null, the provider itself is queued in list a. Once b is set, the
     * provider's get() runs at once and its value is added to b instead.
     */
    private fun addProvider() {
        val componentRuntime = target as o<Any?>
        val componentRegistrar = argument as com.google.firebase.inject.Provider<Any?>
        synchronized(componentRuntime) {
            if (componentRuntime.b == null) {
                componentRuntime.a.add(componentRegistrar)
            } else {
                componentRuntime.b.add(componentRegistrar.get())
            }
        }
    }

    override fun run() {
        // Kinds 0 to 24 are matched explicitly. Any other kind falls through to the else branch.
        when (kind) {
            // Kind 0 hands a provider over exactly once. The check against p.d throws on any call
            // after b has been replaced. Under the lock, the handler in a is taken and cleared and
            // b receives the provider. The handler is then called outside the lock, so its
            // callback does not run while holding the container's monitor.
            0 -> {
                val container = target as p<Any?>
                val provider = argument as com.google.firebase.inject.Provider<Any?>
                if (container.b !== p.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var deferredProvider: com.google.firebase.inject.Deferred.DeferredHandler<Any?>?
                synchronized(container) {
                    deferredProvider = container.a
                    container.a = null
                    container.b = provider
                }
                // If a was already null when swapped out, the !! throws NullPointerException after
                // b has been set.
                deferredProvider!!.handle(provider)
            }

            1 -> addProvider()
            // Kind 2 applies the priority in field c and, when field d is non-null, that
            // StrictMode policy to the thread executing this runnable. It then runs the argument
            // on that same thread. Neither setting is restored afterwards.
            2 -> {
                val runnable = target as com.google.firebase.concurrent.a
                android.os.Process.setThreadPriority(runnable.c)
                val threadPolicy = runnable.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }

            // Kind 3 reads the result object from the argument holder's target. The callable's
            // value goes to j, and any Exception goes to k instead, so exactly one of the two is
            // called. Errors that are not Exceptions propagate out of run().
            3 -> {
                val callable = target as Callable<*>
                val future =
                    (argument as com.google.android.gms.ads.nonagon.signalgeneration.HomeItemCallback).target as com.google.firebase.concurrent.g<Any?>
                try {
                    future.j(callable.call())
                } catch (exception: Exception) {
                    future.k(exception)
                }
            }

            // Kind 4 passes the argument string and false to c on the target.
            4 -> (target as com.google.firebase.crashlytics.internal.common.m).c(argument as String?, false)
            // Kind 5 persists a non-fatal exception taken from the argument, stamped with the
            // current thread and time.
            5 -> {
                val controller = (target as com.google.firebase.crashlytics.internal.common.q).g
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val uncaughtHandler = controller.n
                // The event is dropped silently when handler n exists and its flag e is set.
                if (uncaughtHandler == null || !uncaughtHandler.e.get()) {
                    // Integer division truncates to whole seconds. For example, 12 345 ms becomes
                    // 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    // With no open session only a warning is logged, and the exception is not
                    // stored anywhere.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val reportingCoordinator = controller.m
                        val logMessage = "Persisting non-fatal event for session $sessionId"
                        // The message string is built even when verbose logging is off.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", logMessage, null)
                        }
                        // The event is written with type "error" and the seconds timestamp
                        // computed above.
                        reportingCoordinator.g(argument as Exception?, thread, sessionId, "error", timestampSeconds, false)
                    }
                }
            }

            // Kind 6 asks the transport runtime's uploader to process events for this queue's
            // transport context, raised to HIGHEST priority and passed with the value 1.
            6 -> {
                val sendingQueue = target as com.google.firebase.crashlytics.internal.send.ReportQueue
                try {
                    val transportHolder = sendingQueue.transport
                    val priority = com.google.android.datatransport.Priority.HIGHEST
                    val transportContext =
                        (transportHolder.transportContext as com.google.android.datatransport.runtime.TransportContext).withPriority(priority)
                    com.google.android.datatransport.runtime.TransportRuntime.getInstance().getUploader().logAndUpdateState(transportContext, 1)
                } catch (ignore: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }

            // Kind 7 forwards the intent, which may be null, to the measurement callbacks.
            7 -> (target as MediationLifecycleCallbacks).logMeasurementIntent(argument as Intent?)
            // Kind 8 completes the task source with the callable's result, or with its Exception.
            // Either call throws IllegalStateException if the source was already completed.
            8 -> {
                val task = argument as TaskCompletionSource<Any?>
                val callable = target as com.google.firebase.messaging.m
                try {
                    task.setResult(callable.a())
                } catch (exception: Exception) {
                    task.setException(exception)
                }
            }

            // Kind 9 needs the held FavoriteFragment to be attached to a HomeV3Activity. The
            // activity is started first, and only then is adsHelper told about the launch.
            9 -> {
                val fragment =
                    (target as com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder).target as FavoriteFragment
                fragment.activity.startActivity(argument as Intent)
                (fragment.activity as HomeV3Activity).adsHelper.onActivityLaunched()
            }

            // Kind 10 follows the same steps as kind 9 for a HomeFragment taken from a different
            // holder type.
            10 -> {
                val fragment =
                    (target as com.google.android.gms.ads.nonagon.signalgeneration.HomeItemCallback).target as HomeFragment
                fragment.activity.startActivity(argument as Intent)
                (fragment.activity as HomeV3Activity).adsHelper.onActivityLaunched()
            }

            // Kind 11 sets the static AppState.currentTrack before asking the host activity to
            // play. The global value therefore changes even if playAudio fails.
            11 -> {
                val fragmentHolder = target as com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder
                val appSummary = argument as AppSummary
                org.chromium.support_lib_boundary.util.AppState.currentTrack = appSummary
                ((fragmentHolder.target as MusicFragment).activity as HomeV3Activity).playAudio(appSummary)
            }

            // Kind 12 starts the intent from the GlobalActivity held by the handler, then notifies
            // its adsHelper.
            12 -> {
                val activity =
                    (target as ResponseHandler).target as GlobalActivity
                activity.startActivity(argument as Intent)
                activity.adsHelper.onActivityLaunched()
            }

            // Kind 13 turns each array element into a new AppInfo and saves it. For example, take
            // three elements where element 1 lacks "link_livery". Elements 0 and 2 are passed to
            // saveBus. Element 1 is recorded to Crashlytics, savedBus goes up by one and a
            // progress update is posted to the UI thread.
            13 -> {
                val activity = target as ScreenActivity
                var i = 0
                // An empty array saves nothing. A JSONException on one element is recorded and
                // that element is skipped but counted as handled for the progress, while the
                // remaining elements are still saved.
                while (i < (argument as JSONArray).length()) {
                    try {
                        val jsonObject = argument.getJSONObject(i)
                        val appInfo =
                            AppInfo()
                        // rowId 0 lets the database generate the row's key.
                        appInfo.rowId = 0
                        // getInt and getString throw JSONException for a missing key or an
                        // unconvertible value. Any fields already set on this AppInfo are then
                        // discarded with it.
                        appInfo.busId = jsonObject.getInt("id")
                        appInfo.category = jsonObject.getString("category")
                        appInfo.imageUrl = jsonObject.getString("image")
                        appInfo.title = jsonObject.getString("title")
                        appInfo.modUrl = jsonObject.getString("link_mods")
                        appInfo.liveryUrl = jsonObject.getString("link_livery")
                        // Reached only when all six keys were read without error.
                        activity.saveBus(appInfo)
                    } catch (e: JSONException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        activity.savedBus++
                        activity.runOnUiThread(ScreenUpdateTask(activity, ScreenActivity.PROGRESS_UPDATE))
                    }
                    i++
                }
            }

            // Kinds 14 and 15 hand the target and argument to BannerAdView's static helpers b and
            // e.
            14 -> BannerAdView.b(target as BannerAdView?, argument as LoadError?)
            15 -> BannerAdView.e(target as BannerAdView?, argument as com.unity3d.mediation.tracking.EventParameters?)
            // Kind 16: the detector is posted to the Handler held in mainHandler, while the action
            // goes to watchHandler, so the two are scheduled on separate handlers.
            16 -> {
                val monitor: com.unity3d.mediation.anrmonitor.AnrMonitor =
                    target as com.unity3d.mediation.anrmonitor.AnrMonitor
                val action =
                    argument as () -> Unit
                // The counter grows on every run. The compareAndSet lets only the first run, while
                // checkPosted is false, post the heartbeat detector.
                monitor.beatCount.incrementAndGet()
                if (monitor.checkPosted.compareAndSet(false, true)) {
                    val missedHeartbeatDetector = com.unity3d.mediation.anrmonitor.HeartbeatCheck(
                        monitor, 2
                    )
                    (monitor.mainHandler.target as Handler).post(missedHeartbeatDetector)
                }
                val executionTimeoutDetector = monitor.watchHandler
                // The action is posted after monitor.timeout.millis milliseconds. Nothing is posted when
                // watchHandler is null.
                executionTimeoutDetector?.postDelayed(
                    ActionRunnable(action),
                    monitor.timeout.millis.toLong()
                )
            }

            // Kind 17 renders the ad, which may be null, on the AppLovinAdView held in the
            // listener's payload.
            17 -> ((target as AppLovinBannerListener).payload as AppLovinAdView).renderAd(argument as AppLovinAd?)

            // Kind 18 fetches a bidder token synchronously with the given context. A null token
            // keeps the previous lastToken, and fetching is cleared either way so a later fetch
            // can start. If getBidderToken throws, the reset is skipped.
            18 -> {
                val provider = target as com.unity3d.mediation.facebookadapter.BidderTokenHolder
                val bidderToken = BidderTokenProvider.getBidderToken(argument as Context?)
                if (bidderToken != null) {
                    provider.lastToken.set(bidderToken)
                }
                provider.fetching.set(false)
            }

            // Kind 19 passes the throwable to the crash service held by the target.
            19 -> ((target as B).crashReporter as androidx.core.provider.LoadLimitAndCrashService).reportCrash(argument as Throwable?)
            // Kind 20 reports a load failure with a fixed message, whatever the error holds.
            20 -> (target as com.unity3d.mediation.ad.AdLoadListener).onLoadFailed(
                argument as LoadError?, "No line item filled!"
            )

            // Kind 21 runs the whole SDK initialization on the calling thread, including an
            // optional sleep, so it blocks that thread. The listeners already queued on the facade
            // are notified and cleared on both the success and the failure path. The listener
            // passed with this task is posted through mainThreadPoster instead.
            21 -> {
                val listener = argument as IInitializationListener?
                val mediationSdk = target as MediationFacade
                val mainThreadPoster = mediationSdk.mainThreadPoster
                val listeners = mediationSdk.listeners
                val trackingReporter = mediationSdk.trackingReporter
                val initializationState = mediationSdk.initializationState
                val diagnosticEventReporter = mediationSdk.diagnosticEventReporter
                val applicationContext = mediationSdk.context
                // Assigned on both branches of the if. On a failure it is never read, because the
                // catch returns.
                val initializationDelayInMilliseconds: Long
                try {
                    val privacyData = DataPrivacy.a(applicationContext)
                    val response = mediationSdk.instantiationService.initialize(privacyData)
                    mediationSdk.services.applyConfiguration(
                        response.hostNames,
                        response.sdkConfiguration
                    )
                    // Without an SDK configuration the delay is 0, and the token timeout and
                    // diagnostics flag keep their current values.
                    if (response.hasSdkConfiguration()) {
                        val sdkConfiguration = response.sdkConfiguration
                        initializationDelayInMilliseconds =
                            sdkConfiguration.initializationDelayInMilliseconds
                        val tokenCollector = mediationSdk.tokenCollector
                        // A configured 50 ms is ignored, while 100 ms and above, for example 2000,
                        // replace the collector's timeout.
                        val headerBiddingTokenFetchTimeoutInMilliseconds =
                            sdkConfiguration.headerBiddingTokenFetchTimeoutInMilliseconds
                        // Timeouts below 100 ms are ignored.
                        if (headerBiddingTokenFetchTimeoutInMilliseconds >= 100L) {
                            tokenCollector.timeoutMillis = headerBiddingTokenFetchTimeoutInMilliseconds
                        }
                        diagnosticEventReporter.enabled = sdkConfiguration.diagnosticsEnabled
                    } else {
                        initializationDelayInMilliseconds = 0L
                    }
                    val scrubPii = response.scrubPii
                    // apply() writes asynchronously.
                    val editor = applicationContext.getSharedPreferences(
                        "unity_mediation_data+privacy",
                        Context.MODE_PRIVATE
                    ).edit()
                    // The scrub flag from the response is persisted under "scrub_pii" whether it
                    // is true or false.
                    editor.putBoolean("scrub_pii", scrubPii)
                    editor.apply()
                    // Each adapter receives a fresh HashMap holding a copy of its own init
                    // parameters.
                    for (adapterClass in response.adapterClassList) {
                        val parameters: HashMap<String?, String?> = HashMap()
                        parameters.putAll(adapterClass.initParametersMap)
                        val contextHolder = mediationSdk.contextHolder
                        // An unrecognized network name makes the adapter null. The adapter class
                        // is still passed to initializeAdapter with that null adapter.
                        val adapter: com.unity3d.mediation.AdapterHolder? = try {
                            val adNetwork = MediationUtils.toAdNetwork(adapterClass.adnetworkName)
                            val initializationAdapterForAdNetwork =
                                MediationAdaptersManager.getInitializationAdapterForAdNetwork(adNetwork)
                            com.unity3d.mediation.AdapterHolder(contextHolder, initializationAdapterForAdNetwork, adNetwork)
                        } catch (e: IllegalArgumentException) {
                            ResponseHandler.logMessage(e.message)
                            null
                        }
                        mediationSdk.adapterInitializer.initializeAdapter(adapterClass, adapter, parameters)
                    }
                } catch (throwable: Throwable) {
                    initializationState.set(InitializationState.UNINITIALIZED)
                    val message = throwable.message
                    val map: MutableMap<String?, String?> = HashMap()
                    // The diagnostic map stays empty when the throwable has no message.
                    if (message != null) {
                        map.put("ERROR_MESSAGE", message)
                    }
                    diagnosticEventReporter.sendDiagnosticEvent(
                        com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK,
                        "00000000-0000-0000-0000-000000000000",
                        null,
                        map,
                        null
                    )
                    trackingReporter.sendInitializationEvent(com.unity3d.mediation.tracking.v2.proto.InitializationEventType.INITIALIZATION_ACTION_INITIALIZE_FAILED)
                    // Listeners always receive NETWORK_ERROR, whatever the actual cause.
                    val initializationError = SdkInitializationError.NETWORK_ERROR
                    for (listenerToNotify in listeners) {
                        listenerToNotify.onInitializationFailed(
                            initializationError,
                            message
                        )
                    }
                    // Cleared so that each queued listener is notified only once.
                    listeners.clear()
                    ResponseHandler.logError(
                        "Initialization has failed due to: $message",
                        null
                    )
                    // The listener passed with this task is notified separately through the
                    // main-thread poster, in addition to the queued ones.
                    if (listener != null) {
                        mainThreadPoster.post(
                            androidx.emoji2.text.MediationUiTask(
                                listener, throwable, message, 11
                            )
                        )
                    }
                    // Crash reporting comes last, and the return skips the success path entirely.
                    mediationSdk.crashReporter.reportCrash(throwable)
                    return
                }
                // For example, a delay of 500 pauses 500 ms before the state becomes INITIALIZED,
                // while 0 or a negative value skips the pause. An interrupt ends the sleep early,
                // restores the interrupt flag and lets initialization complete anyway.
                if (initializationDelayInMilliseconds > 0L) {
                    try {
                        Thread.sleep(initializationDelayInMilliseconds)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
                // The state is set before the listeners are called, so any listener that checks it
                // already sees INITIALIZED.
                initializationState.set(
                    InitializationState.INITIALIZED
                )
                for (listenerToNotify in listeners) {
                    listenerToNotify.onInitializationComplete()
                }
                listeners.clear()
                trackingReporter.sendInitializationEvent(com.unity3d.mediation.tracking.v2.proto.InitializationEventType.INITIALIZATION_ACTION_INITIALIZE_SUCCESS)
                ResponseHandler.logMessage("The Unity Mediation SDK has been initialized.")
                // The task's own listener is posted only after the queued listeners have been
                // notified and the success event has been sent.
                if (listener != null) {
                    mainThreadPoster.post(
                        ActionRunnable(
                            listener, 8
                        )
                    )
                }
            }

            // Kind 22 forwards the reward, which may be null, together with the handler's rewarded
            // ad to its show listener.
            22 -> {
                val rewardedAd = target as RewardedAdEventHandler
                val showListener: IRewardedAdShowListener = rewardedAd.showListener
                val reward = argument as CallbackDispatcher?
                showListener.onUserRewarded(rewardedAd.rewardedAd, reward)
            }

            // Kind 23 passes the string to BiddingBaseManager's static helper a.
            23 -> BiddingBaseManager.a(target as BiddingBaseManager?, argument as String?)
            // Kind 24 uses ShowOperationState helper b. Every kind outside 0 to 24 falls to helper
            // d, which needs the argument to be a show completion state.
            24 -> ShowOperationState.b(target as ShowOperationState?, argument as String?)
            else -> ShowOperationState.d(target as ShowOperationState?, argument as UnityAds.UnityAdsShowCompletionState?)
        }
    }
}
