// Stand-in for AppLovin MAX MaxNativeAdView: inflates the binder's template layout; a loaded ad
// puts placeholder texts into its title and body views.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    public final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResId, this, true);
    }

    /**
     * Only the title and body get text here, unlike MAX.
     */
    void render() {
        View title = findViewById(binder.titleTextViewId);
        if (title instanceof TextView) {
            ((TextView) title).setText("MAX native ad");
        }
        View body = findViewById(binder.bodyTextViewId);
        if (body instanceof TextView) {
            ((TextView) body).setText("Sponsored");
        }
    }
}
