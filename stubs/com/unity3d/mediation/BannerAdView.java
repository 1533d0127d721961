// Stand-in for the Unity Mediation SDK's BannerAdView: a FrameLayout whose load shows a plain
// placeholder view and calls back loaded on the main looper; failures and refreshes go to the
// listener. It carries the state the tree's banner code reads.
package com.unity3d.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.tracking.DiagnosticReporter;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.utilities.ContextInitializer;
import com.unity3d.mediation.utilities.ViewVisibilityTracker;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class BannerAdView extends FrameLayout {
    public final Context context;
    public final String adUnitId;
    public IBannerAdViewListener listener;

    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public final Object mainThreadPoster = new androidx.work.impl.MainLooperPoster(1);

    public final AtomicReference<String> currentLineItemId = new AtomicReference<>();
    public final AtomicReference<AdNetwork> currentAdNetwork = new AtomicReference<>();
    public final AtomicReference<TrackingInfo> currentTrackingInfo = new AtomicReference<>();
    public final AtomicReference<String> currentSessionId = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> currentUsageType = new AtomicReference<>();
    public final AtomicInteger currentAttempt = new AtomicInteger();
    public final AtomicReference<ViewVisibilityTracker> visibilityTracker = new AtomicReference<>();
    public final AdUnit adState;

    public final TrackingSink trackingSink = null;
    public final DiagnosticReporter diagnosticReporter = null;
    public final ContextInitializer contextInitializer = null;
    public final Object trackingComponents = null;
    public final ActivityLifecycleTracker activityLifecycleTracker = null;
    public DelayedActionScheduler refreshScheduler;
    public final CountDownLatch loadLatch = new CountDownLatch(1);
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final ImpressionDataBuilder impressionDataBuilder = new ImpressionDataBuilder();
    public boolean impressionDataEnabled;
    public long lastLoadTimeMs;
    private EventParameters diagnosticsEventExtras;

    public BannerAdView(Activity activity, String adUnitId, BannerSize size) {
        super(activity);
        this.context = activity;
        this.adUnitId = adUnitId;
        // The size is ignored; the placeholder fills whatever space the layout gives, where the
        // SDK requests a banner of that size.
        this.adState = new AdUnit(adUnitId);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public EventParameters getDiagnosticsEventExtras() {
        return diagnosticsEventExtras;
    }

    public void setBannerAdapter(BannerAdapter bannerAdapter) {
    }

    /** Loads the banner: a placeholder view, then onBannerAdViewLoaded on the main looper. */
    public void a(IBannerAdViewListener bannerListener) {
        listener = bannerListener;
        // Always succeeds with no network request, unlike the SDK, which fetches a banner and can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Unity banner");
            placeholder.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(placeholder);
            currentAttempt.incrementAndGet();
            if (listener != null) {
                listener.onBannerAdViewLoaded(this);
            }
        });
    }

    /** A failed load: the listener hears about it on the main looper. */
    public void a(Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse, AdObjectData adObjectData,
            com.unity3d.mediation.tracking.TrackingData trackingInfo, long startTimeMs, int attempt, LoadError error, String message) {
        b(this, error);
    }

    public void handleLoadFailure(Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse,
            AdObjectData adObjectData, TrackingInfo trackingInfo, long startTimeMs, int attempt, LoadError error, String message) {
        a(waterfall, configurationResponse, adObjectData, trackingInfo, startTimeMs, attempt, error, message);
    }

    public void loadWaterfall(Waterfall waterfall, Sdk.ConfigurationResponse configurationResponse,
            AdObjectData adObjectData, TrackingContext trackingInfo, long startTimeMs) {
        a(listener);
    }

    public static void b(BannerAdView view, LoadError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view.listener != null) {
                view.listener.onBannerAdViewFailedLoad(view, error, "The banner failed to load.");
            }
        });
    }

    public static void e(BannerAdView view, EventParameters eventParameters) {
        view.diagnosticsEventExtras = eventParameters;
    }

    public static void handleRefresh(BannerAdView view) {
        view.a(view.listener);
    }

    public static void runLoad(BannerAdView view) {
        view.a(view.listener);
    }

    public static void runReload(BannerAdView view) {
        view.a(view.listener);
    }

    public static void handleVisibilityChange(BannerAdView view) {
    }

    public static String adUnitIdOf(BannerAdView view) {
        return view.adUnitId;
    }

    public static String instanceIdOf(BannerAdView view) {
        return view.currentSessionId.get();
    }
}
