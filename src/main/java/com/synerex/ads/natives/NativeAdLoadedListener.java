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

                com.synerex.ads.view.NativeAdStyles styles =
                        new com.synerex.ads.view.NativeAdStyles();
                styles.background = colorDrawable;

                // Styles are applied before the ad is bound so the ad is first drawn with the
                // white background.
                host.holder.setStyles(styles);
                host.backgroundLayout.setBackgroundResource(R.color.gnt_white);
                host.templateView.setImageScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                host.holder.setNativeAd(ad);

                // Show the native ad container
                host.holder.setVisibility(View.VISIBLE);
                host.adContainer.setVisibility(View.VISIBLE);
    }
}
