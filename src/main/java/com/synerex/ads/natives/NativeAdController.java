package com.synerex.ads.natives;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAdSize;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.protobuf.AdHelpers;
import com.synerex.ads.banners.AppLovinCustomEventBanner;
import com.synerex.ads.view.TemplateView;
import com.garvozo.bussidadiputro.R;

/**
 * Holds and manages all ad-network-specific logic for native ads.
 * Handles AdMob, FAN, AppLovin (native + discovery MREC), and MAX SDKs;
 * for Unity or no network the native ad container is hidden.
 */
public final class NativeAdController {

    /**
     * The activity supplies both the view lookups and the context that every ad SDK object here is
     * created with.
     */
    public final AppCompatActivity activity;

    // Ad configuration values
    public String backupAdNetwork = "";
    public String adNetwork  = "";
    public String backupPlacementId = "";
    public String placementId = "";
    public String requestTag = "";
    /**
     * The template strings are matched exactly and case-sensitively by the switch statements here
     * and in the FAN listener.
     */
    public String templateType = "";

    /**
     * Native ad template views
     */
    public LinearLayout  adContainer;
    public TemplateView templateView;
    public MediaView mediaView;
    public LinearLayout backgroundLayout;

    /**
     * AppLovin MAX native ad views and state
     */
    public FrameLayout applovinAdContainer;
    public MaxNativeAdLoader maxNativeAdLoader;
    /**
     * The last loaded MAX ad is kept so it can be destroyed when the next one arrives.
     */
    public MaxAd maxAd;

    /**
     * AppLovin Discovery MREC ad views
     */
    public LinearLayout mrecContainer;
    public AppLovinAdView mrecAdView;

    /**
     * FAN native ad and its layout
     */
    public NativeAd fanNativeAd;
    public NativeAdLayout fanAdLayout;

    /**
     * Set by the first loadNativeAd(): a second call, from a variant-0 listener after the main
     * network (adNetwork, unit placementId) failed, loads backupAdNetwork with unit backupPlacementId.
     */
    public boolean backupLoaded;

    public NativeAdController(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the MAX native ad view for the selected template type.
     *
     * @return the MAX native ad view bound to the matching template layout.
     */
    public MaxNativeAdView createMaxNativeAdView() {
        final MaxNativeAdViewBinder binder;

        /**
         * Set native ad template type.
         */
        switch (templateType) {
            // Short aliases share a template: "radio" and "small" both bind the radio layout, and
            // "news" and "medium" both bind the news layout.
            case "radio", "small" -> {
                // Every branch binds the same view ids, so each template layout must define all of
                // them; only the layout resource differs between branches.
                binder = AdHelpers.buildBinder(AdHelpers.binderBuilder(
                                    R.layout.gnt_applovin_radio_template_view,
                                    R.id.title_text_view,
                                    R.id.body_text_view,
                                    R.id.advertiser_textView,
                                    R.id.icon_image_view
                            ), R.id.media_view_container,
                            R.id.ad_options_view,
                            R.id.cta_button
                    );
            }
            case "news", "medium" -> {
                binder = AdHelpers.buildBinder(AdHelpers.binderBuilder(
                                    R.layout.gnt_applovin_news_template_view,
                                    R.id.title_text_view,
                                    R.id.body_text_view,
                                    R.id.advertiser_textView,
                                    R.id.icon_image_view
                            ), R.id.media_view_container,
                            R.id.ad_options_view,
                            R.id.cta_button
                    );
            }
            case "video_small" -> {
                binder = AdHelpers.buildBinder(AdHelpers.binderBuilder(
                                    R.layout.gnt_applovin_video_small_template_view,
                                    R.id.title_text_view,
                                    R.id.body_text_view,
                                    R.id.advertiser_textView,
                                    R.id.icon_image_view
                            ), R.id.media_view_container,
                            R.id.ad_options_view,
                            R.id.cta_button
                    );
            }
            case "video_large" -> {
                binder = AdHelpers.buildBinder(AdHelpers.binderBuilder(
                                    R.layout.gnt_applovin_video_large_template_view,
                                    R.id.title_text_view,
                                    R.id.body_text_view,
                                    R.id.advertiser_textView,
                                    R.id.icon_image_view
                            ), R.id.media_view_container,
                            R.id.ad_options_view,
                            R.id.cta_button
                    );
            }
            // Any unrecognised or empty templateType falls back to the medium template, so the
            // binder is always assigned before use.
            default -> {
                binder = AdHelpers.buildBinder(AdHelpers.binderBuilder(
                                    R.layout.gnt_applovin_medium_template_view,
                                    R.id.title_text_view,
                                    R.id.body_text_view,
                                    R.id.advertiser_textView,
                                    R.id.icon_image_view
                            ), R.id.media_view_container,
                            R.id.ad_options_view,
                            R.id.cta_button
                    );
            }
        }

        // A fresh view is built on every call, so each MAX load gets its own view rather than
        // reusing one already attached.
        return new MaxNativeAdView(binder, activity);
    }

    /**
     * Function to load Native Ad
     * <p>
     * Looks up the native ad container views of the layout and loads a native ad
     * from the configured ad network.
     */
    public void loadNativeAd() {
        // The main network loads with the variant-0 listeners, which come back here when it fails;
        // the backup loads with the variant-1 listeners, which hide the views when it fails too.
        int variant = backupLoaded ? 1 : 0;
        if (backupLoaded) {
            if (backupPlacementId.equals("0") || backupPlacementId.equals("null")) return;
            adNetwork = backupAdNetwork;
            placementId = backupPlacementId;
        }
        backupLoaded = true;
        /**
         * Link all native ad container view with layout views
         */
        adContainer = activity.findViewById(com.applovin.mediation.R.id.native_ad_view_container);
        templateView = activity.findViewById(R.id.admob_native_ad_container);
        mediaView = activity.findViewById(R.id.media_view);
        backgroundLayout = activity.findViewById(R.id.background);
        applovinAdContainer = activity.findViewById(R.id.applovin_native_ad_container);
        mrecContainer = activity.findViewById(R.id.applovin_discovery_mrec_ad_container);
        fanAdLayout = activity.findViewById(R.id.fan_native_ad_container);

        /**
         * Select the ad network to load the ad
         */
        switch (adNetwork) {
            case "admob":
            case "fan_bidding_admob": {
                // A visible template means an ad is already showing, so a repeat call only logs
                // and does not send a new request.
                if (templateView.getVisibility() != View.VISIBLE) {
                    com.google.android.gms.ads.c adLoader = new com.google.android.gms.ads.c(activity, placementId);
                    adLoader.forNativeAd(new NativeAdLoadedHandler(this, variant));
                    adLoader.withAdListener(new NativeAdFailureListener(this, variant));
                    adLoader.build().loadAd(
                        com.synerex.ads.util.AdRequestUtils.createAdRequest(activity, requestTag));
                } else {
                    Log.d("MDCNativeAd", "AdMob Native Ad has been loaded");
                }
            }
            break;
            case "applovin_max":
            case "applovin":
            case "fan_bidding_applovin_max": {
                // Visibility again serves as the "already loaded" flag, which the MAX listener
                // sets once it has attached a view.
                if (applovinAdContainer.getVisibility() != View.VISIBLE) {
                    maxNativeAdLoader = new MaxNativeAdLoader(placementId, activity);
                    maxNativeAdLoader.setNativeAdListener(new MaxNativeAdViewListener(this, variant));
                    // The loader replaces any previous one, but owner.maxAd survives, so the next
                    // load still destroys the old ad through the new loader.
                    maxNativeAdLoader.loadAd(createMaxNativeAdView());
                } else {
                    Log.d("MDCNativeAd", "AppLovin Native Ad has been loaded");
                }
            }
            break;
            case "applovin_discovery": {
                // Each load adds another AppLovinAdView to mrecContainer, so repeated calls while
                // it is hidden stack up views.
                if (mrecContainer.getVisibility() != View.VISIBLE) {
                    final com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();

                    final Bundle extraBundle = new Bundle();
                    extraBundle.putString("zone_id", placementId);
                    // The zone id travels in a custom-event extras bundle keyed by
                    // AppLovinCustomEventBanner.
                    adRequestBuilder.addCustomEventExtrasBundle(AppLovinCustomEventBanner.class, extraBundle);

                    final AppLovinAdSize mrecSize = AppLovinAdSize.MREC;

                    mrecAdView = new AppLovinAdView(mrecSize, activity);
                    mrecAdView.setAdLoadListener(new AppLovinAdLoadHandler(this, variant));

                    mrecContainer.addView(mrecAdView);

                    // The vertical padding is size_10 in pixels on both top and bottom; left and
                    // right stay at zero.
                    final int padding = activity.getResources().getDimensionPixelOffset(R.dimen.size_10);
                    mrecContainer.setPadding(0, padding, 0, padding);
                    mrecContainer.setBackgroundResource(R.color.gnt_white);

                    // The view is attached and styled before loading so the listener only has to
                    // toggle visibility.
                    mrecAdView.loadNextAd();
                } else {
                    Log.d("MDCNativeAd", "AppLovin Discovery Mrec Ad has been loaded");
                }
            }
            break;
            case "unity":
            case "none":
                // Unity and "none" show no native ad at all, so the whole container is hidden.
                adContainer.setVisibility(View.GONE);
                break;
            case "fan":
                // A new FAN ad object is made on every call; the listener ignores callbacks from
                // any ad that is no longer this one.
                fanNativeAd = new NativeAd(activity, placementId);

                /**
                 * Set listeners for the NativeAd.
                 */
                FacebookNativeAdListener listener = new FacebookNativeAdListener(this, variant);

                final NativeAdBase.NativeLoadAdConfig loadAdConfig = fanNativeAd.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build();

                /**
                 * Initiate a request to load an ad.
                 */
                fanNativeAd.loadAd(loadAdConfig);
                break;
        }
    }

}
