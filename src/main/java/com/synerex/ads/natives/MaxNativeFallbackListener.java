/*
 * Connects a list row's MAX native load to the rest of the row logic. A loaded ad is handed to a
 * fresh kind-2 MaxNativeAdViewListener, so the row display code is shared. A failure calls
 * NativeAdViewHolder.loadNativeAd with the fallback values stored here.
 */
package com.synerex.ads.natives;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * MAX native listener of a list row: a loaded ad is shown as MaxNativeAdViewListener shows it for
 * a row; a failure loads the fallback network's ad into the same row.
 */
public final class MaxNativeFallbackListener extends MaxNativeAdListener {
    public final NativeAdViewHolder holder;
    public final Context context;
    public final String fallbackAdsType;
    public final String fallbackAdUnitId;
    public final String requestTag;
    public final boolean templateStyle;
    public final String template;

    public MaxNativeFallbackListener(NativeAdViewHolder holder, Context context, String fallbackAdsType,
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
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // A new listener is built for each load and only its onNativeAdLoaded is called; this
        // class keeps no display state of its own.
        new MaxNativeAdViewListener(holder, 2).onNativeAdLoaded(nativeAdView, ad);
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Every failure calls loadNativeAd with the stored fallback values as given; the failed
        // unit id and the error are not used.
        holder.loadNativeAd(context, fallbackAdsType, fallbackAdUnitId, requestTag, templateStyle, template);
    }
}
