// Stand-in for the Unity Mediation AdMob adapter's full-screen callback: it passes the AdMob
// interstitial's (kind 0) or rewarded ad's (kind 1) show events on to the adapter show listener.
package com.unity3d.mediation.admobadapter.admob;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.d;
import com.unity3d.mediation.mediationadapter.errors.AdapterErrorType;

public final class c extends FullScreenContentCallback {
    public final Object a;
    public final Object b;
    public final int c;

    public c(Object owner, Object listener, int kind) {
        this.a = owner;
        this.b = listener;
        this.c = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (c == 0) {
            ((InterstitialAdapterListener) b).onShown();
        } else {
            ((d) b).e();
        }
    }

    @Override
    public void onAdImpression() {
        if (c == 0) {
            ((InterstitialAdapterListener) b).onImpression();
        } else {
            ((d) b).d();
        }
    }

    @Override
    public void onAdClicked() {
        if (c == 0) {
            ((InterstitialAdapterListener) b).onClicked();
        } else {
            ((d) b).a();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (c == 0) {
            ((InterstitialAdapterListener) b).onCompleted();
        } else {
            ((d) b).b();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        String message = adError == null ? null : adError.message;
        if (c == 0) {
            ((InterstitialAdapterListener) b).onShowFailed(AdapterErrorType.UNKNOWN, message);
        } else {
            ((d) b).c(AdapterErrorType.UNKNOWN, message);
        }
    }
}
