/*
 * Builds and wires the mediation SDK's services in one constructor, creating each dependency
 * before any service that takes it. A few single instances are shared by many services: the
 * host-name holder, session holder, HTTP client, device info and retry manager. applyConfiguration
 * runs on a built object and writes host names into the map held by hostUrlManager, which the
 * crash, tracking, S2S and instantiation services were also given. It then sets retry and load
 * limits and, when enabled, starts ANR monitoring.
 */
package com.unity3d.mediation

import android.app.Application
import android.content.Context

import com.garvozo.bussidadiputro.ui.ResponseHandler
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the services that make up the mediation SDK.
 * When added, new services should be initialized and wired in the constructor.
 */
class MediationServices(context: Context) {
    val hostUrlManager: ResponseHandler
    val gameInfoService: com.google.firebase.sessions.settings.MediationService
    val sessionManager: ResponseHandler
    val appLifecycle: ActivityTracker
    val httpClient: ResponseHandler
    internal val retryManager: com.unity3d.mediation.retrymanager.RetryManager
    val deviceInfoService: com.unity3d.mediation.deviceinfo.DeviceInfo
    val crashReporter: androidx.core.provider.LoadLimitAndCrashService
    val executorService: com.unity3d.mediation.executorservice.ErrorReportingThreadPool
    val trackingEventsReporter: com.unity3d.mediation.tracking.DiagnosticEventReporter
    val trackingSessionReporter: com.unity3d.mediation.tracking.TrackingReporter
    val s2sReporter: com.unity3d.mediation.s2s.S2sDependencies
    val advertisingIdHolder: com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder
    val waterfallRouter: HeaderBiddingTokenCollector
    val mainThreadPoster: androidx.work.impl.MainLooperPoster
    val mediationFacade: MediationFacade
    val instantiationHandler: AdUnitConfigFetcher
    val waterfallService: com.google.firebase.sessions.settings.MediationService
    val loadLimiter: androidx.core.provider.LoadLimitAndCrashService

    /**
     * The constructor never assigns instance, so it stays null until a caller stores a built
     * object in it.
     */
    companion object {
        @JvmField
        var instance: MediationServices? = null
    }

    init {
        // One session id holder goes to both the game info service and the session manager, so
        // both work from the same session.
        val sessionIdHolder = com.google.firebase.crashlytics.internal.MediationSession()
        hostUrlManager = ResponseHandler(9)
        gameInfoService = com.google.firebase.sessions.settings.MediationService(context, sessionIdHolder)
        sessionManager = ResponseHandler(sessionIdHolder, 6)
        // The cast throws ClassCastException if the application context is not an Application.
        appLifecycle = ActivityTracker(context.applicationContext as Application)
        httpClient = ResponseHandler(10)
        retryManager = com.unity3d.mediation.retrymanager.RetryManager()
        deviceInfoService = com.unity3d.mediation.deviceinfo.DeviceInfo(context)

        // The crash reporter needs the host, game info, HTTP, session and device services, so
        // it is built after all of them.
        crashReporter = androidx.core.provider.LoadLimitAndCrashService(
            hostUrlManager,
            gameInfoService,
            httpClient,
            sessionManager,
            deviceInfoService,
            22)
        // The executor depends on the crash reporter, so it is created after it.
        executorService = com.unity3d.mediation.executorservice.ErrorReportingThreadPool(crashReporter)

        // Takes the same five shared services as the crash reporter. It must exist before the
        // session reporter, header bidding collector, instantiation client and waterfall service,
        // which all receive it.
        trackingEventsReporter = com.unity3d.mediation.tracking.DiagnosticEventReporter(
            hostUrlManager,
            gameInfoService,
            httpClient,
            sessionManager,
            deviceInfoService)

        // Needs the events reporter and the retry manager, so it is built after both.
        trackingSessionReporter = com.unity3d.mediation.tracking.TrackingReporter(
            hostUrlManager,
            sessionManager,
            httpClient,
            trackingEventsReporter,
            deviceInfoService,
            gameInfoService,
            retryManager)

        s2sReporter = com.unity3d.mediation.s2s.S2sDependencies(
            gameInfoService,
            hostUrlManager,
            sessionManager,
            httpClient,
            retryManager)

        val advertisingId = com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder()
        // The advertising id reference starts empty until a value is set.
        advertisingId.value = AtomicReference()
        advertisingIdHolder = advertisingId
        // Kept only as a local; the rest of the SDK reaches it through mediationFacade and
        // instantiationHandler.
        val instantiationService = com.unity3d.mediation.instantiationservice.InstantiationServiceClient(
            gameInfoService,
            hostUrlManager,
            httpClient,
            sessionManager,
            trackingEventsReporter,
            advertisingIdHolder,
            deviceInfoService,
            ResponseHandler(8)
        )

        waterfallRouter = HeaderBiddingTokenCollector(
            trackingEventsReporter
        )

        val appContextWrapper = androidx.emoji2.text.AppContextHolder(context, 8)

        mainThreadPoster = androidx.work.impl.MainLooperPoster(1)
        // The facade receives this while the constructor is still running, so
        // instantiationHandler, waterfallService and loadLimiter are not yet assigned while the
        // facade is being built.
        mediationFacade = MediationFacade(
            this,
            instantiationService,
            waterfallRouter,
            trackingSessionReporter,
            trackingEventsReporter,
            appContextWrapper,
            mainThreadPoster,
            executorService,
            crashReporter,
            context
        )

        instantiationHandler = AdUnitConfigFetcher(
            instantiationService,
            trackingSessionReporter
        )

        // The waterfall service shares the executor and events reporter with the rest of the SDK
        // through a WaterfallContext.
        waterfallService = com.google.firebase.sessions.settings.MediationService(
            trackingEventsReporter,
            trackingSessionReporter,
            com.unity3d.mediation.waterfallservice.WaterfallContext(
                executorService,
                trackingEventsReporter)
        )

        // Load limits start from a fixed value and are overwritten by applyConfiguration when a
        // configuration is given.
        loadLimiter = androidx.core.provider.LoadLimitAndCrashService(21)
    }

    /**
     * Host names are written on every call. Retry and load limits and the ANR monitor change only
     * when sdkConfiguration is non-null; a null configuration leaves the earlier limits in place.
     */
    fun applyConfiguration(
        hostNames: Sdk.HostNames,
        sdkConfiguration: Sdk.InitializationResponse.SdkConfiguration?
    ) {
        // Only the LinkedHashMap part of the cast is checked at runtime; a target of another class
        // throws. Each assignment replaces the earlier host for that key, so a second call
        // overwrites all four hosts.
        val hostUrls = hostUrlManager.target as LinkedHashMap<ServiceType, String>

        hostUrls[ServiceType.INSTANTIATION] = hostNames.waterfallInstantiationHostname

        hostUrls[ServiceType.TRACKING] = hostNames.trackingHostname

        hostUrls[ServiceType.DIAGNOSTICS] = hostNames.diagnosticEventHostname

        hostUrls[ServiceType.S2S] = hostNames.s2SHostname

        sdkConfiguration?.let {
            // Copied as is, with no fallback for zero, unlike the load limits below.
            retryManager.maxAttempts = it.httpMaxNumRetries.toInt()

            // Zero means not configured: fall back to 3 attempts within 30 seconds
            val maxLoadAttempts = it.maximumLoadAttemptsPerAdUnitIdCount.toInt()
            // For example, a configured 5 sets maxLoads to 5, while a configured 0 sets it to 3.
            if (maxLoadAttempts != 0) {
                loadLimiter.maxLoads.set(maxLoadAttempts)
            } else {
                loadLimiter.maxLoads.set(3)
            }
            val loadTimeFrame = it.maximumLoadAttemptsTimeframeInMilliseconds
            // The window follows the same rule: 60000 stays 60000, and 0 becomes 30000 ms.
            if (loadTimeFrame != 0L) {
                loadLimiter.windowMillis.set(loadTimeFrame)
            } else {
                loadLimiter.windowMillis.set(30000L)
            }

            // The monitor is built only when monitoring is on. anrReportingEnabled is just copied
            // into the reporter's flag, so the monitor is still created when that flag is false.
            if (it.anrMonitorEnabled) {
                // The reporter is given the same shared host, game info, HTTP, session and device
                // services as the crash reporter.
                val anrReporter = com.google.android.gms.ads.internal.overlay.AnrReporter()
                anrReporter.reportingEnabled = it.anrReportingEnabled
                anrReporter.hostUrls = hostUrlManager
                anrReporter.gameInfo = gameInfoService
                anrReporter.httpClient = httpClient
                anrReporter.session = sessionManager
                anrReporter.deviceInfo = deviceInfoService

                val monitorClock = com.unity3d.mediation.anrmonitor.MonitorClock()
                val monitorHelper = ResponseHandler(5)
                // An AdvertisingIdHolder here holds the monitor's state in an AtomicReference that
                // starts at MONITORING.
                val monitorState = com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder()
                monitorState.value = AtomicReference(com.unity3d.mediation.anrmonitor.MonitorState.MONITORING)
                val anrMonitor = com.unity3d.mediation.anrmonitor.AnrMonitor(monitorClock, monitorHelper, monitorState, anrReporter)

                val processLifecycle = androidx.lifecycle.ProcessLifecycleOwner.get()
                // Added as an observer of the process lifecycle so it receives the app's later
                // lifecycle events.
                processLifecycle.lifecycle.addObserver(anrMonitor)
                // Start right away when the app is already in the foreground
                if (processLifecycle.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.STARTED) {
                    anrMonitor.start()
                }
            }
        }
    }
}
