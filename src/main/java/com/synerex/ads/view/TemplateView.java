package com.synerex.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The AdMob native template of the native ad layouts: shows the headline, body and call to action
 * of the ad it is given, on the style's background.
 */
public final class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;

    public TemplateView(Context context) {
        // Delegates with null attrs, so views built in code and views inflated from XML share one
        // setup.
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new TextView(context);
        addView(headline);
        addView(body);
        addView(callToAction);
    }

    public void setStyles(TemplateViewStyle styles) {
        // A null background leaves the current one in place instead of clearing it.
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only these three texts are copied. Images and the rest of the ad are not shown.
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}
