package androidx.emoji2.text;

import com.unity3d.mediation.B;
import com.unity3d.mediation.BannerWaterfallCallback;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InterstitialAdWrapper;
import com.unity3d.mediation.RewardedAdEventHandler;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;

import java.util.concurrent.CountDownLatch;

/**
 * The mediation callbacks that run on the UI thread (R8 put them in this package; not emoji2's).
 * kind 8: hands the banner adapter to its view, then opens the latch; 10: load failed; 11:
 * initialization failed; 12 and 13: an interstitial or rewarded ad failed to show.
 */
public final class l implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public l(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = kind;
    }

    @Override
    public final void run() {
        switch (d) {
            case 8:
                ((BannerWaterfallCallback) a).adView.setBannerAdapter((BannerAdapter) b);
                ((CountDownLatch) c).countDown();
                break;
            case 10:
                B.notifyLoadFailed((com.unity3d.mediation.ad.AdLoadListener) a, (LoadError) b, (Throwable) c);
                break;
            case 11:
                ((IInitializationListener) a).onInitializationFailed(SdkInitializationError.NETWORK_ERROR, (String) c);
                break;
            case 12: {
                InterstitialAdWrapper wrapper = (InterstitialAdWrapper) a;
                wrapper.showListener.onInterstitialFailedShow(wrapper.ad, ShowError.AD_NETWORK_ERROR, (String) c);
                break;
            }
            default: {
                RewardedAdEventHandler handler = (RewardedAdEventHandler) a;
                handler.showListener.onRewardedFailedShow(handler.rewardedAd, ShowError.AD_NETWORK_ERROR, (String) c);
                break;
            }
        }
    }
}
