// Stand-in for Meta Audience Network AdView: a plain placeholder banner.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        TextView label = new TextView(context);
        label.setText("Audience Network banner");
        label.setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(200, 220, 255));
        addView(label);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * No request is made: deliver reports success, or error 1001 (Audience Network's no-fill code)
     * when a test asked for it.
     */
    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.deliver(this, config.listener, () -> {});
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
