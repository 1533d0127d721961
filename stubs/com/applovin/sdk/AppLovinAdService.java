// Stand-in for the AppLovin ad service: loadNextAd calls back on the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {
    AppLovinAdService() {}

    /**
     * Always fills unless a test asked for a failure, which is reported as 204, AppLovin's no-fill
     * code.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        boolean fail = AppLovinSdk.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.failedToReceiveAd(204);
            } else {
                listener.adReceived(new AppLovinAd() {
                    @Override
                    public AppLovinAdSize getSize() {
                        return size;
                    }
                });
            }
        });
    }
}
