// Part of the AppLovin MAX stand-in: every MAX load calls back on the main looper, loaded or
// (when AppLovinSdk.failNextLoad is set) failed.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;

public final class MaxLoads {
    private MaxLoads() {}

    public interface Result {
        void loaded(MaxAd ad);

        void failed(String adUnitId, MaxError error);
    }

    public static void load(String adUnitId, Result result) {
        boolean fail = AppLovinSdk.takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                result.failed(adUnitId, new MaxError() {
                    @Override
                    public int getCode() {
                        return 204;
                    }

                    @Override
                    public String getMessage() {
                        return "No fill";
                    }
                });
            } else {
                result.loaded(() -> adUnitId);
            }
        });
    }
}
