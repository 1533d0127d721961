/*
 * Listens to a Facebook Audience Network banner and only toggles its container: VISIBLE when an ad
 * loads and GONE on error. Click and impression events are ignored.
 */
package com.synerex.ads.banners;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FacebookBannerListener implements AdListener {
    public final RelativeLayout container;

    public FacebookBannerListener(RelativeLayout bannerViewContainer) {
        container = bannerViewContainer;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public final void onError(final Ad ad, AdError adError) {
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        container.setVisibility(View.GONE);
    }
}
