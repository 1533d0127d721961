// Stand-in for the Unity Mediation AdMob adapter's load-error text (R8 put it in this package;
// not Glide's): m gives the message for a failed AdMob load.
package com.bumptech.glide;

import com.google.android.gms.ads.LoadAdError;

public final class c {
    private c() {}

    public static String m(LoadAdError error) {
        return "AdMob failed to load ad with error code " + error.code + ": " + error.message;
    }
}
