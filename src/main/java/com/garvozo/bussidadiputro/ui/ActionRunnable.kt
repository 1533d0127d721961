/*
 * Wraps one of several deferred actions as a Runnable so it can be posted and run later. The
 * constructor stores a target object and an integer kind, and run() casts the target to the type
 * that kind expects and performs one action on it. Kinds 0 to 11 each have their own branch, and
 * any other kind treats the target as an IUnityAdsInitializationListener. The target must match
 * the kind, or run() throws ClassCastException.
 */
package com.garvozo.bussidadiputro.ui

import android.view.View
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.garvozo.bussidadiputro.interfaces.ActionCallback
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.mediation.IInitializationListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState

class ActionRunnable : Runnable {
    // Selects which action run() performs on the target.
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 4 is the branch that invokes the stored lambda, so a runnable built here only calls
     * function when run.
     */
    constructor(function: () -> Unit) {
        kind = 4
        target = function
    }

    override fun run() {
        when (kind) {
            // Puts the screen into its loading state: the refresh spinner turns on and the shimmer
            // placeholder is shown and animated.
            0 -> (target as GlobalActivity).let {
                it.refreshLayout.isRefreshing = true
                it.shimmerLayout.visibility = View.VISIBLE
                it.shimmerLayout.startShimmer()
            }

            1 -> (target as UiTimerTask).let {
                val homeActivity = it.home
                // Updates only while playing, so a paused player keeps the last text; the label
                // shows the total duration first, then the current position.
                if (homeActivity.player.isPlaying) {
                    homeActivity.durationText.text =
                        "${HomeV3Activity.formatDuration(homeActivity.player.duration)}/${
                            HomeV3Activity.formatDuration(
                                homeActivity.player.currentPosition
                            )
                        }"
                }
            }

            2 -> (target as ActionCallback).onAction()
            // The ResponseHandler's own target holds the ad view, as set by its Context
            // constructor.
            3 -> (target as ResponseHandler).target.let {
                val adView = it as com.google.android.gms.ads.AdView
                (adView.parent as? ViewGroup)?.removeView(adView)
                // The ad view is detached from its parent before destroy() is called on it.
                adView.destroy()
            }

            4 -> (target as () -> Unit).invoke()
            5 -> (target as AppLovinAdView).destroy()
            6 -> (target as com.unity3d.mediation.B).let {
                (it.advertisingIdHolder as com.google.android.gms.internal.consent_sdk.AdvertisingIdHolder).readAdvertisingId(it.activity)
            }

            7 -> (target as com.unity3d.mediation.ad.AdLoadListener).onReady()
            8 -> (target as IInitializationListener).onInitializationComplete()
            9 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            10 -> LoadOperationState.a(target as LoadOperationState)
            11 -> ShowOperationState.a(target as ShowOperationState)
            else -> (target as IUnityAdsInitializationListener).onInitializationComplete()
        }
    }
}
