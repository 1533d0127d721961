package androidx.recyclerview.widget;

import com.synerex.ads.interstitials.AppLovinMaxInterstitialListener;
import com.synerex.ads.interstitials.InterstitialAdManager;

/**
 * Holds a target for kind. Kind 1: a scroll listener of BusListAdapter's list that needs no
 * callback. Kinds 26 and 27: after an AppLovin MAX interstitial failed, loads it again for the
 * AppLovinMaxInterstitialListener target.
 */
public final class BusListScrollListener extends RecyclerView.OnScrollListener implements Runnable {
    public final Object target;
    public final int kind;

    public BusListScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kinds 26 and 27 behave the same. Kind 1 relies only on the inherited empty scroll callbacks.
     */
    @Override
    public final void run() {
        ((InterstitialAdManager) ((AppLovinMaxInterstitialListener) target).target).maxAd.loadAd();
    }
}
