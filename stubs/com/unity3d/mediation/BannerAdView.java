// Stand-in for the Unity Mediation SDK's BannerAdView: a FrameLayout whose load shows a plain
// placeholder view and calls back loaded on the main looper; failures and refreshes go to the
// listener. It carries the state the tree's banner code reads, under each name that code uses
// (the one-letter names of BannerShowRunnable and the ads library, and the names of the banner
// runnables); the names of one value share one object.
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
    public final String J;
    public final String adUnitId;
    public final String auctionId;
    public IBannerAdViewListener L;
    public IBannerAdViewListener listener;

    public final ExecutorService o = Executors.newSingleThreadExecutor();
    public final ExecutorService executor = o;
    public final ExecutorService executorService = o;
    public final Object t = new androidx.work.impl.c(1);
    public final Object mainThreadPoster = t;

    public final AtomicReference<String> j = new AtomicReference<>();
    public final AtomicReference<String> currentLineItemId = j;
    public final AtomicReference<String> placementId = j;
    public final AtomicReference<AdNetwork> k = new AtomicReference<>();
    public final AtomicReference<AdNetwork> currentAdNetwork = k;
    public final AtomicReference<AdNetwork> adNetwork = k;
    public final AtomicReference<TrackingInfo> h = new AtomicReference<>();
    public final AtomicReference<TrackingInfo> currentTrackingInfo = h;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final AtomicReference<TrackingContext> trackingInfo = (AtomicReference) h;
    public final AtomicReference<String> i_2 = new AtomicReference<>();
    public final AtomicReference<String> currentSessionId = i_2;
    public final AtomicReference<Enums.UsageType> l_2 = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> currentUsageType = l_2;
    public final AtomicReference<Enums.UsageType> usageType = l_2;
    public final AtomicInteger B = new AtomicInteger();
    public final AtomicInteger currentAttempt = B;
    public final AtomicInteger attemptCount = B;
    public final AtomicReference<ViewVisibilityTracker> z = new AtomicReference<>();
    public final AtomicReference<ViewVisibilityTracker> visibilityTracker = z;
    public final AdUnit H;
    public final AdUnit adState;

    public final TrackingSink b_3 = null;
    public final TrackingSink lineItemTracker = b_3;
    public final TrackingSink trackingSink = b_3;
    public final DiagnosticReporter diagnosticReporter = null;
    public final ContextInitializer contextInitializer = null;
    public final Object trackingComponents = null;
    public final ActivityLifecycleTracker activityLifecycleTracker = null;
    public final ActivityLifecycleTracker lifecycleTracker = activityLifecycleTracker;
    public DelayedActionScheduler delayedActionScheduler;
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
        this.J = adUnitId;
        this.adUnitId = adUnitId;
        this.auctionId = adUnitId;
        this.H = new AdUnit(adUnitId);
        this.adState = H;
    }

    public String getAdUnitId() {
        return J;
    }

    public EventParameters getDiagnosticsEventExtras() {
        return diagnosticsEventExtras;
    }

    public void setBannerAdapter(BannerAdapter bannerAdapter) {
    }

    /** Loads the banner: a placeholder view, then onBannerAdViewLoaded on the main looper. */
    public void a(IBannerAdViewListener bannerListener) {
        L = bannerListener;
        listener = bannerListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Unity banner");
            placeholder.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(placeholder);
            B.incrementAndGet();
            if (L != null) {
                L.onBannerAdViewLoaded(this);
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
        a(L);
    }

    public static void b(BannerAdView view, LoadError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view.L != null) {
                view.L.onBannerAdViewFailedLoad(view, error, "The banner failed to load.");
            }
        });
    }

    public static void e(BannerAdView view, EventParameters eventParameters) {
        view.diagnosticsEventExtras = eventParameters;
    }

    public static void handleRefresh(BannerAdView view) {
        view.a(view.L);
    }

    public static void runLoad(BannerAdView view) {
        view.a(view.L);
    }

    public static void runReload(BannerAdView view) {
        view.a(view.L);
    }

    public static void handleVisibilityChange(BannerAdView view) {
    }

    public static String adUnitIdOf(BannerAdView view) {
        return view.J;
    }

    public static String instanceIdOf(BannerAdView view) {
        return view.i_2.get();
    }
}
