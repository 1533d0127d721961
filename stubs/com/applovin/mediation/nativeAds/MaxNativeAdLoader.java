// Stand-in for AppLovin MAX MaxNativeAdLoader: a load renders into the given view and calls back
// on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxLoads;

public class MaxNativeAdLoader {
    public final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        MaxLoads.load(adUnitId, new MaxLoads.Result() {
            @Override
            public void loaded(MaxAd ad) {
                view.render();
                if (listener != null) {
                    listener.onNativeAdLoaded(view, ad);
                }
            }

            @Override
            public void failed(String unitId, MaxError error) {
                if (listener != null) {
                    listener.onNativeAdLoadFailed(unitId, error);
                }
            }
        });
    }

    /**
     * Does nothing here, whereas the MAX SDK releases the given native ad.
     */
    public void destroy(MaxAd ad) {}
}
