/*
 * BiometricAuthHelper keeps one untyped target and one Boolean flag, and each method casts target
 * to the type it needs, so the constructor used decides which methods can run without a
 * ClassCastException. One group of methods attaches or reuses a biometric fragment and starts
 * authentication on it. Others join integers with commas, guard an action-menu close against
 * re-entry, pick text direction from the first strong character, and write escaped values into a
 * character-buffer writer. The rest run or post resource callbacks, build a sparse boolean set
 * once, and turn offline signal rows or a signals bundle into logged or queued requests. The
 * meaning of flag changes with the method.
 */
package app.biometric2

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseBooleanArray

import androidx.appcompat.widget.ActionMenuView

import com.telmetec.R

import app.biometric2.c0_2
import app.biometric2.f0_2
import app.biometric2.i_2

import gc.j0_2

import java.util.Collections

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import app.ads.ah_2
import app.ads.c70_2
import app.ads.ci_2
import app.ads.cn0
import app.ads.cs1
import app.ads.dd_2
import app.ads.eo0
import app.ads.g30_2
import app.ads.gn0
import app.ads.hh_2
import app.ads.hk1
import app.ads.jn0
import app.ads.js0
import app.ads.le0_2
import app.ads.mi
import app.ads.pg_2
import app.ads.qu_2
import app.ads.ug_2
import app.ads.xg_2
import app.ads.z41
import app.ads.zg_2

import app.util4.m4_2

open class BiometricAuthHelper : jh.j_2, p.w_2, z41, eo0 {

    companion object {
        /**
         * Takes the activity as owner only when useActivity is true, otherwise or if the activity
         * is null the parent fragment, and throws when neither exists. Factory and creation extras
         * come from the owner when it supplies defaults; otherwise the q5.b_2.a and o5.a_2.b
         * fallbacks are used. The key uses the androidx default-key prefix, so one instance per
         * store is shared with ViewModelProvider.get lookups of the same class.
         */
        @JvmStatic
        fun obtainViewModel(fragment: androidx.fragment.app.o_2, useActivity: Boolean): u.t_2 {
            // Prefer the host activity when asked, otherwise the parent fragment
            var owner: ViewModelStoreOwner? = if (useActivity) fragment.activity else null
            if (owner == null) {
                owner = fragment.parentFragment
            }
            if (owner == null) {
                throw IllegalStateException("view model not found")
            }

            val store = owner.viewModelStore
            val isProvider = owner is androidx.lifecycle.HasDefaultViewModelProviderFactory
            val factory: ViewModelProvider.Factory =
                if (isProvider) (owner as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory else q5.b_2.a
            val extras: androidx.lifecycle.viewmodel.CreationExtras =
                if (isProvider) (owner as androidx.lifecycle.HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else o5.a_2.b

            val provider = bm.c_2(store, factory, extras)
            val targetClass = u.t_2::class
            val keyName = targetClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$keyName"
            return provider.A(targetClass, key) as u.t_2
        }
    }

    /**
     * Untyped receiver; depending on the constructor it is a Uri, fragment manager, StringBuilder,
     * writer, Handler, SparseBooleanArray, action bar or database owner.
     */
    @JvmField
    var target: Any? = null

    /**
     * Per-method meaning: first-item marker, re-entry guard, default direction, built marker,
     * host_activity argument or delete-database switch.
     */
    @JvmField
    var flag: Boolean = false

    constructor(uri: Uri, flag: Boolean, secondFlag: Boolean) {
        target = uri
        this.flag = flag
    }

    /**
     * Starts with flag true, so the first value given to a is written without a leading separator.
     */
    constructor(target: Any?) {
        this.target = target
        flag = true
    }

    /**
     * Leaves flag false; the Boolean only selects this overload.
     */
    constructor(target: Any?, marker: Boolean) {
        this.target = target
    }

    constructor(target: Any?, flag: Boolean, secondFlag: Boolean) {
        this.flag = flag
        this.target = target
    }

    /**
     * Kind 6 prepares a set for add and build; any other kind makes a main-looper Handler for
     * recycle.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> target = SparseBooleanArray()
            else -> target = Handler(Looper.getMainLooper(), f0_2(0))
        }
    }

    /**
     * The flag set here is the answer isRtl gives when no algorithm is present or no strong
     * character is found.
     */
    constructor(algorithm: m4.f_2?, isRtlByDefault: Boolean) : this(algorithm as Any?, false) {
        flag = isRtlByDefault
    }

    constructor()

    /**
     * Joins values with ", ". With flag true, adding 1, 2, then 3 leaves "1, 2, 3", because only
     * the first call clears flag instead of writing the separator.
     */
    override fun a(source: jh.i_2, value: Int) {
        val builder = target as StringBuilder
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(value)
    }

    /**
     * Validates the API level and manager state, finds or adds the fragment tagged
     * androidx.biometric.BiometricFragment, copies the prompt and crypto object into its view
     * model, then picks between fragment.n() and fragment.s().
     */
    fun authenticate(promptInfo: ge.a0_2?, cryptoObject: a3.j_2?) {
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 30 this throws whenever ra.d_2.C(15) is true, before any fragment work.
        if (sdkInt < 30 && ra.d_2.C(15)) {
            throw IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.")
        }
        val manager = target as androidx.fragment.app.y_2?
        if (manager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }
        // Nothing is attached when O() is true; the log text calls this a start after
        // onSaveInstanceState.
        if (manager.O()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        // Reusing the tagged fragment keeps repeated calls from stacking a second instance.
        var fragment = (target as androidx.fragment.app.y_2).D("androidx.biometric.BiometricFragment") as u.n_2?
        if (fragment == null) {
            val hostActivity = flag
            fragment = u.n_2()
            val bundle = Bundle()
            // The host_activity argument comes from flag as it was at construction.
            bundle.putBoolean("host_activity", hostActivity)
            fragment.arguments = bundle
            val transactionManager = target as androidx.fragment.app.y_2
            val transaction = androidx.fragment.app.a_2(transactionManager)
            transaction.f(0, fragment, "androidx.biometric.BiometricFragment", 1)
            transaction.e(true, true)
            val pendingManager = target as androidx.fragment.app.y_2
            pendingManager.A(true)
            pendingManager.E()
        }
        val viewModel = fragment.z
        // Both values are overwritten on each call, so the latest request replaces any earlier
        // one.
        viewModel.c = promptInfo
        viewModel.d = cryptoObject
        if (fragment.l()) {
            fragment.z.h = fragment.getString(R.string.confirm_device_credential_password)
        } else {
            // Clearing h stops a previous call's credential text from carrying into a call where
            // l() is false.
            fragment.z.h = null
        }
        val context = fragment.context
        if (sdkInt == 29) {
            // Without any known biometric sensor the fragment falls back to the device credential
            val fingerprintArguments = fragment.arguments
            val fingerprintContext = fragment.context
            // getBoolean only falls back to the package-manager probe when the argument is absent,
            // so a stored has_fingerprint, has_face or has_iris value wins over detection.
            if (!fingerprintArguments.getBoolean("has_fingerprint",
                    fingerprintContext != null && fingerprintContext.packageManager != null
                    && u.e0_2.a(fingerprintContext.packageManager))) {
                val faceArguments = fragment.arguments
                val faceContext = fragment.context
                if (!faceArguments.getBoolean("has_face",
                        sdkInt >= 29 && faceContext != null && faceContext.packageManager != null
                        && u.f0_2.a(faceContext.packageManager))) {
                    val irisArguments = fragment.arguments
                    val irisContext = fragment.context
                    if (!irisArguments.getBoolean("has_iris",
                            sdkInt >= 29 && irisContext != null && irisContext.packageManager != null
                            && u.f0_2.b(irisContext.packageManager))) {
                        fragment.z.k = true
                        fragment.n()
                        return
                    }
                }
            }
        }
        // s() runs unless l() is true and the t(255) result is nonzero; when z.m is set it is
        // posted through u.m_2 after 600 ms instead of run at once.
        if (!fragment.l() || od.e_2(d5.o_2(context, 4)).t(255) == 0) {
            if (fragment.z.m) {
                fragment.A.postDelayed(u.m_2(fragment), 600L)
                return
            }
            fragment.s()
            return
        }
        fragment.z.k = true
        fragment.n()
    }

    /**
     * Closes the overflow popup and reports the close to the window callback, once per outer call.
     */
    override fun c(menu: p.l, allMenusAreClosing: Boolean) {
        val actionBar = target as k.h0_2
        if (flag) {
            return
        }
        flag = true
        val menuView: ActionMenuView? = actionBar.a.a.z
        if (menuView != null) {
            val presenter = menuView.S
            if (presenter != null) {
                presenter.f()
                val popup = presenter.S
                if (popup != null && popup.b()) {
                    popup.i.dismiss()
                }
            }
        }
        actionBar.b.onPanelClosed(108, menu)
        flag = false
    }

    fun defaultIsRtl(): Boolean {
        return flag
    }

    /**
     * Scans at most count characters and stops at the first strong one; if none is found, or no
     * algorithm is present, it returns the default.
     */
    fun isRtl(count: Int, text: CharSequence?): Boolean {
        // Throws for null text, a negative count or a count beyond the text length.
        if (text == null || count < 0 || text.length - count < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = target as m4.f_2?
        if (algorithm == null) {
            return defaultIsRtl()
        }
        // 0: right-to-left, 1: left-to-right, 2: not yet known
        var state = 2
        var index = 0
        while (index < count && state == 2) {
            val directionality = Character.getDirectionality(text[index])
            val heuristic = m4.g_2.a
            // Java directionality codes: 0, 14 and 15 are left-to-right, embedding and override;
            // 1, 2, 16 and 17 are right-to-left, Arabic, embedding and override. Example: "abc"
            // gives 1 at 'a', so false; "123" stays 2, so the default.
            state = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        if (state != 0) {
            if (state != 1) {
                return defaultIsRtl()
            }
            return false
        }
        return true
    }

    fun resetFlag() {
        flag = false
    }

    fun printByte(value: Byte) {
        (target as i_2).l(value.toLong().toString())
    }

    /**
     * Calls g with position A and 1 before writing, then advances A past the character.
     */
    fun printChar(value: Char) {
        val writer = target as i_2
        writer.g(writer.A, 1)
        (writer.B as CharArray)[writer.A++] = value
    }

    fun printInt(value: Int) {
        (target as i_2).l(value.toLong().toString())
    }

    fun printLong(value: Long) {
        (target as i_2).l(value.toString())
    }

    fun printString(v: String) {
        (target as i_2).l(v)
    }

    override fun m(error: Throwable) {
        hc.k_2.e("Failed to get signals bundle")
    }

    fun printShort(value: Short) {
        (target as i_2).l(value.toLong().toString())
    }

    /**
     * Writes the value in double quotes at position A. Example: "ab" from A=0 leaves "ab" in
     * quotes across slots 0 to 3 and A=4 when no character has a nonzero yo.b0_2.b marker.
     */
    fun printQuoted(value: String) {
        val writer = target as i_2
        writer.g(writer.A, value.length + 2)
        val chars = writer.B as CharArray
        val quoteIndex = writer.A
        val start = quoteIndex + 1
        chars[quoteIndex] = '"'
        val length = value.length
        value.toCharArray(chars, start, 0, length)
        val end = length + start
        for (index in start until end) {
            val c = chars[index]
            val escapeMarkers = yo.b0_2.b
            // Characters whose code lies beyond the marker table are never escaped.
            if (c.code < escapeMarkers.size && escapeMarkers[c.code].toInt() != 0) {
                // Rewrite the rest of the value from the first character that needs escaping
                var position = index
                val valueLength = value.length
                // Restarts at the offending character's offset in the value; characters before it
                // are already in place.
                for (charIndex in index - start until valueLength) {
                    writer.g(position, 2)
                    val charAt = value[charIndex]
                    val markers = yo.b0_2.b
                    if (charAt.code < markers.size) {
                        val marker = markers[charAt.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 writes the replacement string from yo.b0_2.a; any other
                            // nonzero marker writes a backslash followed by the marker as a
                            // character.
                            if (marker.toInt() == 1) {
                                val escaped = yo.b0_2.a[charAt.code]!!
                                writer.g(position, escaped.length)
                                escaped.toCharArray(writer.B as CharArray, position, 0, escaped.length)
                                position += escaped.length
                                writer.A = position
                                continue
                            }
                            val buffer = writer.B as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            writer.A = position
                            continue
                        }
                    }
                    (writer.B as CharArray)[position] = charAt
                    position++
                }
                writer.g(position, 1)
                (writer.B as CharArray)[position] = '"'
                // The escaping path returns here, so the plain closing quote at 345 is only
                // reached when nothing needed escaping.
                writer.A = position + 1
                return
            }
        }
        chars[end] = '"'
        writer.A = end + 1
    }

    /**
     * Runs resource.c() inline only when not already inside recycle and not forced. With flag set
     * during the call, a nested recycle from c() is posted as message 1 to the Handler instead of
     * recursing.
     */
    @Synchronized
    fun recycle(resource: c0_2, forceNextFrame: Boolean) {
        if (!flag && !forceNextFrame) {
            flag = true
            resource.c()
            flag = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun start() {}

    fun stop() {}

    /**
     * After build sets flag, every later add or build passes false to cn0.W.
     */
    fun add(value: Int) {
        cn0.W(!flag)
        (target as SparseBooleanArray).append(value, true)
    }

    /**
     * Reports the open through onMenuOpened and returns true.
     */
    override fun t(menu: p.l): Boolean {
        (target as k.h0_2).b.onMenuOpened(108, menu)
        return true
    }

    fun build(): cs1 {
        cn0.W(!flag)
        flag = true
        return cs1(target as SparseBooleanArray)
    }

    /**
     * The last constructor argument marks the value kind: 0 for long here, 1 for boolean and 3 for
     * string in the next two.
     */
    fun longFlag(name: String, defaultValue: Long): m4_2 {
        val lock = m4_2.g
        return m4_2(this, name, defaultValue, 0)
    }

    fun booleanFlag(name: String, defaultValue: Boolean): m4_2 {
        val lock = m4_2.g
        return m4_2(this, name, defaultValue, 1)
    }

    fun stringFlag(name: String, defaultValue: String?): m4_2 {
        val lock = m4_2.g
        return m4_2(this, name, defaultValue, 3)
    }

    /**
     * With flag true it only deletes OfflineUpload.db and returns null. Otherwise it reads every
     * stored signal and builds a request with counters 0, 1 and 3, the current time and the last
     * request time. It logs that request and version details, then empties the contents table and
     * three counters.
     */
    override fun zza_5(databaseObject: Any?): Any? {
        val offline = target as jn0
        val deleteDatabase = flag
        val database = databaseObject as SQLiteDatabase
        if (deleteDatabase) {
            (offline.A as Context).deleteDatabase("OfflineUpload.db")
            return null
        }
        val signals = ArrayList<Any?>()
        val cursor = database.query("offline_signal_contents", arrayOf("serialized_proto_data"), null, null,
                null, null, null)
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"))
            // Rows that fail to parse are logged and skipped, so the request carries only the
            // readable signals.
            try {
                signals.add(xg_2.P(blob))
            } catch (e: hk1) {
                hc.k_2.e("Unable to deserialize proto from offline signals database:")
                hc.k_2.e(e.message)
            }
        }
        cursor.close()
        val context = offline.A as Context
        val requestBuilder = ah_2.A()
        val packageName = context.packageName
        requestBuilder.b()
        (requestBuilder.A as ah_2).F(packageName)
        val model = Build.MODEL
        requestBuilder.b()
        (requestBuilder.A as ah_2).G()
        val statisticZero = qu_2.o(database, 0)
        requestBuilder.b()
        (requestBuilder.A as ah_2).C(statisticZero)
        requestBuilder.b()
        (requestBuilder.A as ah_2).B(signals)
        val statisticOne = qu_2.o(database, 1)
        requestBuilder.b()
        (requestBuilder.A as ah_2).D(statisticOne)
        val statisticThree = qu_2.o(database, 3)
        requestBuilder.b()
        (requestBuilder.A as ah_2).I(statisticThree)
        val currentTimeMillis = System.currentTimeMillis()
        requestBuilder.b()
        (requestBuilder.A as ah_2).E(currentTimeMillis)
        val statisticCursor = qu_2.B(database, 2)
        val lastRequestTime: Long
        // With no row for statistic 2, the last request time is sent as 0.
        if (statisticCursor.count > 0) {
            statisticCursor.moveToNext()
            lastRequestTime = statisticCursor.getLong(statisticCursor.getColumnIndexOrThrow("value"))
        } else {
            lastRequestTime = 0L
        }
        statisticCursor.close()
        requestBuilder.b()
        (requestBuilder.A as ah_2).H(lastRequestTime)
        val request = requestBuilder.d() as ah_2
        val size = signals.size
        var latestSuccessTime = 0L
        // Keeps the largest N() among signals whose O() is 2. Example: (2, 500), (1, 900) and (2,
        // 700) give 700, which is stored as last_successful_request_time.
        for (index in 0 until size) {
            val signal = signals[index] as xg_2
            if (signal.O() == 2 && signal.N() > latestSuccessTime) {
                latestSuccessTime = signal.N()
            }
        }
        if (latestSuccessTime != 0L) {
            val values = ContentValues()
            values.put("value", latestSuccessTime)
            database.update("offline_signal_statistics", values, "statistic_name = 'last_successful_request_time'",
                    null)
        }
        val logger = offline.B as pg_2
        // Logging happens only while logger.c is true, under the logger's lock; a
        // NullPointerException is reported rather than thrown.
        synchronized(logger) {
            if (logger.c) {
                try {
                    val logBuilder = logger.b
                    logBuilder.b()
                    (logBuilder.A as mi).I(request)
                } catch (e: NullPointerException) {
                    cc.n_2.C.h.f("AdMobClearcutLogger.modify", e)
                }
            }
        }
        val versionInfo = offline.C as hc.a_2
        val detailsBuilder = hh_2.B()
        val firstVersion = versionInfo.A
        detailsBuilder.b()
        (detailsBuilder.A as hh_2).C(firstVersion)
        val secondVersion = versionInfo.B
        detailsBuilder.b()
        (detailsBuilder.A as hh_2).D(secondVersion)
        // Mode is 2 when versionInfo.C is false and 0 when it is true.
        val mode = if (!versionInfo.C) 2 else 0
        detailsBuilder.b()
        (detailsBuilder.A as hh_2).A(mode)
        val details = detailsBuilder.d() as hh_2
        logger.a(dd_2(details, 26))
        logger.b(10004)
        // Deletion follows logging, so an exception thrown earlier leaves the rows and counters
        // for a later pass.
        database.delete("offline_signal_contents", null, null)
        qu_2.D(database, "failed_requests")
        qu_2.D(database, "total_requests")
        qu_2.D(database, "completed_requests")
        return null
    }

    /**
     * Returns early when requester.A reports D(); otherwise it derives ad formats and network
     * details from the signals bundle and queues a js0 task.
     */
    override fun zzb(result: Any?) {
        val requester = target as le0_2
        val signals = result as g30_2
        if ((requester.A as j0_2).D()) {
            return
        }
        val bundle = signals.a
        val adTypesValue = bundle.get("ad_types")
        // ad_types may be a list or a String array; anything else, or a missing key, yields an
        // empty list, and non-string list items are dropped.
        val source: List<*>? = when {
            adTypesValue is List<*> -> adTypesValue
            adTypesValue is Array<*> && adTypesValue.isArrayOf<String>() -> adTypesValue.asList()
            else -> null
        }
        val adTypes: List<*>
        if (source == null) {
            adTypes = Collections.EMPTY_LIST
        } else {
            val strings = ArrayList<String>(source.size)
            for (item in source) {
                if (item is String) {
                    strings.add(item)
                }
            }
            adTypes = Collections.unmodifiableList(strings)
        }
        val formats = ArrayList<ci_2>()
        for (adType in adTypes) {
            // Unknown names map to AD_FORMAT_TYPE_UNSPECIFIED. Example: ["banner", "video"] gives
            // BANNER and then unspecified.
            val formatIndex = when (adType as String) {
                "banner" -> 0
                "native" -> 2
                "rewarded" -> 3
                "interstitial" -> 1
                else -> -1
            }
            formats.add(when (formatIndex) {
                0 -> ci_2.BANNER
                1 -> ci_2.INTERSTITIAL
                2 -> ci_2.NATIVE_APP_INSTALL
                3 -> ci_2.REWARD_BASED_VIDEO_AD
                else -> ci_2.AD_FORMAT_TYPE_UNSPECIFIED
            })
        }
        // The state is read from the device then network sub-bundles, defaulting to -1, and is
        // looked up in le0_2.H with UNSPECIFIED as fallback.
        val networkState = gn0.e("network", gn0.e("device", bundle)).getInt("active_network_state", -1)
        val connectionType = le0_2.H.get(networkState, zg_2.UNSPECIFIED) as zg_2
        val networkBuilder = ug_2.A()
        val cellularState = bundle.getInt("cnt", -2)
        val networkSubtype = bundle.getInt("gnt", 0)
        // A cnt of -1 sets G to 2 and leaves the network info empty. Otherwise G is 1, and cnt 0
        // gives B(2), 1 gives B(3), and any other value, including the missing-key default -2,
        // gives B(1).
        if (cellularState == -1) {
            requester.G = 2
        } else {
            requester.G = 1
            if (cellularState != 0) {
                if (cellularState != 1) {
                    networkBuilder.b()
                    (networkBuilder.A as ug_2).B(1)
                } else {
                    networkBuilder.b()
                    (networkBuilder.A as ug_2).B(3)
                }
            } else {
                networkBuilder.b()
                (networkBuilder.A as ug_2).B(2)
            }
            // Example: gnt 13 gives 4, 3 gives 3, 1 gives 2, and 0 or a missing key gives 1.
            val generation = when (networkSubtype) {
                1, 2, 4, 7, 11, 16 -> 2
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 3
                13 -> 4
                else -> 1
            }
            networkBuilder.b()
            (networkBuilder.A as ug_2).C(generation)
        }
        val networkInfo = networkBuilder.d() as ug_2
        // The task captures flag as it is now, so later changes do not affect a queued task.
        val currentFlag = flag
        val task = js0(this, currentFlag, formats, networkInfo, connectionType)
        (requester.B as c70_2).e(task)
    }
}
