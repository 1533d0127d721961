/*
 * Drives one list row's AppLovin discovery MREC. Success makes both the MREC container and the
 * row's adView visible. Failure hides the container and, only for kind 0, passes the stored
 * network type, unit and template to NativeAdViewHolder.loadNativeAd for another try in the same
 * row.
 */
package com.synerex.ads.natives;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * AppLovin discovery MREC listener of a list row: shows or hides the row's MREC container. With
 * kind 0 a failure loads the given (fallback) network's ad into the same row.
 */
public final class DiscoveryAdLoadListener implements AppLovinAdLoadListener {
    public final NativeAdViewHolder holder;
    public final Context context;
    public final String adsType;
    public final String adUnitId;
    public final String requestTag;
    public final boolean templateStyle;
    public final String template;
    /**
     * Any kind other than 0 makes a failure final: the container is hidden and nothing more is
     * loaded.
     */
    public final int kind;

    public DiscoveryAdLoadListener(NativeAdViewHolder holder, Context context, String adsType, String adUnitId,
                                   String requestTag, boolean templateStyle, String template, int kind) {
        this.holder = holder;
        this.context = context;
        this.adsType = adsType;
        this.adUnitId = adUnitId;
        this.requestTag = requestTag;
        this.templateStyle = templateStyle;
        this.template = template;
        this.kind = kind;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        // Both the MREC container and the row's adView are made visible; failure hides only the
        // container and leaves adView as it was.
        holder.discoveryMrecContainer.setVisibility(View.VISIBLE);
        holder.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        holder.discoveryMrecContainer.setVisibility(View.GONE);
        if (kind == 0) {
            holder.loadNativeAd(context, adsType, adUnitId, requestTag, templateStyle, template);
        }
    }
}
