package com.synerex.ads.natives;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.synerex.ads.util.AdRequestUtils;
import com.synerex.ads.view.TemplateView;
import com.garvozo.bussidadiputro.R;

/**
 * One native ad slot inside a view that is not the activity's own (the exit dialog): the caller
 * looks the slot's views up in rootView and loads the main network's ad with the kind-0
 * listeners, which come back to loadNativeAd() when that load fails.
 */
public final class NativeAdHost {
    public final AppCompatActivity activity;

    public String adsNetwork = "";
    public String backupAdsNetwork = "";
    public String mainNativeAdId = "";
    public String backupNativeAdId = "";
    public String nativeStyle = "";
    public View rootView;

    public LinearLayout nativeAdViewContainer;
    public TemplateView admobNativeAdContainer;
    public MediaView mediaView;
    public LinearLayout background;
    public NativeAdLayout fanNativeAdContainer;
    public FrameLayout appLovinNativeAdContainer;
    public LinearLayout appLovinDiscoveryMrecAdContainer;

    public MaxNativeAdLoader maxNativeAdLoader;
    /** The last loaded MAX ad, destroyed when the next one arrives. */
    public MaxAd maxAd;
    public AppLovinAdView appLovinAdView;
    public NativeAd fanNativeAd;
    /** Set once the backup network has been asked, so a failing backup ends the retries. */
    public boolean backupLoaded;

    public NativeAdHost(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** The MAX native view for the given template style. */
    public MaxNativeAdView createNativeAdView(String style) {
        return NativeAdViewHolder.buildMaxNativeAdView(activity, style);
    }

    /**
     * Called by the kind-0 listeners when a load failed: loads the backup network's ad into the
     * same views, once. "0" and "null" mean no backup unit.
     */
    public void loadNativeAd() {
        // The flag is set before the id is checked, so even a missing backup unit counts as the
        // one attempt.
        if (backupLoaded) return;
        backupLoaded = true;
        String id = backupNativeAdId;
        if (id == null || id.equals("0") || id.equals("null")) return;
        // A null backupAdsNetwork throws here. An unknown name loads nothing.
        switch (backupAdsNetwork) {
            case "applovin_max":
            case "applovin":
            case "fan_bidding_applovin_max":
                // Each case creates a new loader or view, replacing any already held in these
                // fields.
                maxNativeAdLoader = new MaxNativeAdLoader(id, activity);
                maxNativeAdLoader.setNativeAdListener(new MaxNativeListener(this, 0));
                maxNativeAdLoader.loadAd(createNativeAdView(nativeStyle));
                break;
            case "applovin_discovery":
                appLovinAdView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
                appLovinAdView.setAdLoadListener(new AppLovinLoadListener(this, 0));
                // Cleared first, so a previous MREC view is not left beside the new one.
                appLovinDiscoveryMrecAdContainer.removeAllViews();
                appLovinDiscoveryMrecAdContainer.addView(appLovinAdView);
                // Vertical padding only, from the size_10 dimension. Left and right stay 0.
                int padding = activity.getResources().getDimensionPixelOffset(R.dimen.size_10);
                appLovinDiscoveryMrecAdContainer.setPadding(0, padding, 0, padding);
                // Loading starts only after the view is attached to its container.
                appLovinAdView.loadNextAd();
                break;
            case "fan":
                fanNativeAd = new NativeAd(activity, id);
                // The listener goes in through the load config rather than being set on the ad, so
                // it applies to this load.
                fanNativeAd.loadAd(fanNativeAd.buildLoadAdConfig().withAdListener(new FanNativeAdListener(this, 0)).build());
                break;
            case "admob":
            case "fan_bidding_admob":
                com.google.android.gms.ads.c adLoaderBuilder = new com.google.android.gms.ads.c(activity, id);
                adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(this, 0));
                adLoaderBuilder.withAdListener(new AdFailedListener(this, 0));
                adLoaderBuilder.build().loadAd(AdRequestUtils.createAdRequest(activity, ""));
                break;
            default:
                break;
        }
    }
}
