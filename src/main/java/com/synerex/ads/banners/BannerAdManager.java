/*
 * Creates and loads a banner for the network named in the network field and places it in that
 * network's container inside the activity. The fields activity, network and adUnitId must be set
 * before loadBanner is called; sdkKey, adType and adSizeName are not read here. In the fan,
 * applovin_discovery and MAX branches the attached listener shows the container when an ad loads
 * and hides it on failure. The AdMob branch instead defers its work to an AdMobBannerLoader.
 */
package com.synerex.ads.banners;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.garvozo.bussidadiputro.R;
import com.synerex.ads.util.AdRequestUtils;
import com.unity3d.services.banners.BannerView;

public final class BannerAdManager {
    public AppCompatActivity activity;
    public String network;
    public String sdkKey;
    public String adType;
    public String adSizeName;
    public String adUnitId;
    public com.applovin.mediation.ads.MaxAdView maxBannerView;
    public com.applovin.adview.AppLovinAdView appLovinBannerView;
    public com.facebook.ads.AdView fanBannerView;
    public BannerView unityBannerView;
    public com.google.android.gms.ads.AdView admobBannerView;

    /**
     * Switching on a String means a null network throws NullPointerException, and an unrecognised
     * name reaches default and loads nothing. Each call builds a new view and adds it to the
     * matching container.
     */
    public final void loadBanner() {
        switch (this.network) {
            case "fan":
                fanBannerView = new AdView(this.activity, this.adUnitId, AdSize.BANNER_HEIGHT_50);
                RelativeLayout fanBannerViewContainer = this.activity.findViewById(R.id.fan_banner_view_container);
                fanBannerViewContainer.addView(this.fanBannerView);
                FacebookBannerListener fanBannerListener = new FacebookBannerListener(fanBannerViewContainer);
                AdView.AdViewLoadConfig adLoadFanBannerConfig = this.fanBannerView.buildLoadAdConfig().withAdListener(fanBannerListener).build();
                this.fanBannerView.loadAd(adLoadFanBannerConfig);
                break;
            case "unity":
                // The Unity banner size is computed by AdRequestUtils for this activity rather
                // than fixed here.
                unityBannerView = new BannerView(this.activity, this.adUnitId, AdRequestUtils.createBannerSize(this.activity));
                RelativeLayout unityBannerViewContainer = this.activity.findViewById(R.id.unity_banner_view_container);
                unityBannerViewContainer.addView(unityBannerView);
                unityBannerView.setListener(new UnityBannerListener(unityBannerViewContainer));
                unityBannerView.load();
                break;
            case "applovin_discovery":
                RelativeLayout appLovinDiscoveryBannerViewContainer = this.activity.findViewById(R.id.applovin_discovery_banner_view_container);

                // Build an ad request carrying the zone id
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                extras.putString("zone_id", adUnitId);
                builder.addCustomEventExtrasBundle(AppLovinCustomEventBanner.class, extras);

                AppLovinAdSize appLovinAdSize = AppLovinAdSize.BANNER;
                // Tablets get the LEADER size; every other device keeps BANNER.
                if (AppLovinSdkUtils.isTablet(this.activity)) {
                    appLovinAdSize = AppLovinAdSize.LEADER;
                }
                appLovinBannerView = new AppLovinAdView(appLovinAdSize, activity);
                // Mode 0 makes BackupAdLoadListener treat this container as its target and switch
                // its visibility on the load result.
                appLovinBannerView.setAdLoadListener(new BackupAdLoadListener(appLovinDiscoveryBannerViewContainer, 0));
                appLovinDiscoveryBannerViewContainer.addView(appLovinBannerView);
                appLovinBannerView.loadNextAd();
                break;
            case "applovin":
            // The three names share one MAX path and the same container.
            case "applovin_max":
            case "fan_bidding_applovin_max":
                RelativeLayout appLovinMaxBannerViewContainer = this.activity.findViewById(R.id.applovin_banner_view_container);
                // Banner height on phones and tablets is 50 and 90, respectively
                maxBannerView = new MaxAdView(this.adUnitId, this.activity);
                MaxBannerListener maxBannerListener = new MaxBannerListener(appLovinMaxBannerViewContainer);
                maxBannerView.setListener(maxBannerListener);

                // The height is fixed in pixels: 90 dp on tablets or 50 dp on phones, converted
                // with the activity's display density, while the width fills the parent.
                int heightPx = AppLovinSdkUtils.dpToPx(this.activity, (AppLovinSdkUtils.isTablet(activity) ? 90 : 50));

                maxBannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                appLovinMaxBannerViewContainer.addView(maxBannerView);
                maxBannerView.loadAd();
                break;
            case "admob":
            case "fan_bidding_admob":
                FrameLayout container = this.activity.findViewById(R.id.admob_banner_view_container);
                // The load is not started inside this call; the loader, holding this manager, the
                // container and 1, runs later when the main thread processes the container's
                // message queue.
                container.post(new AdMobBannerLoader(this, container, 1));
                break;
            default:
                break;
        }
    }
}
