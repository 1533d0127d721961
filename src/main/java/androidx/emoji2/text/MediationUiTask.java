/*
 * Runs one mediation callback, chosen by kind, when it is posted as a Runnable. The three Object
 * fields carry a different trio for each kind, and run() casts them back to the types it needs.
 * Kind 8 sets the banner adapter on its view and then releases the waiting latch. Kind 10 passes a
 * load failure on through B. Kinds 11 to 13 report a network error with the message held in third.
 */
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
public final class MediationUiTask implements Runnable {
    /**
     * Kind 8: the BannerWaterfallCallback. Kind 10: the AdLoadListener. Kind 11: the
     * initialization listener. Kind 12: the interstitial wrapper. Kind 13: the rewarded handler.
     */
    public final Object first;
    /**
     * Kind 8: the BannerAdapter. Kind 10: the LoadError. Kinds 11 to 13 never read it.
     */
    public final Object second;
    /**
     * Kind 8: the CountDownLatch. Kind 10: the Throwable. Kinds 11 to 13: the error message.
     */
    public final Object third;
    public final int kind;

    public MediationUiTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((BannerWaterfallCallback) first).adView.setBannerAdapter((BannerAdapter) second);
                ((CountDownLatch) third).countDown();
                // The latch opens only after the adapter is set, so a thread blocked on it is
                // released with the adapter already in place.
                break;
            case 10:
                B.notifyLoadFailed((com.unity3d.mediation.ad.AdLoadListener) first, (LoadError) second, (Throwable) third);
                break;
            case 11:
                ((IInitializationListener) first).onInitializationFailed(SdkInitializationError.NETWORK_ERROR, (String) third);
                break;
            case 12: {
                InterstitialAdWrapper wrapper = (InterstitialAdWrapper) first;
                wrapper.showListener.onInterstitialFailedShow(wrapper.ad, ShowError.AD_NETWORK_ERROR, (String) third);
                break;
            }
            // Kind 13 and any kind not listed above arrive here, so first must be a
            // RewardedAdEventHandler.
            default: {
                RewardedAdEventHandler handler = (RewardedAdEventHandler) first;
                handler.showListener.onRewardedFailedShow(handler.rewardedAd, ShowError.AD_NETWORK_ERROR, (String) third);
                break;
            }
        }
    }
}
