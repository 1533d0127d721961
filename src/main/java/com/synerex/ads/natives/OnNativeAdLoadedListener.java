/*
 * Binds a loaded AdMob native ad to a list row. A white-background style is set on the row's
 * TemplateView and the media view is set to crop-fill. The ad is then bound, and only after that
 * are the template and the row's adView made visible.
 */
package com.synerex.ads.natives;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.synerex.ads.view.TemplateViewStyle;
import com.garvozo.bussidadiputro.R;

/**
 * Fills a list row's AdMob template with the loaded native ad and shows the row's ad views. Both
 * variants do the same work.
 */
public final class OnNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdViewHolder holder;
    public final Context context;
    public final int variant;

    public OnNativeAdLoadedListener(NativeAdViewHolder holder, Context context, int variant) {
        this.holder = holder;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateViewStyle style = new TemplateViewStyle();
        // A new style is made on each load; TemplateView.setStyles replaces the background only
        // when mainBackgroundColor is non-null, so setting it here always applies the white
        // colour.
        style.mainBackgroundColor = new ColorDrawable(ContextCompat.getColor(context, R.color.gnt_white));
        holder.admobAdContainer.setStyles(style);
        holder.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.admobAdContainer.setNativeAd(nativeAd);
        // Shown only after setNativeAd has filled the texts, so the template is not visible before
        // its content is set.
        holder.admobAdContainer.setVisibility(View.VISIBLE);
        holder.adView.setVisibility(View.VISIBLE);
    }
}
