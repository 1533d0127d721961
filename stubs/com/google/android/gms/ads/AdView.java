// Stand-in for the Google Mobile Ads AdView: a plain placeholder banner; loadAd calls back the
// AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and nothing checks that the ad size and unit id were set, which the
     * real AdView requires before loading.
     */
    public void loadAd(AdRequest request) {
        boolean fail = AdRequest.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("AdMob banner");
            label.setTextColor(Color.BLACK);
            setBackgroundColor(Color.rgb(200, 235, 200));
            addView(label);
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
