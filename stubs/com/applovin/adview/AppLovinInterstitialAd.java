// Stand-in for the AppLovin AppLovinInterstitialAd: the dialog shows a placeholder screen, then
// calls back displayed and hidden. Nothing is shown without a loaded ad.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.FullScreenPlaceholder;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {}

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener displayListener;

            @Override
            public void showAndRender(AppLovinAd ad) {
                if (ad == null) {
                    return;
                }
                AppLovinAdDisplayListener listener = displayListener;
                // Shows a fixed placeholder screen rather than rendering the loaded ad as the SDK
                // does.
                FullScreenPlaceholder.show(context, "AppLovin interstitial", Color.rgb(255, 225, 190),
                        listener == null ? null : () -> listener.adDisplayed(ad), null,
                        listener == null ? null : () -> listener.adHidden(ad));
            }

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }
        };
    }
}
