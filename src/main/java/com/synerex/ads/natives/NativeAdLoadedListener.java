package com.synerex.ads.natives;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.garvozo.bussidadiputro.R;

/**
 * Native ad loaded callback for AdMob. Fills our custom template view
 * with the loaded native ad and displays it.
 */
public final class NativeAdLoadedListener
        implements NativeAd.OnNativeAdLoadedListener {

    public final int type;

    // Reference to our shared host state (views, config, activity)
    public final NativeAdHost owner;

    public NativeAdLoadedListener(NativeAdHost owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The type passed to the constructor is not read here; every loaded ad is handled the same
        // way.
        NativeAdHost host = owner;
                // Set white background for contrast
                int color = ContextCompat.getColor(host.activity, R.color.gnt_white);
                ColorDrawable colorDrawable = new ColorDrawable(color);

                com.synerex.ads.view.TemplateViewStyle styles =
                        new com.synerex.ads.view.TemplateViewStyle();
                styles.mainBackgroundColor = colorDrawable;

                // Styles are applied before the ad is bound so the ad is first drawn with the
                // white background.
                host.admobNativeAdContainer.setStyles(styles);
                host.background.setBackgroundResource(R.color.gnt_white);
                host.mediaView.setImageScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                host.admobNativeAdContainer.setNativeAd(ad);

                // Show the native ad container
                host.admobNativeAdContainer.setVisibility(View.VISIBLE);
                host.nativeAdViewContainer.setVisibility(View.VISIBLE);
    }
}
