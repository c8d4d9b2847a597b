package root

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.webkit.WebView

import b0.p2_2

import com.google.firebase.perf.metrics.Trace
import com.scottyab.rootbeer.RootBeerNative

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import root.b0_2

import m0.n0_2

import app.ads.o41

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import q.s0_2

import work.space.superapp.presentation.activities.UserActivity
import androidx.compose.ui.unit.Density

/**
 * The library roles R8 had merged into RootCheckHolder: RootBeer's root checks (the companion's checks and
 * checkForRootManagementApk), a pool of recycled entries (kind 11), an HTTP headers map, Compose's scroll animation
 * state (kind 6), AndroidX ContentInfoCompat's builder (kinds 10, 16), the font provider's ContentProviderClient
 * (kind 4), a big-endian byte reader (kind 2), WebView's support-library provider factory, Tink's engine factory,
 * Firebase Performance's trace metric builder (kind 12), Crashlytics' settings parser, Dagger providers (kind 7), a Play
 * services task latch, the Mobile Ads SDK's signal generator, kotlinx.serialization's descriptor cache (kind 27) and
 * AppCompat's action bar menu callbacks. Nothing in the app calls them, so this file stays out of the build
 * (build/left-out.txt); RootCheckHolder keeps the app's OTP receiver.
 *
 * Holds a single [target] whose meaning depends on [kind]; each constructor picks the kind it serves.
 */
class RootCheckHolderLibraryMembers : p.w_2, k9.f_2, ke.g_2, ke.f_2, ke.d_2, l4.a_2, en.a_2, o41, o4.c_2, s0_2,
    mb.b_2, sg.h_2, t6.o_2, vf.b_2, y7.c_2, f0.q_2 {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    companion object {

        /**
         * Check for binary files
         * @param binaryName Binary to check for
         * @return boolean binary is on the device
         */
        @JvmStatic
        fun findBinary(binaryName: String): Boolean {
            val paths = ml.a_2.a()
            var found = false
            for (path in paths) {
                val filePath = path + binaryName
                // Every path is checked even after a hit, so each detected location gets logged.
                if (File(path, binaryName).exists()) {
                    sa.f_2.T("$filePath binary detected!")
                    found = true
                }
            }
            return found
        }

        /**
         * Checks the getprop output for ro.debuggable = 1 and ro.secure = 0
         * @return boolean one of the properties has the suspicious value
         */
        @JvmStatic
        fun checkBuildProp(): Boolean {
            val properties = HashMap<String, String>()
            properties["ro.debuggable"] = "1"
            properties["ro.secure"] = "0"
            var vals: Array<String>? = null
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec("getprop")
                val inputStream = process.inputStream
                if (inputStream != null) {
                    // The "\\A" delimiter makes Scanner return the whole output as one token.
                    // Empty output throws NoSuchElementException, which is caught below and leaves
                    // vals null.
                    vals = Scanner(inputStream).use { it.useDelimiter("\\A").next() }.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            } finally {
                process?.destroy()
            }

            // Null means getprop could not run or printed nothing, and that counts as not
            // detected.
            if (vals == null) {
                return false
            }

            var result = false
            for (line in vals) {
                for (key in properties.keys) {
                    if (line.contains(key)) {
                        // getprop prints lines like "[ro.debuggable]: [1]", so the value is
                        // matched with its brackets. A line must contain both the key and the
                        // bracketed bad value.
                        val badValue = "[" + properties[key] + "]"
                        if (line.contains(badValue)) {
                            sa.f_2.T("$key = $badValue detected!")
                            result = true
                        }
                    }
                }
            }

            return result
        }

        /**
         * Runs `which su`; any output line means an su binary is on the PATH
         */
        @JvmStatic
        fun checkForSuBinary(): Boolean {
            var p: Process? = null
            return try {
                // Any output line counts as found. Any Throwable, including a missing "which",
                // gives false, and the process is destroyed in every case.
                p = Runtime.getRuntime().exec(arrayOf("which", "su"))

                val `in` = BufferedReader(InputStreamReader(p.inputStream))
                `in`.readLine() != null
            } catch (t: Throwable) {
                false
            } finally {
                p?.destroy()
            }
        }

        /**
         * Checks using Native library
         *
         * @return boolean does root exist at native layer
         */
        @JvmStatic
        fun checkForNativeLibraryReadAccess(): Boolean {
            if (!RootBeerNative.a) {
                sa.f_2.v("We could not load the native library to test for root")
                return false
            }

            val paths = ml.a_2.a()
            val suPaths = arrayOfNulls<String>(paths.size)
            for (i in suPaths.indices) {
                // "su" is appended directly to each path with no separator added.
                suPaths[i] = StringBuilder().append(paths[i]).append("su").toString()
            }
            val rootBeerNative = RootBeerNative()
            try {
                rootBeerNative.setLogDebugMessages(true)
                // Any positive result counts as root. An UnsatisfiedLinkError from the native call
                // is swallowed and yields false.
                if (rootBeerNative.checkForRoot(suPaths) > 0) {
                    return true
                }
            } catch (e: UnsatisfiedLinkError) {
            }
            return false
        }

        /**
         * Checks ro mounted as read/write mount
         * @return boolean read/write mount exist
         */
        @JvmStatic
        fun checkForRWPaths(): Boolean {
            var mountLines: Array<String>? = null
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec("mount")
                val inputStream = process.inputStream
                if (inputStream != null) {
                    mountLines = Scanner(inputStream).use { it.useDelimiter("\\A").next() }.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            } finally {
                process?.destroy()
            }

            if (mountLines == null) {
                return false
            }

            val sdkInt = Build.VERSION.SDK_INT
            var found = false
            for (line in mountLines) {
                val args = line.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Lines from M and below need at least 4 space-separated fields, and later
                // releases need at least 6. Shorter lines are logged and skipped, so one malformed
                // line never aborts the scan.
                if (sdkInt <= Build.VERSION_CODES.M && args.size < 4 || sdkInt > Build.VERSION_CODES.M && args.size < 6) {
                    sa.f_2.v("Error formatting mount line: $line")
                    continue
                }

                val mountPoint: String
                var mountOptions: String
                if (sdkInt > Build.VERSION_CODES.M) {
                    // <device> on <mount point> type <fs> (<options>)
                    mountPoint = args[2]
                    mountOptions = args[5]
                } else {
                    // <device> <mount point> <fs> <options> ...
                    mountPoint = args[1]
                    mountOptions = args[3]
                }

                //check each path that is typically read only but is mounted as rw
                for (i in 0 until 7) {
                    val path = ml.a_2.e[i]
                    if (mountPoint.equals(path, ignoreCase = true)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            //strip the parens off the option arguments
                            mountOptions = mountOptions.replace("(", "").replace(")", "")
                        }
                        val mountOptionsParts = mountOptions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (opt in mountOptionsParts) {
                            if (opt.equals("rw", ignoreCase = true)) {
                                sa.f_2.T("$path path is mounted with rw permissions! $line")
                                found = true
                                // Stops at the first rw option for this path; other paths and
                                // later lines are still checked and logged.
                                break
                            }
                        }
                    }
                }
            }

            return found
        }
    }

    /**
     * Clears the entry and puts it back into the pool.
     */
    @Synchronized
    fun recycle(entry: z8.c_2) {
        // Nulling both fields means pooled entries keep no references. The method is synchronized
        // because ArrayDeque is not thread-safe.
        entry.b = null
        entry.c = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<z8.c_2>).offer(entry)
    }

    fun setCacheControl(value: String) {
        @Suppress("UNCHECKED_CAST")
        val headers = target as LinkedHashMap<Any?, Any?>
        // The name is lowercased, so the key is always "cache-control" and a second call replaces
        // the first value.
        val name = "Cache-Control".lowercase(Locale.ROOT)
        headers[name] = fa.i_2.I(arrayOf(value))
    }

    /**
     * Does nothing while [delta] is within the threshold; otherwise shifts a running animation
     * state or starts a new one, and launches the matching animation in [scope].
     */
    fun scrollBy(delta: Float, density: Density, scope: kotlinx.coroutines.CoroutineScope) {
        // Deltas at or below the density-converted threshold, including all negative deltas,
        // return before any state changes.
        if (delta <= density.T(n0_2.a)) {
            return
        }
        val snapshot = n1.t_2.c()
        val readObserver = snapshot?.e()
        val previous = n1.t_2.d(snapshot)
        try {
            val current = ((target as b0.n_2).A.value as Number).toFloat()
            val state = target as b0.n_2
            if (state.E) {
                target = b0.e_2.f(state, current - delta, 0.0f, 30)
                eo.i0_2.p(scope, null, m0.l0_2(this, null), 3)
            } else {
                target = b0.n_2(p2_2.a, -delta, null, 60)
                eo.i0_2.p(scope, null, m0.m0_2(this, null), 3)
            }
        } finally {
            // The snapshot's read observer is restored in finally, even if the casts above throw.
            n1.t_2.g(snapshot, previous, readObserver)
        }
    }

    override fun a(f: Float, f1: Float): Float {
        return 0.0f
    }

    override fun b(uri: Uri) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun build(): o4.f_2 {
        return o4.f_2(hi.p_2((target as ContentInfo.Builder).build()))
    }

    override fun c(menu: p.l, allMenusAreClosing: Boolean) {
        (target as b0_2).r(menu)
    }

    override fun close() {
        // ContentProviderClient is AutoCloseable only on newer platforms; release() covers older
        // ones. A null client, which happens when no provider was found, is ignored.
        val client = target as ContentProviderClient?
        if (client != null) {
            if (client is AutoCloseable) {
                client.close()
                return
            }
            client.release()
        }
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return qp.a_2.s(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun d(f: Float): Float {
        return (target as f0.c_2).d(f)
    }

    override fun e(): eo.l0_2 {
        return target as eo.m0_2
    }

    override fun f(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    override fun g(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A null client yields a null cursor instead of throwing.
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A RemoteException is logged and turned into a null cursor.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun get(): Any {
        // Kind 7 returns the ug.f_2 value; every other kind returns the package name and throws if
        // it is null.
        when (kind) {
            7 -> {
                val value = (target as b7.h_2).z as ug.f_2
                lq.k_2.k(value)
                return value
            }
            else -> {
                val packageName = ((target as en.a_2).get() as Context).packageName
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return packageName
            }
        }
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return qp.a_2.s(
            ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return qp.a_2.s(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun h(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun i(i: Int) {
    }

    @Throws(k9.e_2::class)
    override fun j(): Int {
        // Reads two unsigned bytes as one big-endian value, first byte high. For example, bytes
        // 0x12 then 0x34 give 0x1234 = 4660. Kotlin evaluates the left p() first, so the byte
        // order is fixed. With only one byte left, that byte is consumed before the second p()
        // throws.
        return (p().toInt() shl 8) or p().toInt()
    }

    override fun k(value: ud.i_2) {
        @Suppress("UNCHECKED_CAST")
        (target as AtomicReference<Any?>).set(value)
    }

    /**
     * Tries each preferred security provider in turn and returns the first instance it yields.
     */
    @Throws(GeneralSecurityException::class)
    override fun l(algorithm: String): Any {
        // Providers are tried in this fixed order, and names not installed are skipped.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (name in providerNames) {
            val provider = Security.getProvider(name)
            if (provider != null) {
                providers.add(provider)
            }
        }
        var cause: Exception? = null
        for (provider in providers) {
            try {
                return (target as sg.j_2).b(algorithm, provider)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause. If no provider is installed, the
                // cause stays null.
                if (cause == null) {
                    cause = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    override fun m(i: Int) {
    }

    override fun n(i: Int, f: Float) {
    }

    fun buildTraceMetric(): vi.a0_2 {
        val builder = vi.a0_2.L()
        val trace = target as Trace
        builder.n(trace.C)
        builder.l(trace.J.z)
        builder.m(trace.J.c(trace.K))
        @Suppress("UNCHECKED_CAST")
        for (counter in trace.D.values as Collection<oi.d_2>) {
            builder.k(counter.z, counter.A.get())
        }
        val subtraces = trace.G
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                // Each subtrace is built recursively through a new holder of kind 12.
                builder.j(RootCheckHolderLibraryMembers(subtrace as Trace, 12).buildTraceMetric())
            }
        }
        val attributes: Map<String, String> = trace.attributes
        builder.i()
        vi.a0_2.w(builder.A as vi.a0_2).putAll(attributes)
        // Sessions are copied under the lock on trace.F, so concurrent additions cannot change the
        // list mid-copy. Null entries are dropped.
        val sessions = synchronized(trace.F) {
            val nonNullSessions = ArrayList<ri.a_2>()
            @Suppress("UNCHECKED_CAST")
            for (session in trace.F as List<ri.a_2?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val sessionProtos = ri.a_2.b(sessions)
        if (sessionProtos != null) {
            val sessionList = sessionProtos.asList()
            builder.i()
            vi.a0_2.y(builder.A as vi.a0_2, sessionList)
        }
        return builder.g() as vi.a0_2
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    @Throws(k9.e_2::class)
    override fun p(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw k9.e_2()
        }
        // Masking with 0xff keeps the byte unsigned, so 0xFF reads as 255 rather than -1.
        return (buffer.get().toInt() and 0xff).toShort()
    }

    override fun setExtras(bundle: Bundle?) {
        (target as ContentInfo.Builder).setExtras(bundle)
    }

    override fun skip(total: Long): Long {
        val buffer = target as ByteBuffer
        // Never moves past the limit. With 10 bytes remaining and total 25, it advances 10 and
        // returns 10. The toInt is lossless because the minimum is at most remaining(), which is
        // an Int.
        val count = Math.min(buffer.remaining().toLong(), total).toInt()
        buffer.position(buffer.position() + count)
        return count.toLong()
    }

    override fun t(menu: p.l): Boolean {
        val callback = (target as b0_2).K.callback
        // 108: feature id of the support action bar
        callback?.onMenuOpened(108, menu)
        return true
    }

    fun getCached(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, key: yo.p_2): Any? {
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        val value = map?.get(key) ?: return null
        return value
    }

    /**
     * Check whether a RootManagement apk is present
     * @param rootManagementApkList RootManagement apk list
     * @return boolean RootManagement apk is found
     */
    fun checkForRootManagementApk(rootManagementApkList: ArrayList<String>): Boolean {
        val packageManager = (target as UserActivity).packageManager
        var found = false
        // Every package is probed rather than stopping at the first hit, so each installed one is
        // logged.
        for (i in rootManagementApkList) {
            try {
                packageManager.getPackageInfo(i, 0)
                sa.f_2.v("$i ROOT management app detected!")
                found = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Exception thrown, package is not installed into the system
            }
        }
        return found
    }

    /**
     * Picks the settings transform for the JSON's settings version, falling back to the default one.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): ph.a_2 {
        // A missing or non-integer "settings_version" throws JSONException.
        val version = json.getInt("settings_version")
        val transform: ph.b_2
        // Only version 3 gets the z_2 transform. Any other version is logged and parsed with the
        // default transform.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.", null
            )
            transform = ge.y_2(19)
        } else {
            transform = ge.z_2(19, 0.toByte())
        }
        return transform.l(target as ge.y_2, json)
    }

    override fun zza_3(): cg.a0_2 {
        val owner = target as nc.j_2
        return owner.H3(owner.B, null, "BANNER", null, null, 0, null, Bundle(), null).b.zzb() as cg.a0_2
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 gets a zeroed animation state, 11 an empty pool, and 27 the cache map. Any other
        // kind gets a latch of count 1, which the first of onSuccess, onFailure or onCanceled
        // releases; later countDown calls have no effect.
        when (kind) {
            6 -> {
                target = b0.n_2(p2_2.a, 0.0f, b0.o_2(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
                return
            }
            11 -> {
                target = ArrayDeque<Any?>(0)
                return
            }
            27 -> {
                target = ConcurrentHashMap<Any?, Any?>(16)
                return
            }
            else -> {
                target = CountDownLatch(1)
                return
            }
        }
    }

    constructor(source: u7.r_2) {
        kind = 22
        val entries = source.a as Map<*, *>
        val map = LinkedHashMap<Any?, Any?>()
        for (entry in entries.entries) {
            map[entry.key] = gn.f_2.A0(entry.value as Collection<*>)
        }
        target = map
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 16
        // API 25 and above use q4.g_2; older releases use od.e_2.
        target = if (Build.VERSION.SDK_INT >= 25) {
            q4.g_2(contentUri, description, linkUri)
        } else {
            od.e_2(contentUri, description, linkUri, 26)
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 4
        // This can be null when no provider matches the uri; close() and g() both accept that.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(buffer: ByteBuffer) {
        kind = 2
        target = buffer
        // This sets the order on the caller's buffer object itself, so anyone else holding the
        // same buffer sees big-endian order too.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(data: ClipData, source: Int) {
        kind = 10
        target = ContentInfo.Builder(data, source)
    }
}
