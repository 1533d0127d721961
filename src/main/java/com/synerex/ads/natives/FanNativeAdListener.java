/*
 * Listens for one Facebook Audience Network native ad request on behalf of a host object and shows
 * the ad in that host's views. On load, it checks that the ad is still the host's current
 * fanNativeAd and makes the containers visible. It then inflates a template chosen by the host's
 * nativeStyle and puts it in place of the container's previous content. It fills the template from
 * the ad and registers the views for clicks. On error, only type 0 asks the host to load again,
 * and the click, impression and media callbacks do nothing.
 */
package com.synerex.ads.natives;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.garvozo.bussidadiputro.R;

import java.util.ArrayList;

/**
 * Facebook Audience Network native ad listener. Inflates the matching
 * FAN template view, binds native ad assets (title, body, CTA, icon,
 * media, social context), and registers click/impression tracking.
 */
public final class FanNativeAdListener implements NativeAdListener {

    /**
     * Chooses the error behaviour: 0 calls the host's loadNativeAd(), and any other value ignores
     * the error.
     */
    public final int type;

    // Reference to our shared host state (views, config, activity)
    public final NativeAdHost owner;

    public FanNativeAdListener(NativeAdHost owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The views are left as they are on error for every type, so a non-zero type keeps
        // whatever the containers currently show.
        switch (type) {
            case 0:
                owner.loadNativeAd();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
                // Ignore callbacks for an ad that is not the current one
                if (owner.fanNativeAd != ad) {
                    return;
                }
                // Both containers are made visible before binding, so they are already showing
                // when the template is added.
                owner.fanNativeAdContainer.setVisibility(View.VISIBLE);
                owner.nativeAdViewContainer.setVisibility(View.VISIBLE);

                // Unregister previously registered views
                owner.fanNativeAd.unregisterView();

                // Inflate Native Ad into Container
                LayoutInflater adViewInflater =
                        LayoutInflater.from(owner.activity);

                final LinearLayout adView;
                
                // Style names come in pairs that share a layout, for example "small" inflates the
                // radio template. Any unmatched value falls back to the medium template, and
                // passing false to inflate means the view is attached only by the addView below.
                switch (owner.nativeStyle) {
                    case "radio", "small" ->
                            adView = (LinearLayout) adViewInflater.inflate(R.layout.gnt_fan_radio_template_view, owner.fanNativeAdContainer, false);
                    case "news", "medium" ->
                            adView = (LinearLayout) adViewInflater.inflate(R.layout.gnt_fan_news_template_view, owner.fanNativeAdContainer, false);
                    case "video_small" ->
                            adView = (LinearLayout) adViewInflater.inflate(R.layout.gnt_fan_video_small_template_view, owner.fanNativeAdContainer, false);
                    case "video_large" ->
                            adView = (LinearLayout) adViewInflater.inflate(R.layout.gnt_fan_video_large_template_view, owner.fanNativeAdContainer, false);
                    default ->
                            adView = (LinearLayout) adViewInflater.inflate(R.layout.gnt_fan_medium_template_view, owner.fanNativeAdContainer, false);                    
                }
                // The template of an earlier ad is removed, so only the current one shows.
                owner.fanNativeAdContainer.removeAllViews();
                owner.fanNativeAdContainer.addView(adView);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The options view is tied to this ad and container; clearing the slot first keeps
                // a single options view when an ad is bound again.
                AdOptionsView adOptionsView =
                        new AdOptionsView(owner.activity, owner.fanNativeAd, owner.fanNativeAdContainer);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Each of the five templates must define all of these ids, since every result is
                // used below without a check.
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdSocialContext =
                        adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                LinearLayout adUnit  = adView.findViewById(R.id.ad_unit);

                // Set the Text.
                adUnit.setBackgroundResource(R.color.gnt_white);
                // The title field shows the advertiser name, not a separate headline.
                nativeAdTitle.setText(owner.fanNativeAd.getAdvertiserName());
                nativeAdBody.setText(owner.fanNativeAd.getAdBodyText());
                nativeAdSocialContext.setText(owner.fanNativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the ad has no call to action.
                nativeAdCallToAction.setVisibility(
                        owner.fanNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE
                );
                nativeAdCallToAction.setText(owner.fanNativeAd.getAdCallToAction());
                sponsoredLabel.setText(owner.fanNativeAd.getSponsoredTranslation());

                // Create a list of clickable views
                ArrayList<View> clickableViews = new ArrayList<>();
                // All seven bound views are clickable, so a tap on any text, icon or media counts
                // as an ad click.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(sponsoredLabel);
                clickableViews.add(nativeAdIcon);
                clickableViews.add(nativeAdMedia);
                clickableViews.add(nativeAdBody);
                clickableViews.add(nativeAdSocialContext);
                clickableViews.add(nativeAdCallToAction);

                // This pairs with the unregisterView call above, and the icon and media views
                // passed here are also in the clickable list.
                owner.fanNativeAd.registerViewForInteraction(
                        adView, nativeAdIcon, nativeAdMedia, clickableViews);
    }

    /**
     * Clicks, impressions and media downloads are tracked by the SDK itself, and this listener
     * adds nothing to them.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
