/*
 * Listens to an AppLovin MAX banner view and only changes its container's visibility: visible once
 * an ad loads, GONE when loading fails. The display, display-failure, click, hide, expand and
 * collapse callbacks are empty and leave the container as it is.
 */
package com.synerex.ads.banners;

import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final RelativeLayout container;

    public MaxBannerListener(RelativeLayout bannerViewContainer) {
        container = bannerViewContainer;
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // The failing ad unit id and the error are not used; any failure hides the banner the same
        // way.
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) { }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }

    @Override
    public final void onAdClicked(final MaxAd ad) { }

    @Override
    public final void onAdHidden(final MaxAd ad) { }

    @Override
    public final void onAdExpanded(final MaxAd ad) { }

    @Override
    public final void onAdCollapsed(final MaxAd ad) { }
}
