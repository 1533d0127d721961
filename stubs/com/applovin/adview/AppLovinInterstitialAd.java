// Stand-in for the AppLovin AppLovinInterstitialAd: the dialog shows a placeholder screen, then
// calls back displayed and hidden. Nothing is shown without a loaded ad.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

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
                Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView text = new TextView(context);
                text.setText("AppLovin interstitial");
                text.setTextColor(Color.BLACK);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundColor(Color.rgb(255, 225, 190));
                dialog.setContentView(text);
                dialog.setOnDismissListener(d -> {
                    if (displayListener != null) {
                        displayListener.adHidden(ad);
                    }
                });
                dialog.show();
                if (displayListener != null) {
                    displayListener.adDisplayed(ad);
                }
                new Handler(Looper.getMainLooper()).post(dialog::dismiss);
            }

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }
        };
    }
}
