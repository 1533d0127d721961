package com.unity3d.mediation;

/**
 * Passes adapter failures to request b with the code and message unchanged. Adapter c is only
 * stored.
 */
public final class D implements com.unity3d.mediation.mediationadapter.ad.c {
    public final com.unity3d.mediation.waterfallservice.AdapterLoadListener b;
    public final com.unity3d.mediation.mediationadapter.ad.interstitial.a c;

    public D(com.unity3d.mediation.waterfallservice.AdapterLoadListener waterfallRequest,
          com.unity3d.mediation.mediationadapter.ad.interstitial.a interstitialAdapter) {
        this.b = waterfallRequest;
        this.c = interstitialAdapter;
    }

    public final void a(int errorCode, String error) {
        b.reportFailure(errorCode, error);
    }
}
