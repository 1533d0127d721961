package com.synerex.ads.natives;

import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.garvozo.bussidadiputro.R;

/**
 * AppLovin MAX native ad listener
 */
public final class MaxNativeListener extends MaxNativeAdListener {

    public final int type;

    // Reference to our shared host state (views, config, activity)
    public final NativeAdHost owner;

    public MaxNativeListener(NativeAdHost owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // The previous ad is destroyed before its reference is replaced, so only one MAX
                // ad is held at a time.
                if (owner.maxAd != null) {
                    owner.maxNativeAdLoader.destroy(owner.maxAd);
                }

                // Save ad for cleanup.
                owner.maxAd = ad;

                // Add ad view to view.
                owner.appLovinNativeAdContainer.removeAllViews();
                owner.appLovinNativeAdContainer.addView(nativeAdView);

                owner.appLovinNativeAdContainer.setVisibility(View.VISIBLE);
                owner.nativeAdViewContainer.setVisibility(View.VISIBLE);

                // Every MAX template must contain applovin_native_background, or setting the
                // background fails.
                LinearLayout adBg = nativeAdView.findViewById(R.id.applovin_native_background);
                adBg.setBackgroundResource(R.color.gnt_white);
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        switch (type) {
            case 0:
                // Type 0 loads the backup once on failure; other types leave the slot as it is.
                owner.loadNativeAd();
                return;
            default:
                return;
        }
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }

}
