package androidx.recyclerview.widget;

import com.synerex.ads.interstitials.AppLovinMaxInterstitialListener;
import com.synerex.ads.interstitials.InterstitialAdManager;

/**
 * Holds a target c for kind. Kind 1: a scroll listener of BusListAdapter's list that needs no
 * callback. Kinds 26 and 27: after an AppLovin MAX interstitial failed, loads it again for the
 * AppLovinMaxInterstitialListener c.
 */
public final class m extends RecyclerView.OnScrollListener implements Runnable {
    public final Object c;
    public final int kind;

    public m(Object target, int kind) {
        this.c = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((InterstitialAdManager) ((AppLovinMaxInterstitialListener) c).target).maxAd.loadAd();
    }
}
