package com.garvozo.bussidadiputro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.rest.RequestQueueHolder;
import com.garvozo.bussidadiputro.ui.ScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

import configserver.ConfigServer;

/**
 * What the tests and the start command share: the stand-in config server that the app is pointed
 * at through the config.url setting, the app's static state that outlives one Robolectric test,
 * and the passing of time for the main looper and the app's background threads together.
 */
public final class AppHarness {
    /**
     * Kept static so the server is started once per JVM and shared by every test class that calls
     * server().
     */
    private static ConfigServer server;

    private AppHarness() {
    }

    /** Starts the config server on the sample data once per JVM and points the app at it. */
    public static ConfigServer server() throws IOException {
        if (server == null) {
            server = ConfigServer.start();
        }
        // Set on every call, not only when the server is started, so the app finds the URL
        // whichever test started the server.
        System.setProperty("config.url", server.configUrl());
        return server;
    }

    /**
     * Forgets the database instance, the request queue and the shared counters of the last run, and
     * clears the stand-ins' switches that a test of another class may have left set.
     */
    public static void reset() {
        // Forgets the database instance and the request queue so the next test builds new ones for
        // its own application.
        AppDatabase.destroyInstance();
        RequestQueueHolder.requestQueue = null;
        org.chromium.support_lib_boundary.util.AppState.currentTrack = null;
        org.chromium.support_lib_boundary.util.AppState.rewardGranted = false;
        org.chromium.support_lib_boundary.util.AppState.itemOpenCount = 0;
        org.chromium.support_lib_boundary.util.AppState.dialogCounter = 0;
        com.google.android.gms.ads.AdRequest.failNextLoad = false;
        com.applovin.sdk.AppLovinSdk.failNextLoad = false;
        com.facebook.ads.AudienceNetworkAds.failNextLoad = false;
        com.unity3d.ads.UnityAds.failNextLoad = false;
        com.google.android.ump.ConsentInformation.consentRequired = false;
        com.google.android.gms.ads.FullScreenPlaceholder.closeEarly = false;
    }

    /**
     * Runs the main looper through ms of clock time in small steps, giving the background threads
     * (Volley, Room, the executors of the screens) real time between the steps.
     */
    public static void idle(long ms) {
        // Steps of 50 ms of looper time, rounded up: idle(120) runs 3 steps, 150 ms of looper
        // clock and about 30 ms of real time. With ms of 0 or less no step runs, only the final
        // idle.
        for (long spent = 0; spent < ms; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The looper clock is simulated, but Volley, Room and the executors run on real
                // threads; this real pause lets their work finish and post back.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller and stops idling early.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs what the background threads posted during the last pause.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the activity starts another one (at most ms) and returns that intent, or null. */
    public static Intent nextStarted(Activity activity, long ms) {
        // Checks every 200 ms: with ms of 5000, at most 25 checks.
        for (long spent = 0; spent < ms; spent += 200) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(200);
        }
        // One last look after the final idle step.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system does when the app starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. The class is loaded by that name, so the cast to T is
        // unchecked.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The launcher screen as the user starts it: it fetches the config and fills the database. */
    public static ActivityController<ScreenActivity> splash() throws IOException {
        // Started first so the splash reads config.url.
        server();
        return Robolectric.buildActivity(ScreenActivity.class).setup();
    }
}
