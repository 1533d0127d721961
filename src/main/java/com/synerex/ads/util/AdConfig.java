/*
 * A plain holder for an activity, ad unit IDs for four formats, and a debug flag.
 */
package com.synerex.ads.util;

import android.app.Activity;

public final class AdConfig {
    public Activity activity;
    public String interstitialId;
    public String bannerId;
    public String mediumRectangleId;
    public String appOpenId;
    public boolean debugMode;
}
