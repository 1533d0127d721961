/*
 * A single Google Mobile Ads listener whose behaviour is selected by kind, which also fixes the
 * type that target must have. Kind 0 toggles a FrameLayout banner container, and kind 1 hides a
 * native ad holder's views on failure. Kind 2 relays an AdMob banner's events into a Unity
 * mediation banner adapter: it fills a load result and releases its latch, and it reports
 * impressions, failures and clicks. Kinds 3 and 4 forward load, open, close, click and failure
 * events to a ScarInterstitialAdHandler held in the target's owner field. Callbacks a kind does
 * not handle either do nothing or call the superclass.
 */
package com.synerex.ads.banners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.synerex.ads.natives.NativeAdViewHolder;
import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.MainThreadPoster;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class MultiBannerAdListener extends AdListener {
    /**
     * The required type depends on kind: FrameLayout for 0, NativeAdViewHolder for 1,
     * AdDisplayCallback for 2, TokenFetchCallback for 3 and MediationService for 4. A mismatch
     * makes the casts below throw ClassCastException.
     */
    public final Object target;
    public final int kind;

    public MultiBannerAdListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded() {
        // Kind 1 has no success case here and reaches the superclass, so its views are only ever
        // hidden on failure, never shown.
        switch (kind) {
            case 0:
                ((FrameLayout) target).setVisibility(View.VISIBLE);
                break;
            case 2:
                com.google.firebase.encoders.proto.AdDisplayCallback admobAdapterBanner = (com.google.firebase.encoders.proto.AdDisplayCallback) target;
                // owner holds the shared load result, and target is the AdMob banner itself, which
                // becomes that result below.
                com.unity3d.mediation.waterfallservice.AdapterLoadListener adResponse = (com.unity3d.mediation.waterfallservice.AdapterLoadListener) admobAdapterBanner.owner;
                // Marks the response loaded and stores the banner before the latch is released, so
                // a thread waiting on loadLatch sees both fields set.
                adResponse.loaded = true;
                adResponse.result = admobAdapterBanner.target;
                // Must come last: counting down first would let the waiting thread read loaded and result
                // before they are written.
                adResponse.loadLatch.countDown();
                break;
            case 3:
                com.google.firebase.messaging.TokenFetchCallback adListener = (com.google.firebase.messaging.TokenFetchCallback) target;
                ((ScarInterstitialAdHandler) adListener.owner).onAdLoaded();
                com.unity3d.scar.adapter.common.scarads.b scarAdMetadata = (com.unity3d.scar.adapter.common.scarads.b) adListener.target;
                // The handler is always notified first; the metadata callback is skipped when no
                // metadata object was supplied.
                if (scarAdMetadata != null) {
                    scarAdMetadata.onAdLoaded();
                }
                break;
            case 4:
                // Same forwarding as kind 3, but the handler and metadata sit in fields owner and target
                // of a different holder type.
                com.google.firebase.sessions.settings.MediationService adListener2 = (com.google.firebase.sessions.settings.MediationService) target;
                ((ScarInterstitialAdHandler) adListener2.owner).onAdLoaded();
                com.unity3d.scar.adapter.common.scarads.b scarAdMetadata2 = (com.unity3d.scar.adapter.common.scarads.b) adListener2.target;
                if (scarAdMetadata2 != null) {
                    scarAdMetadata2.onAdLoaded();
                }
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        // Only kind 2 reports impressions; every other kind ignores them without calling the
        // superclass.
        switch (kind) {
            case 2:
                final com.google.firebase.encoders.proto.AdDisplayCallback adapterBanner = (com.google.firebase.encoders.proto.AdDisplayCallback) target;
                adapterBanner.reportImpression();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 2:
                // The cast chain walks from the adapter callback through two holder levels to the
                // Unity banner view holder, whose adView supplies the listener, tracking sink and
                // executor used below.
                com.unity3d.mediation.BannerAdViewHolder bannerCallback = (com.unity3d.mediation.BannerAdViewHolder) ((com.google.firebase.messaging.TokenFetchCallback) ((com.google.firebase.encoders.proto.AdDisplayCallback) target).holder).holder;
                BannerAdView bannerAdView = bannerCallback.adView;
                // Forward to the banner's listener when one is set
                if (bannerAdView.listener != null) {
                    MainThreadPoster callbackExecutor = (MainThreadPoster) bannerAdView.mainThreadPoster;
                    com.unity3d.mediation.BannerInteractionRunnable clickTask = new com.unity3d.mediation.BannerInteractionRunnable(bannerCallback, 1);
                    ((androidx.work.impl.MainLooperPoster) callbackExecutor).post(clickTask);
                }
                com.unity3d.mediation.tracking.TrackingSink tracker = bannerAdView.trackingSink;
                // The click event is tagged with the line item, network, tracking data, session,
                // usage type and attempt index the banner view holds at click time.
                String adUnitId = bannerAdView.currentLineItemId.get();
                com.unity3d.mediation.mediationadapter.AdNetwork adapter = bannerAdView.currentAdNetwork.get();
                com.unity3d.mediation.tracking.TrackingData lineItem = bannerAdView.currentTrackingInfo.get();
                String instanceId = bannerAdView.adUnitId;
                String sessionId = bannerAdView.currentSessionId.get();
                Enums.UsageType usageType = bannerAdView.currentUsageType.get();
                int loadIndex = bannerAdView.currentAttempt.get();
                TrackingReporter trackingManager = (TrackingReporter) tracker;
                // The click event is sent on the calling thread before the follow-up task is
                // queued.
                trackingManager.sendLineItemEvent(adUnitId, TrackingReporter.toAdapterName(adapter), com.unity3d.mediation.tracking.v2.proto.LineItemAction.LINE_ITEM_ACTION_CLICK, lineItem,
                        instanceId, sessionId, usageType, loadIndex);
                // Task code 2 runs on the banner's executor service instead of the main thread.
                bannerAdView.executorService.submit(new com.unity3d.mediation.BannerInteractionRunnable(bannerCallback, 2));
                break;
            case 3:
                com.google.firebase.messaging.TokenFetchCallback adListener = (com.google.firebase.messaging.TokenFetchCallback) target;
                ((ScarInterstitialAdHandler) adListener.owner).onAdOpened();
                break;
            case 4:
                com.google.firebase.sessions.settings.MediationService adListener2 = (com.google.firebase.sessions.settings.MediationService) target;
                ((ScarInterstitialAdHandler) adListener2.owner).onAdOpened();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClosed() {
        // Only kinds 3 and 4 react to closing; the others ignore it.
        switch (kind) {
            case 3:
                com.google.firebase.messaging.TokenFetchCallback adListener = (com.google.firebase.messaging.TokenFetchCallback) target;
                ((ScarInterstitialAdHandler) adListener.owner).onAdClosed();
                break;
            case 4:
                com.google.firebase.sessions.settings.MediationService adListener2 = (com.google.firebase.sessions.settings.MediationService) target;
                ((ScarInterstitialAdHandler) adListener2.owner).onAdClosed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 3:
                com.google.firebase.messaging.TokenFetchCallback adListener = (com.google.firebase.messaging.TokenFetchCallback) target;
                ((ScarInterstitialAdHandler) adListener.owner).onAdClicked();
                break;
            case 4:
                com.google.firebase.sessions.settings.MediationService adListener2 = (com.google.firebase.sessions.settings.MediationService) target;
                ((ScarInterstitialAdHandler) adListener2.owner).onAdClicked();
                break;
            default:
                // Kinds 0 to 2 and any other value fall through to the superclass click handler.
                super.onAdClicked();
        }
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        // There is no default, so a kind outside 0 to 4 ignores load failures.
        switch (kind) {
            case 0:
                ((FrameLayout) target).setVisibility(View.GONE);
                break;
            case 1:
                final NativeAdViewHolder viewHolder = (NativeAdViewHolder) target;
                // Both the native ad view and the AdMob container are hidden, so neither leaves an
                // empty slot.
                viewHolder.adView.setVisibility(View.GONE);
                viewHolder.admobAdContainer.setVisibility(View.GONE);
                break;
            case 2:
                com.google.firebase.encoders.proto.AdDisplayCallback admobAdapterBanner = (com.google.firebase.encoders.proto.AdDisplayCallback) target;
                // The AdMob code is collapsed to one of two values before it is reported, for
                // example 9 becomes 1 and 0 becomes 2; the original code is not passed on.
                int code = error.code;
                // Error codes 3 and 9 map to 1, everything else to 2
                if (code == 3 || code == 9) {
                    code = 1;
                } else {
                    code = 2;
                }
                // The message sent with the code is derived from the whole LoadAdError, not only
                // from its code.
                final String message = com.bumptech.glide.c.m(error);
                admobAdapterBanner.reportLoadFailure(code, message);

                break;
            case 3:
                // Kind 3 passes the raw AdMob code on as kind 4 does, from its own holder type.
                ((ScarInterstitialAdHandler) ((com.google.firebase.messaging.TokenFetchCallback) target).owner).onAdFailedToLoad(error.code, error.toString());
                break;
            case 4:
                com.unity3d.scar.adapter.common.d adHandler = (ScarInterstitialAdHandler) ((com.google.firebase.sessions.settings.MediationService) target).owner;
                int errorCode = error.code;
                adHandler.onAdFailedToLoad(errorCode, error.toString());
                break;
        }
    }
}
