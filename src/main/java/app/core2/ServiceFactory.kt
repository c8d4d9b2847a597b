/*
 * Shared strategy object whose int mode decides which of several unrelated interface methods does
 * what. The companion's hash helpers and its watchdog queue helpers stand alone. scheduleTimeout
 * inserts timeout nodes into a list ordered by deadline under np.e_2.h. awaitNextTimeout is the
 * matching consumer: it waits on np.e_2.i and unlinks the first node once its deadline has passed.
 * Instance methods cover an SMS retriever binder call, key factories, drawing a rectangle, flag
 * reads and scheduler settings.
 */
package app.core2

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Paint
import android.graphics.Path
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.util.Base64
import app.analytics4.AppSignatureReader
import com.google.firebase.perf.config.RemoteConfigManager
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import app.util4.b7_2
import app.util4.d7_2
import app.util4.o8_2
import app.util4.q7_2
import app.util4.q8_2
import app.util4.r7_2
import app.util4.r8_2
import app.util4.s7_2
import app.util4.s8_2
import app.util4.t7_2
import app.util4.t8_2
import app.util4.u7_2
import app.util4.u8
import app.util4.v7_2
import app.util4.v8_2
import app.util4.w8_2
import app.util4.z3_2

class ServiceFactory(@JvmField val mode: Int) : ge.v_2, ke.j_2, h9.q_2, jj.o_2, k9.a0_2, kc.b_2, ld.b_2,
    o5.b_2, en.a_2, mb.b_2, p.w_2, bd.t_2, sg.j_2, sk.d_2, y9.a_2 {

    /**
     * The source argument is ignored; only mode is kept.
     */
    constructor(source: Any?, mode: Int) : this(mode)

    companion object {
        // Preset shared instances for modes 0 to 5, so callers can reuse them instead of
        // allocating.
        @JvmField
        val ZERO_MODE = ServiceFactory(0)
        @JvmField
        val ONE_MODE = ServiceFactory(1)
        @JvmField
        val TWO_MODE = ServiceFactory(2)
        @JvmField
        val THREE_MODE = ServiceFactory(3)
        @JvmField
        val FOUR_MODE = ServiceFactory(4)
        @JvmField
        val FIVE_MODE = ServiceFactory(5)

        @JvmStatic
        fun computeHashKey(context: String?, mSalt: String?): String? {
            val keyProvider: String = AppSignatureReader.TAG
            var rawKey = z0.j0_2.b(context, " ", mSalt)
            try {
                val instance: MessageDigest = MessageDigest.getInstance("SHA-256")
                instance.update(rawKey.toByteArray(StandardCharsets.UTF_8))
                rawKey = Base64.encodeToString(Arrays.copyOfRange(instance.digest(), 0, 9), 3).substring(0, 11)
                String.format("pkg: %s -- hash: %s", context, rawKey)
                return rawKey
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun scheduleTimeout(node: np.e_2, timeoutNanos: Long, node2: Boolean) {
            val lock: ReentrantLock = np.e_2.h
            lock.lock()
            try {
            var remainingNanos: Long
            if (np.e_2.l == null) {
                np.e_2.l = np.e_2()
                val thread: Thread = np.b_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val nanoTime = System.nanoTime()
            if (timeoutNanos != 0L && node2) {
                node.g = minOf(timeoutNanos, node.c() - nanoTime) + nanoTime
            } else {
                node.g = if (timeoutNanos != 0L) {
                    nanoTime + timeoutNanos
                } else {
                    if (!node2) {
                        throw AssertionError()
                    }
                    node.c()
                }
            }
            // Remaining time is compared relative to the same nanoTime, so nanoTime wraparound
            // cannot break the ordering.
            remainingNanos = node.g - nanoTime
            // The queue is ordered by remaining time; find the node to insert after
            var node4: np.e_2 = checkNotNull(np.e_2.l)
            var next: np.e_2?
            while (true) {
                next = node4.f
                // The strict less-than places a node after any node with an equal deadline, so
                // equal deadlines keep their insertion order.
                if (next == null || remainingNanos < next.g - nanoTime) {
                    break
                }
                node4 = next
            }
            node.f = next
            node4.f = node
            // The watchdog only needs waking when the new node becomes the earliest deadline.
            if (node4 === np.e_2.l) {
                np.e_2.i.signal()
            }
            } finally {
                lock.unlock()
            }
        }

        @JvmStatic
        fun computeSaltedHash(context: String?, mSalt: String?): String? {
            val keyProvider: String = AppSignatureReader.TAG
            var rawKey = "$context $mSalt SALT_PLACEHOLDER"
            try {
                val instance: MessageDigest = MessageDigest.getInstance("SHA-256")
                instance.update(rawKey.toByteArray(StandardCharsets.UTF_8))
                rawKey = Base64.encodeToString(Arrays.copyOfRange(instance.digest(), 0, 9), 3).substring(0, 11)
                String.format("pkg: %s -- hash: %s", context, rawKey)
                return rawKey
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): np.e_2? {
            var node2 = np.e_2.l!!.f
            if (node2 == null) {
                val nanoTime = System.nanoTime()
                np.e_2.i.await(np.e_2.j, TimeUnit.MILLISECONDS)
                return if (np.e_2.l!!.f == null && System.nanoTime() - nanoTime >= np.e_2.k) {
                    np.e_2.l
                } else null
            }
            var head: np.e_2?
            val nanoTime2 = System.nanoTime()
            val remainingNanos = node2.g - nanoTime2
            // If the first deadline is still ahead, it sleeps for the remainder and returns null
            // so the caller checks again, since another node may have been inserted in front.
            return if (remainingNanos > 0) {
                np.e_2.i.await(remainingNanos, TimeUnit.NANOSECONDS)
                null
            } else {
                // An expired first node is unlinked from the head, marked with state 2 and
                // returned to the caller.
                head = np.e_2.l
                head!!.f = node2.f
                node2.f = null
                node2.e = 2
                node2
            }
        }

        @JvmStatic
        fun createHorizontalBounds(list: List<*>): w1.a0_2 {
            // Each offset packs the raw bits of x in the high half and of y in the low half
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            val end = (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            return w1.a0_2(list, start, end)
        }

        @JvmStatic
        fun createVerticalBounds(list: List<*>): w1.a0_2 {
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            val end = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() and 0xffffffffL)
            return w1.a0_2(list, start, end)
        }
    }

    /**
     * Sends transaction code 1 to the SMS retriever service with callback as the only argument.
     * readException rethrows any exception the remote side reported. Both parcels are recycled in
     * finally, even when transact throws.
     */
    override fun accept(client: Any, completionSource: Any) {
        val gmsClient: cd.f_2 = client as qd.a_2
        val taskSource = completionSource as ke.l
        val service: qd.e_2 = gmsClient.service as qd.e_2
        val callback = od.f_2(1, taskSource)
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        qd.d_2.a
        obtain.writeStrongBinder(callback)
        val obtain2: Parcel = Parcel.obtain()
        try {
            service.z.transact(1, obtain, obtain2, 0)
            obtain2.readException()
        } finally {
            obtain.recycle()
            obtain2.recycle()
        }
        return
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun b(algorithm: String, provider: Provider?): Any? {
        // A null provider falls back to the platform's default provider lookup for the algorithm.
        return if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
    }

    override fun c(source: p.l, flag: Boolean) {
        return
    }

    override fun a(context: Context, resName: String, resType: Boolean): Int {
        return ld.d_2.d(context, resName, resType)
    }

    override fun d(context: Context, resType: String): Int {
        return ld.d_2.a(context, resType)
    }

    override fun e(): Any {
        return ArrayList<Any>()
    }

    /**
     * Traces the rectangle corners top-left, top-right, bottom-right, bottom-left and closes the
     * path before drawing it with paint.
     */
    override fun f(drawTarget: jk.a_2, paint: Paint, path: Path, left: Float, top: Float, right: Float, bottom: Float) {
        path.moveTo(left, top)
        path.lineTo(right, top)
        path.lineTo(right, bottom)
        path.lineTo(left, bottom)
        path.close()
        drawTarget.c.drawPath(path, paint)
    }

    override fun zza(): Any {
        // Each mode reads a different flag provider. Mode 2 narrows its Long value to Int, and the
        // others return a Boolean. Any mode above 4 takes the else branch, which skips the
        // ge.f0_2.a access.
        return when (mode) {
            0 -> {
                ge.f0_2.a
                t7_2.A.z.z as u7_2
                v7_2.c.b() as Boolean
            }
            1 -> {
                ge.f0_2.a
                q7_2.A.z.z as r7_2
                s7_2.a.b() as Boolean
            }
            2 -> {
                ge.f0_2.a
                b7_2.A.get()
                (d7_2.m0.b() as Long).toInt()
            }
            3 -> {
                ge.f0_2.a
                o8_2.A.get()
                q8_2.e.b() as Boolean
            }
            4 -> {
                ge.f0_2.a
                u8.A.z.z as v8_2
                w8_2.a.b() as Boolean
            }
            else -> {
                r8_2.A.z.z as s8_2
                t8_2.a.b() as Boolean
            }
        }
    }

    override fun get(): Any {
        when (mode) {
            // Mode 15 returns the shared RemoteConfigManager after passing it to lq.k_2.k. Every
            // other mode builds scheduler settings.
            15 -> {
                val fireInstance: RemoteConfigManager = RemoteConfigManager.getInstance()
                lq.k_2.k(fireInstance)
                return fireInstance
            }
            else -> {
                val clock: ge.z_2 = ge.z_2(23, 0.toByte())
                val hashMap3: HashMap<hb.d_2, qb.b_2> = HashMap()
                val emptySet: Set<*>? = Collections.EMPTY_SET
                if (emptySet == null) {
                    throw NullPointerException("Null flags")
                }
                // DEFAULT and HIGHEST get no flags. VERY_LOW is the only priority with a flag,
                // DEVICE_IDLE, and its first two values are both 86400000.
                hashMap3[hb.d_2.DEFAULT] = qb.b_2(30000, 86400000, emptySet)
                if (emptySet == null) {
                    throw NullPointerException("Null flags")
                }
                hashMap3[hb.d_2.HIGHEST] = qb.b_2(1000, 86400000, emptySet)
                if (emptySet == null) {
                    throw NullPointerException("Null flags")
                }
                val deviceIdleFlags: Set<qb.d_2>? =
                    Collections.unmodifiableSet(HashSet(listOf(qb.d_2.DEVICE_IDLE)))
                if (deviceIdleFlags == null) {
                    throw NullPointerException("Null flags")
                }
                hashMap3[hb.d_2.VERY_LOW] = qb.b_2(
                    86400000,
                    86400000,
                    deviceIdleFlags
                )
                // Guards against an hb.d_2 with more priorities than the three configured here:
                // any unconfigured priority makes construction fail.
                if (hashMap3.keys.size < hb.d_2.values().size) {
                    throw java.lang.IllegalStateException("Not all priorities have been configured")
                } else {
                    val hashMap = HashMap<Any?, Any?>()
                    return qb.a_2(clock, hashMap3)
                }
            }
        }
    }

    override fun v(): Any {
        return when (mode) {
            // Mode 8 gives insertion-ordered set semantics. Every other mode gives a map sorted by
            // key, which needs mutually comparable keys.
            8 -> LinkedHashSet<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun i(retriever: MediaMetadataRetriever, descriptor: Any) {
        // Passing the start offset and length reads only this asset's bytes, not the whole
        // underlying file.
        retriever.setDataSource((descriptor as AssetFileDescriptor).fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun then(result: Any?): ke.k_2<*>? {
        // The incoming result is ignored, and TRUE is always handed on through z3_2.y.
        return z3_2.y(java.lang.Boolean.TRUE)
    }

    override fun k(registry: h9.v_2): h9.p_2 {
        // Looks up the registry's loader from h9.f_2 to InputStream and wraps it in h9.x_2 with
        // argument 1.
        return h9.x_2(registry.b(h9.f_2::class.java, InputStream::class.java), 1)
    }


    /**
     * Only loggingBehavior reaches ea.k_2.g; priority, tag and string are not passed on.
     */
    fun logRaw(loggingBehavior: ea.x_2?, priority: Int, tag: String, string: String) {
        ea.k_2.g(loggingBehavior)
    }

    fun logDebug(loggingBehavior: ea.x_2?, tag: String, string: String) {
        // Priority 3 matches android.util.Log.DEBUG.
        logRaw(loggingBehavior, 3, tag, string)
    }

    fun logFormatted(
        logging: ea.x_2?,
        tag: String,
        format: String?,
        vararg args: Any?
    ) {
        synchronized(ea.k_2.b) {
        }
    }

    @Synchronized
    fun clearAccessToken(accessToken: String) {
        ea.k_2.g(ea.x_2.INCLUDE_ACCESS_TOKENS)
        redactToken(accessToken)
    }

    @Synchronized
    fun redactToken(original: String) {
        // Records in wa.p_2.d that the token maps to the fixed replacement text. A repeated token
        // simply overwrites its earlier entry.
        wa.p_2.d[original] = "ACCESS_TOKEN_REMOVED"
    }

    override fun t(source: p.l): Boolean {
        // Always false, whatever the source.
        return false
    }
}
