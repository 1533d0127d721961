/*
 * Delivers one interstitial event on whatever thread runs it, selected by code. Code 0 publishes
 * the wrapper's built impression data, 1 publishes an impression with null data, 2 reports shown,
 * 3 reports clicked, and any other code reports closed.
 */
package com.unity3d.mediation;

public final class InterstitialEventRunnable implements Runnable {

    public final int eventType;
    public final InterstitialAdWrapper wrapper;

    public InterstitialEventRunnable(InterstitialAdWrapper wrapper, int eventType) {
        this.eventType = eventType;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 1:
                ImpressionEventPublisher.publishImpression(this.wrapper.auctionId, null);
                break;
            case 0:
                ImpressionEventPublisher.publishImpression(this.wrapper.auctionId, this.wrapper.impressionData.buildImpressionData());
                break;
            case 2:
                this.wrapper.showListener.onInterstitialShowed(this.wrapper.ad);
                break;
            case 3:
                this.wrapper.showListener.onInterstitialClicked(this.wrapper.ad);
                break;
            default:
                // InterstitialAdWrapper posts code 4 on completion, which lands here.
                this.wrapper.showListener.onInterstitialClosed(this.wrapper.ad);
                break;
        }
    }
}
