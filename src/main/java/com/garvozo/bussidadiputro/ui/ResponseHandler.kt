/*
 * Serves many unrelated roles behind one class: the constructor's kind selects what the single
 * target field holds, and each method casts target to the type its role needs. Calling a method on
 * an instance built for another role throws ClassCastException. Depending on kind, the target is a
 * map of timed counters, an OkHttp client that posts protobuf bodies, a rewarded ad, an activity
 * whose callbacks open details or save config, or a logger. The companion keeps one lazily created
 * logger instance that the static log methods use, and the HTTP methods report problems through
 * it.
 */
package com.garvozo.bussidadiputro.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.measurement.internal.u0
import com.synerex.ads.rewards.AdSession
import com.garvozo.bussidadiputro.interfaces.ResultCallback
import com.garvozo.bussidadiputro.model.AppInfo
import com.garvozo.bussidadiputro.repository.CallbackDispatcher
import com.garvozo.bussidadiputro.widget.AdsDialog

import android.content.Intent

import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class ResponseHandler : AdSession, ResultCallback, com.unity3d.scar.adapter.common.scarads.b,
    com.google.android.gms.ads.OnUserEarnedRewardListener {
    // Selects which role this instance plays; set once by the constructor.
    @JvmField
    val kind: Int

    /**
     * Holds the role's object. It stays null after the skipInit constructor until a caller assigns
     * it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds a default target for kind: 8 gets a concurrent map, 9 a map from service type to
     * endpoint, 10 an OkHttp client, 16 a connection pool, and any other kind a Handler on the
     * main looper.
     */
    constructor(kind: Int) {
        this.kind = kind
        (when (kind) {
            8 -> ConcurrentHashMap<Any, Any>()
            9 -> mutableMapOf(
                com.unity3d.mediation.ServiceType.INSTANTIATION to "https://mediation-instantiation.unityads.unity3d.com",
                com.unity3d.mediation.ServiceType.TRACKING to "https://mediation-tracking.unityads.unity3d.com",
                com.unity3d.mediation.ServiceType.DIAGNOSTICS to "https://mediation-tracking.unityads.unity3d.com",
                com.unity3d.mediation.ServiceType.S2S to ""
            )
            10 -> okhttp3.OkHttpClient()
            16 -> okhttp3.ConnectionPool()
            else -> Handler(Looper.getMainLooper())
        }).also { target = it }
    }

    // Leaves the target unset.
    constructor(kind: Int, skipInit: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3 wraps a new AdMob AdView, which ActionRunnable kind 3 later detaches and destroys.
     */
    constructor(context: Context) : this(3, false) {
        this.target = com.google.android.gms.ads.AdView(context)
    }

    /**
     * Kind 17 wraps a cached thread pool with zero core threads, no upper bound and a 60-second
     * idle timeout. The SynchronousQueue holds no tasks, so each submit with no idle thread starts
     * a new one.
     */
    constructor(threadFactory: androidx.work.c) : this(17, false) {
        this.target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    /**
     * Expects the concurrent map from kind 8 as target; removing a missing key does nothing.
     */
    @Synchronized
    fun removeEntry(key: String) {
        (target as ConcurrentHashMap<*, *>).remove(key)
    }

    /**
     * Counts hits per key and keeps the time of the latest hit. The method is synchronized so that
     * one caller's read and write of an entry cannot interleave with another's.
     */
    @Synchronized
    fun incrementCount(key: String) {
        val entry = (target as ConcurrentHashMap<String, Pair<*, *>>)[key]

        // A new key starts at 1 with the current time. An existing key gets its count plus one and a
        // fresh time.
        if (entry == null) {
            (target as ConcurrentHashMap<String, Pair<*, *>>)[key] = Pair(1, System.currentTimeMillis())
        } else {
            (target as ConcurrentHashMap<String, Pair<*, *>>)[key] = Pair(
                (entry.first as Number).toInt() + 1,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Posts bytes asynchronously as a protobuf body, using the kind 10 client, and reports results
     * to callback through CallbackDispatcher. An empty url calls onFailure instead of sending.
     */
    fun sendEvent(bytes: ByteArray, url: String, callback: com.unity3d.mediation.tracking.TrackingCallback) {
        if (url.isEmpty() || url == "") {
            logWarning("Url is missing in HttpClient.")
            callback.onFailure(IllegalArgumentException("Url is missing in HttpClient."))
            return
        }

        val mediaType = org.chromium.support_lib_boundary.util.AppState.parseMediaType("application/protobuf; charset=utf-8")
        val length = bytes.size
        // Checks the range offset 0 and length bytes.size, so the body always covers the whole array.
        val body = bytes.toRequestBody(mediaType, 0, length)
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, which the catch
        // turns into a failure callback and an info log.
        try {
            val request = okhttp3.Request.Builder().url(url).post(body).build()
            (target as okhttp3.OkHttpClient).newCall(request).enqueue(CallbackDispatcher(callback, 5))
        } catch (exception: IllegalArgumentException) {
            callback.onFailure(exception)
            logInfo("Url is invalid for sending event. $exception")
        }
    }

    /**
     * Needs a loaded RewardedAd in target; a null target throws IllegalStateException before any
     * callback is set. The full-screen callback is registered before show(), so it is in place
     * when the ad's screen events begin.
     */
    fun showRewardedAd(
        activity: Activity,
        rewardedListener: com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener
    ) {
        val rewardedAd = target as com.google.android.gms.ads.rewarded.RewardedAd?
            ?: throw IllegalStateException()
        rewardedAd.setFullScreenContentCallback(com.unity3d.mediation.admobadapter.admob.c(this, rewardedListener, 1))
        (target as com.google.android.gms.ads.rewarded.RewardedAd).show(
            activity,
            androidx.core.view.inputmethod.TargetCallbacks(rewardedListener, 26)
        )
    }

    /**
     * Passes the reward on through the target's listener and ignores the reward item's type and
     * amount.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        (target as com.unity3d.scar.adapter.v2000.scarads.g).c.onUserEarnedReward()
    }

    /**
     * Every branch stores the same pairing in the same map: an object from the target, keyed by a
     * value read from the target. The branches differ only in the type that object is cast to, so
     * a kind that does not match the loaded object throws ClassCastException.
     */
    override fun onAdLoaded() {
        when (kind) {
            11 -> (target as u0).also {
                ((it.f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[
                    (it.d as com.unity3d.scar.adapter.common.scarads.c).a] =
                    it.c as com.unity3d.scar.adapter.v1920.scarads.b
            }

            12 -> (target as u0).also {
                ((it.f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[
                    (it.d as com.unity3d.scar.adapter.common.scarads.c).a] =
                    it.c as com.unity3d.scar.adapter.v1950.scarads.b
            }

            13 -> (target as u0).also {
                ((it.f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[
                    (it.d as com.unity3d.scar.adapter.common.scarads.c).a] =
                    it.c as com.unity3d.scar.adapter.v2000.scarads.c
            }

            else -> (target as u0).also {
                ((it.f as com.unity3d.scar.adapter.v1920.a).b as ConcurrentHashMap<Any, Any>)[
                    (it.d as com.unity3d.scar.adapter.common.scarads.c).a] =
                    it.c as com.unity3d.scar.adapter.v2100.scarads.a
            }
        }
    }

    /**
     * Action 0 opens the detail screen for the tapped item, action 1 saves its favorite flag, and
     * any other value does nothing. item must be an AppInfo and target a GlobalActivity.
     */
    override fun onResult(action: Int, position: Int, item: Any?) {
        val appInfo = item as AppInfo
        val activity = target as GlobalActivity

        if (action == 0) {
            val intent = Intent(activity.activityRef, DetailActivity::class.java)
            intent.putExtra("buss_extra", appInfo)
            // The open counter is compared with the interval_interstitial setting, which defaults
            // to 0, so with no stored setting every open goes through AdsDialog. Example: with
            // interval 3, opens at counts 0, 1 and 2 start DetailActivity directly, and the open
            // at count 3 shows the dialog.
            if (org.chromium.support_lib_boundary.util.AppState.itemOpenCount >=
                (activity.settings.store as SharedPreferences).getInt("interval_interstitial", 0)
            ) {
                AdsDialog(
                    activity.activityRef,
                    com.google.firebase.components.TaskRunnable(this, 12, intent)
                ).show()
            } else {
                activity.startActivity(intent)
            }

            // The counter rises on both paths, so opens that showed the dialog are counted too.
            org.chromium.support_lib_boundary.util.AppState.itemOpenCount++
        } else if (action == 1) {
            (activity.localDb as com.google.android.gms.ads.internal.client.AppDao).setFavorite(appInfo.busId, appInfo.favorite)
        }
    }

    /**
     * Starts the pending download only when the shared rewardGranted flag is set, then clears the
     * flag so one reward starts one download. A pendingDownload other than the two known values
     * only clears the flag.
     */
    override fun release() {
        if (org.chromium.support_lib_boundary.util.AppState.rewardGranted) {
            val activity = target as DetailActivity

            if (activity.pendingDownload == "download_mods") {
                DetailActivity.downloadMod(activity, activity.modPath)
            } else if (activity.pendingDownload == "download_livery") {
                DetailActivity.downloadLivery(activity, activity.liveryPath)
            }

            org.chromium.support_lib_boundary.util.AppState.rewardGranted = false
        }
    }

    /**
     * Ignores a null response. The config is saved before the arrays are read, so a response
     * without data or music still stores its config. getJSONArray throws for a missing key, and
     * the bus list is saved only when both arrays exist. Errors are shown as a toast and recorded
     * in Crashlytics.
     */
    fun handleResponse(response: String?) {
        val activity = target as ScreenActivity

        response?.let {
            try {
                val jsonObject = JSONObject(it)
                ScreenActivity.saveConfig(activity, jsonObject)
                val busArray = jsonObject.getJSONArray("data")
                val musicArray = jsonObject.getJSONArray("music")
                ScreenActivity.saveBusList(activity, busArray)
                ScreenActivity.saveMusicList(activity, musicArray)
            } catch (exception: JSONException) {
                Toast.makeText(activity.activity, exception.message, Toast.LENGTH_SHORT).show()
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Synchronous form of sendEvent: it blocks the calling thread until the call finishes. It
     * returns the response, or null after logging an error when url is null or empty. Exceptions
     * from execute reach the caller.
     */
    fun sendProtobufRequest(
        url: String?,
        bytes: ByteArray
    ): Response? {
        url?.takeIf(String::isNotEmpty)?.let {
            val mediaType = org.chromium.support_lib_boundary.util.AppState.parseMediaType("application/protobuf; charset=utf-8")
            val length = bytes.size
            val body = bytes.toRequestBody(mediaType, 0, length)
            val request = okhttp3.Request.Builder().url(it).post(body).build()
            // newBuilder reuses the base client's pool and dispatcher and adds a 60-second
            // whole-call timeout for this request only.
            val clientBuilder = (target as okhttp3.OkHttpClient).newBuilder()
            clientBuilder.callTimeout(60000L, TimeUnit.MILLISECONDS)
            val client = clientBuilder.build()
            val call = client.newCall(request)
            // A call may only be executed once.
            val response: Response
            try {
                response = call.execute()
            } catch (throwable: Throwable) {
                throw throwable
            }
            return response
        } ?: logError("Diagnostic url is null or missing for sending request.", null)

        return null
    }

    companion object {
        /**
         * Shared holder created on the first getInstance call: kind 7, with target set to the
         * named java.util.logging Logger.
         */
        @JvmField
        var instance: ResponseHandler? = null

        /**
         * Creates the instance on the first call and returns the same one afterward; every log
         * method below goes through it.
         */
        @JvmStatic
        fun getInstance(): ResponseHandler {
            instance ?: ResponseHandler(7, false).also {
                it.target = Logger.getLogger("com.unity3d.mediation.logger")
            }.also { instance = it }

            return instance!!
        }

        @JvmStatic
        fun logDebug(message: String) {
            (getInstance().target as Logger).fine(message)
        }

        /**
         * Adds the exception's stack trace straight after the message, with no separator. A null
         * message counts as empty, and with no exception only the message is logged at SEVERE.
         */
        @JvmStatic
        fun logError(message: String?, exception: Exception?) {
            (getInstance().target as Logger).severe(
                (message ?: "").let {
                    exception?.stackTraceToString()?.let { trace ->
                        "$it$trace"
                    } ?: it
                })
        }

        @JvmStatic
        fun logInfo(message: String) {
            (getInstance().target as Logger).info(message)
        }

        // Same as logInfo, for messages that may be null.
        @JvmStatic
        fun logMessage(message: String?) {
            (getInstance().target as Logger).info(message)
        }

        @JvmStatic
        fun logWarning(message: String) {
            (getInstance().target as Logger).warning(message)
        }
    }
}
