// Stand-in for Meta Audience Network AudienceNetworkAds. failNextLoad (set by a test) makes the
// next Audience Network load of any format fail, so the backup network is reached.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    /** Set by a test: the next load fails; it is reset by that load. */
    public static boolean failNextLoad = false;

    private static boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        InitSettingsBuilder() {}

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            InitListener initListener = listener;
            if (initListener != null) {
                // Always reports success here, unlike the real Audience Network SDK, whose
                // InitResult can report a failed initialization.
                new Handler(Looper.getMainLooper()).post(() -> initListener.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "Initialized";
                    }
                }));
            }
        }
    }

    private AudienceNetworkAds() {}

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    /** Calls back on the main looper: loaded, or an error when a test asked for a failure. */
    static void deliver(Ad ad, AdListener listener, Runnable onLoaded) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onError(ad, new AdError(1001, "No fill"));
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
