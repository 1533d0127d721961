package androidx.activity;

import com.synerex.ads.interstitials.AppLovinMaxInterstitialListener;
import com.synerex.ads.interstitials.InterstitialAdManager;

/**
 * The delayed MAX interstitial reload that AppLovinMaxInterstitialListener posts after a failed
 * load (kind 26 for the fallback network, 27 for the primary): loads the manager's MAX ad again.
 */
public final class MaxInterstitialReloadTask implements Runnable {
    public final AppLovinMaxInterstitialListener listener;
    public final int kind;

    public MaxInterstitialReloadTask(AppLovinMaxInterstitialListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    /**
     * Both kinds reload in the same way. listener.target must be an InterstitialAdManager, or the
     * cast throws.
     */
    @Override
    public final void run() {
        ((InterstitialAdManager) listener.target).maxAd.loadAd();
    }
}
