// Stand-in for Unity Ads' show operation state: the show-start, show-click and show-complete steps,
// which log what they are given.
package com.unity3d.services.ads.operation.show;

import android.util.Log;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void a(ShowOperationState state) {
        Log.d("UnityAds", "show started");
    }

    public static void b(ShowOperationState state, String placementId) {
        Log.d("UnityAds", "show clicked: " + placementId);
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
        Log.d("UnityAds", "show completed: " + completionState);
    }
}
