package com.synerex.ads.interstitials;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.synerex.ads.util.AdRequestUtils;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Loads and shows one interstitial at a time from a main or backup ad network chosen by name;
 * every load and show is a no-op unless both adsEnabled and interstitialEnabled are true.
 */
public final class InterstitialAdManager {
    public final AppCompatActivity activity;

    public com.google.android.gms.ads.interstitial.InterstitialAd admobAd;
    public int requestCount;
    public IUnityAdsLoadListener unityLoadListener;
    public MaxInterstitialAd maxAd;
    public com.facebook.ads.InterstitialAd facebookAd;
    public boolean interstitialEnabled;
    public boolean adsEnabled = false;
    public AppLovinAd appLovinAd;
    public AppLovinInterstitialAdDialog appLovinDialog;

    /**
     * Network names are matched exactly; an empty or unknown name matches no case, so nothing is
     * loaded or shown.
     */
    public String mainNetwork = "";
    public String backupNetwork = "";
    public String mainUnitId = "";
    public String backupUnitId = "";

    public String requestTag = "";
    /** Set once loadBackup has run; show() then uses the backup network. */
    public boolean backupLoaded;

    public InterstitialAdManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads from mainNetwork using mainUnitId. Listeners get variant 0 here, except the
     * AppLovin discovery listener, which gets 1; the backup path uses the opposite numbers.
     */
    public final void loadMain() {
        if (adsEnabled && interstitialEnabled) {
            switch (mainNetwork) {
                case "admob":
                case "fan_bidding_admob":
                    // "admob" and "fan_bidding_admob" both go through the AdMob loader with the
                    // same unit id.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, mainUnitId, AdRequestUtils.createAdRequest(activity, requestTag), new AdmobInterstitialLoadCallback(this, 0));
                    break;
                case "fan":
                case "facebook":
                    // A new Facebook ad replaces facebookAd, so show() only ever sees the latest
                    // request.
                    facebookAd = new com.facebook.ads.InterstitialAd(activity, mainUnitId);
                    FacebookInterstitialListener fbAdLoadListener = new FacebookInterstitialListener(this, 0);
                    com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookAd.buildLoadAdConfig().withAdListener(fbAdLoadListener).build();
                    facebookAd.loadAd(loadAdConfig);
                    break;
                case "unity":
                    IUnityAdsLoadListener unityLoadListener = new UnityInterstitialLoadListener(this);
                    // Exceptions from UnityAds.load are printed and swallowed, so a Unity failure
                    // here leaves no loaded ad and gives no retry.
                    try {
                        UnityAds.load(mainUnitId, unityLoadListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "applovin":
                case "applovin_max":
                case "fan_bidding_applovin_max":
                    // Replaces maxAd; the previous MAX instance is destroyed first.
                    if (maxAd != null) {
                        maxAd.destroy();
                    }
                    maxAd = new MaxInterstitialAd(mainUnitId, activity);
                    AppLovinMaxInterstitialListener maxAdListener = new AppLovinMaxInterstitialListener(this, 0);
                    maxAd.setListener(maxAdListener);
                    maxAd.loadAd();
                    break;
                case "applovin_discovery":
                    // The request is built but not used; the ad itself comes from the AppLovin ad service.
                    AdRequest.Builder fullscreenRequest = new AdRequest.Builder();
                    Bundle customEventExtras = new Bundle();
                    customEventExtras.putString("zone_id", mainUnitId);
                    fullscreenRequest.addCustomEventExtrasBundle(AppLovinCustomEventInterstitial.class, customEventExtras);
                    // The loaded ad arrives through AppLovinInterstitialLoadListener; show()
                    // renders it with appLovinDialog created just below.
                    AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinInterstitialLoadListener(this, 1));
                    appLovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
                    break;
            }
        }
    }

    /**
     * Loads from backupNetwork using backupUnitId. The name is first mapped to a small code so
     * it can be switched on. "none" maps to 9 and an unknown name to -1, and neither has a load
     * branch.
     */
    public final void loadBackup() {
        if (adsEnabled && interstitialEnabled) {
            backupLoaded = true;
            int networkType;
            switch (backupNetwork) {
                case "admob":
                    networkType = 0;
                    break;
                case "fan_bidding_admob":
                    networkType = 1;
                    break;
                case "fan":
                    networkType = 2;
                    break;
                case "facebook":
                    networkType = 3;
                    break;
                case "unity":
                    networkType = 4;
                    break;
                case "applovin":
                    networkType = 5;
                    break;
                case "applovin_max":
                    networkType = 6;
                    break;
                case "fan_bidding_applovin_max":
                    networkType = 7;
                    break;
                case "applovin_discovery":
                    networkType = 8;
                    break;
                case "none":
                    networkType = 9;
                    break;
                default:
                    networkType = -1;
            }

            // Codes 0 and 1 share the AdMob branch, 2 and 3 the Facebook branch, and 5 to 7 the
            // MAX branch, matching the name groups used in loadMain.
            switch (networkType) {
                case 0:
                case 1:
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, backupUnitId, AdRequestUtils.createAdRequest(activity, requestTag), new AdmobInterstitialLoadCallback(this, 1));
                    break;
                case 2:
                case 3:
                    facebookAd = new com.facebook.ads.InterstitialAd(activity, backupUnitId);
                    FacebookInterstitialListener fbAdLoadListener = new FacebookInterstitialListener(this, 1);
                    com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookAd.buildLoadAdConfig().withAdListener(fbAdLoadListener).build();
                    facebookAd.loadAd(loadAdConfig);
                    break;
                case 4:
                    IUnityAdsLoadListener unityLoadListener = new UnityLoadErrorLogger(this);
                    try {
                        UnityAds.load(backupUnitId, unityLoadListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                case 6:
                case 7:
                    if (maxAd != null) {
                        maxAd.destroy();
                    }
                    maxAd = new MaxInterstitialAd(backupUnitId, activity);
                    AppLovinMaxInterstitialListener maxAdListener = new AppLovinMaxInterstitialListener(this, 1);
                    maxAd.setListener(maxAdListener);
                    maxAd.loadAd();
                    break;
                case 8:
                    // The request is built but not used; the ad itself comes from the AppLovin ad service.
                    AdRequest.Builder fullscreenRequest = new AdRequest.Builder();
                    Bundle customEventExtras = new Bundle();
                    customEventExtras.putString("zone_id", backupUnitId);
                    fullscreenRequest.addCustomEventExtrasBundle(AppLovinCustomEventInterstitial.class, customEventExtras);
                    AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinInterstitialLoadListener(this, 0));
                    appLovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
                    break;
            }

        }
    }

    /**
     * Shows the ad of the main network, which is loaded first, or of the backup network once
     * loadBackup has run after a main failure.
     */
    public final void show() {
        if (backupLoaded) {
            show(backupNetwork, backupUnitId);
        } else {
            show(mainNetwork, mainUnitId);
        }
    }

    /**
     * Shows the ad for the given network.
     * When the ad for that network is not loaded yet, nothing happens.
     */
    public final void show(String network, String unitId) {
        if (adsEnabled && interstitialEnabled) {
            switch (network) {
                case "admob":
                case "fan_bidding_admob":
                    // A non-null admobAd is the only check here, so it has to be set by the load
                    // callback before show is called.
                    if (admobAd != null) {
                        admobAd.show(activity);
                    }
                    break;
                case "fan":
                case "facebook":
                    if (facebookAd != null && facebookAd.isAdLoaded()) {
                        facebookAd.show();
                    }
                    break;
                case "unity":
                    UnityInterstitialShowListener unityShowListener = new UnityInterstitialShowListener(this);
                    // Unity is shown with no readiness check; the outcome goes to
                    // UnityInterstitialShowListener.
                    UnityAds.show(activity, unitId, new UnityAdsShowOptions(), unityShowListener);
                    break;
                case "applovin":
                case "applovin_max":
                case "fan_bidding_applovin_max":
                    if (maxAd != null && maxAd.isReady()) {
                        maxAd.showAd();
                    }

                    break;
                case "applovin_discovery":
                    if (appLovinDialog != null) {
                        // appLovinAd can still be null if the load callback has not fired yet.
                        appLovinDialog.showAndRender(appLovinAd);
                    }
                    break;
            }
        }
    }
}
