/*
 * Bridges an interstitial adapter's load failure into the waterfall. The adapter calls a(), which
 * forwards on the calling thread to the AdapterLoadListener, and no state is kept between calls.
 */
package com.unity3d.mediation;

/**
 * Passes adapter failures to waterfallCallback with the code and message unchanged.
 * interstitialAd is only stored.
 */
public final class InterstitialLoadCallback implements com.unity3d.mediation.mediationadapter.ad.c {
    public final com.unity3d.mediation.waterfallservice.AdapterLoadListener waterfallCallback;
    public final com.unity3d.mediation.mediationadapter.ad.interstitial.a interstitialAd;

    public InterstitialLoadCallback(com.unity3d.mediation.waterfallservice.AdapterLoadListener waterfallCallback,
          com.unity3d.mediation.mediationadapter.ad.interstitial.a interstitialAd) {
        this.waterfallCallback = waterfallCallback;
        this.interstitialAd = interstitialAd;
    }

    public final void a(int errorCode, String error) {
        // Synchronous hand-off; nothing is queued or posted to another thread.
        waterfallCallback.reportFailure(errorCode, error);
    }
}
