package com.synerex.ads.banners;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.synerex.ads.util.AdRequestUtils;

/**
 * Posted on the AdMob banner container: once the container is laid out, an adaptive banner as
 * wide as the container is added to it and loaded; MultiBannerAdListener kind 0 shows or hides the
 * container.
 */
public final class AdMobBannerLoader implements Runnable {
    public final BannerAdManager manager;
    public final FrameLayout container;
    public final int kind;

    public AdMobBannerLoader(BannerAdManager manager, FrameLayout container, int kind) {
        this.manager = manager;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DisplayMetrics metrics = manager.activity.getResources().getDisplayMetrics();
        // Before layout the container width is 0, so the screen width is used instead.
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        // Adaptive sizes take dp; for example, 1080 px at density 2.625 gives 411 dp after
        // truncation.
        int width = (int) (widthPixels / metrics.density);
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(manager.activity);
        manager.admobBannerView = adView;
        adView.setAdUnitId(manager.adUnitId);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(manager.activity, width));
        adView.setAdListener(new MultiBannerAdListener(container, 0));
        // Clears any earlier banner, so the container holds only this one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(AdRequestUtils.createAdRequest(manager.activity, ""));
    }
}
