package com.google.firebase.platforminfo

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.view.menu.F
import androidx.appcompat.view.menu.g
import androidx.appcompat.view.menu.l
import androidx.appcompat.view.menu.n
import androidx.appcompat.view.menu.y
import androidx.appcompat.widget.M0
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.e0
import androidx.core.content.res.d
import androidx.core.view.accessibility.j
import androidx.core.view.accessibility.t
import androidx.core.view.f
import androidx.datastore.core.J
import androidx.datastore.core.h
import androidx.fragment.app.I
import androidx.fragment.app.L
import androidx.fragment.app.Y
import androidx.fragment.app.q
import androidx.viewpager2.widget.ViewPager2
import androidx.webkit.internal.k
import androidx.webkit.internal.p
import androidx.work.impl.WorkDatabase_Impl

import com.bumptech.glide.load.model.o
import com.bumptech.glide.load.model.s
import com.bumptech.glide.load.model.x
import com.bumptech.glide.load.resource.bitmap.m
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.e
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.r
import com.google.android.gms.internal.ads.D7
import com.google.android.gms.internal.ads.H7
import com.google.android.gms.internal.ads.Xt
import com.google.android.gms.internal.ads.dc

import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

// One class serving several roles; the role is selected by the type tag in b and the wrapped object is kept in c.
open class c : M0, y, e0, l, androidx.core.provider.c, f, h<Any?>, androidx.activity.result.c<Any?>,
    androidx.core.os.c, t, p, androidx.work.impl.model.l, com.bumptech.glide.util.pool.c<Any?>, s<Any?, Any?>,
    com.bumptech.glide.load.model.a<Any?>, m, MediaViewListener, com.google.android.gms.ads.mediation.customevent.c {

    companion object {
        @JvmField
        @Volatile
        var d: c? = null

        /**
         * Throws on the first element, so only an empty list passes.
         */
        @JvmStatic
        fun B(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw androidx.privacysandbox.ads.adservices.java.internal.a.g(iterator)
            }
        }
    }

    @JvmField
    val b: Int

    @JvmField
    var c: Any? = null

    constructor(type: Int, flag: Boolean) {
        b = type
    }

    open fun A(virtualViewId: Int): j? {
        return null
    }

    open fun C(focus: Int): j? {
        return null
    }

    open fun D(): Set<*> {
        // Locks the same set that writers are expected to lock. The returned view is read-only but
        // live, not a copy.
        synchronized(this.c as HashSet<*>) {
            return Collections.unmodifiableSet(this.c as HashSet<*>)
        }
    }

    open fun E(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    open fun F(parser: com.bumptech.glide.gifdecoder.c) {
        // Clears the parser's references before it goes back into the pool, so pooled entries
        // don't keep earlier data reachable.
        parser.b = null
        parser.c = null
        (this.c as ArrayDeque<Any?>).offer(parser)
    }

    open fun G(event: Xt) {
        val overlay = this.c as com.google.android.gms.ads.internal.overlay.m
        val packageName = event.b
        // The overlay's package name is replaced only when the event carries a non-empty one and
        // the flag read below is false.
        if (!TextUtils.isEmpty(packageName)) {
            val setting: D7 = H7.db
            if (!(com.google.android.gms.ads.internal.client.s.d.c.a(setting) as Boolean)) {
                overlay.c_2 = packageName
            }
        }
        val code = event.a_4
        // Codes not listed here are ignored. The close code clears the stored state instead of
        // emitting an event.
        when (code) {
            8152 -> overlay.g(HashMap<String, String>(), "onLMDOverlayOpened")
            8153 -> overlay.g(HashMap<String, String>(), "onLMDOverlayClicked")
            8155 -> overlay.g(HashMap<String, String>(), "onLMDOverlayClose")
            8157 -> {
                overlay.c_2 = null
                overlay.d = null
                overlay.b = false
            }
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                // Failure codes are passed on as the "error" value in decimal text.
                map["error"] = code.toString()
                overlay.g(map, "onLMDOverlayFailedToOpen")
            }
            else -> {}
        }
    }

    override fun a(): ClipData {
        return (this.c as ContentInfo).clip
    }

    override fun b(menu: n, allMenusAreClosing: Boolean) {
        if (menu is F) {
            menu.B.k().c(false)
        }
        val callback = (this.c as androidx.appcompat.widget.l).g
        if (callback != null) {
            callback.b(menu, allMenusAreClosing)
        }
    }

    override fun c(view: View): Boolean {
        // Advances one page past the current one. The move happens only when the pager's t flag is
        // set, yet the event is always reported as handled.
        val item = (view as ViewPager2).currentItem + 1
        val pager = (this.c as com.google.firebase.messaging.p).f_3 as ViewPager2
        // When t is false nothing moves, but true is still returned.
        if (pager.t) {
            pager.b(item)
        }
        return true
    }

    override fun close() {
        // The client may be null when acquireUnstableContentProviderClient found no provider.
        // Closing is then a no-op.
        val client = this.c as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return org.chromium.support_lib_boundary.util.a.d(
            WebViewProviderBoundaryInterface::class.java,
            (this.c as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun d(result: Any?) {
        val activityResult = result as androidx.activity.result.b
        val manager = this.c as L
        // Requests are consumed in FIFO order, so each result is paired with the oldest
        // outstanding launch.
        val request = manager.C.pollFirst() as I?
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this)
        } else {
            val store = manager.c
            val who = request.b
            val fragment: q? = store.u(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who)
            } else {
                val resultCode = activityResult.b
                fragment.r(request.c, resultCode, activityResult.c)
            }
        }
    }

    override fun e(menu: n, item: androidx.appcompat.view.menu.p) {
        val popup = this.c as androidx.appcompat.view.menu.h
        val handler: Handler = popup.h
        // Clears every pending callback on this handler, regardless of token, before the delayed
        // one is posted below.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.j
        val size = infos.size
        var index = 0
        // Linear search for the entry whose menu is the closing menu. The index becomes -1 when no
        // entry matches.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as g).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Moves to the entry after the matched one, which is null when the matched entry is last.
        index++
        val next: g? = if (index < infos.size) infos[index] as g else null
        val runnable = androidx.appcompat.view.menu.f(this, next, item, menu, 0)
        // Posting 200 ms ahead with the menu as token lets r() cancel it through
        // removeCallbacksAndMessages(menu).
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.h.postAtTime(runnable, menu, uptime)
    }

    override fun f() {
        (this.c as Y).a()
    }

    override fun g(): Any? {
        val holder = this.c as d
        return com.bumptech.glide.load.engine.j(holder.c_2 as com.google.android.gms.common.j, holder.d as dc)
    }

    override fun getData(): kotlinx.coroutines.flow.g<Any?> {
        return (this.c as J<*>).d_3
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return org.chromium.support_lib_boundary.util.a.d(
            StaticsBoundaryInterface::class.java,
            (this.c as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    @Throws(IOException::class)
    override fun h(): Int {
        // Reads two bytes big-endian: the first byte is the high byte. For bytes 0x12 then 0x34
        // the result is 0x1234 (4660). The order of the two n() calls matters, because Kotlin
        // evaluates the left operand first.
        return (n().toInt() shl 8) or n().toInt()
    }

    override fun i(menu: n, item: MenuItem): Boolean {
        // The callback is read but not used, and the item is never reported as handled.
        val callback: k? = (this.c as Toolbar).Q
        return false
    }

    override fun j(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = this.c as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs must supply exactly one
            // value. A null client or a RemoteException yields null instead of a cursor.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (exception: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", exception)
            return null
        }
    }

    @Throws(IOException::class)
    override fun k(total: Long): Long {
        // A negative count is treated as nothing to skip, and zero is reported as skipped.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        // InputStream.skip may return 0 before the end of the stream. The loop only stops when
        // read() reports end of stream or the requested count is reached.
        while (remaining > 0L) {
            val stream = this.c as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip() made no progress; fall back to reading a single byte
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        // Returns the number of bytes actually skipped. This is less than total only when the
        // stream ended early, e.g. total 10 with 4 bytes left returns 4.
        return total - remaining
    }

    override fun l(): Array<String> {
        return (this.c as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun m(reason: Int) {}

    @Throws(IOException::class)
    override fun n(): Short {
        // read() returns 0..255 or -1, so the Short is never negative. End of stream becomes an
        // exception rather than a sentinel value.
        val read = (this.c as InputStream).read()
        if (read == -1) {
            throw com.bumptech.glide.load.resource.bitmap.l()
        }
        return read.toShort()
    }

    override fun o(transform: kotlin.jvm.functions.p, continuation: kotlin.coroutines.jvm.internal.c): Any? {
        val update = androidx.datastore.preferences.core.c(transform, null)
        return (this.c as J<*>).o(update, continuation)
    }

    override fun onComplete(view: MediaView) {
        val listener: r? = (this.c as e).u
        if (listener != null) {
            listener.b()
        }
    }

    override fun onEnterFullscreen(view: MediaView) {}

    override fun onExitFullscreen(view: MediaView) {}

    override fun onFullscreenBackground(view: MediaView) {}

    override fun onFullscreenForeground(view: MediaView) {}

    override fun onPause(view: MediaView) {}

    override fun onPlay(view: MediaView) {}

    override fun onVolumeChange(view: MediaView, volume: Float) {}

    override fun p(manager: AssetManager, path: String): com.bumptech.glide.load.data.e<Any?> {
        return com.bumptech.glide.load.data.k(manager, path, 1)
    }

    override fun q(): Int {
        return (this.c as ContentInfo).flags
    }

    override fun r(menu: n, item: androidx.appcompat.view.menu.p) {
        (this.c as androidx.appcompat.view.menu.h).h.removeCallbacksAndMessages(menu)
    }

    @Throws(IOException::class)
    override fun s(length: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        // Keeps reading until length bytes are filled or the stream ends. A single read may return
        // fewer bytes than requested.
        while (total < length) {
            read = (this.c as InputStream).read(buffer, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // Throws only when nothing at all was read before end of stream. A partial fill returns
        // the short count instead.
        if (total == 0 && read == -1) {
            throw com.bumptech.glide.load.resource.bitmap.l()
        }
        return total
    }

    override fun t(): ContentInfo {
        return this.c as ContentInfo
    }

    override fun toString(): String {
        // Only tag 7 has its own text, which wraps the ContentInfo. Every other tag uses the
        // default Object form.
        return when (b) {
            7 -> "ContentInfoCompat{" + (this.c as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun u(reason: Int) {}

    override fun v(): Int {
        return (this.c as ContentInfo).source
    }

    override fun w(menu: n): Boolean {
        val presenter = this.c as androidx.appcompat.widget.l
        val root: n? = presenter.d
        // The root menu itself is not forwarded to the callback, and false is returned for it.
        if (menu === root) {
            return false
        }
        val callback = presenter.g
        return if (callback != null) callback.w(menu) else false
    }

    @Suppress("UNCHECKED_CAST")
    override fun x(menu: n) {
        val toolbar = this.c as Toolbar
        val presenter: androidx.appcompat.widget.l? = toolbar.b.v
        // Providers are notified only when there is no presenter or when k() returns false.
        if (presenter == null || !presenter.k()) {
            // Iterates a copy-on-write list, so providers added or removed during the loop don't
            // disturb the iteration.
            for (provider in toolbar.I.b as CopyOnWriteArrayList<androidx.core.view.r>) {
                (provider as androidx.fragment.app.F).a.s()
            }
        }
        val callback: k? = toolbar.Q
        if (callback != null) {
            callback.x(menu)
        }
    }

    override fun y(factory: x): com.bumptech.glide.load.model.r<Any?, Any?> {
        return com.bumptech.glide.load.model.b(this.c as AssetManager, 0, this)
    }

    override fun z(position: Int, offset: Float) {}

    /**
     * The tag is fixed at 29 and only the listener is kept. The adapter arguments are not stored.
     */
    constructor(adapter: CustomEventAdapter, customEventAdapter: CustomEventAdapter, listener: com.google.android.gms.ads.mediation.q) {
        b = 29
        c = listener
    }

    constructor(value: Any?, type: Int) {
        b = type
        c = value
    }

    /**
     * Tag 18 wraps the database. The helper built from it is not retained.
     */
    constructor(database: WorkDatabase_Impl) {
        b = 18
        c = database
        androidx.work.impl.model.c(database, 3)
    }

    /**
     * The type tag decides what c holds. Any tag not listed gets an empty HashSet, which is what
     * D() expects.
     */
    constructor(type: Int) {
        b = type
        when (type) {
            8 -> {
                // API 26 and above get the l variant. Older versions get k.
                if (Build.VERSION.SDK_INT >= 26) {
                    c = androidx.core.view.accessibility.l(this)
                } else {
                    c = androidx.core.view.accessibility.k(this)
                }
            }
            21 -> {
                c = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            24 -> c = o(500L, 0)
            26 -> {
                com.bumptech.glide.util.n.a
                c = ArrayDeque<Any?>(0)
            }
            else -> c = HashSet<Any?>()
        }
    }

    constructor(view: TextView) {
        b = 11
        c = androidx.emoji2.viewsintegration.g(view)
    }

    constructor(context: Context, uri: Uri) {
        b = 6
        c = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(info: ContentInfo) {
        b = 7
        c = info
    }
}
