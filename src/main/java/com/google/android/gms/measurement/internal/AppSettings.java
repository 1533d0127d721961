package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The app's settings in the SharedPreferences file "settings_apps": the remote "app" config under
 * its JSON names and each key k of the "ads" config as the string "ads_pref_" + k. The same holder
 * also carries a Handler on its own Looper (the mediation scheduler), or the review manager with a
 * main-thread Handler (in-app review).
 */
public final class AppSettings {
    // the SharedPreferences, the Handler or the review manager, depending on the constructor
    public final Object store;
    // the Looper of the Handler, or the main-thread Handler of the review manager
    public final Object extra;

    public AppSettings(Context context) {
        // MODE_PRIVATE keeps the file to this app's uid. The name must stay "settings_apps" or
        // saved values are not found again.
        SharedPreferences settings = context.getSharedPreferences("settings_apps", Context.MODE_PRIVATE);
        // Only instances made by this constructor can use the methods below. Each casts store to
        // SharedPreferences, and that cast throws ClassCastException on the other two
        // constructors.
        this.store = settings;
        this.extra = null;
    }

    /**
     * A Handler on a new background Looper; the owner quits the Looper when it is done.
     */
    public AppSettings(int kind) {
        HandlerThread thread = new HandlerThread("DelayedActionScheduler");
        // The thread must be started first. HandlerThread.getLooper() returns null for a thread
        // that is not alive, and building the Handler on it would then throw NullPointerException.
        thread.start();
        this.extra = thread.getLooper();
        this.store = new Handler(thread.getLooper());
    }

    /**
     * Holds the review manager and a main-thread Handler for the review flow's result.
     */
    public AppSettings(Object reviewManager) {
        this.store = reviewManager;
        // Anything posted through extra runs on the main thread, whatever thread posts it.
        this.extra = new Handler(Looper.getMainLooper());
    }

    /**
     * Stores the 26 values of the "app" config under their JSON names.
     */
    public final void saveAppConfig(String appName, String appVersion, String urlPlayStore, String privacyApp,
                        String urlMoreApp, String shareApp, int downloadMode, int typeItemGrid,
                        int cardDisplayGridCount, int enableExitsDialog, int appUpdatedExternal,
                        int nativeDisplayHomeIndex, int nativeDisplayMusicIndex,
                        int nativeDisplayCategoryIndex, int enableBanner, int enableInter,
                        int enableReward, int enableNative, int enableOpenAds,
                        int intervalInterstitial, int enableNativePost, String nativeStyleList,
                        String nativeStyleDetail, String nativeStyleExitDialog, int gdpr,
                        String fcmTopic) {
        ((SharedPreferences) store).edit()
                .putString("app_name", appName)
                .putString("app_version", appVersion)
                .putString("url_play_store", urlPlayStore)
                .putString("privacy_app", privacyApp)
                .putString("url_more_app", urlMoreApp)
                .putString("share_app", shareApp)
                .putInt("download_mode", downloadMode)
                .putInt("type_item_grid", typeItemGrid)
                .putInt("card_display_grid_count", cardDisplayGridCount)
                .putInt("enable_exits_dialog", enableExitsDialog)
                .putInt("app_updated_external", appUpdatedExternal)
                .putInt("native_display_home_index", nativeDisplayHomeIndex)
                .putInt("native_display_music_index", nativeDisplayMusicIndex)
                .putInt("native_display_category_index", nativeDisplayCategoryIndex)
                .putInt("enable_banner", enableBanner)
                .putInt("enable_inter", enableInter)
                .putInt("enable_reward", enableReward)
                .putInt("enable_native", enableNative)
                .putInt("enable_open_ads", enableOpenAds)
                .putInt("interval_interstitial", intervalInterstitial)
                .putInt("enable_native_post", enableNativePost)
                .putString("native_style_list", nativeStyleList)
                .putString("native_style_detail", nativeStyleDetail)
                .putString("native_style_exit_dialog", nativeStyleExitDialog)
                .putInt("gdpr", gdpr)
                .putString("fcm_topic", fcmTopic)
                .apply();
    }

    /**
     * Stores every key k of the "ads" config as the string "ads_pref_" + k.
     */
    public final void saveAdsConfig(JSONObject ads) {
        // One editor and one apply, so all keys land in a single asynchronous write. Keys absent
        // from ads keep their earlier values, and an empty object writes nothing.
        SharedPreferences.Editor editor = ((SharedPreferences) store).edit();
        Iterator<String> keys = ads.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns non-string values into text, so a number 5 is stored as "5". Every
            // ads value is read back with getString.
            editor.putString("ads_pref_" + key, ads.optString(key));
        }
        editor.apply();
    }

    // Ads are on once the stored "ads" config names a main network.
    public final boolean isAdsEnabled() {
        // A missing key and a stored "" both read as "", so both mean ads are off.
        return !getMainNetwork().isEmpty();
    }

    public final boolean isOpenAdsEnabled() {
        // Only exactly 1 enables. A missing key reads 0, and any other value, such as 2, also
        // counts as off.
        return ((SharedPreferences) store).getInt("enable_open_ads", 0) == 1;
    }

    public final boolean isNativeEnabled() {
        // Same rule as enable_open_ads: on only at exactly 1.
        return ((SharedPreferences) store).getInt("enable_native", 0) == 1;
    }

    // The main ad network; "" when none is stored.
    public final String getMainNetwork() {
        return getString("ads_pref_main_ads");
    }

    // The backup ad network; "" when none is stored.
    public final String getBackupNetwork() {
        return getString("ads_pref_backup_ads");
    }

    // The tag added to each AdMob request.
    public final String getRequestTag() {
        return getString("ads_pref_request_tag");
    }

    public final boolean isGdprEnabled() {
        // Same rule: on only at exactly 1, off when the key is missing.
        return ((SharedPreferences) store).getInt("gdpr", 0) == 1;
    }

    // A stored string, "" when the key is missing.
    public final String getString(String key) {
        // SharedPreferences.getString throws ClassCastException if the key holds a non-string
        // value, such as one saved with putInt.
        return ((SharedPreferences) store).getString(key, "");
    }
}
