package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.applovin.impl.J3;
import com.garvozo.bussidadiputro.ui.ActionRunnable;
import com.garvozo.bussidadiputro.ui.ResponseHandler;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base for an ad unit tied to one activity and ad unit id. Load and show both go through r, which
 * throws when the current state forbids the action.
 */
public abstract class B {
    public final AtomicReference<com.unity3d.mediation.mediationadapter.ad.AdapterAd> h;
    public final AtomicReference<String> i_2;
    public final AtomicReference<com.unity3d.mediation.mediationadapter.AdNetwork> j;
    public final AtomicReference<Enums.UsageType> k;
    public final AtomicReference<com.unity3d.mediation.tracking.f> l;
    public final AtomicReference<String> m;
    public volatile boolean w;
    public long x;
    public final Activity a_4;
    public final String c_2;
    public final com.unity3d.mediation.tracking.v2.proto.AdUnitFormat y;
    public final FacadeMarker p;
    public final ExecutorService o;
    public final com.unity3d.mediation.tracking.TrackingSink f;
    public final LoadStateMarker n_2;
    public final com.unity3d.mediation.utilities.ServiceMarker q;
    public final com.unity3d.mediation.tracking.DiagnosticReporter b;
    public final com.unity3d.mediation.gameinfo.GameInfo g;
    public final AdapterMarker s;
    public final t t;
    public final com.unity3d.mediation.ad.AdUnit r;
    public final ImpressionDataBuilder e;
    public final String d;
    public final com.unity3d.mediation.reporting.ReportingSink u;
    public final c0 v;
    // The same values again, under the names AdLoadCallback uses.
    public final ImpressionDataBuilder adQueue;
    public final String adUnitId;
    public final com.unity3d.mediation.gameinfo.GameInfo gameInfo;
    public final AtomicReference<com.unity3d.mediation.mediationadapter.ad.AdapterAd> adRef;
    public final AtomicReference<String> adapterInstanceId;
    public final AtomicReference<com.unity3d.mediation.mediationadapter.AdNetwork> mediationAdapter;
    public final AtomicReference<Enums.UsageType> usageType;
    public final com.unity3d.mediation.ad.AdUnit adStateMachine;
    public final Activity activity;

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
        com.google.android.gms.internal.consent_sdk.j consentHolder = mediationServices.getConsentHolder();
        com.google.firebase.sessions.settings.f gameInfoService = mediationServices.getGameInfoService();
        AdUnitConfigFetcher instantiationHandler = mediationServices.getInstantiationHandler();
        com.google.firebase.sessions.settings.f waterfallService = mediationServices.getWaterfallService();
        androidx.core.provider.e crashReporter = mediationServices.getCrashReporter();
        androidx.core.provider.e loadLimiter = mediationServices.getLoadLimiter();
        h = new AtomicReference<>();
        i_2 = new AtomicReference<>();
        j = new AtomicReference<>();
        k = new AtomicReference<>();
        l = new AtomicReference<>();
        m = new AtomicReference<>();
        w = false;
        x = 0L;
        Objects.requireNonNull(activity);
        this.a_4 = activity;
        Objects.requireNonNull(adUnitId);
        this.c_2 = adUnitId;
        this.y = adUnitFormat;
        Objects.requireNonNull(mediationFacade);
        this.p = mediationFacade;
        Objects.requireNonNull(executorService);
        this.o = executorService;
        Objects.requireNonNull(trackingSessionReporter);
        this.f = trackingSessionReporter;
        Objects.requireNonNull(waterfallRouter);
        this.n_2 = waterfallRouter;
        Objects.requireNonNull(consentHolder);
        this.q = consentHolder;
        Objects.requireNonNull(trackingEventsReporter);
        this.b = trackingEventsReporter;
        ((com.unity3d.mediation.tracking.DiagnosticEventReporter) b).trackAdUnitCreated(adUnitFormat, adUnitId, null);
        Objects.requireNonNull(gameInfoService);
        this.g = gameInfoService;
        Objects.requireNonNull(instantiationHandler);
        this.s = instantiationHandler;
        Objects.requireNonNull(waterfallService);
        this.t = waterfallService;
        this.r = new com.unity3d.mediation.ad.AdUnit(adUnitId);
        this.e = new ImpressionDataBuilder();
        this.d = activity.getPackageName();
        Objects.requireNonNull(crashReporter);
        this.u = crashReporter;
        Objects.requireNonNull(loadLimiter);
        this.v = loadLimiter;
        this.adQueue = e;
        this.adUnitId = c_2;
        this.gameInfo = g;
        this.adRef = h;
        this.adapterInstanceId = i_2;
        this.mediationAdapter = j;
        this.usageType = k;
        this.adStateMachine = r;
        this.activity = a_4;
    }

    /**
     * Tells the listener on the UI thread, then logs and sends a failure event carrying the
     * request timestamp. t must not be null.
     */
    public final void a(long loadRequestTimestamp, LoadError loadError, Throwable t,
            com.unity3d.mediation.ad.AdLoadListener listener) {
        a_4.runOnUiThread(new androidx.emoji2.text.l(listener, loadError, t, 10));

        ResponseHandler.logError(t.toString(), null);
        ((com.unity3d.mediation.tracking.DiagnosticEventReporter) b).trackAdUnitLoadFailed(
                y,
                c_2,
                "00000000-0000-0000-0000-000000000000",
                loadError,
                loadRequestTimestamp,
                null);
    }

    /**
     * Starts a load. A C thrown anywhere in the block is reported as TOO_MANY_LOAD_REQUESTS, and a
     * state refusal is mapped to an error by state.
     */
    public void a(com.unity3d.mediation.ad.AdLoadListener adLoadListener) {
        if (adLoadListener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }
        try {
            ((androidx.core.provider.e) v).v(c_2);
            // q and u run only for an UNLOADED unit, before r.load() is called.
            if (r.getAdState() == AdState.UNLOADED) {
                ((androidx.core.provider.e) v).q(c_2);
                ((androidx.core.provider.e) v).u(c_2);
            }
            // throws when the ad unit's current state does not allow a load
            r.load();
            // This is a new id for every load. Show events reuse it through m.get(), so they carry
            // the id of the latest load.
            m.set(UUID.randomUUID().toString());
            ((com.unity3d.mediation.tracking.TrackingReporter) f)
                    .sendAdUnitEvent(c_2, com.unity3d.mediation.tracking.v2.proto.AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, m.get());
            // A missing map entry counts as zero.
            Integer firstCount = (Integer) ((ConcurrentHashMap) ((androidx.core.provider.e) v).d_3).get(c_2);
            int firstValue = firstCount == null ? 0 : firstCount.intValue();
            Integer secondCount = (Integer) ((ConcurrentHashMap) ((androidx.core.provider.e) v).f).get(c_2);
            int secondValue = secondCount == null ? 0 : secondCount.intValue();
            ((com.unity3d.mediation.tracking.DiagnosticEventReporter) b).trackAdUnitLoad(y, c_2, firstValue, secondValue, null);
            // elapsedRealtime is monotonic and includes deep sleep, so durations measured from it
            // ignore wall-clock changes.
            final long loadRequestTimestamp = SystemClock.elapsedRealtime();
            // Both tasks share executor o. They only run in submit order if o runs one task at a
            // time.
            o.submit(new ActionRunnable(this, 6));
            o.submit(new J3(this, adLoadListener, loadRequestTimestamp, 4));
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
        } catch (C e) {
            adLoadListener.onLoadFailed(LoadError.TOO_MANY_LOAD_REQUESTS, e.getMessage());
        }
    }

    /**
     * t must not be null. A null message is passed on unchanged.
     */
    public static void a(com.unity3d.mediation.ad.AdLoadListener loadListener, LoadError loadError, Throwable t) {
        loadListener.onLoadFailed(loadError, t.getMessage());
    }

    /**
     * Sends the failure event and sets the unit to UNLOADED before the listener hears about it.
     */
    public final void a(com.unity3d.mediation.ad.d showListener, ShowError showError, String reason) {
        String errorMessage = androidx.privacysandbox.ads.adservices.java.internal.a.A(
                "Ad failed to show because ", reason, ".");
        // l must already hold a value, which it gets during a load.
        String instanceId = ((com.unity3d.mediation.tracking.ConfigurationHolder) l.get()).configurationResponse.getInstanceId();
        ((com.unity3d.mediation.tracking.DiagnosticEventReporter) b).trackAdUnitShowFailed(
                y,
                c_2,
                instanceId,
                i_2.get(),
                j.get(),
                k.get(),
                1,
                errorMessage);
        r.setState(AdState.UNLOADED);
        showListener.a(showError, errorMessage);
    }

    /**
     * A null show listener is tracked with code 2 and empty ids before the exception is thrown.
     */
    public void a(com.unity3d.mediation.ad.d showListener, com.unity3d.mediation.mediationadapter.ad.d adapterListener) {
        final com.unity3d.mediation.mediationadapter.AdNetwork adNetwork = com.unity3d.mediation.mediationadapter.AdNetwork.UNKNOWN;

        if (showListener == null) {
            String errorMessage = androidx.privacysandbox.ads.adservices.java.internal.a.A(
                    "AdUnit with adUnitId: ", c_2, " can't be shown. ShowListener is null.");
            ((com.unity3d.mediation.tracking.DiagnosticEventReporter) b).trackAdUnitShowFailed(
                    y,
                    c_2,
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
            r.show();
            ((com.unity3d.mediation.tracking.TrackingReporter) f)
                    .sendAdUnitEvent(c_2, com.unity3d.mediation.tracking.v2.proto.AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED, m.get());
            // An empty h means no ad is held. The failure path then resets the unit to UNLOADED.
            if (h.get() != null) {
                h.get().c(a_4, adapterListener);
                String instanceId = ((com.unity3d.mediation.tracking.ConfigurationHolder) l.get()).configurationResponse.getInstanceId();
                ((com.unity3d.mediation.tracking.DiagnosticEventReporter) b).trackAdUnitShow(
                        y,
                        c_2,
                        instanceId,
                        j.get(),
                        k.get(),
                        x);
                // x is cleared after reporting so the next show does not send the same value
                // again.
                x = 0L;
            } else {
                a(showListener, ShowError.AD_NOT_LOADED, "the mediation ad was null");
            }
        } catch (com.unity3d.mediation.ad.IllegalAdStateException e) {
            // getMessage may return null, and UNKNOWN keeps the event and listener text non-null.
            String errorMessage = e.getMessage() == null ? "UNKNOWN" : e.getMessage();
            ((com.unity3d.mediation.tracking.DiagnosticEventReporter) b).trackAdUnitShowFailed(
                    y,
                    c_2,
                    "",
                    "",
                    adNetwork,
                    Enums.UsageType.UNKNOWN_USAGE_TYPE,
                    2,
                    errorMessage);
            showListener.a(ShowError.AD_NOT_LOADED, errorMessage);
        } catch (Throwable throwable) {
            // Any other failure goes to the executor instead of the caller, so the show listener
            // is not called from this path.
            o.submit(new com.google.firebase.components.f(this, 19, throwable));
        }
    }

    public abstract com.unity3d.mediation.waterfallservice.AdapterFactory a();
}
