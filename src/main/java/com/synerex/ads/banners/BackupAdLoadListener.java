/*
 * Handles AppLovin ad load results for one of two targets, chosen by mode. With mode 0 the target
 * is a RelativeLayout banner container, which is shown on success and set GONE on failure. With
 * any other mode the target is a RewardedAdState: it receives the loaded ad, and the backup
 * network name is logged under the "MDCRewarded" tag.
 */
package com.synerex.ads.banners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.synerex.ads.rewards.RewardedAdState;

public final class BackupAdLoadListener implements AppLovinAdLoadListener {
    /**
     * Each callback casts this to RelativeLayout or RewardedAdState according to mode, so the pair
     * must be passed together consistently or the cast throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public BackupAdLoadListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        switch (mode) {
            case 0:
                ((RelativeLayout) target).setVisibility(View.VISIBLE);
                break;
            default:
                RewardedAdState rewardedAdState = (RewardedAdState) target;
                // Storing the ad in the shared state object makes the backup rewarded ad available
                // to whoever reads that state.
                rewardedAdState.appLovinAd = ad;
                Log.d("MDCRewarded", "[" + rewardedAdState.backupNetwork + "] [backup] rewarded ad loaded");
                break;
        }
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        switch (mode) {
            case 0:
                ((RelativeLayout) target).setVisibility(View.GONE);
                break;
            default:
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("[");
                RewardedAdState rewardedAdState = (RewardedAdState) target;
                logBuilder.append(rewardedAdState.backupNetwork);
                logBuilder.append("] [backup] failed to load rewarded ad: ");
                logBuilder.append(errorCode);
                logBuilder.append(", try to load backup ad: ");
                // The text built so far, including the error code, goes to a helper together with
                // the backup network name and the log tag.
                androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(logBuilder, rewardedAdState.backupNetwork, "MDCRewarded");

                break;
        }
    }
}
