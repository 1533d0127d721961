/*
 * Handles a failed Google Mobile Ads native load for a NativeAdController: variant 0 calls the
 * controller's loadNativeAd, and any other variant hides the controller's templateView and
 * adContainer.
 */
package com.synerex.ads.natives;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailureListener extends AdListener {
    public final int variant;
    public final NativeAdController controller;

    public NativeAdFailureListener(NativeAdController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The LoadAdError is not read; only the variant picks the branch, and only the failure
        // callback is overridden here.
        switch (this.variant) {
            case 0:
                this.controller.loadNativeAd();
                return;
            default: {
                NativeAdController adController = this.controller;
                // Hidden with GONE, so the empty ad takes up no layout space.
                adController.templateView.setVisibility(View.GONE);
                adController.adContainer.setVisibility(View.GONE);
                return;
            }
        }

    }
}
