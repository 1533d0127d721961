/*
 * Loads one native or MREC ad into a RecyclerView item, choosing among four ad networks by a
 * string type and drawing into the container that matches it. The constructor resolves every
 * container from the item layout once. loadNativeAd and bind then switch on the type and return
 * early when the unit ID is "0" or "null" or the matching container is already visible. Otherwise
 * they create a loader, attach a listener that receives this holder, and start the request. bind
 * also hands each listener a second network type and unit ID, and buildMaxNativeAdView maps a
 * template name to a layout for MAX native ads.
 */
package com.synerex.ads.natives;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAdSize;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.protobuf.AdHelpers;
import com.synerex.ads.banners.AppLovinCustomEventBanner;
import com.synerex.ads.banners.MultiBannerAdListener;
import com.synerex.ads.util.AdRequestUtils;
import com.synerex.ads.view.TemplateView;
import com.garvozo.bussidadiputro.R;

/**
 * A ViewHolder for displaying native ads within recycler view items.
 * Supports AppLovin MAX, AppLovin discovery, Facebook Audience Network, and Google AdMob native ads.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each load branch reads the visibility of one of these containers and skips its request while
     * that container is VISIBLE, so visibility is the only record of whether a network has already
     * filled this item.
     */
    public final TemplateView admobAdContainer;
    public final MediaView mediaView;
    /**
     * Replaced by a new instance on every FAN request that passes the visibility check, and the
     * holder then drops its reference to the earlier one; the listeners receive this holder, so
     * they can reach the current instance.
     */
    public NativeAd facebookNativeAd;
    public final LinearLayout backgroundLayout;
    public final NativeAdLayout fanAdContainer;
    public final LinearLayout discoveryMrecContainer;
    /**
     * Created afresh for each discovery request that passes the visibility check, then added as a
     * child of discoveryMrecContainer.
     */
    public AppLovinAdView appLovinAdView;
    /**
     * Recreated for each MAX request that passes the visibility check, so the field always refers
     * to the most recent loader.
     */
    public MaxNativeAdLoader maxNativeAdLoader;
    public final FrameLayout applovinAdContainer;
    public MaxAd maxAd;
    /**
     * Looked up with an ID from the AppLovin library's R class rather than the app's own R, so the
     * item layout must declare that library ID for this field to be non-null.
     */
    public final LinearLayout adView;

    /**
     * Constructor for NativeAdViewHolder.
     *
     * @param itemView The view for the ViewHolder.
     */
    public NativeAdViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for any ID the item layout lacks. The load branches call
        // getVisibility on their container without a null check, so the layout must contain the
        // container of every network this holder will be asked to load.
        adView = itemView.findViewById(com.applovin.mediation.R.id.native_ad_view_container);
        admobAdContainer = itemView.findViewById(R.id.admob_native_ad_container);
        mediaView = itemView.findViewById(R.id.media_view);
        backgroundLayout = itemView.findViewById(R.id.background);
        fanAdContainer = itemView.findViewById(R.id.fan_native_ad_container);
        applovinAdContainer = itemView.findViewById(R.id.applovin_native_ad_container);
        discoveryMrecContainer = itemView.findViewById(R.id.applovin_discovery_mrec_ad_container);
    }

    /**
     * Builds the correct MaxNativeAdView binder depending on the template type.
     */
    public static MaxNativeAdView buildMaxNativeAdView(Context mContext, String nativeAdTemplate) {
        MaxNativeAdViewBinder binder;
        // A null template throws NullPointerException from the String switch. For example, "small"
        // selects the radio layout, "medium" selects the news layout, and an unlisted name such as
        // "large" falls to default and gets the medium layout.
        switch (nativeAdTemplate) {
            // Every case passes the same view IDs and differs only in layout, so each of the five
            // layouts must declare the title, body, advertiser, icon, media container, options and
            // call-to-action IDs.
            case "medium", "news" -> binder = AdHelpers.buildBinder(
                    AdHelpers.binderBuilder(
                            R.layout.gnt_applovin_news_template_view,
                            R.id.title_text_view,
                            R.id.body_text_view,
                            R.id.advertiser_textView,
                            R.id.icon_image_view
                    ),
                    R.id.media_view_container,
                    R.id.ad_options_view,
                    R.id.cta_button
            );
            case "radio", "small" -> binder = AdHelpers.buildBinder(
                    AdHelpers.binderBuilder(
                            R.layout.gnt_applovin_radio_template_view,
                            R.id.title_text_view,
                            R.id.body_text_view,
                            R.id.advertiser_textView,
                            R.id.icon_image_view
                    ),
                    R.id.media_view_container,
                    R.id.ad_options_view,
                    R.id.cta_button
            );
            case "video_large" -> binder = AdHelpers.buildBinder(
                    AdHelpers.binderBuilder(
                            R.layout.gnt_applovin_video_large_template_view,
                            R.id.title_text_view,
                            R.id.body_text_view,
                            R.id.advertiser_textView,
                            R.id.icon_image_view
                    ),
                    R.id.media_view_container,
                    R.id.ad_options_view,
                    R.id.cta_button
            );
            case "video_small" -> binder = AdHelpers.buildBinder(
                    AdHelpers.binderBuilder(
                            R.layout.gnt_applovin_video_small_template_view,
                            R.id.title_text_view,
                            R.id.body_text_view,
                            R.id.advertiser_textView,
                            R.id.icon_image_view
                    ),
                    R.id.media_view_container,
                    R.id.ad_options_view,
                    R.id.cta_button
            );
            default -> binder = AdHelpers.buildBinder(
                    AdHelpers.binderBuilder(
                            R.layout.gnt_applovin_medium_template_view,
                            R.id.title_text_view,
                            R.id.body_text_view,
                            R.id.advertiser_textView,
                            R.id.icon_image_view
                    ),
                    R.id.media_view_container,
                    R.id.ad_options_view,
                    R.id.cta_button
            );
        }
        // A new view is built on each call and is handed to the MAX loader as the view the ad is
        // rendered into.
        return new MaxNativeAdView(binder, mContext);
    }

    /**
     * Loads a native ad of the specified network type without fallback.
     *
     * @param mContext              The context in which the ads are being requested.
     * @param adsType               The type of ad to load (e.g., "admob", "fan", "applovin_max").
     * @param adUnitId              The unique ad unit ID for the specified network.
     * @param requestTag            Value passed on when building the AdMob request.
     * @param nativeAdTemplateStyle Flag passed on to the load listeners.
     * @param nativeAdTemplate      The template used for the MAX native ad view.
     */
    public void loadNativeAd(Context mContext, String adsType, String adUnitId, String requestTag,
                             boolean nativeAdTemplateStyle, String nativeAdTemplate) {
        // There is no null check here, unlike bind, so adUnitId must be non-null. An ID of "0" or
        // the literal text "null" returns before any loader or view is created.
        if (adUnitId.equals("0") || adUnitId.equals("null")) return;

        // A null adsType throws NullPointerException. An unrecognized type matches no case, so
        // nothing is requested and nothing is logged.
        switch (adsType) {
            case "admob", "fan_bidding_admob" -> {
                if (admobAdContainer.getVisibility() != View.VISIBLE) {
                    com.google.android.gms.ads.c builder = new com.google.android.gms.ads.c(mContext, adUnitId);
                    // Both listeners receive this holder. The native-ad listener is built with 1
                    // here, where bind passes 0.
                    builder.forNativeAd(new OnNativeAdLoadedListener(this, mContext, 1));
                    builder.withAdListener(new MultiBannerAdListener(this, 1));
                    // The context is cast to Activity for the request, so calling this branch with
                    // a non-Activity context throws ClassCastException.
                    builder.build().loadAd(AdRequestUtils.createAdRequest((Activity) mContext, requestTag));
                } else {
                    AdRequestUtils.logDebug("NativeAdViewHolder", "AdMob native ads has been loaded");
                }
            }
            case "fan" -> {
                if (fanAdContainer.getVisibility() != View.VISIBLE) {
                    facebookNativeAd = new NativeAd(mContext, adUnitId);
                    // Built with only the template, with no second network or unit ID, unlike the
                    // listener bind creates for the same network.
                    FanNativeFallbackListener fanNativeListener = new FanNativeFallbackListener(
                            this,
                            mContext,
                            nativeAdTemplate
                    );
                    // The listener goes in through the load config, so it is attached before
                    // loading starts.
                    facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(fanNativeListener).build());
                } else {
                    AdRequestUtils.logDebug("NativeAdViewHolder", "FAN Native Ad has been loaded");
                }
            }
            case "applovin", "applovin_max", "fan_bidding_applovin_max" -> {
                if (applovinAdContainer.getVisibility() != View.VISIBLE) {
                    maxNativeAdLoader = new MaxNativeAdLoader(adUnitId, mContext);
                    // The listener is set before loadAd so the load result has a receiver; it gets
                    // this holder and 2.
                    maxNativeAdLoader.setNativeAdListener(new MaxNativeAdViewListener(this, 2));
                    // The view built from nativeAdTemplate is passed into the load call, so the
                    // chosen template decides which layout the MAX ad fills.
                    maxNativeAdLoader.loadAd(buildMaxNativeAdView(mContext, nativeAdTemplate));
                } else {
                    Log.d("NativeAdViewHolder", "AppLovin Native ads has been loaded");
                }
            }
            case "applovin_discovery" -> {
                if (discoveryMrecContainer.getVisibility() != View.VISIBLE) {
                    // the request builder is not used further
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    Bundle applovinExtras = new Bundle();
                    // The zone ID travels under the key "zone_id" in a bundle keyed to
                    // AppLovinCustomEventBanner.
                    applovinExtras.putString("zone_id", adUnitId);
                    adRequestBuilder.addCustomEventExtrasBundle(AppLovinCustomEventBanner.class, applovinExtras);

                    AppLovinAdSize adSize = AppLovinAdSize.MREC;
                    appLovinAdView = new AppLovinAdView(adSize, mContext);
                    // Here the listener receives the same adsType and adUnitId that were just
                    // requested, plus 1. bind passes its fallback pair and 0 instead.
                    appLovinAdView.setAdLoadListener(new DiscoveryAdLoadListener(
                            this,
                            mContext,
                            adsType,
                            adUnitId,
                            requestTag,
                            nativeAdTemplateStyle,
                            nativeAdTemplate,
                            1
                    ));
                    // The ad view is attached to its container before the request starts.
                    discoveryMrecContainer.addView(appLovinAdView);

                    // vertical padding around the MREC
                    final int padding = mContext
                            .getResources()
                            .getDimensionPixelOffset(R.dimen.size_10);
                    // getDimensionPixelOffset turns the dimension into whole pixels. Only the top
                    // and bottom are padded; left and right are set to zero.
                    discoveryMrecContainer.setPadding(0, padding, 0, padding);

                    discoveryMrecContainer.setBackgroundResource(android.R.color.transparent);
                    // Loading starts last, once the listener, parent and styling are all in place.
                    appLovinAdView.loadNextAd();
                } else {
                    Log.d("NativeAdViewHolder", "AppLovin Discovery Mrec Ad has been loaded");
                }
            }
        }
    }

    /**
     * Loads a native ad of the specified network type with fallback support.
     *
     * @param mContext                The context in which the ads are being requested.
     * @param adsType                 The primary type of ad to load (e.g., "admob", "fan", "applovin_max").
     * @param fallbackAdsType         The fallback ad type to use if the primary ad type fails to load.
     * @param adUnitId                The unique ad unit ID for the primary ad network.
     * @param fallbackAdUnitId        The fallback ad unit ID to use if the primary ad fails to load.
     * @param requestTag              Value passed on when building the AdMob request.
     * @param nativeAdTemplateStyle   Flag passed on to the load listeners.
     * @param nativeAdTemplate        The specific template for rendering the MAX native ad.
     */
    public void bind(Context mContext, String adsType, String fallbackAdsType,
                                          String adUnitId, String fallbackAdUnitId,
                                          String requestTag,
                                          boolean nativeAdTemplateStyle,
                                          String nativeAdTemplate
    ) {
        // A null adUnitId is checked first here, so null returns quietly. fallbackAdUnitId gets no
        // check and is passed to the listeners as given.
        if (adUnitId == null || adUnitId.equals("0") || adUnitId.equals("null")) return;
        switch (adsType) {
            case "admob", "fan_bidding_admob" -> {
                if (admobAdContainer.getVisibility() != View.VISIBLE) {
                    com.google.android.gms.ads.c builder = new com.google.android.gms.ads.c(mContext, adUnitId);
                    // The native-ad listener is built with 0 here, where loadNativeAd passes 1.
                    builder.forNativeAd(new OnNativeAdLoadedListener(this, mContext, 0));
                    // The AdMob listener carries the fallback network, fallback unit ID, request
                    // tag, style flag and template, so it has everything a second request needs.
                    builder.withAdListener(new AdmobNativeFallbackListener(
                            this,
                            mContext,
                            fallbackAdsType,
                            fallbackAdUnitId,
                            requestTag,
                            nativeAdTemplateStyle,
                            nativeAdTemplate
                    ));
                    // As in loadNativeAd, the context must be an Activity, or this cast throws
                    // ClassCastException.
                    builder.build().loadAd(AdRequestUtils.createAdRequest((Activity) mContext, requestTag));
                } else {
                    AdRequestUtils.logDebug("NativeAdViewHolder", "AdMob native ads has been loaded");
                }
            }
            case "fan" -> {
                if (fanAdContainer.getVisibility() != View.VISIBLE) {
                    facebookNativeAd = new NativeAd(mContext, adUnitId);
                    // Unlike the single-network path, this listener gets the full fallback set
                    // along with the template.
                    FanNativeFallbackListener fanNativeListener = new FanNativeFallbackListener(
                            this,
                            mContext,
                            fallbackAdsType,
                            fallbackAdUnitId,
                            requestTag,
                            nativeAdTemplateStyle,
                            nativeAdTemplate
                    );
                    facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(fanNativeListener).build());
                } else {
                    AdRequestUtils.logDebug("NativeAdViewHolder", "FAN Native Ad has been loaded");
                }
            }
            case "applovin", "applovin_max", "fan_bidding_applovin_max" -> {
                if (applovinAdContainer.getVisibility() != View.VISIBLE) {
                    maxNativeAdLoader = new MaxNativeAdLoader(adUnitId, mContext);
                    // The MAX listener takes the fallback set in place of the numeric argument
                    // used in loadNativeAd, and it is attached before loadAd runs.
                    maxNativeAdLoader.setNativeAdListener(new MaxNativeFallbackListener(
                            this,
                            mContext,
                            fallbackAdsType,
                            fallbackAdUnitId,
                            requestTag,
                            nativeAdTemplateStyle,
                            nativeAdTemplate
                    ));
                    maxNativeAdLoader.loadAd(buildMaxNativeAdView(mContext, nativeAdTemplate));
                } else {
                    Log.d("NativeAdViewHolder", "AppLovin Native ads has been loaded");
                }
            }
            case "applovin_discovery" -> {
                if (discoveryMrecContainer.getVisibility() != View.VISIBLE) {
                    // the request builder is not used further
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    Bundle applovinExtras = new Bundle();
                    applovinExtras.putString("zone_id", adUnitId);
                    adRequestBuilder.addCustomEventExtrasBundle(AppLovinCustomEventBanner.class, applovinExtras);

                    AppLovinAdSize adSize = AppLovinAdSize.MREC;
                    appLovinAdView = new AppLovinAdView(adSize, mContext);
                    // The discovery listener receives fallbackAdsType and fallbackAdUnitId instead
                    // of the requested pair, plus 0. The zone ID reaches only the bundle above and
                    // the AppLovinAdView's own request.
                    appLovinAdView.setAdLoadListener(new DiscoveryAdLoadListener(
                            this,
                            mContext,
                            fallbackAdsType,
                            fallbackAdUnitId,
                            requestTag,
                            nativeAdTemplateStyle,
                            nativeAdTemplate,
                            0
                    ));
                    discoveryMrecContainer.addView(appLovinAdView);

                    // vertical padding around the MREC
                    final int padding = mContext
                            .getResources()
                            .getDimensionPixelOffset(R.dimen.size_10);
                    // The padding is the same as in loadNativeAd: top and bottom only, in whole
                    // pixels from the size_10 dimension.
                    discoveryMrecContainer.setPadding(0, padding, 0, padding);

                    discoveryMrecContainer.setBackgroundResource(android.R.color.transparent);
                    // The request starts only after the listener, parent, padding and background
                    // are set, in the same order as loadNativeAd.
                    appLovinAdView.loadNextAd();
                } else {
                    Log.d("NativeAdViewHolder", "AppLovin Discovery Mrec Ad has been loaded");
                }
            }
        }
    }
}
