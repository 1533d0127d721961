package org.chromium.support_lib_boundary.util;

import com.garvozo.bussidadiputro.model.AppSummary;

import okhttp3.MediaType;

/**
 * App-wide static state.
 */
public abstract class a {
    // the track being played or last picked
    public static AppSummary f;
    // set when a rewarded ad has granted its reward, cleared once the reward is used
    public static boolean g;
    // item opens since the last interstitial dialog, compared with interval_interstitial
    public static int h;
    // reset together with h when the interstitial dialog is built
    public static int i_2;

    public static MediaType q(String type) {
        return MediaType.get(type);
    }
}
