// Stand-in for the Google Mobile Ads AdLoader.Builder. The loader it builds answers each request
// on the main looper: a native ad, or a load error when a test set AdRequest.failNextLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class c {
    public final Context context;
    public final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    public c(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public c forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
        nativeListener = listener;
        return this;
    }

    public c withAdListener(AdListener listener) {
        adListener = listener;
        return this;
    }

    public AdLoader build() {
        NativeAd.OnNativeAdLoadedListener onLoaded = nativeListener;
        AdListener listener = adListener;
        // The request's extras and keywords are ignored, unlike the real loader, which sends them;
        // each load only takes the test failure switch.
        return new AdLoader(context, request -> {
            boolean fail = AdRequest.takeFailure();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fail) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN));
                    }
                } else {
                    onLoaded.onNativeAdLoaded(new NativeAd(adUnitId));
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        });
    }
}
