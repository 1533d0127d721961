package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.garvozo.bussidadiputro.R;
import com.google.android.gms.measurement.internal.AppSettings;
import com.synerex.ads.banners.BannerAdManager;
import com.synerex.ads.helper.FacebookAdsHelper;
import com.synerex.ads.interstitials.InterstitialAdManager;
import com.synerex.ads.natives.NativeAdController;
import com.synerex.ads.rewards.RewardedAdState;
import com.synerex.ads.util.AdConfig;
import com.synerex.ads.util.AppLovinInitListener;
import com.synerex.ads.util.AppLovinSdkListener;

/**
 * The screens' ads helper. Every screen creates one and calls initAds() first; the ads library's
 * managers are fed from the stored config (config): the main network getMainNetwork() and the backup
 * network getBackupNetwork() with the "ads_pref_*" unit ids. Nothing loads while ads are off
 * (config.isAdsEnabled()).
 */
public final class AdsHelper {
    /** The activity (AppCompatActivity). */
    public final Object screen;
    /** The stored config, a com.google.android.gms.measurement.internal.AppSettings. */
    public final Object config;
    /** The rewarded ad manager (com.synerex.ads.rewards.RewardedAdState); the screen sets its fields and loads it. */
    public final Object rewardedAdState;
    /** The exit dialog's NativeAdHost, set by the dialog. */
    public Object exitNativeAdHost;

    public InterstitialAdManager interstitialAdManager;

    public AdsHelper(AppCompatActivity activity) {
        this.screen = activity;
        this.config = new AppSettings(activity);
        this.rewardedAdState = new RewardedAdState(activity);
    }

    /**
     * Starts the SDKs of the main and the backup network. AdMob starts once consent allows it
     * (HomeV3Activity), and the other networks need no start call.
     */
    public final void initAds() {
        AppSettings settings = (AppSettings) config;
        // With ads off no SDK starts, and every load method checks the same flag.
        if (!settings.isAdsEnabled()) return;
        AdConfig config = new AdConfig();
        config.activity = (AppCompatActivity) screen;
        // Main first, then backup. If both name the same network, its start call runs twice.
        initNetwork(settings.getMainNetwork(), config, true);
        initNetwork(settings.getBackupNetwork(), config, false);
    }

    private void initNetwork(String network, AdConfig config, boolean main) {
        AppCompatActivity activity = (AppCompatActivity) screen;
        // Any other name starts nothing here. A null name throws NullPointerException in the
        // switch.
        switch (network) {
            case "applovin":
            case "applovin_max":
            case "fan_bidding_applovin_max":
            case "applovin_discovery":
                // The main network gets AppLovinInitListener and the backup AppLovinSdkListener;
                // both get the same config.
                AppLovinSdk.getInstance(activity).initializeSdk(main ? new AppLovinInitListener(config) : new AppLovinSdkListener(config));
                break;
            case "fan":
            case "facebook":
                FacebookAdsHelper.initialize(activity, config.debugMode);
                break;
            default:
                break;
        }
    }

    /** Banner of the main network into the activity's banner containers, when enable_banner is 1. */
    public final void loadBanner() {
        AppSettings settings = (AppSettings) config;
        SharedPreferences prefs = (SharedPreferences) settings.store;
        // Needs ads on and enable_banner exactly 1. A missing key reads 0 and skips the banner.
        if (!settings.isAdsEnabled() || prefs.getInt("enable_banner", 0) != 1) return;
        BannerAdManager banner = new BannerAdManager();
        banner.activity = (AppCompatActivity) screen;
        banner.network = settings.getMainNetwork();
        banner.adUnitId = prefs.getString("ads_pref_main_ads_banner", "0");
        // "0" is the default for a missing unit id, so no banner loads without one.
        if (banner.adUnitId.equals("0")) return;
        banner.loadBanner();
    }

    /**
     * Loads the interstitial shown by onActivityLaunched(), when enable_inter is 1: the main network
     * first, the backup network once the main one fails.
     */
    public final void loadInterstitial() {
        AppSettings settings = (AppSettings) config;
        SharedPreferences prefs = (SharedPreferences) settings.store;
        InterstitialAdManager manager = new InterstitialAdManager((AppCompatActivity) screen);
        // Flags are set on the manager instead of returning early. A manager is created even with
        // ads off, so showInterstitial() has one to call.
        manager.adsEnabled = settings.isAdsEnabled();
        manager.interstitialEnabled = prefs.getInt("enable_inter", 0) == 1;
        manager.mainNetwork = settings.getMainNetwork();
        manager.mainUnitId = prefs.getString("ads_pref_main_ads_interstitial", "0");
        manager.backupNetwork = settings.getBackupNetwork();
        manager.backupUnitId = prefs.getString("ads_pref_backup_ads_interstitial", "0");
        manager.requestTag = settings.getRequestTag();
        // Replaces any earlier manager, which is no longer shown.
        interstitialAdManager = manager;
        manager.loadMain();
    }

    /** Native ad in the activity's own native containers, when native ads are on. */
    public final void loadNativeAd() {
        AppSettings settings = (AppSettings) config;
        if (!settings.isAdsEnabled() || !settings.isNativeEnabled()) return;
        // A missing native_style_list reads as "medium".
        loadNative(((SharedPreferences) settings.store).getString("native_style_list", "medium"));
    }

    /**
     * Native ad inside the given container (detail and result screens), when enable_native_post is
     * 1, in the native_style_detail template.
     */
    public final void loadNativeAdInto(RelativeLayout container) {
        AppSettings settings = (AppSettings) config;
        SharedPreferences prefs = (SharedPreferences) settings.store;
        if (!settings.isAdsEnabled() || prefs.getInt("enable_native_post", 0) != 1) return;
        String style = prefs.getString("native_style_detail", "medium");
        int layout;
        // Names map in pairs, and "medium" maps to the news layout. Any unknown style uses the
        // medium layout.
        switch (style) {
            case "medium":
            case "news":
                layout = R.layout.view_native_ad_news;
                break;
            case "radio":
            case "small":
                layout = R.layout.view_native_ad_radio;
                break;
            default:
                layout = R.layout.view_native_ad_medium;
                break;
        }
        // Inflated with no parent, then added. The view is added even if loadNative() skips the
        // load for a missing unit id.
        container.addView(View.inflate((AppCompatActivity) screen, layout, (ViewGroup) null));
        loadNative(style);
    }

    private void loadNative(String style) {
        AppSettings settings = (AppSettings) config;
        NativeAdController controller = new NativeAdController((AppCompatActivity) screen);
        controller.adNetwork = settings.getMainNetwork();
        controller.placementId = ((SharedPreferences) settings.store).getString("ads_pref_main_ads_native", "0");
        controller.backupAdNetwork = settings.getBackupNetwork();
        controller.backupPlacementId = ((SharedPreferences) settings.store).getString("ads_pref_backup_ads_native", "0");
        controller.requestTag = settings.getRequestTag();
        controller.templateType = style;
        // A main unit id of "0" or "null" skips the load, even when a backup id is set.
        if (controller.placementId.equals("0") || controller.placementId.equals("null")) return;
        controller.loadNativeAd();
    }

    /** Shows the loaded interstitial, if any. */
    public final void showInterstitial() {
        // Does nothing until loadInterstitial() has run.
        if (interstitialAdManager != null) interstitialAdManager.show();
    }

    /** After a list opens the next screen: the interstitial. */
    public final void onActivityLaunched() {
        showInterstitial();
    }
}
