// Stand-in for Meta Audience Network NativeAdBase: a loaded ad carries fixed placeholder texts.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    final Context context;
    public final String placementId;
    boolean loaded;

    NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        loaded = false;
        AudienceNetworkAds.deliver(this, config.listener, () -> loaded = true);
    }

    public void unregisterView() {}

    /**
     * Each getter gives a fixed text rather than the loaded ad's content, and hasCallToAction is
     * always true.
     */
    public String getAdvertiserName() {
        return "Audience Network advertiser";
    }

    public String getAdBodyText() {
        return "Audience Network native ad";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
