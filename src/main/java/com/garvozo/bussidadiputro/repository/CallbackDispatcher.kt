/*
 * Bundles several unrelated callback interfaces into one class whose target is cast to whatever
 * type each callback expects. The kind value picks the branch in onAdLoaded and onComplete. An
 * instance only works for the callbacks whose expected type matches its target, and any other
 * callback fails on the cast. The constructors fill target either from the database DAO, with a
 * fresh route set for kind 12, or with null. Results flow from Play tasks, OkHttp calls and ad SDK
 * events into the activity, continuation, listener or map held in target.
 */
package com.garvozo.bussidadiputro.repository

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Handler
import android.util.Log

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.measurement.internal.RewardOrReviewListener
import com.google.android.gms.measurement.internal.u0
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.l
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.garvozo.bussidadiputro.database.AppDatabase
import com.garvozo.bussidadiputro.ui.HomeV3Activity
import com.garvozo.bussidadiputro.ui.ScreenActivity
import com.unity3d.mediation.IReward
import com.unity3d.scar.adapter.common.scarads.b
import com.unity3d.scar.adapter.v2100.scarads.c

import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.Route

// The value of kind selects which callback behaviour an instance performs
class CallbackDispatcher(var target: Any?, val kind: Int) : OnCompleteListener<Any?>, OnSuccessListener<Any?>, IReward, Callback, b, OnUserEarnedRewardListener {

    /**
     * The target is the DAO returned by AppDatabase.getDb(application).get(), and kind is 0.
     */
    constructor(application: Application) : this(AppDatabase.getDb(application).get(), 0)

    constructor(kind: Int) : this(
        when (kind) {
            // Only kind 12 starts with a target, an empty insertion-ordered set of routes used by
            // forgetRoute. Every other kind starts with null, so the casting callbacks fail unless
            // target is assigned later.
            12 -> LinkedHashSet<Route?>()
            else -> null
        },
        kind
    )

    override fun onUserEarnedReward(reward: RewardItem) {
        (target as c).c.onUserEarnedReward()
    }

    @Synchronized
    fun forgetRoute(route: Route) {
        (target as LinkedHashSet<Route?>).remove(route)
    }

    /**
     * Both reward getters forward to the target, which must be an AdapterReward.
     */
    override fun getAmount(): String {
        return (target as com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward).getAmount()
    }

    override fun getType(): String {
        return (target as com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward).getType()
    }

    // Stores the loaded ad in the adapter's ad map
    override fun onAdLoaded() {
        // Kinds 6, 7 and 8 and every other value differ only in the class that c is cast to before
        // it is stored. The key is d's field a, so a second load with the same key replaces the
        // earlier entry.
        when (kind) {
            6 -> {
                (target as u0).apply {
                    ((f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[(d as com.unity3d.scar.adapter.common.scarads.c).a] =
                        c as com.unity3d.scar.adapter.v1920.scarads.c
                }
            }
            7 -> {
                (target as u0).apply {
                    ((f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[(d as com.unity3d.scar.adapter.common.scarads.c).a] =
                        c as com.unity3d.scar.adapter.v1950.scarads.c
                }
            }
            8 -> {
                (target as u0).apply {
                    ((f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[(d as com.unity3d.scar.adapter.common.scarads.c).a] =
                        c as com.unity3d.scar.adapter.v2000.scarads.c
                }
            }
            else -> {
                (target as u0).apply {
                    ((f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[(d as com.unity3d.scar.adapter.common.scarads.c).a] =
                        c as com.unity3d.scar.adapter.v2100.scarads.a
                }
            }
        }
    }

    /**
     * A null target throws IllegalStateException before anything runs; otherwise
     * setFullScreenContentCallback receives the callback wrapper before show receives the activity.
     */
    fun showInterstitial(activity: Activity, callback: com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener) {
        (target as com.google.android.gms.ads.interstitial.InterstitialAd?)?.also {
            it.setFullScreenContentCallback(com.unity3d.mediation.admobadapter.admob.c(this, callback, 0))
        }?.also {
            it.show(activity)
        } ?: run { throw IllegalStateException() }
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 1 handles a review-info request for HomeV3Activity. Every other kind resumes a
        // coroutine continuation.
        when (kind) {
            1 -> {
                // A failed review-info request is dropped: nothing is launched and no error is
                // reported.
                if (task.isSuccessful) {
                    val reviewInfo = task.result as com.google.android.play.core.review.ReviewInfo
                    (target as HomeV3Activity).apply {
                        val manager = reviewHelper
                        val info = reviewInfo as com.google.android.play.core.review.b
                        // A no-op review info completes at once, otherwise the review dialog is launched
                        val launchTask: Task<Void?> = if (info.c) {
                            Tasks.forResult<Void?>(null)
                        } else {
                            // The dialog activity receives the confirmation intent, the current
                            // system UI visibility and a result receiver built on the manager's
                            // handler. source.task completes only once a result is set on source,
                            // which is handed only to that receiver.
                            val intent = Intent(this, PlayCoreDialogWrapperActivity::class.java)
                            intent.putExtra("confirmation_intent", info.b)
                            intent.putExtra("window_flags", window.decorView.windowSystemUiVisibility)
                            val source = TaskCompletionSource<Void?>()
                            val handler = manager.extra as Handler
                            intent.putExtra("result_receiver", com.google.android.play.core.review.c(handler, source))
                            startActivity(intent)
                            source.task
                        }
                        // Only failures of the launch get a listener, and success is not observed.
                        launchTask.addOnFailureListener(RewardOrReviewListener(28))
                    }
                }
            }
            else -> {
                // The target must be a CancellableContinuation. For example, a task that failed
                // with an exception resumes it with a failure, and a successful task resumes it
                // with its result, which may be null.
                task.exception.let {
                    (target as CancellableContinuation<Any?>).also { continuation ->
                        if (it == null) {
                            when {
                                // The exception is checked first, so result is never read on a
                                // failed task, where reading it would throw. A cancelled task with
                                // no exception goes to cancel(null) rather than resuming with a value.
                                task.isCanceled -> continuation.cancel(null)
                                else -> {
                                    continuation.resumeWith(Result.success(task.result))
                                }
                            }
                        } else {
                            continuation.resumeWith(Result.failure(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * Both OkHttp callbacks forward to a TrackingCallback target. The Call argument is dropped in
     * each.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as com.unity3d.mediation.tracking.TrackingCallback).onFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        (target as com.unity3d.mediation.tracking.TrackingCallback).onResponse(response)
    }

    // Starts the update flow when an update is available, otherwise continues in the app
    override fun onSuccess(result: Any?) {
        (result as com.google.android.play.core.appupdate.AppUpdateInfo).also { updateInfo ->
            (target as ScreenActivity).apply {
                // Any availability value other than 2 or 1 matches neither branch, so neither the
                // update flow nor showOpenAd runs.
                when (updateInfo.updateAvailability()) {
                    2 -> {
                        l.a()
                        val updateIntent: PendingIntent? = updateInfo.updateFlowIntent
                        // A null flow intent skips the launch silently and does not fall back to
                        // showOpenAd.
                        if (updateIntent != null) {
                            try {
                                l.a()
                                // The updateFlowUsed flag is set before launching so that the same
                                // info cannot start the flow twice; 100 is the request code returned
                                // with the activity result.
                                if (!updateInfo.updateFlowUsed) {
                                    updateInfo.updateFlowUsed = true
                                    startIntentSenderForResult(updateIntent.intentSender, 100, null, 0, 0, 0, null)
                                }
                            } catch (e: IntentSender.SendIntentException) {
                                // A failed send is only logged. Because updateFlowUsed was already
                                // set, the same info cannot retry the flow.
                                Log.d("RESPONSE_REQ_UPDATED", e.toString())
                            }
                        }
                    }
                    1 -> showOpenAd()
                }
            }
        }
    }
}
