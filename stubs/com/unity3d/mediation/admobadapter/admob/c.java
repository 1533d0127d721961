// Stand-in for the Unity Mediation AdMob adapter's full-screen callback: it passes the AdMob
// interstitial's (kind 0) or rewarded ad's (kind 1) show events on to the adapter show listener.
package com.unity3d.mediation.admobadapter.admob;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener;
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
            ((RewardedShowListener) b).onShown();
        }
    }

    @Override
    public void onAdImpression() {
        if (c == 0) {
            ((InterstitialAdapterListener) b).onImpression();
        } else {
            ((RewardedShowListener) b).onImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (c == 0) {
            ((InterstitialAdapterListener) b).onClicked();
        } else {
            ((RewardedShowListener) b).onClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (c == 0) {
            ((InterstitialAdapterListener) b).onCompleted();
        } else {
            ((RewardedShowListener) b).onClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        String message = adError == null ? null : adError.message;
        if (c == 0) {
            ((InterstitialAdapterListener) b).onShowFailed(AdapterErrorType.UNKNOWN, message);
        } else {
            ((RewardedShowListener) b).onFailedShow(AdapterErrorType.UNKNOWN, message);
        }
    }
}
