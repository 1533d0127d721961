/*
 * Only the two load outcomes touch the container; a click or leaving the app changes nothing, so a
 * shown container stays visible until a later load fails.
 */
package com.synerex.ads.banners;

import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Shows the Unity banner container once a banner has loaded and hides it when loading fails.
 */
public final class UnityBannerListener implements BannerView.IListener {
    public final RelativeLayout container;

    public UnityBannerListener(RelativeLayout bannerViewContainer) {
        container = bannerViewContainer;
    }

    @Override
    public final void onBannerLoaded(BannerView bannerAdView) {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBannerClick(BannerView bannerAdView) { }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) { }
}
