package org.chromium.support_lib_boundary.util;

import com.garvozo.bussidadiputro.model.AppSummary;

import okhttp3.MediaType;

/**
 * App-wide static state.
 */
public abstract class AppState {
    // the track being played or last picked
    public static AppSummary currentTrack;
    // set when a rewarded ad has granted its reward, cleared once the reward is used
    public static boolean rewardGranted;
    // item opens since the last interstitial dialog, compared with interval_interstitial
    public static int itemOpenCount;
    // reset together with itemOpenCount when the interstitial dialog is built
    public static int dialogCounter;

    /**
     * MediaType.get throws IllegalArgumentException for a malformed type, so pass a well-formed
     * value such as "application/json".
     */
    public static MediaType parseMediaType(String type) {
        return MediaType.get(type);
    }
}
