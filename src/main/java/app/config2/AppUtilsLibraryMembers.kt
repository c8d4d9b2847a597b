package app.config2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.view.View
import android.text.TextUtils
import layout.HorizontalAlignElement
import layout.LayoutWeightElement
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ixvivan.q_2
import app.ixvivan.v0_2
import ixsavex.response.p0_2
import bd.g1_2
import bd.m_2
import c1.a0_2
import c1.m0_2
import androidx.compose.runtime.Composer
import cd.g0_2
import app.ui.util.d_2
import com.telmetec.R
import app.navigation.d0_2
import app.core.k_2
import app.core.o_2
import kotlinx.coroutines.CoroutineScope
import app.screens.p_2
import i0.k1_2
import j7.j_2
import k7.g_2
import app.sync.p4_2
import lm.s_2
import m2.q0_2
import app.ads.te_2
import app.ads.vo0
import ixvezo.member.response.f_2
import q.y2_2
import app.map.b1_2
import rg.a1_2
import rg.b0_2
import rg.d1_2
import rg.h_2
import rg.p1_2
import rg.w_2
import rg.y_2
import rg.z_2
import app.billing.pricing.OptionLabel
import app.config4.u_2
import app.util4.c5_2
import app.util4.n_2
import z0.f7_2
import z0.g7_2
import z0.j0_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import app.analytics4.f0_2
import c1.*
import z0.*
import w1.*
import z2.*

/**
 * Members that R8 merged into AppUtils from library internals: Google Play services (the maps creator and its module
 * context, listener holders, the instant-app check), protobuf-lite's array decoders, the Facebook SDK's instrument
 * cache and report upload, OkHttp's status-line parser, Coil's rememberAsyncImagePainter, appcompat's tooltip
 * handler, fragment's activity-animation lookup, an ASCII lowercaser, the measurement script runtime's array
 * reduce/iterate, a default-instance getter, a checked Long add and HandlerCompat's async handler. The served
 * libraries have them; this file stays out of the build (build/left-out.txt). Nothing in the tree calls them (the
 * maps-compose attribution that called getCreator goes through MapsApiSettings).
 */
object AppUtilsLibraryMembers {

    /**
     * The application context for which instantAppCache was computed. isInstantApp recomputes when
     * called with a different application context.
     */
    @JvmField var appContext: Context? = null
    /**

     * The loaded maps module context. Once set, it is returned for every later getMapsContext call
     * whatever the renderer argument; getCreator clears it before switching to renderer 1.
     */
    @JvmField var mapsContext: Context? = null
    /**

     * Set by the first getCreator that gets past the availability check. Later calls return it
     * without repeating that check.
     */
    @JvmField var mapsCreator: d_2? = null
    /**

     * Null until isInstantApp has computed a result for appContext.
     */
    @JvmField var instantAppCache: Boolean? = null


    @JvmStatic
    fun createListenerHolder(listener: Any?, label: String?): m_2 {
        g0_2.j(listener, "Listener must not be null")
        g0_2.g(label, "Listener type must not be empty")
        return m_2(listener, label)
    }

    /**
     * Reads a length-prefixed byte field starting at index: a varint length, then that many bytes.
     * The bytes go to registers.C and the index just past them is returned. Example: bytes 03 61
     * 62 63 at index 0 give length 3, data starting at index 1, and a return value of 4.
     */
    @JvmStatic
    @Throws(b0_2::class)
    fun readBytesField(bytes: ByteArray, index: Int, registers: ib.b_2): Int {
        val idx = readVarint32(bytes, index, registers)
        val len = registers.B
        // registers.B is an Int, so a length varint above Int.MAX_VALUE arrives negative and is
        // rejected here.
        if (len < 0) throw b0_2.e()
        // The bound is the end of the whole array, not an enclosing message limit.
        if (len > bytes.size - idx) throw b0_2.g()
        // Zero length stores the shared h_2.A value and returns the index after the length,
        // without calling h_2.j.
        if (len == 0) {
            registers.C = h_2.A
            return idx
        }
        registers.C = h_2.j(idx, bytes, len)
        return idx + len
    }

    /**
     * Little-endian: the byte at pos is the lowest. pos through pos + 3 must lie inside the array.
     * Example: 01 00 00 80 gives 0x80000001, which is negative as an Int.
     */
    @JvmStatic
    fun readFixed32(pos: Int, bytes: ByteArray): Int {
        // The 0xFF mask drops the sign extension of Byte.toInt(). Without it, a byte such as 0x80
        // would set every higher bit of the result.
        return (bytes[pos].toInt() and 0xFF) or
                ((bytes[pos + 1].toInt() and 0xFF) shl 8) or
                ((bytes[pos + 2].toInt() and 0xFF) shl 16) or
                ((bytes[pos + 3].toInt() and 0xFF) shl 24)
    }

    /**
     * Little-endian over eight bytes starting at pos, masked for the same reason as readFixed32.
     * Example: seven FF bytes followed by 7F give Long.MAX_VALUE.
     */
    @JvmStatic
    fun readFixed64(pos: Int, bytes: ByteArray): Long {
        return (bytes[pos].toLong() and 0xFFL) or
                ((bytes[pos + 1].toLong() and 0xFFL) shl 8) or
                ((bytes[pos + 2].toLong() and 0xFFL) shl 16) or
                ((bytes[pos + 3].toLong() and 0xFFL) shl 24) or
                ((bytes[pos + 4].toLong() and 0xFFL) shl 32) or
                ((bytes[pos + 5].toLong() and 0xFFL) shl 40) or
                ((bytes[pos + 6].toLong() and 0xFFL) shl 48) or
                ((bytes[pos + 7].toLong() and 0xFFL) shl 56)
    }

    /**
     * Decodes consecutive repeated length-delimited messages that share tag. The caller has
     * already consumed the tag of the first one, so that one is decoded without a check. Each
     * message is created by schema.d(), filled, passed to schema.b and appended to list.
     */
    @JvmStatic
    @Throws(b0_2::class)
    fun decodeMessageList(
        schema: a1_2,
        tag: Int,
        bytes: ByteArray,
        position: Int,
        limit: Int,
        list: y_2,
        registers: ib.b_2
    ): Int {
        val first = schema.d()
        var pos = decodeMessageField(first, schema, bytes, position, limit, registers)
        schema.b(first)
        registers.C = first
        list.add(first)
        // Each pass peeks the next tag. When it differs, the loop stops with pos still pointing at
        // that tag, so the caller reads it again rather than losing it.
        while (pos < limit) {
            val next = readVarint32(bytes, pos, registers)
            if (tag != registers.B) {
                break
            }
            val message = schema.d()
            pos = decodeMessageField(message, schema, bytes, next, limit, registers)
            schema.b(message)
            registers.C = message
            list.add(message)
        }
        // The return value is the position after the last message taken, never after a peeked tag
        // that did not match.
        return pos
    }

    /**
     * Same framing as readBytesField, but produces a String in the z_2.a charset. An empty length
     * yields "" without reading past the length.
     */
    @JvmStatic
    @Throws(b0_2::class)
    fun decodeString(bytes: ByteArray, index: Int, registers: ib.b_2): Int {
        val idx = readVarint32(bytes, index, registers)
        val len = registers.B
        if (len < 0) throw b0_2.e()
        if (len == 0) {
            registers.C = ""
            return idx
        }
        registers.C = String(bytes, idx, len, z_2.a)
        return idx + len
    }

    /**
     * Same framing as decodeString; the bytes are converted by p1_2.a.z instead of the String
     * constructor.
     */
    @JvmStatic
    @Throws(b0_2::class)
    fun decodeUtf8String(bytes: ByteArray, index: Int, registers: ib.b_2): Int {
        val idx = readVarint32(bytes, index, registers)
        val len = registers.B
        if (len < 0) throw b0_2.e()
        if (len == 0) {
            registers.C = ""
            return idx
        }
        registers.C = p1_2.a.z(idx, bytes, len)
        return idx + len
    }

    /**
     * Keeps a field the schema does not know in fields, under its full tag. The wire type is tag
     * and 7: 0 is a varint read as 64 bits, 1 is eight fixed bytes, 2 is length-delimited bytes, 3
     * is a group read recursively, and 5 is four fixed bytes. Type 4 (end group) and types 6 and 7
     * throw here; an end-group tag is only accepted inside the group loop. Example: tag 0x0A is
     * field 1, wire type 2.
     */
    @JvmStatic
    @Throws(b0_2::class)
    fun decodeUnknownField(
        tag: Int,
        bytes: ByteArray,
        position: Int,
        limit: Int,
        fields: d1_2,
        registers: ib.b_2
    ): Int {
        var pos = position
        // Field number 0 is not a valid tag.
        if ((tag ushr 3) == 0) {
            throw b0_2.a()
        }
        val wireType = tag and 7
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw b0_2.a()
                        }
                        fields.d(tag, readFixed32(pos, bytes))
                        pos += 4
                        return pos
                    }
                    // Start group: read nested fields until the matching end-group tag.
                    val group = d1_2.c()
                    // Same field number with wire type 4. Example: start tag 0x0B (field 1, type
                    // 3) expects end tag 0x0C.
                    val endTag = (tag and 7.inv()) or 4
                    var innerTag = 0
                    // Nested unknown fields are stored in group, not in fields; the recursion
                    // handles groups inside groups.
                    while (pos < limit) {
                        pos = readVarint32(bytes, pos, registers)
                        innerTag = registers.B
                        if (innerTag == endTag) {
                            break
                        }
                        pos = decodeUnknownField(innerTag, bytes, pos, limit, group, registers)
                    }
                    // Running out of input before the end tag, or a nested field overrunning
                    // limit, throws instead of storing a partial group.
                    if (pos > limit || innerTag != endTag) {
                        throw b0_2.f()
                    }
                    fields.d(tag, group)
                    return pos
                }
                // Wire type 2 is length-delimited and is checked against the array size, as in
                // readBytesField.
                val start = readVarint32(bytes, pos, registers)
                val length = registers.B
                if (length < 0) {
                    throw b0_2.e()
                }
                if (length > bytes.size - start) {
                    throw b0_2.g()
                }
                if (length == 0) {
                    fields.d(tag, h_2.A)
                } else {
                    fields.d(tag, h_2.j(start, bytes, length))
                }
                return start + length
            }
            // Wire type 1 is eight little-endian bytes.
            fields.d(tag, readFixed64(pos, bytes))
            pos += 8
            return pos
        }
        // Wire type 0 keeps the value as 64 bits in registers.A, so negative ints encoded in ten
        // bytes survive intact.
        val next = readVarint64(bytes, pos, registers)
        fields.d(tag, registers.A)
        return next
    }

    /**
     * Continues a varint whose first byte, with its top bit set, is firstByte; position is the
     * index of the second byte. Each byte adds 7 bits, lowest group first, and a byte with the top
     * bit clear ends the value. The result goes to registers.B and the index after the last byte
     * is returned. Example: AC 02 gives 0x2C or (2 shl 7) = 300 and returns position + 1.
     */
    @JvmStatic
    fun decodeVarint32(firstByte: Int, position: Int, registers: ib.b_2, bytes: ByteArray): Int {
        val low = firstByte and 0x7f
        val pos1 = position + 1
        val byte1 = bytes[position]
        // A non-negative Byte has its top bit clear, so it is the last byte and needs no 0x7f
        // mask.
        if (byte1 >= 0) {
            registers.B = low or (byte1.toInt() shl 7)
            return pos1
        }
        val value1 = low or ((byte1.toInt() and 0x7f) shl 7)
        val pos2 = position + 2
        val byte2 = bytes[pos1]
        if (byte2 >= 0) {
            registers.B = value1 or (byte2.toInt() shl 14)
            return pos2
        }
        val value2 = value1 or ((byte2.toInt() and 0x7f) shl 14)
        val pos3 = position + 3
        val byte3 = bytes[pos2]
        if (byte3 >= 0) {
            registers.B = value2 or (byte3.toInt() shl 21)
            return pos3
        }
        val value3 = value2 or ((byte3.toInt() and 0x7f) shl 21)
        var pos4 = position + 4
        val byte4 = bytes[pos3]
        if (byte4 >= 0) {
            // Only the low 4 bits of the fifth byte fit in an Int; bits shifted past 31 are
            // dropped.
            registers.B = value3 or (byte4.toInt() shl 28)
            return pos4
        }
        val value4 = value3 or ((byte4.toInt() and 0x7f) shl 28)
        // Skip the remaining continuation bytes of an over-long varint.
        var next: Int
        // The loop stops only at a byte with its top bit clear; running off the end of the array
        // throws ArrayIndexOutOfBoundsException.
        while (true) {
            next = pos4 + 1
            if (bytes[pos4] >= 0) {
                break
            }
            pos4 = next
        }
        // The skipped bytes are consumed but do not change the 32-bit value, so a negative int
        // written as a ten-byte varint still decodes to its low 32 bits.
        registers.B = value4
        return next
    }

    /**
     * Reads a varint into registers.B and returns the index after it. Values 0 to 127 take one
     * byte and never reach decodeVarint32. Example: 08 at index gives 8 and returns index + 1.
     */
    @JvmStatic
    fun readVarint32(bytes: ByteArray, index: Int, registers: ib.b_2): Int {
        val next = index + 1
        val first = bytes[index]
        if (first >= 0) {
            registers.B = first.toInt()
            return next
        }
        return decodeVarint32(first.toInt(), next, registers, bytes)
    }

    /**
     * Unpacked repeated varint field whose first tag the caller has already read. list must be a
     * w_2; any other y_2 fails the cast with ClassCastException.
     */
    @JvmStatic
    fun decodeVarint32List(
        tag: Int,
        bytes: ByteArray,
        position: Int,
        limit: Int,
        list: y_2,
        registers: ib.b_2
    ): Int {
        val intList = list as w_2
        var pos = readVarint32(bytes, position, registers)
        intList.i(registers.B)
        while (pos < limit) {
            val next = readVarint32(bytes, pos, registers)
            // Same peek as in decodeMessageList: a different tag ends the run and leaves pos at
            // that tag.
            if (tag != registers.B) {
                break
            }
            pos = readVarint32(bytes, next, registers)
            intList.i(registers.B)
        }
        return pos
    }

    /**
     * Reads a varint of up to 64 bits into registers.A and returns the index after it.
     */
    @JvmStatic
    fun readVarint64(bytes: ByteArray, index: Int, registers: ib.b_2): Int {
        val next = index + 1
        val first = bytes[index].toLong()
        if (first >= 0L) {
            registers.A = first
            return next
        }
        // first is a sign-extended Long here, so the 0x7f mask below removes both the continuation
        // bit and the extension.
        var pos = index + 2
        var current = bytes[next]
        var value = (first and 0x7fL) or ((current.toInt() and 0x7f).toLong() shl 7)
        var shift = 7
        // shift grows by 7 per continuation byte. On the tenth byte it reaches 63, so only that
        // byte's lowest bit lands in the result. Example: nine FF bytes followed by 01 decode to
        // -1.
        while (current < 0) {
            current = bytes[pos]
            shift += 7
            value = value or ((current.toInt() and 0x7f).toLong() shl shift)
            pos++
        }
        registers.A = value
        return pos
    }

    /**
     * A null name, or a cache directory that cannot be created, does nothing. A failed delete is
     * not reported.
     */
    @JvmStatic
    fun deleteInstrumentFile(name: String?) {
        val dir = getInstrumentCacheDir() ?: return
        if (name != null) {
            File(dir, name).delete()
        }
    }

    /**
     * Returns <cacheDir>/instrument, creating it on first use. Returns null only when the
     * directory does not exist and mkdirs fails.
     */
    @JvmStatic
    fun getInstrumentCacheDir(): File? {
        val ctx = k_2.a()
        val dir = File(ctx.cacheDir, "instrument")
        if (dir.exists()) return dir
        return if (dir.mkdirs()) dir else null
    }

    @JvmStatic
    fun getDefaultInstance(): s_2 {
        return s_2.c
    }

    /**
     * Matches by class-name prefix only; the method name is not checked.
     */
    @JvmStatic
    fun isFacebookStackFrame(frame: StackTraceElement): Boolean {
        val name = frame.className
        return name.startsWith("com.facebook") || name.startsWith("com.meta")
    }

    /**
     * Cached per application context: a repeated call with the same context returns the stored
     * answer, and a different one recomputes. When hd.b_2.h() is true the answer comes from
     * PackageManager.isInstantApp; otherwise it depends on whether the InstantAppsRuntime class
     * can be loaded.
     */
    @JvmStatic
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val cachedContext = appContext
        if (cachedContext != null) {
            val cached = instantAppCache
            if (cached != null && cachedContext === applicationContext) {
                return cached
            }
        }
        // Cleared before recomputing, so if the lookup throws, the cache stays empty and the next
        // call tries again.
        instantAppCache = null
        if (hd.b_2.h()) {
            instantAppCache = applicationContext.packageManager.isInstantApp
        } else {
            try {
                // Loaded through the caller's class loader, not the application context's.
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppCache = true
            } catch (e: ClassNotFoundException) {
                instantAppCache = false
            }
        }
        appContext = applicationContext
        return instantAppCache!!
    }

    /** True when the thread runs SDK code other than codeless/suggested-events click handlers. */
    @JvmStatic
    fun isSdkRelatedThread(thread: Thread): Boolean {
        // getStackTrace returns an empty array for a thread that has not started or has ended,
        // which gives false.
        val stackTrace = thread.stackTrace
        if (stackTrace != null) {
            for (element in stackTrace) {
                // Codeless and suggested-events frames count only when the method is not a click
                // or touch handler; such handler frames are skipped and the scan moves to the next
                // frame. Any other matching frame returns true at once.
                if (isFacebookStackFrame(element)) {
                    val className = element.className
                    if (!className.startsWith("com.facebook.appevents.codeless")) {
                        if (!className.startsWith("com.facebook.appevents.suggestedevents")) {
                            return true
                        }
                    }
                    val methodName = element.methodName
                    if (methodName.startsWith("onClick")) {
                        continue
                    }
                    if (methodName.startsWith("onItemClick")) {
                        continue
                    }
                    if (methodName.startsWith("onTouch")) {
                        continue
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads a length varint, then has schema.i fill message from the bytes in [pos, end). The
     * message is stored in registers.C and end is returned, so the caller resumes right after the
     * nested message.
     */
    @JvmStatic
    @Throws(b0_2::class)
    fun decodeMessageField(
        message: Any?,
        schema: a1_2,
        bytes: ByteArray,
        position: Int,
        limit: Int,
        registers: ib.b_2
    ): Int {
        var pos = position + 1
        var length = bytes[position].toInt()
        // A negative first byte means the length continues; decodeVarint32 takes that byte and the
        // index of the next one.
        if (length < 0) {
            pos = decodeVarint32(length, pos, registers, bytes)
            length = registers.B
        }
        // The bound is the caller's limit rather than the array size. Example: with limit 10 and
        // the length read ending at pos 2, a length of 9 throws because only 8 bytes remain.
        if (length < 0 || length > limit - pos) {
            throw b0_2.g()
        }
        val end = pos + length
        schema.i(message, bytes, pos, end, registers)
        registers.C = message
        return end
    }

    /**
     * Parses lines of the form "HTTP/1.0 200 OK", "HTTP/1.1 404 Not Found" or "ICY 200 OK". The
     * code is exactly three characters and the reason phrase is optional. ICY lines are reported
     * as HTTP_1_0. Any other shape, including other HTTP/1 minor versions, throws
     * ProtocolException with the whole line. Example: "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404
     * and "Not Found".
     */
    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): g1_2 {
        val isHttp1 = statusLine.startsWith("HTTP/1.")
        var protocol = ap.y_2.HTTP_1_0
        val codeStart: Int
        if (isHttp1) {
            // "HTTP/1.x " is nine characters: index 7 holds the minor version digit and index 8
            // the space.
            codeStart = 9
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // '0' has code 48, so "HTTP/1.1" gives 1.
            val minorVersion = statusLine[7].code - 48
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol = ap.y_2.HTTP_1_1
            }
        } else {
            if (!statusLine.startsWith("ICY ")) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // "ICY " is four characters, so the code starts at index 4.
            codeStart = 4
        }
        val codeEnd = codeStart + 3
        if (statusLine.length < codeEnd) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val code = try {
            Integer.parseInt(statusLine.substring(codeStart, codeEnd))
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val message: String
        // A character after the code must be a space, so "HTTP/1.1 2000" is rejected. A line
        // ending right after the code gets an empty message.
        if (statusLine.length > codeEnd) {
            if (statusLine[codeEnd] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // codeStart + 4 is the index after the space. Example: "ICY 200 OK" yields "OK".
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
        return g1_2(protocol, code, message)
    }

    /**
     * Reads name from the instrument cache directory as JSON. Any exception, including a missing
     * file or invalid JSON, deletes the file and returns null, so a bad entry is not parsed again.
     */
    @JvmStatic
    fun readJsonFile(name: String): JSONObject? {
        val dir = getInstrumentCacheDir() ?: return null
        val file = File(dir, name)
        return try {
            JSONObject(u_2.x(FileInputStream(file)))
        } catch (e: Exception) {
            deleteInstrumentFile(name)
            null
        }
    }

    /**
     * Bits of defaults: 0x10 makes the error painter also serve as fallback, 0x40 drops onSuccess
     * and 0x80 drops onError. contentScale is always m2.j_2.b.
     */
    @JvmStatic
    fun rememberAsyncImagePainter(
        model: coil3.request.ImageRequest,
        imageLoader: i7.m_2,
        error: b2.b_2?,
        fallback: b2.b_2?,
        onSuccess: Function1<*, *>?,
        onError: Function1<*, *>?,
        composer: Composer,
        defaults: Int
    ): j_2 {
        val contentScale: q0_2 = m2.j_2.b
        var fallbackPainter = fallback
        if ((defaults and 0x10) != 0) {
            fallbackPainter = error
        }
        var stateListener: q_2? = null
        var successCallback = onSuccess
        if ((defaults and 0x40) != 0) {
            successCallback = null
        }
        var errorCallback = onError
        if ((defaults and 0x80) != 0) {
            errorCallback = null
        }
        val localConfig = composer.l(j7.q_2.a) as j7.b_2
        // With neither painter given, j_2.U is the transform; otherwise it is a q_2 holding both.
        val transform: Function1<*, *> =
            if (error == null && fallbackPainter == null) j_2.U else q_2(null, fallbackPainter, error, 26)
        if (successCallback != null || errorCallback != null) {
            stateListener = q_2(null, successCallback, errorCallback, 27)
        }
        composer.Z(-1242991349)
        // endSection runs in finally, so the section is closed on the same thread even if building
        // the painter throws. Sections must pair up on one thread.
        Trace.beginSection("rememberAsyncImagePainter")
        val painter: j_2 = try {
            val resolvedRequest = g_2.c(model, composer)
            g_2.e(resolvedRequest)
            val input = j7.c_2(imageLoader, resolvedRequest, localConfig)
            var remembered = composer.N()
            val empty = c1.m_2.a
            // A j_2 is created only when composer.N() returns the c1.m_2.a marker. Later passes
            // reuse that instance, reassign its fields and call m with the new input.
            if (remembered === empty) {
                remembered = j_2(input)
                composer.k0(remembered)
            }
            val rememberedPainter = remembered as j_2
            var scopeHolder = composer.N()
            if (scopeHolder === empty) {
                val coroutineScope = m0_2.h(EmptyCoroutineContext, composer)
                scopeHolder = a0_2(coroutineScope)
                composer.k0(scopeHolder)
            }
            rememberedPainter.K = (scopeHolder as a0_2).z
            rememberedPainter.L = transform
            rememberedPainter.M = stateListener
            rememberedPainter.N = contentScale
            rememberedPainter.O = 1
            rememberedPainter.P = g_2.a(composer)
            rememberedPainter.m(input)
            composer.q(false)
            rememberedPainter
        } finally {
            Trace.endSection()
        }
        return painter
    }

    /**
     * Sends nothing for an empty array. The reports go under key as one JSON string, not as a
     * nested array. Every entry of u_2.l() is copied in afterwards and replaces a same-named key,
     * key included. A JSONException while building drops the whole send. The request path is
     * k_2.b() followed by "/instruments".
     */
    @JvmStatic
    fun sendReports(key: String?, reports: JSONArray, callback: o_2?) {
        if (reports.length() != 0) {
            val params = JSONObject()
            try {
                params.put(key, reports.toString())
                val extraParams = u_2.l()
                if (extraParams != null) {
                    val keys = extraParams.keys()
                    while (keys.hasNext()) {
                        val name = keys.next()
                        params.put(name, extraParams.get(name))
                    }
                }
            } catch (e: JSONException) {
                return
            }
            zh.d_2.n(null, String.format("%s/instruments", k_2.b()), params, callback).d()
        }
    }

    /**
     * On API 26 and above the platform tooltip is used. Below that, a pending y2_2.J bound to this
     * view is cleared first. Null or empty text (TextUtils.isEmpty covers both) also dismisses an
     * active y2_2.K for this view and removes the long-click and hover listeners. Any other text
     * creates a y2_2 for the view.
     */
    @JvmStatic
    fun setTooltipText(view: View, text: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.tooltipText = text
            return
        }
        val pendingHandler = y2_2.J
        if (pendingHandler != null && pendingHandler.z === view) {
            y2_2.b(null)
        }
        if (TextUtils.isEmpty(text)) {
            val activeHandler = y2_2.K
            if (activeHandler != null && activeHandler.z === view) {
                activeHandler.a()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
            return
        }
        y2_2(view, text)
    }

    /**
     * Reads attr from the Animation_Activity style and returns its resource id, or -1 when the
     * style does not define it. The TypedArray is recycled before returning and cannot be read
     * afterwards.
     */
    @JvmStatic
    fun getStyledResourceId(context: Context, attr: Int): Int {
        val a = context.obtainStyledAttributes(
            android.R.style.Animation_Activity,
            intArrayOf(attr)
        )
        val resId = a.getResourceId(0, -1)
        a.recycle()
        return resId
    }

    /**
     * Lowercases only 'A' to 'Z' and leaves every other character untouched, non-ASCII letters
     * included, so the result does not depend on the default Locale. Returns the same instance
     * when there is no uppercase ASCII letter. Example: "AbC-É" gives "abc-É".
     */
    @JvmStatic
    fun toLowerCaseAscii(input: String): String {
        val length = input.length
        var index = 0
        while (true) {
            if (index >= length) return input
            // Characters before the first uppercase letter are already correct, so copying starts
            // there.
            if (input[index] in 'A'..'Z') {
                val chars = input.toCharArray()
                while (index < length) {
                    val c = chars[index]
                    if (c in 'A'..'Z') {
                        // Flipping bit 0x20 maps 'A' (0x41) to 'a' (0x61). It is applied only
                        // inside the range check, since on a lowercase letter it would uppercase
                        // it.
                        chars[index] = (c.code xor 0x20).toChar()
                    }
                    index++
                }
                return String(chars)
            }
            index++
        }
    }

    /**
     * Writes content as UTF-8 (the default of Kotlin's String.toByteArray), replacing any existing
     * file. Null arguments or a missing cache directory write nothing, and I/O errors are
     * swallowed, so callers cannot tell whether the file was written.
     */
    @JvmStatic
    fun writeCacheFile(name: String?, content: String?) {
        val dir = getInstrumentCacheDir() ?: return
        if (name == null || content == null) return
        val file = File(dir, name)
        try {
            FileOutputStream(file).use { fos ->
                fos.write(content.toByteArray())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the cached creator, or builds one. It checks availability with zc.h_2.b and throws a
     * non-zero result as zc.g_2 carrying that value. It then creates a renderer-0 creator, reads
     * the renderer type, optionally preloads native code, and passes the maps context's resources
     * through creator.u1(6, ...). A RemoteException at any step is rethrown wrapped in bh.o_2.
     */
    @JvmStatic
    @Throws(zc.g_2::class)
    fun getCreator(context: Context): d_2 {
        g0_2.i(context)
        Log.d("b", "preferredRenderer: null")
        val existing = mapsCreator
        if (existing == null) {
            val availability = zc.h_2.b(context, 13400000)
            if (availability != 0) {
                throw zc.g_2(availability)
            }
            val loaded = createCreatorImpl(context, 0)
            mapsCreator = loaded
            val rendererType = try {
                // The reply to loaded.i0(9, ...) carries the renderer type as an int. The reply
                // parcel is recycled after reading it.
                val reply = loaded.i0(9, loaded.W0())
                val type = reply.readInt()
                reply.recycle()
                type
            } catch (e: RemoteException) {
                throw bh.o_2(e)
            }
            val packageName = context.packageName
            // Renderer type 2 loads its native code up front.
            if (rendererType == 2 && packageName != "com.google.android.apps.photos") {
                Log.d("b", "early loading native code")
                try {
                    val creator: te_2 = mapsCreator!!
                    val wrappedContext = kd.b_2(getMapsContext(context, 0))
                    val data = creator.W0()
                    wd.h_2.d(data, wrappedContext)
                    creator.u1(11, data)
                } catch (e: UnsatisfiedLinkError) {
                    Log.w(
                        "b",
                        "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead."
                    )
                    // This must be cleared first. getMapsContext returns any cached context
                    // regardless of renderer, so without it the legacy creator would be loaded
                    // from the renderer-0 module context.
                    mapsContext = null
                    mapsCreator = createCreatorImpl(context, 1)
                } catch (e: RemoteException) {
                    throw bh.o_2(e)
                }
            } else {
                Log.d("b", "not early loading native code")
            }
            try {
                val creator: te_2 = mapsCreator!!
                // This passes renderer 0, but after the fallback above it is the cached legacy
                // context that comes back.
                val resources = getMapsContext(context, 0).resources
                val wrappedResources = kd.b_2(resources)
                val data = creator.W0()
                wd.h_2.d(data, wrappedResources)
                data.writeInt(19020000)
                creator.u1(6, data)
            } catch (e: RemoteException) {
                throw bh.o_2(e)
            }
            return mapsCreator!!
        }
        return existing
    }

    /**
     * Runs a reduce over array: forward from index 0, or backward from the last index when forward
     * is false. args[0] must evaluate to an xd.h_2 callback, and args[1], when present, is the
     * initial value. The callback receives (accumulator, element, index, array). Indices for which
     * array.s is false are skipped.
     */
    @JvmStatic
    fun reduceArray(array: xd.d_2, runtime: b7.h_2, args: ArrayList<*>, forward: Boolean): n_2? {
        ld.f_2.R(1, "reduce", args)
        ld.f_2.S(2, "reduce", args)
        val first = args[0] as n_2
        val callbackValue = (runtime.A as xd.t_2).c(runtime, first)
        if (callbackValue !is xd.h_2) {
            throw IllegalArgumentException("Callback should be a method")
        }
        var accumulator: n_2?
        if (args.size == 2) {
            val initial = args[1] as n_2
            accumulator = (runtime.A as xd.t_2).c(runtime, initial)
            if (accumulator is xd.f_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else {
            // Without an initial value, an array whose p() is 0 throws, since there is no element
            // to start from.
            if (array.p() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            accumulator = null
        }
        val callback: xd.h_2 = callbackValue
        val length = array.p()
        var index: Int
        if (forward) {
            index = 0
        } else {
            index = length - 1
        }
        var step = -1
        val last = if (forward) length - 1 else 0
        if (forward) {
            step = 1
        }
        // Without an initial value, the element at the starting index seeds the accumulator and
        // the walk begins one step further.
        if (accumulator == null) {
            accumulator = array.q(index)
            index += step
        }
        // This works for both directions: the product stays non-negative until index passes last.
        // Example: length 3 runs 0, 1, 2 forward and 2, 1, 0 backward. Length 0 with an initial
        // value runs nothing and returns that value.
        while ((last - index) * step >= 0) {
            if (array.s(index)) {
                val element = array.q(index)
                accumulator = callback.a(
                    runtime,
                    Arrays.asList<n_2?>(accumulator, element, xd.g_2(index.toDouble()), array)
                )
                // A callback result that is an xd.f_2 stops the walk with IllegalStateException.
                if (accumulator is xd.f_2) {
                    throw IllegalStateException("Reduce operation failed")
                }
            }
            index += step
        }
        return accumulator
    }

    /**
     * Loads the maps module context once and caches it. The renderer argument only matters on the
     * first call: 1 selects the legacy module name and anything else the core one. The fallback
     * order is the requested module, then the maps_dynamite module, then a package context for
     * com.google.android.gms.
     */
    @JvmStatic
    fun getMapsContext(context: Context, renderer: Int): Context {
        val existing = mapsContext
        if (existing == null) {
            val moduleName: String
            if (renderer == 1) {
                moduleName = "com.google.android.gms.maps_legacy_dynamite"
            } else {
                moduleName = "com.google.android.gms.maps_core_dynamite"
            }
            var loaded: Context?
            try {
                loaded = ld.d_2.c(context, ld.d_2.b, moduleName).a
            } catch (e: Exception) {
                if (moduleName != "com.google.android.gms.maps_dynamite") {
                    try {
                        Log.d("b", "Attempting to load maps_dynamite again.")
                        loaded = ld.d_2.c(context, ld.d_2.b, "com.google.android.gms.maps_dynamite").a
                    } catch (e2: Exception) {
                        Log.e("b", "Failed to load maps module, use pre-Chimera", e2)
                        loaded = try {
                            context.createPackageContext("com.google.android.gms", 3)
                        } catch (e3: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                } else {
                    Log.e("b", "Failed to load maps module, use pre-Chimera", e)
                    loaded = try {
                        context.createPackageContext("com.google.android.gms", 3)
                    } catch (e3: PackageManager.NameNotFoundException) {
                        null
                    }
                }
            }
            // A null result is also cached as null, so the next call tries the whole chain again
            // before throwing.
            mapsContext = loaded
            return loaded ?: throw RuntimeException("Unable to load maps module, maps container context is null")
        }
        return existing
    }

    /** Invokes the callback for each present index; stops on [stopValue], keeps results matching [keepValue]. */
    @JvmStatic
    fun iterateArray(array: xd.d_2, runtime: b7.h_2, callback: xd.m_2, stopValue: Boolean?, keepValue: Boolean?): xd.d_2 {
        val result = xd.d_2()
        val indices = array.o()
        while (indices.hasNext()) {
            // Indices come from array.o(). Those for which array.s is false are skipped without
            // calling callback.
            val index = indices.next() as Int
            if (!array.s(index)) {
                continue
            }
            val element = array.q(index)
            val value = callback.a(runtime, Arrays.asList<n_2?>(element, xd.g_2(index.toDouble()), array))
            // equals(null) is false for a non-null result, so a null stopValue never stops the
            // walk.
            if (value.zze().equals(stopValue)) {
                break
            }
            // A null keepValue keeps every result.
            if (keepValue != null && !value.zze().equals(keepValue)) {
                continue
            }
            // Results keep their source index, so an index whose result was dropped is left unset
            // in result.
            result.r(index, value)
        }
        return result
    }

    /**
     * Loads CreatorImpl from the maps context's class loader and instantiates it through its
     * no-argument constructor. A missing class or a failing constructor surfaces as
     * IllegalStateException. An instance that is not an IBinder fails the cast with
     * ClassCastException.
     */
    @JvmStatic
    fun createCreatorImpl(context: Context, renderer: Int): d_2 {
        Log.i("b", "Making Creator dynamically")
        val classLoader = getMapsContext(context, renderer).classLoader
        val instance: Any? = try {
            g0_2.i(classLoader)
            val creatorClass = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
            try {
                creatorClass.newInstance()
            } catch (e: InstantiationException) {
                throw IllegalStateException("Unable to instantiate the dynamic class " + creatorClass.name, e)
            } catch (e: IllegalAccessException) {
                throw IllegalStateException("Unable to call the default constructor of " + creatorClass.name, e)
            }
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException(
                "Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl",
                e
            )
        }
        val binder = instance as IBinder?
            ?: throw RuntimeException("Unable to load maps module, IBinder for com.google.android.gms.maps.internal.CreatorImpl is null")
        // When the binder is local and its interface is already a d_2, that interface is returned
        // as is. Otherwise the binder is wrapped in a new d_2 with the ICreator descriptor.
        val iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
        if (iface is d_2) {
            return iface
        }
        return d_2(binder, "com.google.android.gms.maps.internal.ICreator", 4)
    }

    /**
     * Returns a + b, or throws ArithmeticException when the exact sum does not fit in a Long.
     * Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws; adding numbers of opposite
     * sign never throws.
     */
    @JvmStatic
    fun checkedAdd(a: Long, b: Long): Long {
        // The sum is first computed with wrapping Long addition; the test below only inspects
        // signs.
        val sum = a + b
        // Overflow only when both operands share a sign that the sum does not.
        if (((if ((a xor b) < 0L) 1 else 0) or (if ((a xor sum) >= 0L) 1 else 0)) == 0) {
            throw ArithmeticException(h7.a_2.n(b, ")", vo0.o("overflow: checkedAdd(", ", ", a)))
        }
        return sum
    }

    /**
     * Builds a Handler whose messages are asynchronous. Below API 28 this goes through the hidden
     * Handler(Looper, Callback, boolean) constructor with true as the async flag. If that
     * constructor cannot be reached, a plain Handler(looper) without the flag is returned.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return c4.a_2.a(looper)
        }
        try {
            return Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown by the constructor itself is rethrown unwrapped when it is a
            // RuntimeException or Error; anything else is wrapped in RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    @JvmStatic
    fun createListenerHolderLooper(looper: Looper?, listener: Any?, type: String?): bd.o_2 {
        g0_2.j(listener, "Listener must not be null")
        g0_2.j(looper, "Looper must not be null")
        g0_2.j(type, "Listener type must not be null")
        return bd.o_2(looper, listener, type)
    }

    @JvmStatic
    fun createListenerHolderExecutor(listener: Any?, type: String?, executor: Executor?): bd.o_2 {
        g0_2.j(listener, "Listener must not be null")
        g0_2.j(executor, "Executor must not be null")
        return bd.o_2(listener, type, executor)
    }
}
