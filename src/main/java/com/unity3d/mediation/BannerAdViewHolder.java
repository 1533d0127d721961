/*
 * Holds one BannerAdView reference that is set once at construction.
 */
package com.unity3d.mediation;

public final class BannerAdViewHolder {
    public final BannerAdView adView;

    public BannerAdViewHolder(BannerAdView adView) {
        this.adView = adView;
    }
}
