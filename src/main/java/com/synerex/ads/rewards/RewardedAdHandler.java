package com.synerex.ads.rewards;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.measurement.internal.RewardOrReviewListener;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

/**
 * One object serves several callback interfaces; kind is stored, but the branches of a() act the
 * same.
 */
public final class RewardedAdHandler implements OnUserEarnedRewardListener, INativeTokenGeneratorListener, IInvocationCallbackInvoker {
    public final int kind;

    public RewardedAdHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // Both kinds set the same flag and log the same line, so kind does not change the outcome.
        switch (kind) {
            case 0:
                {
                    // Shared flag telling the app that the reward was earned
                    org.chromium.support_lib_boundary.util.AppState.rewardGranted = true;
                    Log.d("MDCRewarded", "The user earned the reward.");
                    return;
                }
            default:
                {
                    org.chromium.support_lib_boundary.util.AppState.rewardGranted = true;
                    Log.d("MDCRewarded", "The user earned the reward.");
                    return;
                }
        }
    }

    /**
     * target must be a File, or the cast throws ClassCastException; a null fails fast with a message
     * naming "file".
     */
    public void deleteFile(Object target) throws IOException {
        File file = (File) target;
        Objects.requireNonNull(file, "file");
        org.apache.commons.io.FileUtils.forceDelete(file);
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }

    /**
     * The RewardOrReviewListener argument is not stored; only kind is kept, as in the other constructor.
     */
    public RewardedAdHandler(RewardOrReviewListener rewardListener, int kind) {
        this.kind = kind;
    }
}
