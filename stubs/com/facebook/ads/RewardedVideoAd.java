// Stand-in for Meta Audience Network RewardedVideoAd: shows a placeholder screen, completes the
// video (the reward) and closes.
package com.facebook.ads;

import android.content.Context;

import com.google.android.gms.ads.FullScreenPlaceholder;

public class RewardedVideoAd implements Ad {
    private final Context context;
    public final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        loaded = false;
        AudienceNetworkAds.deliver(this, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Completion is reported without any video playing, and onLoggingImpression is never called,
     * unlike the real SDK.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        FullScreenPlaceholder.show(context, "Audience Network rewarded video", InterstitialAd.FAN_BLUE,
                listener::onRewardedVideoCompleted, null, listener::onRewardedVideoClosed);
        return true;
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
