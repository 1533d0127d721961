/*
 * Passes a failed AdMob row load on to the next network: the listener stores the fallback network
 * type, unit id, request tag, style flag and template name, and on failure hands them unchanged to
 * NativeAdViewHolder.loadNativeAd for the same row.
 */
package com.synerex.ads.natives;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob failure listener of a list row: hides the AdMob template and loads the fallback network's
 * ad into the same row.
 */
public final class AdmobNativeFallbackListener extends AdListener {
    public final NativeAdViewHolder holder;
    public final Context context;
    /**
     * None of these values is read here; they only travel through to loadNativeAd on failure.
     */
    public final String fallbackAdsType;
    public final String fallbackAdUnitId;
    public final String requestTag;
    public final boolean templateStyle;
    public final String template;

    public AdmobNativeFallbackListener(NativeAdViewHolder holder, Context context, String fallbackAdsType,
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

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The template is hidden first, so while the fallback network loads, the row does not keep
        // a blank AdMob template.
        holder.admobAdContainer.setVisibility(View.GONE);
        holder.loadNativeAd(context, fallbackAdsType, fallbackAdUnitId, requestTag, templateStyle, template);
    }
}
