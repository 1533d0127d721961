/*
 * Handles an Audience Network native ad for one list row. On load, the ad is first checked against
 * the holder's current facebookNativeAd. A layout is then chosen by template name and inflated
 * into the row's FAN container, the ad's texts are bound, and the views are registered for clicks.
 * On error only a non-null fallbackAdsType leads to another load through
 * NativeAdViewHolder.loadNativeAd.
 */
package com.synerex.ads.natives;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.garvozo.bussidadiputro.R;

import java.util.ArrayList;

/**
 * Audience Network native listener of a list row: binds the loaded ad into the row's FAN template
 * as FanNativeAdListener does for the exit dialog. On error the row's FAN views are hidden and, when
 * a fallback network was given, its ad is loaded into the same row.
 */
public final class FanNativeFallbackListener implements NativeAdListener {
    public final NativeAdViewHolder holder;
    public final Context context;
    public final String fallbackAdsType;
    public final String fallbackAdUnitId;
    public final String requestTag;
    public final boolean templateStyle;
    public final String template;

    public FanNativeFallbackListener(NativeAdViewHolder holder, Context context, String fallbackAdsType,
                                     String fallbackAdUnitId, String requestTag, boolean templateStyle,
                                     String template) {
        this.holder = holder;
        this.context = context;
        this.fallbackAdsType = fallbackAdsType;
        this.fallbackAdUnitId = fallbackAdUnitId;
        this.requestTag = requestTag;
        this.templateStyle = templateStyle;
        this.template = template;
    }

    /** Without a fallback network. */
    public FanNativeFallbackListener(NativeAdViewHolder holder, Context context, String template) {
        // A null fallbackAdsType is what onError tests, so a row built this way only hides its FAN
        // views when loading fails.
        this(holder, context, null, null, null, false, template);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        holder.fanAdContainer.setVisibility(View.GONE);
        // Only the network type is checked; the unit, tag, style flag and template are passed on
        // as stored.
        if (fallbackAdsType != null) {
            holder.loadNativeAd(context, fallbackAdsType, fallbackAdUnitId, requestTag, templateStyle, template);
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        NativeAd nativeAd = holder.facebookNativeAd;
        // A callback for any ad other than the holder's current facebookNativeAd is ignored, so an
        // older load cannot overwrite the row after a newer one was started.
        if (nativeAd != ad) {
            return;
        }
        holder.fanAdContainer.setVisibility(View.VISIBLE);
        holder.adView.setVisibility(View.VISIBLE);
        // Clears any earlier registration of this ad, because it is registered again on the newly
        // inflated views at the end.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout adView;
        // Names map to layouts as follows: radio or small to the radio layout, news or medium to
        // the news layout, and video_small and video_large to their own layouts. Any other name
        // gets the medium layout.
        switch (template) {
            case "radio", "small" ->
                    adView = (LinearLayout) inflater.inflate(R.layout.gnt_fan_radio_template_view, holder.fanAdContainer, false);
            case "news", "medium" ->
                    adView = (LinearLayout) inflater.inflate(R.layout.gnt_fan_news_template_view, holder.fanAdContainer, false);
            case "video_small" ->
                    adView = (LinearLayout) inflater.inflate(R.layout.gnt_fan_video_small_template_view, holder.fanAdContainer, false);
            case "video_large" ->
                    adView = (LinearLayout) inflater.inflate(R.layout.gnt_fan_video_large_template_view, holder.fanAdContainer, false);
            default ->
                    adView = (LinearLayout) inflater.inflate(R.layout.gnt_fan_medium_template_view, holder.fanAdContainer, false);
        }
        holder.fanAdContainer.removeAllViews();
        holder.fanAdContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        // The AdOptionsView goes at index 0 of the cleared choices container and is given the FAN
        // container as its NativeAdLayout.
        adChoicesContainer.addView(new AdOptionsView(context, nativeAd, holder.fanAdContainer), 0);

        TextView title = adView.findViewById(R.id.native_ad_title);
        MediaView media = adView.findViewById(R.id.native_ad_media);
        MediaView icon = adView.findViewById(R.id.native_ad_icon);
        TextView socialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView body = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        LinearLayout adUnit = adView.findViewById(R.id.ad_unit);

        adUnit.setBackgroundResource(android.R.color.transparent);
        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        socialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space when the ad has no call to
        // action; its text is set either way.
        callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // All seven bound views, including a hidden call-to-action button, are registered as
        // clickable; icon and media are also passed separately as the ad's icon and media views.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(icon);
        clickableViews.add(media);
        clickableViews.add(body);
        clickableViews.add(socialContext);
        clickableViews.add(callToAction);
        nativeAd.registerViewForInteraction(adView, icon, media, clickableViews);
    }

    /**
     * Clicks, impressions and media downloads need no change to the row.
     */
    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
