package com.synerex.ads.natives;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob ad failure listener - type 0 retries loadNativeAd(), other types hide the ad views
 */
public final class AdFailedListener extends AdListener {

    public final int type;

    // Reference to our shared host state (views, config, activity)
    public final NativeAdHost owner;

    public AdFailedListener(NativeAdHost owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Type 0 calls loadNativeAd, which loads the backup network once.
        switch (type) {
            case 0:
                owner.loadNativeAd();
                return;
            default:
                // The other types hide both views so an empty slot does not take up layout space.
                owner.admobNativeAdContainer.setVisibility(View.GONE);
                owner.nativeAdViewContainer.setVisibility(View.GONE);
                return;
        }
    }
}
