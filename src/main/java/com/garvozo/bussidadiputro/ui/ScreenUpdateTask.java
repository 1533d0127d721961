/*
 * Runs one of two UI steps for ScreenActivity, chosen by mode. Mode 0 copies the saved bus count
 * into the progress bar, the count label and the percent label. Once both the bus and music totals
 * are reached, it posts a mode 1 task through runOnUiThread. Any other mode checks for a newer app
 * version. When the stored flag app_updated_external is 1, it compares the installed version name
 * with the configured app_version and shows either the bottom sheet dialog or the open ad.
 * Otherwise it registers the install-state handler and requests update info, and a
 * CallbackDispatcher in mode 2 receives a successful result.
 */
package com.garvozo.bussidadiputro.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.activity.PackageInfoFlagsApi33;

import com.google.android.gms.ads.internal.client.R0;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.garvozo.bussidadiputro.repository.CallbackDispatcher;

import java.util.Objects;

/**
 * Holds only the target activity and the mode, both fixed at construction, so one instance always
 * performs the same step and the other step needs a new instance.
 */
public final class ScreenUpdateTask implements Runnable {
    /**
     * 0 selects the progress step; every other value, including the 1 posted below, selects the
     * version check.
     */
    public final int mode;
    public final ScreenActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ScreenActivity splash = this.activity;
                // savedBus grows on the saving thread while these tasks wait or run: a task that
                // finds no new row has nothing to show, and the check below reads the progress that
                // was set, so the next step starts once.
                if (splash.progressBar.getProgress() == splash.savedBus) break;
                // --- Bus Progress ---
                splash.progressBar.setProgress(splash.savedBus);
                // The percent is integer division of the saved count by the bar maximum, so
                // fractions are truncated: with savedBus 37 and max 50 it is 3700 / 50 = 74, shown
                // as "37/50" and "74%", while 49 of 50 shows 98%.
                int busPercent = (splash.savedBus * 100) / splash.progressBar.getMax();
                splash.progressCount.setText(splash.savedBus + "/" + splash.progressBar.getMax());
                splash.progressText.setText(busPercent + "%");

                // --- Cek selesai ---
                if (splash.progressBar.getProgress() == splash.totalBus && splash.savedMusic == splash.totalMusic) {
                    // Finishing needs both the bar at totalBus and savedMusic at totalMusic; the
                    // follow-up task uses mode 1, which falls to the default branch and starts the
                    // version check.
                    splash.runOnUiThread(new ScreenUpdateTask(splash, 1));
                }
                break;
            default:
                final ScreenActivity screen = this.activity;
                // The flag is read directly from the SharedPreferences behind configManager.store
                // with default 0, so a missing key takes the Play Core path below.
                if (((SharedPreferences) screen.configManager.store).getInt("app_updated_external", 0) == 1) {
                    String latestVersion = screen.configManager.getString("app_version");
                    // With a null app_version nothing happens in this branch: neither the dialog
                    // nor the ad is shown.
                    if (latestVersion != null) {
                        PackageInfo packageInfo;
                        try {
                            // From API 33 (TIRAMISU) the flags-object overload of getPackageInfo
                            // is used with PackageInfoFlagsApi33.noFlags(); older versions use the
                            // int overload with 0.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                packageInfo = screen.getPackageManager().getPackageInfo(screen.getPackageName(), PackageInfoFlagsApi33.noFlags());
                            } else {
                                packageInfo = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // The lookup failure is recorded to Crashlytics and packageInfo is
                            // left null, so the requireNonNull below then throws
                            // NullPointerException out of run and nothing is shown.
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                            packageInfo = null;
                        }
                        // The versions are compared number by number, a missing one counting as 0,
                        // so "1.9" is older than "1.10" and "1.2" equals "1.2.0"; a non-digit part
                        // throws NumberFormatException.
                        String[] latestParts = latestVersion.split("\\.");
                        Objects.requireNonNull(packageInfo);
                        String installedVersion = packageInfo.versionName;
                        Objects.requireNonNull(installedVersion);
                        String[] installedParts = installedVersion.split("\\.");
                        // compare takes the sign of installed minus latest at the first differing
                        // position, and the loop stops there; for installed "2.3" and latest
                        // "2.3.1", positions 0 and 1 match and position 2 compares 0 with 1,
                        // giving -1.
                        int compare = 0;
                        for (int i = 0; compare == 0 && i < Math.max(installedParts.length, latestParts.length); i++) {
                            compare = Integer.compare(i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0,
                                    i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0);
                        }
                        // Only a strictly older installed version leads to the dialog; an equal or
                        // newer one goes to the open ad. A dialog that is null or already showing
                        // is left alone, and in that case no ad is shown either.
                        if (compare < 0) {
                            if (screen.bottomSheetDialog != null && !screen.bottomSheetDialog.isShowing()) {
                                screen.bottomSheetDialog.show();
                            }
                        } else {
                            screen.showOpenAd();
                        }
                    }
                } else {
                    // Ask Play Core for the current update info
                    com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder component;
                    // The shared component is kept in a static field and built at most once under
                    // a lock on its class, so concurrent calls reuse one instance; the application
                    // context is preferred, and the activity is used only when that is null.
                    synchronized (com.google.android.play.core.appupdate.b.class) {
                        if (com.google.android.play.core.appupdate.b.component == null) {
                            Context applicationContext = screen.getApplicationContext();
                            androidx.emoji2.text.AppContextHolder contextModule = new androidx.emoji2.text.AppContextHolder(applicationContext
                                    == null ? screen : applicationContext, 7);
                            com.google.android.play.core.appupdate.b.component = new com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder(contextModule);
                        }
                        component = com.google.android.play.core.appupdate.b.component;
                    }
                    // Each run of this branch fetches the manager again, stores it in
                    // screen.appUpdateManager and registers installStateHandler on it.
                    screen.appUpdateManager = (com.google.android.play.core.appupdate.e) ((com.google.android.play.core.appupdate.internal.c) component.target)
                            .i();
                    screen.appUpdateManager.registerListener(screen.installStateHandler);
                    com.google.android.play.core.appupdate.e manager = screen.appUpdateManager;
                    String packageName = manager.c.getPackageName();
                    com.google.android.play.core.appupdate.j service = manager.a;
                    com.google.android.play.core.appupdate.internal.o connection = service.connection;
                    Task task;
                    // Without a connection the result is an already failed task carrying
                    // ApiException -9, logged only when PlayCore error logging is enabled; a
                    // failed task never reaches the success listener below.
                    if (connection == null) {
                        Object[] args = {-9};
                        R0 logger = com.google.android.play.core.appupdate.j.e;
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", R0.h(logger.b, "onError(%d)", args));
                        }
                        task = Tasks.forException(new com.google.android.gms.common.api.ApiException(-9));
                    } else {
                        Object[] args = {packageName};
                        com.google.android.play.core.appupdate.j.e.g("requestUpdateInfo(%s)", args);
                        // Both request objects are built around one TaskCompletionSource and
                        // posted through the connection, and task is that source's task, so it
                        // completes only when the source is set.
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        com.google.android.play.core.appupdate.f request = new com.google.android.play.core.appupdate.f(service,
                                source, packageName, source);
                        com.google.android.play.core.appupdate.f postedRequest = new com.google.android.play.core.appupdate.f(connection,
                                source, source, request, 2);
                        connection.a().post(postedRequest);
                        task = source.getTask();
                    }
                    // Only success is handled here; a failed task ends without any further action.
                    task.addOnSuccessListener(new CallbackDispatcher(screen, 2));
                }
                break;
        }
    }

    public ScreenUpdateTask(ScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
