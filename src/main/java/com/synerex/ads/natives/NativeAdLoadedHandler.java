/*
 * Renders a loaded Google Mobile Ads native ad into the controller's templateView with white
 * styling and makes it visible. The controller must supply activity, templateView,
 * backgroundLayout, mediaView and adContainer before the callback arrives. Load failures are not
 * handled in this class.
 */
package com.synerex.ads.natives;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.synerex.ads.view.TemplateViewStyle;
import com.garvozo.bussidadiputro.R;

public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final int variant;
    public final NativeAdController controller;

    public NativeAdLoadedHandler(NativeAdController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Both branches take the same steps, so the variant has no effect on the result.
        switch (this.variant) {
            case 0: {
                NativeAdController controller = this.controller;

                ColorDrawable colorDrawable  = new ColorDrawable(ContextCompat.getColor(controller.activity, R.color.gnt_white));
                // Only mainBackgroundColor is set on the new style; backgroundLayout is also set
                // to white, so the template and the layout around it match.
                TemplateViewStyle style = new TemplateViewStyle();
                style.mainBackgroundColor = colorDrawable;
                controller.templateView.setStyles(style);
                controller.backgroundLayout.setBackgroundResource(R.color.gnt_white);
                // CENTER_CROP scales the media to fill mediaView, keeping its aspect ratio, and
                // crops whatever overflows.
                controller.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                // The ad is bound before the visibility changes, so the views already hold the
                // ad's content when they appear.
                controller.templateView.setNativeAd(nativeAd);
                // The template view and its container are both made
                // visible, since either one being hidden would hide the ad.
                controller.templateView.setVisibility(View.VISIBLE);
                controller.adContainer.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                NativeAdController adController = this.controller;

                ColorDrawable whiteBackground  = new ColorDrawable(ContextCompat.getColor(adController.activity, R.color.gnt_white));
                TemplateViewStyle templateStyle = new TemplateViewStyle();
                templateStyle.mainBackgroundColor = whiteBackground;
                adController.templateView.setStyles(templateStyle);
                adController.backgroundLayout.setBackgroundResource(R.color.gnt_white);
                adController.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                adController.templateView.setNativeAd(nativeAd);
                adController.templateView.setVisibility(View.VISIBLE);
                adController.adContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
