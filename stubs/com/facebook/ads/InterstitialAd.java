// Stand-in for Meta Audience Network InterstitialAd: loads as AudienceNetworkAds says, shows a
// placeholder screen, then calls back displayed and dismissed.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.FullScreenPlaceholder;

public class InterstitialAd implements Ad {
    static final int FAN_BLUE = Color.rgb(180, 200, 250);

    private final Context context;
    public final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        loaded = false;
        AudienceNetworkAds.deliver(this, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * A placeholder screen stands in for the ad; only displayed and dismissed are called back,
     * never onLoggingImpression, which the real SDK sends on impression.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        FullScreenPlaceholder.show(context, "Audience Network interstitial", FAN_BLUE,
                () -> listener.onInterstitialDisplayed(this), null, () -> listener.onInterstitialDismissed(this));
        return true;
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
