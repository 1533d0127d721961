/*
 * Decides, each time the app's process lifecycle reaches ON_START, whether to ask for an app-open
 * ad. It reads state held by MyApplication: currentActivity, the adConfig flags with the
 * SharedPreferences store of ad ids, and the two ad managers built in MyApplication.onCreate. A
 * main id wins over the backup id. The network name for the chosen id then leads either to an
 * openAdManager.showAd call or to setting appLovinOpenAd.showRequested. All other lifecycle
 * callbacks here are empty.
 */
package com.garvozo.bussidadiputro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.concurrent.FailureListener;
import com.garvozo.bussidadiputro.ui.ScreenActivity;

public final class AppOpenLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Shared with MyApplication, which attaches this observer to the process lifecycle; every
     * decision in onStart reads its fields.
     */
    public final MyApplication application;

    public AppOpenLifecycleObserver(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {

        Activity currentActivity = application.currentActivity;
        // currentActivity stays null until MyApplication.onActivityStarted has run. No ad is
        // requested then, or when the front activity is a ScreenActivity.
        if (currentActivity == null || currentActivity.getClass() == ScreenActivity.class) {
            return;
        }

        // The flags are read again on every start, not only when the application is created.
        if (!application.adConfig.isAdsEnabled() || !application.adConfig.isOpenAdsEnabled()) {
            return;
        }

        // A stored "0", which is also the default when the key is absent, means no id. For
        // example, main "0" with backup "b1" takes the else branch with getBackupNetwork(), while
        // main "m1" uses the main network whatever the backup holds.
        String mainOpenAdId = ((android.content.SharedPreferences)application.adConfig.store).getString("ads_pref_open_app_ads_main_id", "0");
        String backupOpenAdId = ((android.content.SharedPreferences)application.adConfig.store).getString("ads_pref_open_app_ads_backup_id", "0");
        if (!mainOpenAdId.equals("0") || !backupOpenAdId.equals("0")) {
            if(!mainOpenAdId.equals("0")) {
                // The main id uses the network from getMainNetwork() and the backup uses getBackupNetwork(). Unmatched names
                // do nothing, and a null name throws NullPointerException.
                switch (application.adConfig.getMainNetwork()) {
                    case "admob":
                        // An activity launched with a "unique_id" extra never gets an open ad, in
                        // every network branch.
                        if (!application.currentActivity.getIntent().hasExtra("unique_id")) {
                            // openAdManager stays null when the ad flags were off at application
                            // creation.
                            if (application.openAdManager != null) {
                                application.openAdManager.showAd(application.currentActivity, mainOpenAdId, new FailureListener(29));
                            }
                        }
                        break;
                    case "applovin":
                    case "applovin_max":
                        if (!application.currentActivity.getIntent().hasExtra("unique_id")) {
                            if (application.appLovinOpenAd != null) {
                                // This branch only logs and sets appLovinOpenAd.showRequested to true; no ad
                                // is shown from here.
                                Log.d("AppOpenAdAppLovin", "The app open ad is not ready yet.");
                                // Nothing here resets showRequested, so once it is true, later
                                // starts leave it true.
                                if (!application.appLovinOpenAd.showRequested) {
                                    application.appLovinOpenAd.showRequested = true;
                                }
                            }
                        }
                        break;
                }
            }else {
                // This branch is only reached with main "0", so backupOpenAdId is not "0" here.
                switch (application.adConfig.getBackupNetwork()) {
                    case "admob":
                        if (!application.currentActivity.getIntent().hasExtra("unique_id")) {
                            if (application.openAdManager != null) {
                                application.openAdManager.showAd(application.currentActivity, backupOpenAdId, new FailureListener(29));
                            }
                        }
                        break;
                    case "applovin":
                    case "applovin_max":
                        // Reads the backup id from the store again and also requires that there is
                        // no "unique_id" extra.
                        if (!((SharedPreferences) application.adConfig.store).getString("ads_pref_open_app_ads_backup_id", "0").equals("0") && !application.currentActivity.getIntent().hasExtra("unique_id")) {
                            if (application.appLovinOpenAd != null) {
                                Log.d("AppOpenAdAppLovin", "The app open ad is not ready yet.");
                                if (!application.appLovinOpenAd.showRequested) {
                                    application.appLovinOpenAd.showRequested = true;
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
