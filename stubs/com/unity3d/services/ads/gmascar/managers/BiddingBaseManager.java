// Stand-in for Unity Ads' SCAR bidding manager: the token-ready step, which logs the token.
package com.unity3d.services.ads.gmascar.managers;

import android.util.Log;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager, String token) {
        Log.d("UnityAds", "bidding token: " + token);
    }
}
