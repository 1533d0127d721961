/*
 * Delivers one rewarded-ad event on whatever thread runs it, selected by code. Code 1 publishes
 * the handler's built session impression data, 2 publishes with null data, 0 reports shown, 3
 * reports closed, and any other code reports a click. The codes differ from
 * InterstitialEventRunnable, where 0 and 1 are the impression cases.
 */
package com.unity3d.mediation;

public final class RewardedEventRunnable implements Runnable {
    public final RewardedAdEventHandler handler;
    public final int eventType;

    public RewardedEventRunnable(RewardedAdEventHandler handler, int eventType) {
        this.eventType = eventType;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 1:
                ImpressionEventPublisher.publishImpression(this.handler.adUnitId, this.handler.sessionData.buildImpressionData());
                break;

            case 2:
                ImpressionEventPublisher.publishImpression(this.handler.adUnitId, null);
                break;

            case 0:
                this.handler.showListener.onRewardedShowed(this.handler.rewardedAd);
                break;

            case 3:
                this.handler.showListener.onRewardedClosed(this.handler.rewardedAd);
                break;

            default:
                // The click callback is reached by any code other than 0 to 3, not by a dedicated
                // code.
                this.handler.showListener.onRewardedClicked(this.handler.rewardedAd);
                break;
        }
    }
}
