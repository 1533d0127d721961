/*
 * This keeps an AppLovin MAX interstitial owned by an InterstitialAdManager loaded. Hiding the ad
 * or failing to display it starts a new load at once. A successful load resets the manager's
 * requestCount, and a failed load raises it and posts a reload task after a delay that doubles
 * with each failure. The class also implements tf, whose C callback casts the same target to d
 * instead. Each instance therefore only works for the callbacks that match the type of target it
 * was given, and a mismatch throws ClassCastException.
 */
package com.synerex.ads.interstitials;

import android.os.Handler;
import android.util.Log;

import androidx.activity.MaxInterstitialReloadTask;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.tf;

import java.util.concurrent.TimeUnit;

public final class AppLovinMaxInterstitialListener implements MaxAdListener, tf {
    /**
     * Only onAdLoadFailed acts on the mode: mode 0 also loads the backup, and the two branches
     * build their reload tasks with 26 and 27 respectively.
     */
    public final int mode;
    /**
     * This is typed as Object because the MAX callbacks cast it to InterstitialAdManager while C
     * casts it to d.
     */
    public final Object target;

    public AppLovinMaxInterstitialListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void onAdRequested(MaxAd maxAd) {
    }

    private void onAdRevenuePaid(MaxAd maxAd) {
    }

    private void onAdExpanded(MaxAd maxAd) {
    }

    private void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // In both modes, a new load starts right after the shown ad is hidden, so the next show
        // does not wait for a later request.
        switch (this.mode) {
            case 0: {
                ((InterstitialAdManager) this.target).maxAd.loadAd();
                return;
            }
            default: {
                ((InterstitialAdManager) this.target).maxAd.loadAd();
                return;
            }
        }
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure reloads immediately, without touching requestCount or the backoff
        // delay.
        switch (this.mode) {
            case 0: {
                ((InterstitialAdManager) this.target).maxAd.loadAd();
                return;
            }
            default: {
                ((InterstitialAdManager) this.target).maxAd.loadAd();
                return;
            }
        }
    }

    @Override
    public final void C(String name, int code, String message, boolean flag) {
        // C ignores all four arguments, and it only calls d2 when the target's f is set.
        cf overlayListener = ((com.google.android.gms.ads.internal.overlay.d) this.target).f;
        if (overlayListener != null) {
            overlayListener.d2();
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Retry with exponential backoff, capped at 2^6 seconds
        switch (this.mode) {
            case 0: {
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                // Because of the pre-increment, the first failure gives attempt 1 and a 2 s delay,
                // followed by 4, 8, 16 and 32 s. From the sixth failure on, the delay stays at 64
                // s (64000 ms) until onAdLoaded resets the count.
                int attempt = ++interstitialAdManager.requestCount;
                long delaySeconds = (long) Math.pow(2.0d, Math.min(6, attempt));
                // new Handler() binds to the calling thread's Looper. Mode 0 also loads the
                // backup network immediately, while the default branch only schedules the retry.
                new Handler().postDelayed(new MaxInterstitialReloadTask(this, 26), TimeUnit.SECONDS.toMillis(delaySeconds));
                interstitialAdManager.loadBackup();
                Log.d("MDCInterstitial", "failed to load AppLovin Interstitial");
                return;
            }
            default: {
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                int attempt = ++interstitialAdManager.requestCount;
                long delaySeconds = (long) Math.pow(2.0d, Math.min(6, attempt));
                new Handler().postDelayed(new MaxInterstitialReloadTask(this, 27), TimeUnit.SECONDS.toMillis(delaySeconds));
                Log.d("MDCInterstitial", "failed to load AppLovin Interstitial");
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Resetting the counter to 0 means the next run of failures starts again from a 2 s delay.
        switch (this.mode) {
            case 0: {
                ((InterstitialAdManager) this.target).requestCount = 0;
                Log.d("MDCInterstitial", "AppLovin Interstitial Ad loaded...");
                return;
            }
            default: {
                ((InterstitialAdManager) this.target).requestCount = 0;
                Log.d("MDCInterstitial", "AppLovin Interstitial Ad loaded...");
                return;
            }
        }
    }
}
