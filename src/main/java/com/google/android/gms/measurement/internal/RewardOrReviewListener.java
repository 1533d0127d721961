package com.google.android.gms.measurement.internal;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.synerex.ads.rewards.RewardGrantor;

/**
 * Holds only its kind. Kind 27: the rewarded ad's grantor, marks the reward as earned. Kind 28:
 * logs a failed Play Core task (in-app review).
 */
public final class RewardOrReviewListener implements RewardGrantor, OnFailureListener {
    public final int kind;

    /**
     * kind is stored, but neither callback reads it, so both work on any instance.
     */
    public RewardOrReviewListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void grantReward() {
        // Shared flag telling the app that the reward was earned
        org.chromium.support_lib_boundary.util.AppState.rewardGranted = true;
        Log.d("MDCRewarded", "The user earned the reward.");
    }

    @Override
    public final void onFailure(Exception e) {
        // getMessage() may be null, and the log then reads "Review flow failed: null".
        Log.d("InAppReview", "Review flow failed: " + e.getMessage());
    }
}
