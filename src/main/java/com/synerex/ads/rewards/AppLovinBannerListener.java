/*
 * Turns AppLovin load, display and click callbacks into updates for one of two consumers, picked
 * by kind. The zone constructor builds the AppLovinAdView and registers this object as its load,
 * display and click listener, but leaves owner unset, so an AdDisplayCallback must be assigned to
 * owner before any event arrives. A received banner marks its AdapterLoadListener loaded and opens
 * its latch. A click notifies the banner's listener on the main thread and sends a click tracking
 * event. A rewarded load failure passes the stored grantor and session on to the backup path.
 */
package com.synerex.ads.rewards;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.MainThreadPoster;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.tracking.TrackingReporter;

/**
 * Two roles, chosen by kind. Kind 0 is a RewardedAdState rewarded load: payload is the grantor, extra is the
 * session. Kind 1 is a banner: payload is the AppLovinAdView, extra is the zone id.
 */
public final class AppLovinBannerListener implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener {
    public final int kind;
    public final Object extra;
    public final Object payload;
    /**
     * Not final and not set by the banner constructor; the banner callbacks cast it, so it must be
     * assigned before they run.
     */
    public Object owner;

    public AppLovinBannerListener(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) {
        kind = 1;
        this.extra = zoneId;
        payload = new AppLovinAdView(sdk, size, context);
        ((AppLovinAdView) payload).setAdLoadListener(this);
        ((AppLovinAdView) payload).setAdDisplayListener(this);
        ((AppLovinAdView) payload).setAdClickListener(this);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        // Reaches the BannerAdViewHolder through two holder hops from owner; a wrong type anywhere
        // along the chain throws ClassCastException.
        com.unity3d.mediation.BannerAdViewHolder bannerHolder = (com.unity3d.mediation.BannerAdViewHolder) ((com.google.firebase.messaging.TokenFetchCallback) ((com.google.firebase.encoders.proto.AdDisplayCallback) owner).holder).holder;
        BannerAdView bannerView = bannerHolder.adView;
        // The click notification (runnable mode 1) is posted to the main thread only when a
        // listener is attached, but the tracking below runs either way.
        if (bannerView.listener != null) {
            MainThreadPoster poster = (MainThreadPoster) bannerView.mainThreadPoster;
            com.unity3d.mediation.BannerInteractionRunnable clickTask = new com.unity3d.mediation.BannerInteractionRunnable(bannerHolder, 1);
            ((androidx.work.impl.MainLooperPoster) poster).post(clickTask);
        }
        // Reads the view's current line item, network, tracking data, session id, usage type and
        // attempt to tag the click event.
        com.unity3d.mediation.tracking.TrackingSink tracking = bannerView.trackingSink;
        String lineItemName = bannerView.currentLineItemId.get();
        com.unity3d.mediation.mediationadapter.AdNetwork adapter = bannerView.currentAdNetwork.get();
        com.unity3d.mediation.tracking.TrackingData format = bannerView.currentTrackingInfo.get();
        String placementId = bannerView.adUnitId;
        String instanceId = bannerView.currentSessionId.get();
        Enums.UsageType usageType = bannerView.currentUsageType.get();
        int count = bannerView.currentAttempt.get();
        TrackingReporter tracker = (TrackingReporter) tracking;
        tracker.sendLineItemEvent(lineItemName, TrackingReporter.toAdapterName(adapter), com.unity3d.mediation.tracking.v2.proto.LineItemAction.LINE_ITEM_ACTION_CLICK, format, placementId, instanceId, usageType, count);
        // Mode 2 runs on the view's executor rather than the main thread, and only after the click
        // event has been sent.
        bannerView.executorService.submit(new com.unity3d.mediation.BannerInteractionRunnable(bannerHolder, 2));
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        ((com.google.firebase.encoders.proto.AdDisplayCallback) owner).reportImpression();
    }

    @Override
    public void adHidden(AppLovinAd ad) {}

    @Override
    public final void adReceived(AppLovinAd ad) {
        switch (kind) {
            case 0:
                {
                    RewardedAdState rewardedAdState = (RewardedAdState) owner;
                    rewardedAdState.appLovinAd = ad;
                    Log.d("MDCRewarded", "[" + rewardedAdState.mainNetwork + "] rewarded ad loaded");
                    return;
                }
            default:
                {
                    com.google.firebase.encoders.proto.AdDisplayCallback container = (com.google.firebase.encoders.proto.AdDisplayCallback) owner;
                    com.unity3d.mediation.waterfallservice.AdapterLoadListener loadState = (com.unity3d.mediation.waterfallservice.AdapterLoadListener) container.owner;
                    // Both fields are written before countDown, so a thread waiting on loadLatch
                    // sees loaded and the result once it wakes.
                    loadState.loaded = true;
                    loadState.result = container.target;
                    loadState.loadLatch.countDown();
                    // Task 17 is posted to the main looper after the latch opens, so the waiting
                    // thread may resume before this task runs.
                    new Handler(Looper.getMainLooper()).post(new com.google.firebase.components.TaskRunnable(this, 17, ad));
                    return;
                }
        }
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        switch (kind) {
            case 0:
                {
                    RewardGrantor grantor = (RewardGrantor) payload;
                    AdSession session = (AdSession) this.extra;
                    RewardedAdState rewardedAdState = (RewardedAdState) owner;
                    // Falls back with the grantor and session captured at construction, and only
                    // then logs the error code.
                    rewardedAdState.loadSecondaryAd(grantor, session);
                    androidx.privacysandbox.ads.adservices.java.internal.StringHelpers.appendAndLog(new StringBuilder("[").append(rewardedAdState.mainNetwork)
                            .append("] failed to load rewarded ad: ").append(errorCode).append(", try to load backup ad: "),
                            rewardedAdState.backupNetwork, "MDCRewarded");
                    return;
                }
            // Banner failures are reported with code 2; for zone abc and error 204 the message
            // reads AppLovin experienced a load error for zoneId abc: 204.
            default:
                ((com.google.firebase.encoders.proto.AdDisplayCallback) owner)
                        .reportLoadFailure(2, "AppLovin experienced a load error for zoneId " + (String) this.extra + ": " + errorCode);
                return;
        }
    }

    public AppLovinBannerListener(RewardedAdState owner, RewardGrantor grantor, AdSession session) {
        kind = 0;
        this.owner = owner;
        payload = grantor;
        this.extra = session;
    }
}
