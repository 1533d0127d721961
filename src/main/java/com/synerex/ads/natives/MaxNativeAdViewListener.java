/*
 * Handles AppLovin MAX native ad results for two kinds of owner: variants 0 and 1 work on a
 * NativeAdController, and any other variant works on a NativeAdViewHolder. On load, each path
 * destroys the owner's previous MaxAd through its maxNativeAdLoader, stores the new ad, swaps the
 * new view into applovinAdContainer and shows it. On failure, only variant 0 calls the
 * controller's loadNativeAd; variant 1 does nothing, and the holder path only logs.
 */
package com.synerex.ads.natives;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.garvozo.bussidadiputro.R;

public final class MaxNativeAdViewListener extends MaxNativeAdListener {
    // A NativeAdController for variants 0 and 1, a NativeAdViewHolder otherwise.
    public final Object owner;
    /**
     * The variant chooses both the cast applied to owner and the failure behaviour; a variant that
     * does not match the owner's type makes the cast throw ClassCastException.
     */
    public final int variant;


    public MaxNativeAdViewListener(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // The error's message and code go only into the debug log; neither changes which branch
        // runs.
        switch (this.variant) {
            case 0:
                NativeAdController controller = (NativeAdController) owner;
                // loadNativeAd is called before the log line, so the log is written after whatever
                // that call does synchronously.
                controller.loadNativeAd();
                Log.d("MDCNativeAd", "failed to load Max Native Ad with message : " + error.getMessage() + " and error code : " + error.getCode());
                return;
            case 1:
                break;
            default:
                Log.d("NativeAdViewHolder", "failed to load Max Native Ad with message : " + error.getMessage() + " and error code : " + error.getCode());
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
        switch (this.variant) {
            case 0: {
                NativeAdController controller = (NativeAdController) owner;
                // Destroying the previous ad before overwriting maxAd keeps only one live MAX ad
                // per controller; on the first load maxAd is null and this is skipped.
                MaxAd previousAd = controller.maxAd;
                if (previousAd != null) {
                    controller.maxNativeAdLoader.destroy(previousAd);
                }

                controller.maxAd = ad;
                // Clearing the container first leaves the new ad view as its only child.
                controller.applovinAdContainer.removeAllViews();
                controller.applovinAdContainer.addView(maxNativeAdView);
                controller.applovinAdContainer.setVisibility(View.VISIBLE);
                controller.adContainer.setVisibility(View.VISIBLE);
                LinearLayout background = maxNativeAdView.findViewById(R.id.applovin_native_background);
                background.setBackgroundResource(R.color.gnt_white);
                Log.d("MDCNativeAd", "Max Native Ad loaded successfully");
                return;
            }
            // Same as variant 0, except that nothing is logged.
            case 1: {
                NativeAdController controller = (NativeAdController) owner;
                MaxAd previousAd = controller.maxAd;
                if (previousAd != null) {
                    controller.maxNativeAdLoader.destroy(previousAd);
                }

                controller.maxAd = ad;
                controller.applovinAdContainer.removeAllViews();
                controller.applovinAdContainer.addView(maxNativeAdView);
                controller.applovinAdContainer.setVisibility(View.VISIBLE);
                controller.adContainer.setVisibility(View.VISIBLE);
                LinearLayout background = maxNativeAdView.findViewById(R.id.applovin_native_background);
                background.setBackgroundResource(R.color.gnt_white);
                return;
            }
            default: {
                // The holder path differs in showing holder.adView instead of adContainer and in
                // using a transparent background rather than white.
                NativeAdViewHolder holder = (NativeAdViewHolder) owner;
                MaxAd previousAd = holder.maxAd;
                if (previousAd != null) {
                    holder.maxNativeAdLoader.destroy(previousAd);
                }

                holder.maxAd = ad;
                holder.applovinAdContainer.removeAllViews();
                holder.applovinAdContainer.addView(maxNativeAdView);
                holder.applovinAdContainer.setVisibility(View.VISIBLE);
                holder.adView.setVisibility(View.VISIBLE);
                LinearLayout background = maxNativeAdView.findViewById(R.id.applovin_native_background);
                background.setBackgroundResource(android.R.color.transparent);
                Log.d("NativeAdViewHolder", "Max Native Ad loaded successfully");
                return;
            }
        }
    }
}
