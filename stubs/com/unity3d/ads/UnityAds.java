// Stand-in for Unity Ads: load and show work without initialize. A load calls back loaded on the
// main looper, unless a test set failNextLoad; showing a placement that was not loaded fails.
// A show displays a placeholder screen, then calls back start and complete.
package com.unity3d.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenPlaceholder;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /** Set by a test: the next load fails; it is reset by that load. */
    public static boolean failNextLoad = false;

    private static final Set<String> loadedPlacements = new HashSet<>();

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        NO_FILL,
        TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED,
        NOT_READY,
        VIDEO_PLAYER_ERROR,
        INVALID_ARGUMENT,
        NO_CONNECTION,
        ALREADY_SHOWING,
        INTERNAL_ERROR,
        TIMEOUT
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    private UnityAds() {}

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            } else {
                loadedPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!loadedPlacements.remove(placementId)) {
            handler.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready"));
            return;
        }
        // Always ends COMPLETED; Unity Ads reports SKIPPED when the user skips.
        handler.post(() -> FullScreenPlaceholder.show(activity, "Unity Ads", Color.rgb(210, 210, 210),
                () -> listener.onUnityAdsShowStart(placementId), null,
                () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)));
    }
}
