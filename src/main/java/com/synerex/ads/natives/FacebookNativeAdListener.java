/*
 * Renders a Facebook Audience Network native ad into the controller's fanAdLayout when it loads,
 * and on failure either hides it or calls back into the controller. onAdLoaded picks a template
 * layout from controller.templateType, fills its text fields from controller.fanNativeAd and
 * registers the views for clicks. It reads fanNativeAd, fanAdLayout, adContainer, templateType and
 * activity from the controller. So the controller must set fanNativeAd to the ad being loaded
 * before the load callback arrives, or nothing is rendered. The variant number only changes
 * behaviour on error.
 */
package com.synerex.ads.natives;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.garvozo.bussidadiputro.R;

import java.util.ArrayList;

public final class FacebookNativeAdListener implements NativeAdListener {
    /**
     * 0 makes onError call controller.loadNativeAd(); any other value hides the ad on error
     * instead.
     */
    public final int variant;
    public final NativeAdController controller;

    public FacebookNativeAdListener(NativeAdController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    /**
     * Left empty: nothing in this class reacts to clicks or uses the clicked ad.
     */
    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        NativeAdController controller = this.controller;
        // Variant 0 and any other value run the same rendering steps; the two branches differ only
        // in the order of two findViewById calls, which has no effect on the result.
        switch (this.variant) {
            case 0: {
                // Both layouts are made visible before the identity check below, so they are shown
                // even when the callback is for an ad other than controller.fanNativeAd.
                controller.fanAdLayout.setVisibility(View.VISIBLE);
                controller.adContainer.setVisibility(View.VISIBLE);
                NativeAdBase nativeAd = controller.fanNativeAd;
                // This is a reference comparison, so only the ad currently held by the controller
                // is rendered; a callback from a replaced or earlier ad builds no views.
                if (nativeAd == ad) {
                    // Drops any view registration left from an earlier render of this ad before
                    // registerViewForInteraction is called again below.
                    nativeAd.unregisterView();
                    AppCompatActivity activity = controller.activity;
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    String template = controller.templateType;
                    View templateView;
                    // Maps the template name to a layout, with two names per layout for most: for
                    // example, "small" inflates the radio layout and "medium" the news layout,
                    // while a name with no case, such as "large", falls to the medium layout.
                    // templateType must not be null, since a switch on a null String throws
                    // NullPointerException.
                    switch (template) {
                        case "medium":
                        case "news":
                            // Inflated with attachToRoot false, so layout parameters come from
                            // fanAdLayout but the view is only attached by the addView call after
                            // the switch.
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_news_template_view, controller.fanAdLayout, false);
                            break;
                        case "radio":
                        case "small":
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_radio_template_view, controller.fanAdLayout, false);
                            break;
                        case "video_large":
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_video_large_template_view, controller.fanAdLayout, false);
                            break;
                        case "video_small":
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_video_small_template_view, controller.fanAdLayout, false);
                            break;
                        default:
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_medium_template_view, controller.fanAdLayout, false);
                            break;
                    }

                    controller.fanAdLayout.addView(templateView);
                    LinearLayout adChoicesLayout = templateView.findViewById(R.id.ad_choices_container);
                    // The options view is tied to fanNativeAd and fanAdLayout; clearing the
                    // choices container first and inserting at index 0 leaves exactly one options
                    // view in it.
                    AdOptionsView adOptionsView = new AdOptionsView(activity, controller.fanNativeAd, controller.fanAdLayout);
                    adChoicesLayout.removeAllViews();
                    adChoicesLayout.addView(adOptionsView, 0);
                    // All these lookups expect the inflated layout to define these ids; a missing
                    // id returns null and the setText calls below would then throw
                    // NullPointerException.
                    TextView adTitle = templateView.findViewById(R.id.native_ad_title);
                    MediaView adCoverMedia = templateView.findViewById(R.id.native_ad_media);
                    MediaView iconMediaView = templateView.findViewById(R.id.native_ad_icon);
                    TextView adSocialContext = templateView.findViewById(R.id.native_ad_social_context);
                    TextView adBody = templateView.findViewById(R.id.native_ad_body);
                    TextView adSponsoredBy = templateView.findViewById(R.id.native_ad_sponsored_label);
                    Button adCallToAction = templateView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout parentLayout = templateView.findViewById(R.id.ad_unit);
                    // The white background is applied on every render, whichever template was
                    // chosen.
                    parentLayout.setBackgroundResource(R.color.gnt_white);
                    adTitle.setText(controller.fanNativeAd.getAdvertiserName());
                    adBody.setText(controller.fanNativeAd.getAdBodyText());
                    adSocialContext.setText(controller.fanNativeAd.getAdSocialContext());
                    // INVISIBLE keeps the button's space even when there is no call to action.
                    adCallToAction.setVisibility(controller.fanNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    adCallToAction.setText(controller.fanNativeAd.getAdCallToAction());
                    adSponsoredBy.setText(controller.fanNativeAd.getSponsoredTranslation());
                    // These seven views become clickable; templateView is passed as the ad's
                    // container, and the icon and cover MediaViews are the slots the ad's icon and
                    // main media are shown in.
                    ArrayList<View> clickableViewList = new ArrayList<>();
                    clickableViewList.add(adTitle);
                    clickableViewList.add(adSponsoredBy);
                    clickableViewList.add(iconMediaView);
                    clickableViewList.add(adCoverMedia);
                    clickableViewList.add(adBody);
                    clickableViewList.add(adSocialContext);
                    clickableViewList.add(adCallToAction);
                    controller.fanNativeAd.registerViewForInteraction(templateView, iconMediaView, adCoverMedia, clickableViewList);
                }
                return;
            }
            // Same steps as variant 0; see the comments there.
            default: {
                controller.fanAdLayout.setVisibility(View.VISIBLE);
                controller.adContainer.setVisibility(View.VISIBLE);
                NativeAdBase nativeAd = controller.fanNativeAd;
                if (nativeAd == ad) {
                    nativeAd.unregisterView();
                    AppCompatActivity activity = controller.activity;
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    String template = controller.templateType;
                    View templateView;
                    switch (template) {
                        case "medium":
                        case "news":
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_news_template_view, controller.fanAdLayout, false);
                            break;
                        case "radio":
                        case "small":
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_radio_template_view, controller.fanAdLayout, false);
                            break;
                        case "video_large":
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_video_large_template_view, controller.fanAdLayout, false);
                            break;
                        case "video_small":
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_video_small_template_view, controller.fanAdLayout, false);
                            break;
                        default:
                            templateView = layoutInflater.inflate(R.layout.gnt_fan_medium_template_view, controller.fanAdLayout, false);
                            break;
                    }

                    controller.fanAdLayout.addView(templateView);
                    LinearLayout adChoicesLayout = templateView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, controller.fanNativeAd, controller.fanAdLayout);
                    adChoicesLayout.removeAllViews();
                    adChoicesLayout.addView(adOptionsView, 0);
                    TextView adTitle = templateView.findViewById(R.id.native_ad_title);
                    MediaView iconMediaView = templateView.findViewById(R.id.native_ad_icon);
                    MediaView adCoverMedia = templateView.findViewById(R.id.native_ad_media);
                    TextView adSocialContext = templateView.findViewById(R.id.native_ad_social_context);
                    TextView adBody = templateView.findViewById(R.id.native_ad_body);
                    TextView adSponsoredBy = templateView.findViewById(R.id.native_ad_sponsored_label);
                    Button adCallToAction = templateView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout parentLayout = templateView.findViewById(R.id.ad_unit);
                    parentLayout.setBackgroundResource(R.color.gnt_white);
                    adTitle.setText(controller.fanNativeAd.getAdvertiserName());
                    adBody.setText(controller.fanNativeAd.getAdBodyText());
                    adSocialContext.setText(controller.fanNativeAd.getAdSocialContext());
                    adCallToAction.setVisibility(controller.fanNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    adCallToAction.setText(controller.fanNativeAd.getAdCallToAction());
                    adSponsoredBy.setText(controller.fanNativeAd.getSponsoredTranslation());
                    ArrayList<View> clickableViewList = new ArrayList<>();
                    clickableViewList.add(adTitle);
                    clickableViewList.add(adSponsoredBy);
                    clickableViewList.add(iconMediaView);
                    clickableViewList.add(adCoverMedia);
                    clickableViewList.add(adBody);
                    clickableViewList.add(adSocialContext);
                    clickableViewList.add(adCallToAction);
                    controller.fanNativeAd.registerViewForInteraction(templateView, iconMediaView, adCoverMedia, clickableViewList);
                }
                return;
            }
        }
    }

    /**
     * The error details are not read; only the variant decides what happens.
     */
    @Override
    public final void onError(Ad ad, AdError error) {
        switch (this.variant) {
            case 0:
                // The containers are left as they are before loadNativeAd runs, unlike the default
                // branch, which hides them.
                this.controller.loadNativeAd();
                return;
            default: {
                NativeAdController adController = this.controller;
                // Both adContainer and fanAdLayout are hidden with GONE, so the failed ad takes no
                // layout space.
                adController.adContainer.setVisibility(View.GONE);
                adController.fanAdLayout.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Impression logging and media download need no action here.
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
