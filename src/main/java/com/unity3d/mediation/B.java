/*
 * Keeps one ad unit's load and show flow. load checks and counts load requests and moves
 * adStateMachine into its load. It then gives the unit a fresh loadId, sends tracking events and
 * submits two tasks to executorService to do the work. The loaded ad, its line item, network,
 * usage type and tracking data sit in AtomicReferences that show and reportShowFailure read. show
 * runs the state machine's show, then shows the held ad. With no ad held, it reports a failure
 * that resets the unit to UNLOADED. All shared services come from MediationServices.instance, and
 * subclasses supply only createAdapterFactory.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.applovin.impl.AdUnitLoadTask;
import com.garvozo.bussidadiputro.ui.ActionRunnable;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base for an ad unit tied to one activity and ad unit id. Load and show both go through
 * adStateMachine, which throws when the current state forbids the action.
 */
public abstract class B {
    /**
     * The ad that show() displays. When it holds no ad, show() reports AD_NOT_LOADED.
     */
    public final AtomicReference<com.unity3d.mediation.mediationadapter.ad.AdapterAd> loadedAd;
    /**
     * Line item, network and usage type of the loaded ad. show() and reportShowFailure() report
     * these in their tracking events.
     */
    public final AtomicReference<String> loadedLineItemId;
    public final AtomicReference<com.unity3d.mediation.mediationadapter.AdNetwork> loadedAdNetwork;
    public final AtomicReference<Enums.UsageType> loadedUsageType;
    /**
     * Cast to ConfigurationHolder when read, to get the configuration response's instance id for
     * show tracking.
     */
    public final AtomicReference<com.unity3d.mediation.tracking.TrackingData> trackingData;
    /**
     * Holds a new UUID for each load that passes the state check. Load-called and show-called
     * events carry it.
     */
    public final AtomicReference<String> loadId;
    public volatile boolean impressionReportingEnabled;
    /**
     * Sent with the show event, then set back to 0 by show().
     */
    public long loadedAtMs;
    public final Activity activity;
    public final String adUnitId;
    public final com.unity3d.mediation.tracking.v2.proto.AdUnitFormat adUnitFormat;
    public final FacadeMarker mediationFacade;
    public final ExecutorService executorService;
    public final com.unity3d.mediation.tracking.TrackingSink trackingReporter;
    /**
     * Holds the waterfallRouter service from MediationServices.
     */
    public final LoadStateMarker tokenCollector;
    public final com.unity3d.mediation.utilities.ServiceMarker advertisingIdHolder;
    public final com.unity3d.mediation.tracking.DiagnosticReporter diagnosticReporter;
    public final com.unity3d.mediation.gameinfo.GameInfo gameInfo;
    public final AdapterMarker configFetcher;
    public final WaterfallServiceMarker waterfallService;
    /**
     * Per-unit state gate. Its load() and show() throw IllegalAdStateException when the current
     * state forbids the action.
     */
    public final com.unity3d.mediation.ad.AdUnit adStateMachine;
    public final ImpressionDataBuilder impressionData;
    public final String bundleId;
    public final com.unity3d.mediation.reporting.ReportingSink crashReporter;
    public final LoadLimiterMarker loadLimiter;

    /**
     * Shared services come from MediationServices.instance, so it must be set before any ad unit
     * is built. The requireNonNull calls make a missing service fail here rather than later, at
     * load or show.
     */
    public B(Activity activity, String adUnitId, com.unity3d.mediation.tracking.v2.proto.AdUnitFormat adUnitFormat) {
        MediationServices mediationServices = MediationServices.instance;
        com.unity3d.mediation.executorservice.ErrorReportingThreadPool executorService = mediationServices.getExecutorService();
        com.unity3d.mediation.tracking.DiagnosticEventReporter trackingEventsReporter = mediationServices.getTrackingEventsReporter();
        com.unity3d.mediation.tracking.TrackingReporter trackingSessionReporter = mediationServices.getTrackingSessionReporter();
        HeaderBiddingTokenCollector waterfallRouter = mediationServices.getWaterfallRouter();
        MediationFacade mediationFacade = mediationServices.getMediationFacade();
        com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder advertisingIdHolder = mediationServices.getAdvertisingIdHolder();
        com.google.firebase.sessions.settings.MediationService gameInfoService = mediationServices.getGameInfoService();
        AdUnitConfigFetcher instantiationHandler = mediationServices.getInstantiationHandler();
        com.google.firebase.sessions.settings.MediationService waterfallService = mediationServices.getWaterfallService();
        androidx.core.provider.LoadLimitAndCrashService crashReporter = mediationServices.getCrashReporter();
        androidx.core.provider.LoadLimitAndCrashService loadLimiter = mediationServices.getLoadLimiter();
        loadedAd = new AtomicReference<>();
        loadedLineItemId = new AtomicReference<>();
        loadedAdNetwork = new AtomicReference<>();
        loadedUsageType = new AtomicReference<>();
        trackingData = new AtomicReference<>();
        loadId = new AtomicReference<>();
        impressionReportingEnabled = false;
        loadedAtMs = 0L;
        Objects.requireNonNull(activity);
        this.activity = activity;
        Objects.requireNonNull(adUnitId);
        this.adUnitId = adUnitId;
        this.adUnitFormat = adUnitFormat;
        Objects.requireNonNull(mediationFacade);
        this.mediationFacade = mediationFacade;
        Objects.requireNonNull(executorService);
        this.executorService = executorService;
        Objects.requireNonNull(trackingSessionReporter);
        this.trackingReporter = trackingSessionReporter;
        Objects.requireNonNull(waterfallRouter);
        this.tokenCollector = waterfallRouter;
        Objects.requireNonNull(advertisingIdHolder);
        this.advertisingIdHolder = advertisingIdHolder;
        Objects.requireNonNull(trackingEventsReporter);
        this.diagnosticReporter = trackingEventsReporter;
        ((com.unity3d.mediation.tracking.DiagnosticEventReporter) diagnosticReporter).trackAdUnitCreated(adUnitFormat, adUnitId, null);
        Objects.requireNonNull(gameInfoService);
        this.gameInfo = gameInfoService;
        Objects.requireNonNull(instantiationHandler);
        this.configFetcher = instantiationHandler;
        Objects.requireNonNull(waterfallService);
        this.waterfallService = waterfallService;
        this.adStateMachine = new com.unity3d.mediation.ad.AdUnit(adUnitId);
        this.impressionData = new ImpressionDataBuilder();
        // Taken from the activity's package name.
        this.bundleId = activity.getPackageName();
        Objects.requireNonNull(crashReporter);
        this.crashReporter = crashReporter;
        Objects.requireNonNull(loadLimiter);
        this.loadLimiter = loadLimiter;
    }

    /**
     * Delivers the failure to the listener on the UI thread, then logs it and tracks it with the
     * original request timestamp. t must be non-null, because both the log line and the callback
     * task use it.
     */
    public final void reportLoadFailure(long loadRequestTimestamp, LoadError loadError, Throwable t,
            com.unity3d.mediation.ad.AdLoadListener listener) {
        activity.runOnUiThread(new androidx.emoji2.text.MediationUiTask(listener, loadError, t, 10));

        ResponseHandler.logError(t.toString(), null);
        ((com.unity3d.mediation.tracking.DiagnosticEventReporter) diagnosticReporter).trackAdUnitLoadFailed(
                adUnitFormat,
                adUnitId,
                "00000000-0000-0000-0000-000000000000",
                loadError,
                loadRequestTimestamp,
                null);
    }

    /**
     * Starts a load. A TooManyLoadRequestsException thrown anywhere in the block is reported as
     * TOO_MANY_LOAD_REQUESTS, and a state refusal is mapped to an error by state.
     */
    public void load(com.unity3d.mediation.ad.AdLoadListener adLoadListener) {
        // A null listener is rejected before the load limit is checked or any count changes.
        if (adLoadListener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }
        try {
            ((androidx.core.provider.LoadLimitAndCrashService) loadLimiter).checkLoadLimit(adUnitId);
            // countLoad and countUnloadedLoad run only for an UNLOADED unit, before adStateMachine.load() is called.
            if (adStateMachine.getAdState() == AdState.UNLOADED) {
                ((androidx.core.provider.LoadLimitAndCrashService) loadLimiter).countLoad(adUnitId);
                ((androidx.core.provider.LoadLimitAndCrashService) loadLimiter).countUnloadedLoad(adUnitId);
            }
            // throws when the ad unit's current state does not allow a load
            adStateMachine.load();
            // This is a new id for every load. Show events reuse it through loadId.get(), so they
            // carry the id of the latest load.
            loadId.set(UUID.randomUUID().toString());
            ((com.unity3d.mediation.tracking.TrackingReporter) trackingReporter)
                    .sendAdUnitEvent(adUnitId, com.unity3d.mediation.tracking.v2.proto.AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, loadId.get());
            // A missing map entry counts as 0, so a unit never counted reports 0 and 0.
            Integer firstCount = ((androidx.core.provider.LoadLimitAndCrashService) loadLimiter).loadCounts.get(adUnitId);
            int firstValue = firstCount == null ? 0 : firstCount.intValue();
            Integer secondCount = ((androidx.core.provider.LoadLimitAndCrashService) loadLimiter).unloadedLoadCounts.get(adUnitId);
            int secondValue = secondCount == null ? 0 : secondCount.intValue();
            ((com.unity3d.mediation.tracking.DiagnosticEventReporter) diagnosticReporter).trackAdUnitLoad(adUnitFormat, adUnitId, firstValue, secondValue, null);
            // elapsedRealtime is monotonic from boot. Load duration measured from it is therefore
            // unaffected by changes to the wall clock.
            final long loadRequestTimestamp = SystemClock.elapsedRealtime();
            // Both tasks share executorService. They only run in submit order if it runs one task
            // at a time.
            executorService.submit(new ActionRunnable(this, 6));
            executorService.submit(new AdUnitLoadTask(this, adLoadListener, loadRequestTimestamp, 4));
        } catch (com.unity3d.mediation.ad.IllegalAdStateException e) {
            // An already loaded unit reports success through onReady() instead of an error. LOADING
            // and SHOWING get their own errors, and any other state gets UNKNOWN.
            AdState state = e.getState();
            if (state == AdState.LOADED) {
                adLoadListener.onReady();
            } else {
                LoadError error = LoadError.UNKNOWN;
                if (state == AdState.LOADING) {
                    error = LoadError.AD_UNIT_LOADING;
                } else if (state == AdState.SHOWING) {
                    error = LoadError.AD_UNIT_SHOWING;
                }
                adLoadListener.onLoadFailed(error, e.getMsg());
            }
        } catch (TooManyLoadRequestsException e) {
            adLoadListener.onLoadFailed(LoadError.TOO_MANY_LOAD_REQUESTS, e.getMessage());
        }
    }

    /**
     * Passes only t's message to the listener, so t must be non-null.
     */
    public static void notifyLoadFailed(com.unity3d.mediation.ad.AdLoadListener loadListener, LoadError loadError, Throwable t) {
        loadListener.onLoadFailed(loadError, t.getMessage());
    }

    /**
     * Builds the message from the reason. For example, "the mediation ad was null" becomes "Ad
     * failed to show because the mediation ad was null." The state is reset to UNLOADED before the
     * listener is called, so a load started inside onShowFailed is not refused.
     */
    public final void reportShowFailure(com.unity3d.mediation.ad.AdShowListener showListener, ShowError showError, String reason) {
        String errorMessage = androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.concatMessage(
                "Ad failed to show because ", reason, ".");
        // trackingData must already hold a value, which it gets during a load.
        String instanceId = ((com.unity3d.mediation.tracking.ConfigurationHolder) trackingData.get()).configurationResponse.getInstanceId();
        ((com.unity3d.mediation.tracking.DiagnosticEventReporter) diagnosticReporter).trackAdUnitShowFailed(
                adUnitFormat,
                adUnitId,
                instanceId,
                loadedLineItemId.get(),
                loadedAdNetwork.get(),
                loadedUsageType.get(),
                1,
                errorMessage);
        adStateMachine.setState(AdState.UNLOADED);
        showListener.onShowFailed(showError, errorMessage);
    }

    public void show(com.unity3d.mediation.ad.AdShowListener showListener, com.unity3d.mediation.mediationadapter.ad.AdapterShowListener adapterListener) {
        // The network is not known on these early failure paths, so they report UNKNOWN.
        final com.unity3d.mediation.mediationadapter.AdNetwork adNetwork = com.unity3d.mediation.mediationadapter.AdNetwork.UNKNOWN;

        // A null listener is tracked with empty instance and line item ids and code 2, then
        // rejected with an exception.
        if (showListener == null) {
            String errorMessage = androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.concatMessage(
                    "AdUnit with adUnitId: ", adUnitId, " can't be shown. ShowListener is null.");
            ((com.unity3d.mediation.tracking.DiagnosticEventReporter) diagnosticReporter).trackAdUnitShowFailed(
                    adUnitFormat,
                    adUnitId,
                    "",
                    "",
                    adNetwork,
                    Enums.UsageType.UNKNOWN_USAGE_TYPE,
                    2,
                    errorMessage);
            throw new IllegalArgumentException("You must pass in a valid ShowListener.");
        }
        try {
            // throws when the ad unit's current state does not allow a show
            adStateMachine.show();
            ((com.unity3d.mediation.tracking.TrackingReporter) trackingReporter)
                    .sendAdUnitEvent(adUnitId, com.unity3d.mediation.tracking.v2.proto.AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED, loadId.get());
            // An empty loadedAd means no ad is held. The failure path then resets the unit to
            // UNLOADED.
            if (loadedAd.get() != null) {
                // The adapter's callbacks go to adapterListener. showListener is used here only on
                // the failure paths.
                loadedAd.get().show(activity, adapterListener);
                String instanceId = ((com.unity3d.mediation.tracking.ConfigurationHolder) trackingData.get()).configurationResponse.getInstanceId();
                ((com.unity3d.mediation.tracking.DiagnosticEventReporter) diagnosticReporter).trackAdUnitShow(
                        adUnitFormat,
                        adUnitId,
                        instanceId,
                        loadedAdNetwork.get(),
                        loadedUsageType.get(),
                        loadedAtMs);
                // loadedAtMs is cleared after reporting so the next show does not send the same
                // value again.
                loadedAtMs = 0L;
            } else {
                reportShowFailure(showListener, ShowError.AD_NOT_LOADED, "the mediation ad was null");
            }
        } catch (com.unity3d.mediation.ad.IllegalAdStateException e) {
            // Substitutes "UNKNOWN" when the exception has no message, so the event and the
            // callback never get a null message.
            String errorMessage = e.getMessage() == null ? "UNKNOWN" : e.getMessage();
            ((com.unity3d.mediation.tracking.DiagnosticEventReporter) diagnosticReporter).trackAdUnitShowFailed(
                    adUnitFormat,
                    adUnitId,
                    "",
                    "",
                    adNetwork,
                    Enums.UsageType.UNKNOWN_USAGE_TYPE,
                    2,
                    errorMessage);
            // A state refusal is reported as AD_NOT_LOADED whatever the refused state was.
            showListener.onShowFailed(ShowError.AD_NOT_LOADED, errorMessage);
        } catch (Throwable throwable) {
            // Any other failure is handed to the executor with this unit. showListener is not
            // called directly here.
            executorService.submit(new com.google.firebase.components.TaskRunnable(this, 19, throwable));
        }
    }

    /**
     * Supplies the factory that builds network adapters for this unit's format.
     */
    public abstract com.unity3d.mediation.waterfallservice.AdapterFactory createAdapterFactory();
}
