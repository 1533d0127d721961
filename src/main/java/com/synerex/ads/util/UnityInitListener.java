/*
 * Handles the Unity mediation SDK's initialization result for two kinds of owners, chosen by
 * variant. For variants 0 and 1, success writes a debug line and failure does nothing. For any
 * other variant, target is cast to BannerAdView: success calls the view's a method with the view's
 * own listener, and failure reports SDK_NOT_INITIALIZED with the SDK's message.
 */
package com.synerex.ads.util;

import android.util.Log;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.IBannerAdViewListener;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

public final class UnityInitListener implements IInitializationListener {
    // 0 and 1: target is an AdConfig; any other value: target is a BannerAdView
    public final int variant;
    /**
     * The cast happens only when a callback arrives, so a target of the wrong type for its variant
     * throws ClassCastException at that point.
     */
    public final Object target;

    public UnityInitListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    private final void onPrimaryInitFailed(SdkInitializationError sdkInitializationError, String message) {}

    private final void onBackupInitFailed(SdkInitializationError sdkInitializationError, String message) {}

    @Override
    public final void onInitializationComplete() {
        switch (this.variant) {
            case 0:
                Log.d("AdNetwork", "UNITY onInitializationComplete");
                break;
            case 1:
                Log.d("AdNetwork", "UNITY onInitializationComplete");
                break;
            default:
                ((BannerAdView) this.target).a(((BannerAdView) this.target).listener);
                break;
        }
    }

    @Override
    public final void onInitializationFailed(SdkInitializationError sdkInitializationError, String message) {
        switch (this.variant) {
            case 0:
            case 1:
                break;
            default:
                BannerAdView bannerAdView = (BannerAdView) this.target;
                IBannerAdViewListener listener = bannerAdView.listener;
                // If the banner view has no listener, the failure is dropped without any report.
                if (listener != null) {
                    listener.onBannerAdViewFailedLoad(bannerAdView, LoadError.SDK_NOT_INITIALIZED, message);
                }
                break;
        }
    }
}
