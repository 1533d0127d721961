/*
 * Sets up the process when the app starts. It builds adConfig, initializes Firebase and logs an
 * OPEN_APP analytics event carrying a device identifier. It then enables messaging and subscribes
 * to the fcm_topic from adConfig when one is set. Only when both ad flags are on does it register
 * itself for activity callbacks, attach lifecycleObserver to the process lifecycle and create the
 * two open-ad managers. onActivityStarted keeps currentActivity current for that observer, and the
 * other activity callbacks do nothing.
 */
package com.garvozo.bussidadiputro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.internal.ads.AppLovinAppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.synerex.ads.openadss.AppOpenAdManager;

import java.io.File;
import java.util.HashSet;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * The last activity seen in onActivityStarted. It stays null when the ad flags were off,
     * because the callbacks are then never registered.
     */
    public Activity currentActivity;
    public com.google.android.gms.measurement.internal.AppSettings adConfig;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created along with the instance, before onCreate runs, but added to the process lifecycle
     * only inside the ad-flag check.
     */
    public final AppOpenLifecycleObserver lifecycleObserver = new AppOpenLifecycleObserver(this);
    public AppOpenAdManager openAdManager;
    public AppLovinAppOpenAd appLovinOpenAd;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex unless the VM already supports it.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Built first because the messaging and ad steps below read it.
        adConfig = new com.google.android.gms.measurement.internal.AppSettings(this);
        FirebaseApp.initializeApp(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        String event = "OPEN_APP";
        // Keeps only letters, digits and underscores. "OPEN_APP" passes unchanged, so the event
        // name and its "event" value match.
        event = event.replaceAll("[^A-Za-z0-9_]", "");
        bundle.putString("event", event);
        // On Android 8 and later, apps usually read Build.SERIAL as "unknown", which sends them to
        // the fallback below.
        String deviceId = Build.SERIAL;
        // Falls back to ANDROID_ID when SERIAL is null, blank, "unknown" in any case, or "0". If
        // the lookup throws, the error goes to Crashlytics and deviceId keeps SERIAL.
        if (Build.SERIAL == null || Build.SERIAL.trim().isEmpty() || Build.SERIAL.equalsIgnoreCase("unknown") || Build.SERIAL.equals("0")) {
            try {
                deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        bundle.putString("device_id", deviceId);
        firebaseAnalytics.logEvent(event, bundle);
        // Enables FCM auto-init.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // A null topic skips the subscription; the value is read twice from adConfig.
        if (adConfig.getString("fcm_topic") != null) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            String fcmTopic = adConfig.getString("fcm_topic");
            messaging.subscribeToTopic(fcmTopic);
        }

        // Needs both isAdsEnabled() and isOpenAdsEnabled() true; otherwise no callbacks are registered and both managers
        // stay null.
        if (adConfig.isAdsEnabled() && adConfig.isOpenAdsEnabled()) {
            registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
            openAdManager = new AppOpenAdManager();
            // Starts the manager with no loaded ad, not loading, not showing, and a zero load
            // time.
            openAdManager.appOpenAd = null;
            openAdManager.isLoadingAd = false;
            openAdManager.isShowingAd = false;
            openAdManager.loadTime = 0L;
            appLovinOpenAd = new AppLovinAppOpenAd(5);
            // Starts false so that the observer's first start can set it.
            appLovinOpenAd.showRequested = false;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Replaced on each start and cleared by no other callback, so it can still point at an
        // activity that has stopped.
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
