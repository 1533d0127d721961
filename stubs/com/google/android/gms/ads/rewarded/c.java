// Stand-in for the Google Mobile Ads RewardedAd (b = load, c = setFullScreenContentCallback,
// d = show): load calls back on the main looper (failed when a test set AdRequest.failNextLoad);
// show displays a placeholder screen, grants the reward, then the content callback hears dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenPlaceholder;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.n;
import com.google.android.gms.internal.ads.U4;

public class c {
    public final String adUnitId;
    private FullScreenContentCallback callback;

    c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        boolean fail = AdRequest.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(new c(adUnitId));
            }
        });
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity, n rewardListener) {
        FullScreenPlaceholder.show(activity, "AdMob rewarded", callback, () -> rewardListener.a(new U4("reward", 1)));
    }
}
