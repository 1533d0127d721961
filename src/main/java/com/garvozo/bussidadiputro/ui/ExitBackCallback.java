/*
 * Handles the system back press on the home screen in one of two modes. Mode 0 closes the whole
 * task stack at once. Any other mode reads settings. When enable_exits_dialog is 1, it builds an
 * exit dialog with Rate and Exit buttons. The dialog gets a native ad from the configured network
 * when the network is available and native ads are enabled. Otherwise a first back press shows a
 * toast and a second press within two seconds finishes the activity. The ad settings and the
 * NativeAdHost are shared through home.adsHelper, which keeps the latest host in exitNativeAdHost.
 */
package com.garvozo.bussidadiputro.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinAdSize;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdRequest;
import com.synerex.ads.banners.AppLovinCustomEventBanner;
import com.synerex.ads.natives.AdFailedListener;
import com.synerex.ads.natives.AppLovinLoadListener;
import com.synerex.ads.natives.FanNativeAdListener;
import com.synerex.ads.natives.MaxNativeListener;
import com.synerex.ads.natives.NativeAdHost;
import com.synerex.ads.natives.NativeAdLoadedListener;
import com.synerex.ads.util.AdRequestUtils;
import com.garvozo.bussidadiputro.R;

/**
 * Passing true to the superclass makes the callback active as soon as it is registered.
 */
public final class ExitBackCallback extends OnBackPressedCallback {

    /**
     * 0 closes the task at once; any other value uses the dialog or the double-press path.
     */
    public final int mode;
    public final HomeV3Activity home;

    public ExitBackCallback(HomeV3Activity homeV3Activity, int i) {
        super(true);
        this.mode = i;
        this.home = homeV3Activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                this.home.finishAffinity();
                return;
            default:
                // A missing key reads as 0, so the dialog is off unless the setting is explicitly
                // 1.
                if (((SharedPreferences) this.home.settings.store).getInt("enable_exits_dialog", 0) == 1) {
                    // The layout is inflated without a parent because the AlertDialog below
                    // becomes its container.
                    View dialogView = LayoutInflater.from(this.home.activity).inflate(R.layout.dialog_exits, null);
                    LinearLayout panelView = dialogView.findViewById(R.id.lyt_panel_view);
                    LinearLayout dialogPanel = dialogView.findViewById(R.id.lyt_panel_dialog);
                    panelView.setBackgroundColor(this.home.activity.getResources().getColor(R.color.transparent));
                    dialogPanel.setBackgroundResource(R.drawable.bg_rounded_dark);
                    Button btnRate = dialogView.findViewById(R.id.btndialogRATE);
                    Button btnExit = dialogView.findViewById(R.id.btn_exit);
                    LinearLayout nativeAdView = dialogView.findViewById(R.id.native_ad_view);
                    com.google.android.gms.internal.consent_sdk.AdsHelper adsHelper = this.home.adsHelper;
                    // The ad host and the network check both use the activity held by adsHelper,
                    // not home.activity.
                    AppCompatActivity activity = (AppCompatActivity) adsHelper.screen;
                    // A native ad is added only when _COROUTINE.ScreenHelpers.isNetworkAvailable returns true and enable_native
                    // is 1. Otherwise the dialog shows without one.
                    if (_COROUTINE.ScreenHelpers.isNetworkAvailable(activity)) {
                        com.google.android.gms.measurement.internal.AppSettings adsPrefs = (com.google.android.gms.measurement.internal.AppSettings) adsHelper.config;
                        if (adsPrefs.isAdsEnabled() && ((SharedPreferences) adsPrefs.store).getInt("enable_native", 0) == 1) {
                            // Each opening of the dialog creates a new NativeAdHost, replacing the
                            // earlier one in adsHelper.exitNativeAdHost.
                            adsHelper.exitNativeAdHost = new NativeAdHost(activity);
                            // "medium" and "news" both use view_native_ad_news, and "radio" and
                            // "small" both use view_native_ad_radio. Any other value, for example
                            // "large", uses view_native_ad_medium. So the default "medium", read
                            // when the key is absent, shows the news layout.
                            String exitDialogStyle = ((SharedPreferences) adsPrefs.store).getString("native_style_exit_dialog", "medium");
                            switch (exitDialogStyle) {
                                case "medium":
                                case "news":
                                    nativeAdView.addView(View.inflate(activity, R.layout.view_native_ad_news, null));
                                    break;
                                case "radio":
                                case "small":
                                    nativeAdView.addView(View.inflate(activity, R.layout.view_native_ad_radio, null));
                                    break;
                                default:
                                    nativeAdView.addView(View.inflate(activity, R.layout.view_native_ad_medium, null));
                                    break;
                            }
                            NativeAdHost nativeAdHost = (NativeAdHost) adsHelper.exitNativeAdHost;
                            // The main and backup network and ad ids are copied onto the host.
                            // Only the main network and main id are used in the load below.
                            nativeAdHost.adsNetwork = adsPrefs.getMainNetwork();
                            nativeAdHost.backupAdsNetwork = adsPrefs.getBackupNetwork();
                            nativeAdHost.mainNativeAdId = ((SharedPreferences) adsPrefs.store).getString("ads_pref_main_ads_native", "0");
                            nativeAdHost.backupNativeAdId = ((SharedPreferences) adsPrefs.store).getString("ads_pref_backup_ads_native", "0");
                            // Reads the same key as the layout choice above, so createNativeAdView
                            // gets the same style string.
                            nativeAdHost.nativeStyle = ((SharedPreferences) adsPrefs.store).getString("native_style_exit_dialog", "medium");
                            nativeAdHost.rootView = dialogView;
                            String mainId = nativeAdHost.mainNativeAdId;
                            // "0" is the default for an unset id, and the text "null" is also
                            // treated as unset. In those cases no ad is requested, but the
                            // container styling below still runs.
                            if (mainId != null && !mainId.equals("0") && !nativeAdHost.mainNativeAdId.equals("null")) {
                                // These ids must exist in the inflated dialog layout; findViewById
                                // returns null otherwise, and the visibility checks below would
                                // then throw.
                                nativeAdHost.nativeAdViewContainer = nativeAdHost.rootView.findViewById(R.id.native_ad_view_container);
                                nativeAdHost.admobNativeAdContainer = nativeAdHost.rootView.findViewById(R.id.admob_native_ad_container);
                                nativeAdHost.mediaView = nativeAdHost.rootView.findViewById(R.id.media_view);
                                nativeAdHost.background = nativeAdHost.rootView.findViewById(R.id.background);
                                nativeAdHost.fanNativeAdContainer = nativeAdHost.rootView.findViewById(R.id.fan_native_ad_container);
                                nativeAdHost.appLovinNativeAdContainer = nativeAdHost.rootView.findViewById(R.id.applovin_native_ad_container);
                                nativeAdHost.appLovinDiscoveryMrecAdContainer = nativeAdHost.rootView.findViewById(R.id.applovin_discovery_mrec_ad_container);
                                String adsNetwork = nativeAdHost.adsNetwork;
                                AppCompatActivity hostActivity = nativeAdHost.activity;
                                // A switch on a String throws NullPointerException if adsNetwork
                                // is null.
                                switch (adsNetwork) {
                                    case "applovin_max":
                                    case "applovin":
                                    case "fan_bidding_applovin_max":
                                        // A visible container counts as already holding an ad, so
                                        // only a log line is written and no new load starts.
                                        if (nativeAdHost.appLovinNativeAdContainer.getVisibility() != View.VISIBLE) {
                                            // The loader gets a MaxNativeListener in mode 0, and
                                            // the ad view passed to loadAd is built from the
                                            // stored style.
                                            nativeAdHost.maxNativeAdLoader = new MaxNativeAdLoader(nativeAdHost.mainNativeAdId, hostActivity);
                                            nativeAdHost.maxNativeAdLoader.setNativeAdListener(new MaxNativeListener(nativeAdHost, 0));
                                            nativeAdHost.maxNativeAdLoader.loadAd(nativeAdHost.createNativeAdView(nativeAdHost.nativeStyle));
                                            break;
                                        }
                                        Log.d("NativeAdViewNEW", "AppLovin Native Ad has been loaded");
                                        break;
                                    case "applovin_discovery":
                                        if (nativeAdHost.appLovinDiscoveryMrecAdContainer.getVisibility() != View.VISIBLE) {
                                            AdRequest.Builder builder = new AdRequest.Builder();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("zone_id", nativeAdHost.mainNativeAdId);
                                            builder.addCustomEventExtrasBundle(AppLovinCustomEventBanner.class, bundle);
                                            // An MREC-sized AppLovin view gets an
                                            // AppLovinLoadListener in mode 0. It is added to the
                                            // container with equal top and bottom padding of
                                            // size_10, and then asked for its next ad.
                                            nativeAdHost.appLovinAdView = new AppLovinAdView(AppLovinAdSize.MREC, hostActivity);
                                            nativeAdHost.appLovinAdView.setAdLoadListener(new AppLovinLoadListener(nativeAdHost, 0));
                                            nativeAdHost.appLovinDiscoveryMrecAdContainer.addView(nativeAdHost.appLovinAdView);
                                            int dimensionPixelOffset = hostActivity.getResources().getDimensionPixelOffset(R.dimen.size_10);
                                            nativeAdHost.appLovinDiscoveryMrecAdContainer.setPadding(0, dimensionPixelOffset, 0, dimensionPixelOffset);
                                            nativeAdHost.appLovinAdView.loadNextAd();
                                            break;
                                        }
                                        Log.d("NativeAdViewNEW", "AppLovin Discovery Mrec Ad has been loaded");
                                        break;
                                    case "fan":
                                        // Unlike the other networks, there is no visibility check
                                        // here, so each opening requests a new ad.
                                        NativeAd fanNativeAd = nativeAdHost.fanNativeAd = new NativeAd(hostActivity, nativeAdHost.mainNativeAdId);
                                        FanNativeAdListener fanNativeAdListener = new FanNativeAdListener(nativeAdHost, 0);
                                        NativeAdBase.NativeLoadAdConfig loadAdConfig = fanNativeAd.buildLoadAdConfig()
                                                .withAdListener(fanNativeAdListener).build();
                                        nativeAdHost.fanNativeAd.loadAd(loadAdConfig);
                                        break;
                                    case "admob":
                                    case "fan_bidding_admob":
                                        if (nativeAdHost.admobNativeAdContainer.getVisibility() != View.VISIBLE) {
                                            // The main id and the host activity are passed in.
                                            // NativeAdLoadedListener and AdFailedListener, both in
                                            // mode 0, are attached before the request from
                                            // AdRequestUtils.createAdRequest is passed to loadAd.
                                            com.google.android.gms.ads.c adLoaderBuilder = new com.google.android.gms.ads.c(hostActivity, nativeAdHost.mainNativeAdId);
                                            adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(nativeAdHost, 0));
                                            adLoaderBuilder.withAdListener(new AdFailedListener(nativeAdHost, 0));
                                            adLoaderBuilder.build().loadAd(AdRequestUtils.createAdRequest(hostActivity, ""));
                                            break;
                                        }
                                        Log.d("NativeAdViewNEW", "AdMob Native Ad has been loaded");
                                        break;
                                    // An unknown network name requests no ad; the empty container
                                    // is still styled below.
                                    default:
                                        break;
                                }
                            }
                            // This runs whenever the native branch is taken, whether or not a load
                            // started. It looks the container up again because the lookup above
                            // runs only for a set main id.
                            NativeAdHost currentHost = (NativeAdHost) adsHelper.exitNativeAdHost;
                            LinearLayout container = currentHost.rootView.findViewById(R.id.native_ad_view_container);
                            currentHost.nativeAdViewContainer = container;
                            container.setPadding(0, 0, 0, 0);
                            currentHost.nativeAdViewContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(currentHost.activity, R.color.gnt_white));
                        }
                    }
                    // Not cancelable, so back or an outside tap cannot close it; only the Rate and
                    // Exit buttons do.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.home.activity, R.style.SheetDialog);
                    builder.setView(dialogView);
                    builder.setCancelable(false);
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    // Window features must be requested before show() sets the content, so this
                    // cannot move below show().
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog was just created, so this check always passes here.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    // Mode 0 is the Rate button and mode 1 the Exit button of
                    // ExitDialogClickListener.
                    btnRate.setOnClickListener(new ExitDialogClickListener(this.home, dialog, 0));
                    btnExit.setOnClickListener(new ExitDialogClickListener(this.home, dialog, 1));
                    return;
                }
                // Example: if the last press was at 10000 ms, a press at 11500 ms differs by 1500
                // and finishes the activity. A press at 12500 ms differs by 2500, so it shows the
                // toast and moves backPressedTime to 12500.
                if (System.currentTimeMillis() - this.home.backPressedTime > 2000L) {
                    Toast.makeText(this.home.activity, this.home.activity.getResources().getString(R.string.message_press_again_to_exit), Toast.LENGTH_SHORT).show();
                    this.home.backPressedTime = System.currentTimeMillis();
                    return;
                } else {
                    this.home.finish();
                    return;
                }
        }
    }
}
