// Stand-in for the AppLovin AppLovinAdView: a plain placeholder banner or MREC.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    public final AppLovinAdSize size;
    private final TextView label;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        this(AppLovinSdk.getInstance(context), size, context);
    }

    /**
     * The sdk argument is ignored here, and loadNextAd takes the instance from the context; the
     * SDK's view uses the instance passed in.
     */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 225, 190));
        addView(label);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                renderAd(ad);
                if (loadListener != null) {
                    loadListener.adReceived(ad);
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (loadListener != null) {
                    loadListener.failedToReceiveAd(errorCode);
                }
            }
        });
    }

    public void renderAd(AppLovinAd ad) {
        if (ad == null) {
            return;
        }
        // A fixed text label replaces the ad's creative, which the SDK view would render.
        label.setText("AppLovin " + size.label);
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
