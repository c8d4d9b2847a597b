package app.sdk2

import android.app.Application
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.android.installreferrer.api.ReferrerDetails
import java.io.IOException
import java.io.StringWriter
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import javax.crypto.NoSuchPaddingException

/**
 * The library roles R8 had merged into TypedDelegate: Compose's DepthSortedSet (kind 6), a JSON writer, the font
 * provider's ContentProviderClient (kind 0), a thread-local context map, Compose's autofill notifier, AppCompat's
 * cascading menu popup, ActionMenuView and Toolbar callbacks, CoordinatorLayout's insets listener, a View's insets
 * controller (kind 7), the Facebook SDK's install referrer (kind 21), Tink's engine factory, a Play services task latch
 * (kind 24), an LRU map (kind 25), the Mobile Ads SDK's signal generator and UMP's lazy holders (kinds 17, 18). Nothing
 * in the app calls them, so this file stays out of the build (build/left-out.txt); TypedDelegate keeps the app's OTP
 * receiver.
 *
 * kind selects which single role an instance plays, and delegate's type depends on it. Each method
 * casts delegate to its role's type, so calling a method from another role throws
 * ClassCastException.
 */
class TypedDelegateLibraryMembers : l4.a_2, mq.a_2, en.a_2, md.z41, q.z1_2, p.j_2, sg.h_2, ud.i0_2,
    ve.a_2, o4.s_2, ke.g_2, ke.f_2, ke.d_2 {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /**
     * Here delegate stays null.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * this is handed to the adapter during construction, so kind and delegate are set before that
     * call.
     */
    constructor(adapter: t6.i_2, inputSource: t0.s_2) {
        kind = 26
        delegate = inputSource
        adapter.r(zg.c_2(this, 1))
    }

    /**
     * Only sessionStore is kept; sessionValidator is not stored.
     */
    constructor(
        sessionStore: t8.a_2,
        sessionValidator: lf.e_2
    ) {
        kind = 21
        delegate = sessionStore
    }

    /**
     * Kind 24's latch is released by any of onSuccess, onFailure or onCanceled. The default branch
     * creates the lq.b_2 used by clear, j and k.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> delegate = o2.d2_2(o2.g_2.b)
            19 -> delegate = jd.b_2.x(Looper.getMainLooper())
            24 -> delegate = CountDownLatch(1)
            // accessOrder is true, so iteration runs from least to most recently accessed entry.
            25 -> delegate = LinkedHashMap<Any?, Any?>(0, 0.75.toFloat(), true)
            else -> {
                ThreadLocal<Any?>()
                delegate = lq.b_2()
            }
        }
    }

    constructor(view: View) {
        kind = 7
        // API 30 and later use o4.a0_2 with C pointing at the view; older versions use k9.y_2.
        if (Build.VERSION.SDK_INT >= 30) {
            val insetsHolder = o4.a0_2(view, 10)
            insetsHolder.C = view
            delegate = insetsHolder
        } else {
            delegate = k9.y_2(view, 10)
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 0
        // This returns null when no provider matches the uri; close and g both handle null.
        delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    fun addNode(element: o2.l0_2) {
        // add and remove both report an unattached node through l2.a_2.b before touching the set.
        if (!element.H()) {
            l2.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (delegate as o2.d2_2).add(element)
    }

    fun serializeToString(o: Any?): String {
        val writer = StringWriter()
        // An IOException is swallowed, and whatever was written so far, possibly partial, is
        // returned.
        try {
            val serializer = delegate as wh.d_2
            val objGenerator = wh.e_2(writer, serializer.a, serializer.b, serializer.c, serializer.d)
            objGenerator.h(o)
            objGenerator.j()
            objGenerator.b.flush()
        } catch (e: IOException) {
            // Suppress
        }
        return writer.toString()
    }

    override fun clear() {
        val threadLocal = delegate as lq.b_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    override fun close() {
        val client = delegate as ContentProviderClient?
        client?.release()
    }

    fun notifyVisibilityChanged(view: View?, virtualId: Int, isVisible: Boolean) {
        // notifyViewVisibilityChanged exists only from API 27, so older versions do nothing. A
        // null view throws there.
        if (Build.VERSION.SDK_INT >= 27) {
            (delegate as AutofillManager).notifyViewVisibilityChanged(view!!, virtualId, isVisible)
        }
    }

    /**
     * o posts with the menu as token, so this removes only that menu's pending callbacks.
     */
    override fun e(menu: p.l?, toolbar: MenuItem?) {
        (delegate as p.f_2).E.removeCallbacksAndMessages(menu)
    }

    fun handleReferrer(responseCode: Int) {
        val handler = delegate as t8.a_2
        // If bb.a_2.b reports true, nothing is read or stored. Any Throwable below goes to
        // bb.a_2.a instead of propagating.
        if (bb.a_2.b(this)) {
            return
        }
        try {
            // Code 0 reads the referrer. Code 2 only marks the referrer as updated. Any other code
            // stores nothing but still ends the connection.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    ea.k_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
            } else {
                val details: ReferrerDetails
                try {
                    details = handler.b()
                } catch (e: RemoteException) {
                    // The connection is ended here before returning.
                    try {
                        handler.a()
                    } catch (e2: Exception) {
                        // Failing to end the connection is ignored
                    }
                    return
                }
                val string = details.a.getString("install_referrer")

                // The referrer string is stored only when L0 matches "fb" or "facebook".
                if (string != null && (ao.k_2.L0(string, "fb", false) || ao.k_2.L0(string, "facebook", false))) {
                    @Suppress("UNUSED_VARIABLE")
                    val tag = fa.m_2.c_3
                    ea.k_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", string)
                        .apply()
                }

                // The updated flag is set after any successful read, whether or not the string was
                // stored.
                ea.k_2.a()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }

            try {
                handler.a()
            } catch (e: Exception) {
                // Failing to end the connection is ignored
            }
        } catch (th: Throwable) {
            bb.a_2.a(this, th)
        }
    }

    override fun g(uri: Uri?, strings: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        // A missing client yields a null cursor instead of a query.
        val client = delegate as ContentProviderClient? ?: return null
        return try {
            client.query(
                uri!!,
                strings,
                "query = ?",
                selectionArgs,
                null as String?,
                null as CancellationSignal?
            )
        } catch (e: RemoteException) {
            // A RemoteException is logged and returns null to the caller.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun get(): bi.b_2 {
        val _bindingContext = (delegate as b7.h_2).C as bi.b_2
        lq.k_2.k(_bindingContext)
        return _bindingContext
    }

    override fun h(menu: p.l?, item: MenuItem): Boolean {
        val controller = (delegate as ActionMenuView).c0
        if (controller != null) {
            val toolbar = (controller as hi.p_2).A as Toolbar
            // If toolbar.i0 consumes the item, the window callback is not called.
            val back = if (toolbar.i0.a(item)) true else false
            if (back) return true
            if (toolbar.k0 != null) {
                val windowCallbackHolder = (toolbar.k0 as xc.i_2).A as k.h0_2
                return windowCallbackHolder.b.onMenuItemSelected(0, item)
            }
        }
        return false
    }

    override fun i(
        v: View?,
        insets: o4.y1_2?
    ): o4.y1_2 {
        val windowInsetsCompat = insets!!.a
        val coordinatorLayout = delegate as CoordinatorLayout
        // Unchanged insets skip all work, including the relayout. Objects.equals also copes with a
        // null previous value.
        if (!Objects.equals(coordinatorLayout.M, insets)) {
            coordinatorLayout.M = insets
            val behaviorWillChangeInsets =
                insets.d() > 0
            coordinatorLayout.N = behaviorWillChangeInsets
            // Drawing is skipped only when d() is not positive and there is no background.
            coordinatorLayout.setWillNotDraw(!behaviorWillChangeInsets && coordinatorLayout.background == null)
            if (!windowInsetsCompat.o()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val view = coordinatorLayout.getChildAt(i)
                    @Suppress("UNUSED_VARIABLE")
                    val viewProperties = o4.s0_2.a
                    val layoutParams =
                        if (view.fitsSystemWindows) view.layoutParams as y3.d_2 else null
                    if (layoutParams != null && layoutParams.a != null) {
                        if (windowInsetsCompat.o()) {
                            break
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    /**
     * A copy is stored and k returns a copy, so callers never share the stored map. Passing null
     * stores null.
     */
    override fun j(map: MutableMap<*, *>?) {
        val copied = if (map != null) {
            HashMap(map)
        } else {
            null
        }

        (delegate as lq.b_2).set(copied)
    }

    override fun k(): MutableMap<*, *>? {
        val map = (delegate as lq.b_2).get() as MutableMap<*, *>?
        return if (map != null) {
            HashMap(map)
        } else {
            null
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun l(p0: String?): Any? {
         return (delegate as sg.j_2).b(p0, null)
    }

    /**
     * A retry happens only when flag ya is on, no init has succeeded (b0) and counter c0 is below
     * limit za. With za 3, failures at counts 0, 1 and 2 retry and the fourth stops. The counter
     * does not advance when an earlier condition already stops the retry.
     */
    override fun m(th: Throwable?) {
        cc.n_2.C.h.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", th)
        val generator = delegate as nc.j_2
        nv.a_2.h0(
            generator.K, "sgf", Pair("sgf_reason", th!!.message), Pair("se", "query_g"),
            Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"), Pair("sgi_rn", Integer.toString(generator.c0.get()))
        )
        hc.k_2.f("Failed to initialize webview for loading SDKCore. ", th)
        val retryFlag = md.yi_2.ya
        val config = dc.s_2.e
        if (!(config.c.a(retryFlag) as Boolean) || generator.b0.get() || generator.c0.getAndIncrement() >= (config.c.a(md.yi_2.za) as Int)) {
            return
        }
        generator.F3()
    }

    fun removeNode(element: o2.l0_2): Boolean {
        if (!element.H()) {
            l2.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as o2.d2_2).remove(element)
    }

    override fun o(menu: p.l?, item: p.n_2?) {
        val popup = delegate as p.f_2
        val handler = popup.E
        // All pending callbacks are cancelled first, so only the latest menu's post survives.
        handler.removeCallbacksAndMessages(null)
        val arrayList = popup.G
        val size = arrayList.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            } else if (menu === (arrayList[index] as p.e_2).b) {
                break
            } else {
                index++
            }
        }
        // A menu not in popup.G schedules nothing.
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        var nextInfo: p.e_2? = null
        if (nextIndex < arrayList.size) {
            nextInfo = arrayList[nextIndex] as p.e_2
        }
        // The menu is the token so e can cancel this post. nextInfo is null when the menu is last.
        handler.postAtTime(e7.p_2(this, nextInfo, item, menu, 14), menu, SystemClock.uptimeMillis() + 200)
    }

    /**
     * Each outcome counts down the single-count latch, so any result releases a waiting thread.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(p0: java.lang.Exception?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun s(subMenu: p.l?) {
        val callback = (delegate as ActionMenuView).U
        if (callback != null) {
            callback.s(subMenu)
        }
    }

    override fun toString(): String {
        return when (kind) {
            6 -> (delegate as o2.d2_2).toString()
            else -> super.toString()
        }
    }

    /**
     * Kind 17 builds a new ud.f_2 on every call. Other kinds throw IllegalStateException when
     * delegate is null.
     */
    override fun zza(): Any? {
        when (kind) {
            17 -> {
                val application = (delegate as g1.e_2).z as Application
                return ud.f_2(application)
            }
            else -> {
                val holder = delegate as ud.h0_2? ?: throw IllegalStateException()
                return holder.zza()
            }
        }
    }

    override fun onSuccess(p0: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun zzb(o: Any?) {
        o as nc.p_2
        hc.k_2.c("Initialized webview successfully for SDKCore.")
        val retryFlag = md.yi_2.ya
        // b0 is set only while flag ya is on, and it stops further retries in m.
        if (dc.s_2.e.c.a(retryFlag) as Boolean) {
            val generator = delegate as nc.j_2
            nv.a_2.h0(
                generator.K, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)), Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.c0.get()))
            )
            generator.b0.set(true)
        }
    }

    companion object {
        @JvmStatic
        fun loadWithCallback(context: Context, request: wb.f_2, callback: qc.a_2) {
            // yi_2.a runs before any flag is read.
            md.yi_2.a(context)
            if (md.zj_2.j.r() as Boolean) {
                val backgroundFlag = md.yi_2.Wb
                if (dc.s_2.e.c.a(backgroundFlag) as Boolean) {
                    // Work moves to the hc.c_2.b executor only when both flags are true; otherwise
                    // it goes through md.pr_2 directly.
                    hc.c_2.b.execute(c7.b_2(context, request, false, callback, 17))
                    return
                }
            }
            md.pr_2(0, context, request.a).h(callback)
        }
    }
}
