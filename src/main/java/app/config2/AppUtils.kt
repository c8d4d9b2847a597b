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
import c1.r_2
import cd.g0_2
import app.ui.util.d_2
import com.telmetec.R
import app.navigation.d0_2
import app.core.k_2
import app.core.o_2
import eo.e0_2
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
import app.billing.pricing.t_2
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

object AppUtils {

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
        model: y7.h_2,
        imageLoader: i7.m_2,
        error: b2.b_2?,
        fallback: b2.b_2?,
        onSuccess: Function1<*, *>?,
        onError: Function1<*, *>?,
        composer: r_2,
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

    @JvmStatic
    fun screenHorizontalPadding(composer: r_2): Float {
        return c5_2.t(17, composer)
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
     * Spacer sized by width and height through c5_2.t, on top of modifier. Bits 1, 2 and 4 of
     * defaults mark modifier, width and height as defaulted. Defaulted values become p1.o_2.b, 0
     * and 0, and their groups in dirty are set to 6, 0x30 and 0x180 without querying composer.
     * Example: SizedSpacer(null, 0, 30, composer, 384, 3) defaults modifier and width, and 384
     * (0x180) already fills height's group, so composer.f is not called for it.
     */
    @JvmStatic
    fun SizedSpacer(modifier: p1.r_2?, width: Int, height: Int, composer: r_2, changed: Int, defaults: Int) {
        var currentModifier = modifier
        var currentWidth = width
        var currentHeight = height
        composer.b0(-1252241558)
        val modifierDefault = defaults and 1
        // dirty holds one 3-bit group per parameter, starting at bit 1. A group takes the larger
        // value (4, 32, 256) when the composer check returns true and the smaller (2, 16, 128)
        // otherwise. Bit 0 comes from changed.
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else {
            dirty = (if (composer.h(currentModifier)) 4 else 2) or changed
        }
        val widthDefault = defaults and 2
        if (widthDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(currentWidth)) 32 else 16)
        }
        val heightDefault = defaults and 4
        if (heightDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(currentHeight)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the low bit of each group. The comparison is false only when all
        // three groups hold their smaller value and bit 0 is clear; 146 is 0x92.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            if (modifierDefault != 0) {
                currentModifier = p1.o_2.b
            }
            if (widthDefault != 0) {
                currentWidth = 0
            }
            if (heightDefault != 0) {
                currentHeight = 0
            }
            i0.c_2.a(
                composer,
                androidx.compose.foundation.layout.c_2.o(
                    currentModifier,
                    c5_2.t(currentWidth, composer),
                    c5_2.t(currentHeight, composer)
                )
            )
        } else {
            composer.T()
        }
        val finalModifier = currentModifier
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = oe0.d_2(finalModifier, currentWidth, currentHeight, changed, defaults)
        }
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
     * Row for one family member: the name, a "you" label when member.d is "1", an owner badge when
     * member.b is "1", then MemberActions in a weighted trailing row. A null member shows neither
     * label nor badge. The groups in dirty are translations 0xe, member 0x70, role 0x380,
     * ixveZoViewModel 0x1c00 and editAttempts 0xe000. Comparing against 0x2493 and 9362 (0x2492)
     * is the five-group form of the skip test.
     */
    @JvmStatic
    fun FamilyMemberItem(
        changed: Int,
        composer: r_2,
        role: String?,
        editAttempts: String?,
        member: f_2?,
        translations: qq.c_2,
        ixveZoViewModel: rd0.h_2
    ) {
        composer.b0(-310028858)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(member)) 32 else 16) or
                (if (composer.h(role)) 256 else 128) or (if (composer.j(ixveZoViewModel)) 2048 else 1024) or
                (if (composer.h(editAttempts)) 16384 else 8192)
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val modifier = p1.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.b_2.o(modifier, 17f, 0.0f, 42f, 0.0f, 10)
            val columnMeasure = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnNode = p1.a_2.c(composer, paddedModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNode, setModifier)
            SizeSpacer(15, composer, 6)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val start = i0.h_2.a
            val centerVertically = p1.c_2.k
            val rowMeasure = k1_2.a(start, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, rowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowMeasure, setMeasurePolicy)
            c1.c_2.q(composer, rowLocals, setLocals)
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            c1.c_2.q(composer, rowNode, setModifier)
            val name = f0_2.b(member?.a, "Acme")
            val textStyles = qc_2.a
            val nameStyle = (composer.l(textStyles) as pc).j
            val nameColor = oe0.a_2.E
            val status = member?.c
            ud0.c_2.g(
                name, nameStyle, null, nameColor, if (status == "active") k3.l.b else k3.l.d, 5, 0L, 0, 0, 0,
                composer, 3072, 964
            )
            SizeSpacer(8, composer, 6)
            if (member?.d == "1") {
                composer.Z(-1363261256)
                ud0.c_2.g(
                    translations.a("U_FAMILY_SCREEN_lbl_you"), (composer.l(textStyles) as pc).f, null, oe0.a_2.D,
                    null, 5, 0L, 0, 0, 0, composer, 3072, 980
                )
                SizeSpacer(8, composer, 6)
                composer.q(false)
            } else {
                composer.Z(-1374220810)
                composer.q(false)
            }
            if (member?.b == "1") {
                composer.Z(-1362866161)
                val badgeModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.a_2.b(modifier, oe0.a_2.k, q0.f_2.a(50)), 4f, 3f
                )
                val badgeMeasure = k1_2.a(start, p1.c_2.j, composer, 0)
                val badgeHash = composer.P
                val badgeLocals = composer.n()
                val badgeNode = p1.a_2.c(composer, badgeModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, badgeMeasure, setMeasurePolicy)
                c1.c_2.q(composer, badgeLocals, setLocals)
                if (composer.O || composer.N() != badgeHash) {
                    unnamed.d_2.x(badgeHash, composer, badgeHash, setHash)
                }
                c1.c_2.q(composer, badgeNode, setModifier)
                ud0.c_2.g(
                    translations.a("U_FAMILY_SCREEN_lbl_owner"), (composer.l(textStyles) as pc).l, null, oe0.a_2.d,
                    null, 5, 0L, 0, 0, 0, composer, 3072, 980
                )
                composer.q(true)
            } else {
                composer.Z(-1374220810)
            }
            composer.q(false)
            val actionsArrangement = if (qq.a_2.b()) i0.c_2.b else i0.c_2.a
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            val actionsMeasure = k1_2.a(actionsArrangement, centerVertically, composer, 48)
            val actionsHash = composer.P
            val actionsLocals = composer.n()
            val actionsNode = p1.a_2.c(composer, weightElement)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, actionsMeasure, setMeasurePolicy)
            c1.c_2.q(composer, actionsLocals, setLocals)
            if (composer.O || composer.N() != actionsHash) {
                unnamed.d_2.x(actionsHash, composer, actionsHash, setHash)
            }
            c1.c_2.q(composer, actionsNode, setModifier)
            // Reorders the groups into MemberActions' parameter order. role moves from 0x380 down
            // to 0xe (shr 6) and translations from 0xe up to 0x380 (shl 6). member,
            // ixveZoViewModel and editAttempts keep their places, and bit 0 is not passed on.
            MemberActions(
                (dirty and 0xe000) or (((dirty shr 6) and 0xe) or (dirty and 0x70) or ((dirty shl 6) and 0x380) or
                        (dirty and 0x1c00)),
                composer, role, editAttempts, member, translations, ixveZoViewModel
            )
            j0_2.d(composer, true, true, true)
            SizeSpacer(10, composer, 6)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = c60.o_2(translations, member, role, ixveZoViewModel, editAttempts, changed)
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
            val fos = FileOutputStream(file)
            fos.write(content.toByteArray())
            fos.close()
        } catch (e: Exception) {
        }
    }

    /**
     * Groups: option 0xe, selected 0x70, onClick 0x380. Shifting dirty right by 6 moves onClick's
     * group into the first group passed to k8_2.c.
     */
    @JvmStatic
    fun OptionButton(changed: Int, composer: r_2, option: String, onClick: Function0<Unit>, selected: Boolean) {
        composer.b0(1486530541)
        val dirty = (if (composer.h(option)) 4 else 2) or changed or (if (composer.i(selected)) 32 else 16) or
                (if (composer.j(onClick)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val shape = q0.f_2.a(50)
            val border = u7.g_2.d(0.3f, oe0.a_2.k)
            k8_2.c(
                onClick, null, false, shape, k8_2.r(if (selected) oe0.a_2.a1 else oe0.a_2.b1, composer, 0), null,
                border, k1.h_2.d(1753086050, t_2(selected, option, 1), composer), composer,
                ((dirty shr 6) and 0xe) or 0x6180000, 166
            )
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = c70.g0_2(option, selected, onClick, changed, 2)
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
     * Groups: item 0xe, addStartPadding 0x70 (queried only when changed leaves it empty),
     * isSelected 0x380, showDetails 0x1c00, paymentItemClick 0xe000. Selected items use oe0.a_2.k
     * for the border and w1.q_2.f for text; others use b0 and d0.
     */
    @JvmStatic
    fun PaymentItem(
        item: wy.a_2?,
        addStartPadding: Boolean,
        isSelected: Boolean,
        showDetails: Boolean,
        paymentItemClick: Function0<Unit>,
        composer: r_2,
        changed: Int
    ) {
        composer.b0(383217096)
        val base = changed or (if (composer.j(item)) 4 else 2)
        val dirty = (if ((changed and 0x30) == 0) base or (if (composer.i(addStartPadding)) 32 else 16) else base) or
                (if (composer.i(isSelected)) 256 else 128) or (if (composer.i(showDetails)) 2048 else 1024) or
                (if (composer.j(paymentItemClick)) 16384 else 8192)
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val borderColor: Long
            if (isSelected) {
                borderColor = oe0.a_2.k
            } else {
                borderColor = oe0.a_2.b0
            }
            val textColor = if (isSelected) w1.q_2.f else oe0.a_2.d0
            val startPadding = if (addStartPadding) vo0.h(composer, 397944709, 5, composer, false)
            else vo0.h(composer, 397971493, 0, composer, false)
            val elevation = k8_2.s(62, c5_2.t(1, composer))
            val shape = q0.f_2.b(10f)
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(p1.o_2.b, startPadding, 0.0f, 2)
            // True when the click group holds 16384, the value for a true composer.j check; the
            // q40.i_2 wrapper is then rebuilt.
            val clickChanged = (dirty and 0xe000) == 16384
            var onItemClick = composer.N()
            if (clickChanged || onItemClick === c1.m_2.a) {
                onItemClick = q40.i_2(paymentItemClick, 7)
                composer.k0(onItemClick)
            }
            k8_2.d(
                vo0.r(
                    7, composer,
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.d_2.b(paddedModifier, null, onItemClick as Function0<*>, 7),
                            c5_2.t(60, composer)
                        ),
                        c5_2.t(70, composer)
                    ),
                    borderColor
                ),
                shape, null, elevation, null,
                k1.h_2.d(1888814138, t80.a_2(borderColor, showDetails, item, textColor, isSelected, 0), composer),
                composer, 196608, 20
            )
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = t80.b_2(item, addStartPadding, isSelected, showDetails, paymentItemClick, changed)
        }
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
     * packageItem is read as ar.a0_2, so a non-null ry.e_2 of another type throws
     * ClassCastException. The p4_2 view model comes from the nearest ViewModelStoreOwner;
     * composition throws IllegalStateException when none is provided.
     */
    @JvmStatic
    fun PackageDetailCard(packageItem: ry.e_2?, composer: r_2, changed: Int) {
        composer.b0(2063430265)
        val dirty = changed or (if (composer.j(packageItem)) 4 else 2)
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(p4_2::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as p4_2
            val planType = (packageItem as ar.a0_2?)?.j?.E
            // A null or empty plan type leaves viewModel.a0 as it was. Otherwise the list is
            // cleared and refilled on every pass: "Single Play" gives phone only, "Double Play"
            // gives internet and phone, and any other value gives internet, phone and TV. Matching
            // is exact and case-sensitive.
            if (planType != null && planType.length != 0) {
                val playType = (packageItem as ar.a0_2?)?.j?.E ?: ""
                val internetIcon = R.drawable.wifi_inner
                val phoneIcon = R.drawable.phone_inner
                val services = viewModel.a0
                if (playType == "Single Play") {
                    services.clear()
                    services.addAll(fa.i_2.G(vy.a_2(viewModel.n().a("PTCL_PACKAGES_SCREEN_lbl_phone"), phoneIcon)))
                } else if (playType == "Double Play") {
                    services.clear()
                    services.addAll(
                        fa.i_2.H(
                            arrayOf(
                                vy.a_2(viewModel.n().a("PTCL_PACKAGES_SCREEN_lbl_internet") + " + ", internetIcon),
                                vy.a_2(viewModel.n().a("PTCL_PACKAGES_SCREEN_lbl_phone") + " ", phoneIcon)
                            )
                        )
                    )
                } else {
                    services.clear()
                    services.addAll(
                        fa.i_2.H(
                            arrayOf(
                                vy.a_2(viewModel.n().a("PTCL_PACKAGES_SCREEN_lbl_internet") + " + ", internetIcon),
                                vy.a_2(viewModel.n().a("PTCL_PACKAGES_SCREEN_lbl_phone") + " +", phoneIcon),
                                vy.a_2(viewModel.n().a("PTCL_PACKAGES_SCREEN_lbl_tv") + " ", R.drawable.tv_inner)
                            )
                        )
                    )
                }
            }
            val benefits = viewModel.b0
            val accentHex = (packageItem as ar.a0_2?)?.j?.m0 ?: ""
            val accentColor = fe0.a_2.q(accentHex, oe0.a_2.w0)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val columnMeasure = i0.q_2.a(top, start, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val modifier = p1.o_2.b
            val columnNode = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNode, setModifier)
            val headerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val headerMeasure = k1_2.a(i0.h_2.g, p1.c_2.j, composer, 6)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerNode = p1.a_2.c(composer, headerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerMeasure, setMeasurePolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerHash) {
                unnamed.d_2.x(headerHash, composer, headerHash, setHash)
            }
            c1.c_2.q(composer, headerNode, setModifier)
            val titleSpacing = i0.h_2.i(c5_2.t(4, composer))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            val titleMeasure = i0.q_2.a(titleSpacing, start, composer, 48)
            val titleHash = composer.P
            val titleLocals = composer.n()
            val titleNode = p1.a_2.c(composer, weightElement)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, titleMeasure, setMeasurePolicy)
            c1.c_2.q(composer, titleLocals, setLocals)
            if (composer.O || composer.N() != titleHash) {
                unnamed.d_2.x(titleHash, composer, titleHash, setHash)
            }
            c1.c_2.q(composer, titleNode, setModifier)
            val title: String = if (qq.a_2.c()) {
                (packageItem as ar.a0_2?)?.j?.B0 ?: ""
            } else {
                (packageItem as ar.a0_2?)?.j?.A0 ?: ""
            }
            val textStyles = qc_2.a
            ud0.c_2.g(
                title,
                z2.m0_2.a((composer.l(textStyles) as pc).d, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988
            )
            val subtitle = (packageItem as ar.a0_2?)?.j?.J ?: ""
            ud0.c_2.g(subtitle, (composer.l(textStyles) as pc).f, null, accentColor, null, 5, 0L, 0, 0, 0, composer, 0, 980)
            SizedSpacer(null, 0, 0, composer, 384, 3)
            composer.q(true)
            val priceMeasure = i0.q_2.a(i0.h_2.i(c5_2.t(4, composer)), p1.c_2.o, composer, 48)
            val priceHash = composer.P
            val priceLocals = composer.n()
            val priceNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, priceMeasure, setMeasurePolicy)
            c1.c_2.q(composer, priceLocals, setLocals)
            if (composer.O || composer.N() != priceHash) {
                unnamed.d_2.x(priceHash, composer, priceHash, setHash)
            }
            c1.c_2.q(composer, priceNode, setModifier)
            val originalPrice = (packageItem as ar.a0_2?)?.j?.u
            if (originalPrice == null) {
                composer.Z(1792505420)
                composer.q(false)
            } else {
                composer.Z(1792505421)
                // The strike-through original price appears only for a non-empty u; null or ""
                // shows nothing in its place.
                if (originalPrice.length > 0) {
                    composer.Z(2120706002)
                    val originalPriceText = "Rs.$originalPrice"
                    val originalPriceStyle = (composer.l(textStyles) as pc).k
                    var strikeThrough = composer.N()
                    if (strikeThrough === c1.m_2.a) {
                        strikeThrough = d0_2(15)
                        composer.k0(strikeThrough)
                    }
                    ud0.c_2.g(
                        originalPriceText, originalPriceStyle,
                        androidx.compose.ui.draw.a_2.c(modifier, strikeThrough as Function1<*, *>), oe0.a_2.E, null,
                        5, 0L, 0, 0, 0, composer, 3072, 976
                    )
                } else {
                    composer.Z(1313966624)
                }
                composer.q(false)
                composer.q(false)
            }
            val amountMeasure = k1_2.a(i0.h_2.i(c5_2.t(4, composer)), p1.c_2.k, composer, 48)
            val amountHash = composer.P
            val amountLocals = composer.n()
            val amountNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, amountMeasure, setMeasurePolicy)
            c1.c_2.q(composer, amountLocals, setLocals)
            if (composer.O || composer.N() != amountHash) {
                unnamed.d_2.x(amountHash, composer, amountHash, setHash)
            }
            c1.c_2.q(composer, amountNode, setModifier)
            val price = (packageItem as ar.a0_2?)?.d
            if (price == null) {
                composer.Z(653439303)
                composer.q(false)
            } else {
                composer.Z(653439304)
                // Price d is shown as "Rs.<d>" only when non-empty.
                if (price.length > 0) {
                    composer.Z(2030055883)
                    ud0.c_2.g(
                        "Rs.$price",
                        z2.m0_2.a((composer.l(textStyles) as pc).e, 0L, c5_2.u(16, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, oe0.a_2.z0, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.Z(-1497250148)
                }
                composer.q(false)
                composer.q(false)
            }
            val priceUnit = (packageItem as ar.a0_2?)?.j?.a ?: ""
            val smallStyle = (composer.l(textStyles) as pc).l
            val mutedColor = oe0.a_2.E
            ud0.c_2.g(
                priceUnit, smallStyle,
                androidx.compose.foundation.layout.b_2.i(modifier, c5_2.t(-3, composer), 0.0f, 2), mutedColor, null,
                5, 0L, 0, 0, 0, composer, 3072, 976
            )
            composer.q(true)
            val validity = (packageItem as ar.a0_2?)?.j?.A ?: ""
            ud0.c_2.g(validity, (composer.l(textStyles) as pc).k, null, mutedColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            composer.q(true)
            composer.q(true)
            SizedSpacer(null, 0, 7, composer, 384, 3)
            val flowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val flowSpacing = i0.h_2.i(c5_2.t(4, composer))
            i0.g0_2.b(
                flowModifier, i0.h_2.a, flowSpacing, null, 0, 0,
                k1.h_2.d(60096916, c60.q_2(1, benefits), composer), composer, 1572918, 56
            )
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = db0.c_2(packageItem, changed, 3)
        }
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

    /**
     * With no parameters, the skip test uses changed != 0 directly. The cart count is the size of
     * the cart's item list, or null when either the cart or the list is missing.
     */
    @JvmStatic
    fun ChooseSuitableDeviceResultScreen(changed: Int, composer: r_2) {
        composer.b0(1315677189)
        if (composer.Q(changed and 1, changed != 0)) {
            val title = (ha.b_2.x(qq.c_2::class.java).value as qq.c_2).a("SHOP_SCREEN_lbl_welcome_to_shop")
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(p4_2::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as p4_2
            val selectedOptions = viewModel.g1
            val result = ip.d_2.v(viewModel.N, composer).value as ry.c_2?
            var scopeHolder = composer.N()
            val empty = c1.m_2.a
            if (scopeHolder === empty) {
                scopeHolder = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeHolder)
            }
            val coroutineScope = scopeHolder as e0_2
            val cart = viewModel.C0.value as oz.a_2?
            val cartItems = (cart as pt.i_2?)?.a
            val cartCount: Int? = cartItems?.size
            val loadChanged = composer.j(viewModel)
            var loadEffect = composer.N()
            if (loadChanged || loadEffect === empty) {
                loadEffect = n60.a_2(viewModel, null)
                composer.k0(loadEffect)
            }
            m0_2.d(composer, Unit, loadEffect as Function2<*, *, *>)
            if (result != null) {
                (result as ar.i_2).b
            }
            zb0.b0_2.a.r("Choose Suitable Device Result Screen")
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val white = w1.q_2.f
            val rectangle = w1.h0_2.a
            val background = androidx.compose.foundation.a_2.b(fillMaxSize, white, rectangle)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val columnMeasure = i0.q_2.a(top, start, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnNode = p1.a_2.c(composer, background)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNode, setModifier)
            val cartIcon = R.drawable.shop_topbar_end_icon
            val backChanged = composer.j(viewModel)
            var onBack = composer.N()
            if (backChanged || onBack === empty) {
                onBack = l60.a_2(viewModel, 3)
                composer.k0(onBack)
            }
            val onBackClick = onBack as Function0<*>
            val cartChanged = composer.j(viewModel)
            var onCart = composer.N()
            if (cartChanged || onCart === empty) {
                onCart = l60.a_2(viewModel, 4)
                composer.k0(onCart)
            }
            ud0.c_2.k(
                null, title, null, null, cartIcon, onBackClick, onCart as Function0<*>, false, 0L, 0L, 0L, 0L,
                cartCount, false, composer, 0, 0, 24349
            )
            SizedSpacer(null, 0, 30, composer, 384, 3)
            val modifier = p1.o_2.b
            val contentModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.a_2.b(modifier, white, rectangle), c5_2.t(17, composer), 0.0f, 2
            )
            val contentMeasure = i0.q_2.a(top, start, composer, 0)
            val contentHash = composer.P
            val contentLocals = composer.n()
            val contentNode = p1.a_2.c(composer, contentModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, contentMeasure, setMeasurePolicy)
            c1.c_2.q(composer, contentLocals, setLocals)
            if (composer.O || composer.N() != contentHash) {
                unnamed.d_2.x(contentHash, composer, contentHash, setHash)
            }
            c1.c_2.q(composer, contentNode, setModifier)
            val horizontalStart = i0.h_2.a
            val headerMeasure = k1_2.a(horizontalStart, p1.c_2.k, composer, 48)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerMeasure, setMeasurePolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerHash) {
                unnamed.d_2.x(headerHash, composer, headerHash, setHash)
            }
            c1.c_2.q(composer, headerNode, setModifier)
            ud0.c_2.g(
                "Your Selected Option",
                z2.m0_2.a((composer.l(qc_2.a) as pc).d, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 6, 1020
            )
            SizedSpacer(null, 10, 0, composer, 48, 5)
            yp.c_2.f(
                yp.c_2.G(R.drawable.edit_list, composer, 0), "",
                androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(17, composer)), null, null, 0.0f, null,
                composer, 48, 120
            )
            composer.q(true)
            SizedSpacer(null, 0, 10, composer, 384, 3)
            val optionsMeasure = k1_2.a(horizontalStart, p1.c_2.j, composer, 0)
            val optionsHash = composer.P
            val optionsLocals = composer.n()
            val optionsNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, optionsMeasure, setMeasurePolicy)
            c1.c_2.q(composer, optionsLocals, setLocals)
            if (composer.O || composer.N() != optionsHash) {
                unnamed.d_2.x(optionsHash, composer, optionsHash, setHash)
            }
            c1.c_2.q(composer, optionsNode, setModifier)
            composer.Z(276300695)
            // selectedOptions' iterator must be an hn.a_2; another type fails the cast.
            val options = selectedOptions.listIterator()
            while (true) {
                val iterator = options as hn.a_2
                if (!iterator.hasNext()) {
                    break
                }
                val option = iterator.next() as String
                var onOptionClick = composer.N()
                if (onOptionClick === empty) {
                    onOptionClick = mr.j_2(14)
                    composer.k0(onOptionClick)
                }
                d80.e_2.a(432, composer, option, onOptionClick as Function0<*>, true)
                SizedSpacer(null, 6, 0, composer, 48, 5)
            }
            composer.q(false)
            composer.q(true)
            SizedSpacer(null, 0, 20, composer, 384, 3)
            val listPadding = androidx.compose.foundation.layout.b_2.d(0.0f, c5_2.t(20, composer), 0.0f, c5_2.t(70, composer), 5)
            val listChanged = composer.h(result) or composer.j(coroutineScope) or composer.j(viewModel)
            var listContent = composer.N()
            if (listChanged || listContent === empty) {
                listContent = m60.h_2(result, coroutineScope, viewModel, 3)
                composer.k0(listContent)
            }
            fa.i_2.e(null, null, listPadding, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 507)
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = m70.d_2(changed, 10)
        }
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
     * A null products list draws nothing after the search header. The cart count is derived as in
     * ChooseSuitableDeviceResultScreen.
     */
    @JvmStatic
    fun ShopSearchResultsScreen(changed: Int, composer: r_2) {
        composer.b0(-1042543201)
        if (composer.Q(changed and 1, changed != 0)) {
            val title = (ha.b_2.x(qq.c_2::class.java).value as qq.c_2).a("SHOP_SCREEN_lbl_welcome_to_shop")
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(p4_2::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as p4_2
            val products = c1.c_2.e(viewModel.H, composer).value as List<*>?
            val cart = viewModel.C0.value as oz.a_2?
            val cartItems = (cart as pt.i_2?)?.a
            val cartCount: Int? = cartItems?.size
            val columnMeasure = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val modifier = p1.o_2.b
            val columnNode = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnMeasure, o2.k_2.f)
            c1.c_2.q(composer, columnLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            c1.c_2.q(composer, columnNode, o2.k_2.d)
            val cartIcon = R.drawable.shop_topbar_end_icon
            val backChanged = composer.j(viewModel)
            var onBack = composer.N()
            val empty = c1.m_2.a
            if (backChanged || onBack === empty) {
                onBack = v0_2(viewModel, 29)
                composer.k0(onBack)
            }
            val onBackClick = onBack as Function0<*>
            val cartChanged = composer.j(viewModel)
            var onCart = composer.N()
            if (cartChanged || onCart === empty) {
                onCart = l60.a_2(viewModel, 0)
                composer.k0(onCart)
            }
            ud0.c_2.k(
                null, title, null, null, cartIcon, onBackClick, onCart as Function0<*>, false, 0L, 0L, 0L, 0L,
                cartCount, false, composer, 0, 0, 24349
            )
            SizedSpacer(null, 0, 20, composer, 384, 3)
            i60.a_2.d(
                androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), c5_2.t(17, composer), 0.0f, 2
                ),
                null, "searchText", composer, 384, 2
            )
            SizedSpacer(null, 0, 8, composer, 384, 3)
            ud0.c_2.g(
                "Showing 30 results for \n \u201chandsets\u201d",
                z2.m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                androidx.compose.foundation.layout.b_2.o(modifier, c5_2.t(17, composer), 0.0f, 0.0f, 0.0f, 14), 0L,
                null, 5, c5_2.u(14, composer), 2, 0, 0, composer, 12582918, 792
            )
            SizedSpacer(null, 0, 20, composer, 384, 3)
            if (products == null) {
                composer.Z(-1959468861)
            } else {
                composer.Z(-1959468860)
                i60.a_2.c(products, null, composer, 0, 2)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = k70.b_2(changed, 9)
        }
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
     * Draws the clickable "add more members" label only when visible. The db0.n_2 click handler is
     * rebuilt on a true check for ixveZoViewModel.
     */
    @JvmStatic
    fun AddMoreMembers(
        translations: qq.c_2,
        visible: Boolean,
        ixveZoViewModel: rd0.h_2,
        composer: r_2,
        changed: Int
    ) {
        composer.b0(1746120067)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.i(visible)) 32 else 16) or
                (if (composer.j(ixveZoViewModel)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            if (visible) {
                composer.Z(-1980815921)
                val modifier = p1.o_2.b
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(modifier, 17f, 13f, 0.0f, 0.0f, 12)
                val rowMeasure = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowNode = p1.a_2.c(composer, paddedModifier)
                val constructor = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowMeasure, o2.k_2.f)
                c1.c_2.q(composer, rowLocals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != rowHash) {
                    unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                }
                c1.c_2.q(composer, rowNode, o2.k_2.d)
                val viewModelChanged = composer.j(ixveZoViewModel)
                var onAddClick = composer.N()
                if (viewModelChanged || onAddClick === c1.m_2.a) {
                    onAddClick = db0.n_2(ixveZoViewModel, 0)
                    composer.k0(onAddClick)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(modifier, null, onAddClick as Function0<*>, 7)
                val label = translations.a("U_FAMILY_SCREEN_lbl_add_more_members")
                val linkColor = oe0.a_2.M
                ud0.c_2.g(label, (composer.l(qc_2.a) as pc).f, clickableModifier, linkColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                composer.q(true)
            } else {
                composer.Z(-1998909505)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = d80.h_2(translations, visible, ixveZoViewModel, changed, 1)
        }
    }

    /**
     * Title followed by count c and limit b in parentheses, each shown as "" when missing. The
     * attempts-left text is added only when e lowercases to "owner" with Locale.ROOT, so "OWNER"
     * and "Owner" match; it shows "0" when f is null.
     */
    @JvmStatic
    fun MembersHeader(translations: qq.c_2, familyInfo: k00.a_2?, composer: r_2, changed: Int) {
        composer.b0(365903732)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(familyInfo)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(p1.o_2.b, 20f, 0.0f, 2)
            val rowMeasure = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, paddedModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowMeasure, o2.k_2.f)
            c1.c_2.q(composer, rowLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            c1.c_2.q(composer, rowNode, o2.k_2.d)
            val title = translations.a("U_FAMILY_SCREEN_lbl_members")
            val textStyles = qc_2.a
            ud0.c_2.g(title, (composer.l(textStyles) as pc).j, null, oe0.a_2.a, null, 5, 0L, 0, 0, 0, composer, 3072, 980)
            val memberCount = (familyInfo as ou.c_2?)?.c ?: ""
            val memberLimit = (familyInfo as ou.c_2?)?.b ?: ""
            ud0.c_2.g(
                qi.a_2.m(" (", memberCount, "/", memberLimit, ")"), (composer.l(textStyles) as pc).j, null,
                oe0.a_2.E, null, 5, 0L, 0, 0, 0, composer, 3072, 980
            )
            val role = (familyInfo as ou.c_2?)?.e?.lowercase(Locale.ROOT)
            if (role == "owner") {
                composer.Z(-135414829)
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(1.0f, true)
                val attemptsLabel = translations.a("U_FAMILY_SCREEN_lbl_attempts_left")
                // The non-null cast holds because role was read from familyInfo and equalled
                // "owner".
                val attempts = (familyInfo as ou.c_2).f
                ud0.c_2.g(
                    j0_2.b(attemptsLabel, " ", attempts ?: "0"),
                    z2.m0_2.a((composer.l(textStyles) as pc).j, 0L, c5_2.u(13, composer), null, null, 0L, 0, 0L, null, 16777213),
                    weightElement, oe0.a_2.k, null, 6, 0L, 0, 0, 0, composer, 3072, 976
                )
            } else {
                composer.Z(-145133174)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = db0.o_2(translations, familyInfo, changed, 0)
        }
    }

    /**
     * One column per entry of packageItem's h, each showing trimmed d, b and a, with null fields
     * shown as "". A divider follows every entry except the last. A null list leaves the row
     * empty.
     */
    @JvmStatic
    fun PackageFeatures(packageItem: ry.e_2?, composer: r_2, changed: Int) {
        composer.b0(809856254)
        val dirty = changed or (if (composer.j(packageItem)) 4 else 2)
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            val modifier = p1.o_2.b
            val rowModifier = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), oe0.a_2.b0, w1.h0_2.a
                ),
                c5_2.t(12, composer), c5_2.t(6, composer)
            )
            val spaceBetween = i0.h_2.g
            val centerVertically = p1.c_2.k
            val rowMeasure = k1_2.a(spaceBetween, centerVertically, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, rowModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowMeasure, o2.k_2.f)
            c1.c_2.q(composer, rowLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            c1.c_2.q(composer, rowNode, o2.k_2.d)
            val features = (packageItem as ar.a0_2?)?.h
            if (features == null) {
                composer.Z(-954676653)
                composer.q(false)
            } else {
                composer.Z(-954676652)
                var index = 0
                for (entry in features) {
                    val nextIndex = index + 1
                    if (index < 0) {
                        fa.i_2.R()
                        throw NullPointerException()
                    }
                    val feature = entry as p0_2?
                    val featureMeasure = k1_2.a(i0.h_2.i(c5_2.t(17, composer)), centerVertically, composer, 48)
                    val featureHash = composer.P
                    val featureLocals = composer.n()
                    val featureNode = p1.a_2.c(composer, modifier)
                    val featureConstructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(featureConstructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, featureMeasure, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, featureLocals, setLocals)
                    val setFeatureHash = o2.k_2.g
                    if (composer.O || composer.N() != featureHash) {
                        unnamed.d_2.x(featureHash, composer, featureHash, setFeatureHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, featureNode, setModifier)
                    val centerHorizontally = p1.c_2.n
                    val textMeasure = i0.q_2.a(i0.h_2.e, centerHorizontally, composer, 54)
                    val textHash = composer.P
                    val textLocals = composer.n()
                    val textNode = p1.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(featureConstructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, textMeasure, setMeasurePolicy)
                    c1.c_2.q(composer, textLocals, setLocals)
                    if (composer.O || composer.N() != textHash) {
                        unnamed.d_2.x(textHash, composer, textHash, setFeatureHash)
                    }
                    c1.c_2.q(composer, textNode, setModifier)
                    val featureName = feature?.d?.trim() ?: ""
                    val textStyles = qc_2.a
                    val smallStyle = (composer.l(textStyles) as pc).l
                    val mutedColor = oe0.a_2.E
                    ud0.c_2.g(featureName, smallStyle, null, mutedColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    val featureValue = feature?.b?.trim() ?: ""
                    ud0.c_2.g(featureValue, (composer.l(textStyles) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    val featureUnit = feature?.a?.trim() ?: ""
                    ud0.c_2.g(featureUnit, (composer.l(textStyles) as pc).l, null, mutedColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    composer.q(true)
                    val item = packageItem as ar.a0_2
                    val allFeatures = item.h
                    if (allFeatures != null && !allFeatures.isEmpty()) {
                        val featureList = item.h
                        val count: Int?
                        if (featureList != null) {
                            count = featureList.size
                        } else {
                            count = null
                        }
                        // A divider separates every feature except the last one.
                        if (count!! - 1 != index) {
                            k8_2.q(c6.d_2.i(composer, -215563082, 10, composer, modifier), 1f, mutedColor, composer, 432, 0)
                        } else {
                            composer.Z(-218199849)
                        }
                    } else {
                        composer.Z(-218199849)
                    }
                    composer.q(false)
                    composer.q(true)
                    index = nextIndex
                }
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = db0.c_2(packageItem, changed, 12)
        }
    }

    /**
     * Same as SizedSpacer without a modifier: bits 1 and 2 of defaults set width and height to 0.
     * The two groups use masks 6 and 0x30, and the test compares dirty and 0x13 against 18 (0x12).
     */
    @JvmStatic
    fun FixedSpacer(width: Int, height: Int, composer: r_2, changed: Int, defaults: Int) {
        var currentWidth = width
        var currentHeight = height
        composer.b0(1747149472)
        val widthDefault = defaults and 1
        var dirty: Int
        if (widthDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.f(currentWidth)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val heightDefault = defaults and 2
        if (heightDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(currentHeight)) 32 else 16)
        }
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            if (widthDefault != 0) {
                currentWidth = 0
            }
            if (heightDefault != 0) {
                currentHeight = 0
            }
            val widthDp = c5_2.t(currentWidth, composer)
            val heightDp = c5_2.t(currentHeight, composer)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.o(p1.o_2.b, widthDp, heightDp))
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = oe0.b_2(currentWidth, currentHeight, changed, defaults)
        }
    }

    /**
     * Square spacer of side size, converted through c5_2.t and applied to modifier. Only
     * modifier's group is filled in dirty; size's group comes from changed as given.
     */
    @JvmStatic
    fun SquareSpacer(size: Int, changed: Int, composer: r_2, modifier: p1.r_2) {
        composer.b0(-1568725220)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(size, composer)))
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = cc0.d_2(modifier, size, changed, 4)
        }
    }

    @JvmStatic
    fun ScaledSpacer(size: Int, composer: r_2, changed: Int) {
        composer.b0(-1030618909)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(size)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            c6.d_2.q(size, composer, p1.o_2.b, composer)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = oe0.c_2(size, changed)
        }
    }

    /**
     * Unlike the other spacers, size is passed as a plain float rather than through c5_2.t. No
     * group is computed for size; changed is tested directly.
     */
    @JvmStatic
    fun SizeSpacer(size: Int, composer: r_2, changed: Int) {
        composer.b0(-440330697)
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size.toFloat()))
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = le0.b_2(size, changed, 1)
        }
    }

    @JvmStatic
    fun BoltonListingScreen(changed: Int, composer: r_2) {
        composer.b0(1670779944)
        if (composer.Q(changed and 1, changed != 0)) {
            val viewModelLazy = ha.b_2.x(td0.b0_2::class.java)
            zb0.b0_2.a.r("Globex Bolton Listing Screen")
            val containerColor = oe0.a_2.d
            val contentColor = oe0.a_2.f0
            p8_2.a(
                null, k1.h_2.d(1280023268, b60.b_2(viewModelLazy, 18), composer), null, null, null, 0,
                containerColor, contentColor, null, k1.h_2.d(-1661365831, q50.d_2(viewModelLazy, 27), composer),
                composer, 819462192, 317
            )
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = b1_2(changed, 22)
        }
    }

    /**
     * sweepAngle is 360 divided by segmentCount; for example, 4 segments give 90 degrees each.
     * Float division does not throw, so 0 segments gives Infinity. The draw block is rebuilt
     * whenever sweepAngle, segmentCount, strokeWidth, pieColors or the view model's f changes.
     * Groups: modifier 0xe, size 0x70, segmentCount 0x380, pieColors 0x1c00, strokeWidth 0xe000,
     * onClick 0x70000. The test mask 0x92493 also spans a seventh group whose value comes only
     * from changed.
     */
    @JvmStatic
    fun PieChart(
        modifier: p1.r_2?,
        size: Float,
        segmentCount: Int,
        pieColors: List<*>,
        strokeWidth: Float,
        onClick: Function0<Unit>,
        content: k1.b_2,
        composer: r_2,
        changed: Int
    ) {
        composer.b0(382980322)
        val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.e(size)) 32 else 16) or
                (if (composer.f(segmentCount)) 256 else 128) or (if (composer.j(pieColors)) 2048 else 1024) or
                (if (composer.e(strokeWidth)) 16384 else 8192) or (if (composer.j(onClick)) 131072 else 65536)
        if (composer.Q(dirty and 1, (0x92493 and dirty) != 599186)) {
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(m90.f0_2::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val selectedSegment = (resolved as m90.f0_2).f
            val sweepAngle = 360.0f / segmentCount
            val boxMeasure = i0.m_2.d(p1.c_2.e, false)
            val boxHash = composer.P
            val boxLocals = composer.n()
            val boxNode = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, boxMeasure, o2.k_2.f)
            c1.c_2.q(composer, boxLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != boxHash) {
                unnamed.d_2.x(boxHash, composer, boxHash, setHash)
            }
            c1.c_2.q(composer, boxNode, o2.k_2.d)
            val sizedModifier = androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size)
            val interactionSource = composer.N()
            val empty = c1.m_2.a
            val clickableModifier = androidx.compose.foundation.d_2.a(
                sizedModifier,
                (if (interactionSource === empty) unnamed.d_2.i(composer) else interactionSource) as g0.m_2,
                null, false, null, onClick, 28
            )
            // 0x380 == 256 and 0xe000 == 16384 read segmentCount's and strokeWidth's groups for a
            // true check.
            val countChanged = (dirty and 0x380) == 256
            val drawChanged = composer.e(sweepAngle) or countChanged or ((dirty and 0xe000) == 16384) or
                    composer.j(pieColors) or composer.h(selectedSegment)
            var drawBlock = composer.N()
            if (drawChanged || drawBlock === empty) {
                val block = z90.j_2(segmentCount, sweepAngle, strokeWidth, pieColors, selectedSegment)
                composer.k0(block)
                drawBlock = block
            }
            ug.b_2.e(clickableModifier, drawBlock as Function1<*, *>, composer, 0)
            val contentFlags = 54
            content.c(androidx.compose.foundation.layout.a_2.a, composer, contentFlags)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = l70.b_2(modifier, size, segmentCount, pieColors, strokeWidth, onClick, content, changed)
        }
    }

    /**
     * A price missing from familyInfo shows as "Rs.0"; package name, validity and expiry fall back
     * to "".
     */
    @JvmStatic
    fun FamilyPackageInfo(translations: qq.c_2, familyInfo: k00.a_2?, composer: r_2, changed: Int) {
        composer.b0(-249562019)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(familyInfo)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = p1.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 20f, 17f, 22f, 0.0f, 8
            )
            val rowMeasure = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, paddedModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, rowMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, rowLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, rowNode, setModifier)
            val infoModifier = androidx.compose.foundation.layout.c_2.d(modifier, 0.6f)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val infoMeasure = i0.q_2.a(top, start, composer, 0)
            val infoHash = composer.P
            val infoLocals = composer.n()
            val infoNode = p1.a_2.c(composer, infoModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, infoMeasure, setMeasurePolicy)
            c1.c_2.q(composer, infoLocals, setLocals)
            if (composer.O || composer.N() != infoHash) {
                unnamed.d_2.x(infoHash, composer, infoHash, setHash)
            }
            c1.c_2.q(composer, infoNode, setModifier)
            val packageName = (familyInfo as ou.c_2?)?.a?.g ?: ""
            val startAlign = HorizontalAlignElement(start)
            val textStyles = qc_2.a
            ud0.c_2.i(packageName, (composer.l(textStyles) as pc).e, startAlign, oe0.a_2.D, null, 5, 2, composer, 1575936)
            SizeSpacer(8, composer, 6)
            val validityLabel = translations.a("COMMON_SCREEN_lbl_validity")
            val validity = (familyInfo as ou.c_2?)?.a?.j?.A ?: ""
            val validityText = j0_2.b(validityLabel, " ", validity)
            val validityAlign = HorizontalAlignElement(start)
            val smallStyle = (composer.l(textStyles) as pc).l
            val mutedColor = oe0.a_2.E
            ud0.c_2.g(validityText, smallStyle, validityAlign, mutedColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976)
            composer.q(true)
            val priceColumnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val priceMeasure = i0.q_2.a(top, start, composer, 0)
            val priceHash = composer.P
            val priceLocals = composer.n()
            val priceNode = p1.a_2.c(composer, priceColumnModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, priceMeasure, setMeasurePolicy)
            c1.c_2.q(composer, priceLocals, setLocals)
            if (composer.O || composer.N() != priceHash) {
                unnamed.d_2.x(priceHash, composer, priceHash, setHash)
            }
            c1.c_2.q(composer, priceNode, setModifier)
            val price = (familyInfo as ou.c_2?)?.a?.j?.P0 ?: "0"
            val priceText = "Rs.$price"
            val end = p1.c_2.o
            val priceModifier = androidx.compose.foundation.layout.c_2.d(HorizontalAlignElement(end), 1.0f)
            ud0.c_2.g(priceText, (composer.l(textStyles) as pc).e, priceModifier, oe0.a_2.k, null, 6, 0L, 0, 0, 0, composer, 3072, 976)
            SizeSpacer(6, composer, 6)
            val expiryLabel = translations.a("U_FAMILY_SCREEN_lbl_expiry")
            val expiry = (familyInfo as ou.c_2?)?.a?.j?.D1 ?: ""
            val expiryText = j0_2.b(expiryLabel, " ", expiry)
            val endAlign = HorizontalAlignElement(end)
            ud0.c_2.g(
                expiryText,
                z2.m0_2.a((composer.l(textStyles) as pc).l, 0L, c5_2.u(9, composer), null, null, 0L, 0, 0L, null, 16777213),
                endAlign, mutedColor, null, 6, 0L, 0, 0, 0, composer, 3072, 976
            )
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = db0.o_2(translations, familyInfo, changed, 1)
        }
    }

    /**
     * Collects the member list and the loaded flag, finds the "manage_family" banner, then draws
     * the member list with the banner below it.
     */
    @JvmStatic
    fun FamilyContent(ixveZoViewModel: rd0.h_2, composer: r_2, changed: Int) {
        composer.b0(824932643)
        val dirty = changed or (if (composer.j(ixveZoViewModel)) 4 else 2)
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            val members = c1.c_2.e(ixveZoViewModel.k, composer).value as List<*>?
            val loaded = c1.c_2.e(ixveZoViewModel.o, composer).value as Boolean
            val translationsLazy = ha.b_2.x(qq.c_2::class.java)
            val listState = k0.e0_2.a(0, composer, 3)
            val config = ((ixveZoViewModel.b as Lazy<*>).value as y10.d_2).b
            // Banner settings of the "manage_family" section, if configured.
            val banner: wq.o_2?
            if (config != null) {
                val sections = (config as wq.c_2).a
                if (sections != null) {
                    val iterator = sections.iterator()
                    var found: Any? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        val section = candidate as dw.b_2?
                        if ((if (section != null) (section as wq.f_2).a else null) == "manage_family") {
                            found = candidate
                            break
                        }
                    }
                    val manageFamily = found as dw.b_2?
                    if (manageFamily != null) {
                        val items = (manageFamily as wq.f_2).b
                        if (items != null) {
                            // An empty item list gives no banner.
                            banner = items.firstOrNull() as wq.o_2?
                        } else {
                            banner = null
                        }
                    } else {
                        banner = null
                    }
                } else {
                    banner = null
                }
            } else {
                banner = null
            }
            val bannerUrl = banner?.c ?: ""
            val bannerState = ia.i_2.K(bannerUrl, "manage_family", composer)
            val loadChanged = composer.j(ixveZoViewModel)
            var loadEffect = composer.N()
            val empty = c1.m_2.a
            if (loadChanged || loadEffect === empty) {
                loadEffect = db0.p_2(ixveZoViewModel, null)
                composer.k0(loadEffect)
            }
            m0_2.d(composer, Unit, loadEffect as Function2<*, *, *>)
            // Only a non-null empty list together with loaded == true triggers this. E is the
            // callback FamilyBottomSheet assigns; if that has not run, E is null and nothing
            // happens. The call repeats on every pass that meets the condition.
            if (members != null && members.isEmpty() && loaded) {
                val onEmpty = ixveZoViewModel.E
                if (onEmpty != null) {
                    onEmpty.invoke(true)
                }
            }
            val viewModelFlags = dirty and 0xe
            fa.l.P(ixveZoViewModel, composer, viewModelFlags)
            p_2.j(ixveZoViewModel, composer, viewModelFlags)
            g2.c_2.o(ixveZoViewModel, composer, viewModelFlags)
            ia.i_2.y(ixveZoViewModel, composer, viewModelFlags)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val columnMeasure = i0.q_2.a(top, start, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val modifier = p1.o_2.b
            val columnNode = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNode, setModifier)
            val listModifier = androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(17, composer), 0.0f, 2)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightedModifier = qi.a_2.o(1.0f, listModifier, true)
            val listChanged = composer.j(members) or composer.j(translationsLazy) or composer.j(ixveZoViewModel)
            var listContent = composer.N()
            if (listChanged || listContent === empty) {
                listContent = q_2(members, ixveZoViewModel, translationsLazy, 8)
                composer.k0(listContent)
            }
            fa.i_2.e(weightedModifier, listState, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 508)
            // Exact match on "true". banner is non-null inside this branch, so the !! below holds.
            // d equal to "small" picks ia.i_2.j; anything else picks ia.i_2.h.
            if (banner?.a == "true") {
                composer.Z(243806227)
                val bannerModifier = androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(17, composer), 0.0f, 2)
                val bannerMeasure = i0.q_2.a(top, start, composer, 0)
                val bannerHash = composer.P
                val bannerLocals = composer.n()
                val bannerNode = p1.a_2.c(composer, bannerModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, bannerMeasure, setMeasurePolicy)
                c1.c_2.q(composer, bannerLocals, setLocals)
                if (composer.O || composer.N() != bannerHash) {
                    unnamed.d_2.x(bannerHash, composer, bannerHash, setHash)
                }
                c1.c_2.q(composer, bannerNode, setModifier)
                if (banner!!.d == "small") {
                    composer.Z(489772100)
                    ia.i_2.j(bannerState, composer, 0)
                    composer.q(false)
                } else {
                    composer.Z(489843524)
                    ia.i_2.h(bannerState, composer, 0)
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.Z(238906677)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = db0.g_2(ixveZoViewModel, changed, 1)
        }
    }

    @JvmStatic
    fun MembersCard(translations: qq.c_2, familyInfo: k00.a_2?, ixveZoViewModel: rd0.h_2, composer: r_2, changed: Int) {
        composer.b0(646078685)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(familyInfo)) 32 else 16) or
                (if (composer.j(ixveZoViewModel)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val colors = k8_2.r(w1.q_2.f, composer, 6)
            val elevation = k8_2.s(62, 2f)
            val shape = q0.f_2.b(10f)
            k8_2.d(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)),
                    0.0f, c5_2.t(11, composer), 0.0f, 0.0f, 13
                ),
                shape, colors, elevation, null,
                k1.h_2.d(140457003, a60.d_2(translations, familyInfo, false, ixveZoViewModel, 14), composer),
                composer, 196608, 16
            )
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = unnamed.k_2(translations, familyInfo, ixveZoViewModel, changed, 21)
        }
    }

    /**
     * Writes onShowSheet into ixveZoViewModel.E on every pass, replacing any earlier value;
     * FamilyContent calls E with true when the member list is empty. sheetVisible starts false and
     * is kept by composer between passes, and the sheet is composed only while it is true.
     */
    @JvmStatic
    fun FamilyBottomSheet(ixveZoViewModel: rd0.h_2, moveToBundles: Function0<Unit>, composer: r_2, changed: Int) {
        composer.b0(-597568258)
        val dirty = changed or (if (composer.j(ixveZoViewModel)) 4 else 2) or (if (composer.j(moveToBundles)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val translationsLazy = ha.b_2.x(qq.c_2::class.java)
            var scopeHolder = composer.N()
            val empty = c1.m_2.a
            if (scopeHolder === empty) {
                scopeHolder = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeHolder)
            }
            val coroutineScope = scopeHolder as e0_2
            var confirmChange = composer.N()
            if (confirmChange === empty) {
                confirmChange = d0_2(22)
                composer.k0(confirmChange)
            }
            val sheetState = f7_2.f(true, confirmChange as Function1<*, *>, composer, 54, 0)
            var visibleHolder = composer.N()
            if (visibleHolder === empty) {
                visibleHolder = c1.c_2.m(false)
                composer.k0(visibleHolder)
            }
            val sheetVisible = visibleHolder as c1.e1_2<Boolean>
            val showChanged = composer.j(coroutineScope) or composer.h(sheetState)
            var onShowSheet = composer.N()
            if (showChanged || onShowSheet === empty) {
                onShowSheet = a50.a_2(coroutineScope, sheetState, sheetVisible, 15)
                composer.k0(onShowSheet)
            }
            @Suppress("UNCHECKED_CAST")
            ixveZoViewModel.E = onShowSheet as Function1<Boolean, Unit>
            if (sheetVisible.value as Boolean) {
                composer.Z(484364922)
                val containerColor = oe0.a_2.d
                val sheetModifier = i0.c_2.f(p1.o_2.b)
                val properties = g7_2(p3.w_2.Inherit, false)
                var onDismiss = composer.N()
                if (onDismiss === empty) {
                    onDismiss = d40.b_2(29)
                    composer.k0(onDismiss)
                }
                val onDismissRequest = onDismiss as Function0<*>
                val sheetContent = k1.h_2.d(-1535151354, a60.d_2(translationsLazy, ixveZoViewModel, moveToBundles, 18), composer)
                f7_2.a(
                    onDismissRequest, sheetModifier, sheetState, 0.0f, w1.h0_2.a, containerColor, 0L, 0.0f, 0L, null,
                    null, properties, sheetContent, composer, 805527558, 432, 1480
                )
            } else {
                composer.Z(481706052)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = unnamed.n_2(ixveZoViewModel, moveToBundles, changed, 23)
        }
    }

    /**
     * Copies a non-empty contact number c and email d into viewModel.x and viewModel.z on every
     * pass. Each loop rereads the current value and retries until j accepts the replacement.
     */
    @JvmStatic
    fun UpdateContactDetailsContent(modifier: p1.r_2?, details: uq.c_2, composer: r_2, changed: Int) {
        composer.b0(1298340817)
        val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.h(details)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val translationsLazy = ha.b_2.x(qq.c_2::class.java)
            composer.a0(-1614864554)
            val storeOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = fa.l.f0(storeOwner)
            val koinScope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved = p_2.S(lc0.r1_2::class, storeOwner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            val viewModel = resolved as lc0.r1_2
            val contactNumber = details.c
            if (contactNumber != null && contactNumber.length > 0) {
                val numberFlow = viewModel.x
                var current: Any?
                do {
                    current = numberFlow.value
                } while (!numberFlow.j(current, contactNumber.toString()))
            }
            val email = details.d
            if (email != null && email.length > 0) {
                val emailFlow = viewModel.z
                var current: Any?
                do {
                    current = emailFlow.value
                } while (!emailFlow.j(current, email.toString()))
            }
            val translations = translationsLazy.value as qq.c_2
            val emailUpdated = details.a
            val numberUpdated = details.b
            val customerName = details.f
            var message: String?
            if (qq.a_2.c()) {
                val greeting = translations.a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_hi")
                val prompt = translations.a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail")
                message = unnamed.d_2.t(",", greeting, " ", customerName, "\n").append(prompt).toString()
            } else {
                message = translations.a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_hi") + " " + customerName + ",\n" +
                        translations.a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail")
            }
            // The flags are compared ignoring case. Only three pairs replace the greeting: number
            // "1" with email "0", email "1" with number "0", and both "1". Both "0", null or any
            // other text keeps the greeting.
            if (numberUpdated != null && numberUpdated.equals("1", ignoreCase = true) &&
                emailUpdated != null && emailUpdated.equals("0", ignoreCase = true)
            ) {
                message = translations.a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_contact_number_updated")
            } else if (emailUpdated != null && emailUpdated.equals("1", ignoreCase = true) &&
                numberUpdated != null && numberUpdated.equals("0", ignoreCase = true)
            ) {
                message = translations.a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_email_updated")
            } else if (emailUpdated != null && emailUpdated.equals("1", ignoreCase = true) &&
                numberUpdated != null && numberUpdated.equals("1", ignoreCase = true)
            ) {
                message = translations.a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_your_details_updated")
            }
            val topPadding = c5_2.t(33, composer)
            val contentModifier = androidx.compose.foundation.layout.b_2.o(
                modifier, c5_2.t(17, composer), topPadding, c5_2.t(17, composer), 0.0f, 8
            ).c(androidx.compose.foundation.layout.c_2.c)
            val spaceBetween = i0.h_2.g
            val start = p1.c_2.m
            val contentMeasure = i0.q_2.a(spaceBetween, start, composer, 6)
            val contentHash = composer.P
            val contentLocals = composer.n()
            val contentNode = p1.a_2.c(composer, contentModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, contentMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, contentLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != contentHash) {
                unnamed.d_2.x(contentHash, composer, contentHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, contentNode, setModifier)
            val top = i0.h_2.c
            val headerMeasure = i0.q_2.a(top, p1.c_2.n, composer, 48)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val baseModifier = p1.o_2.b
            val headerNode = p1.a_2.c(composer, baseModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerMeasure, setMeasurePolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerHash) {
                unnamed.d_2.x(headerHash, composer, headerHash, setHash)
            }
            c1.c_2.q(composer, headerNode, setModifier)
            val heading = (translationsLazy.value as qq.c_2).a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_contact_details")
            val headingColor = oe0.a_2.D
            val textStyles = qc_2.a
            ud0.c_2.g(heading, (composer.l(textStyles) as pc).e, null, headingColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            c6.d_2.k(12, composer, baseModifier, composer)
            val bodyColor = oe0.a_2.E
            ud0.c_2.g(
                message,
                z2.m0_2.a((composer.l(textStyles) as pc).j, 0L, c5_2.u(13, composer), null, null, 0L, 0, 0L, null, 16777213),
                androidx.compose.foundation.layout.b_2.m(baseModifier, c5_2.t(10, composer), 0.0f, 2), bodyColor, null,
                0, 0L, 0, 0, 0, composer, 3072, 1008
            )
            c6.d_2.k(21, composer, baseModifier, composer)
            val firstDetail = details.e
            val firstText = firstDetail ?: ""
            val secondDetail = details.h
            val secondText = secondDetail ?: ""
            val thirdDetail = details.g
            lq.k_2.i(0L, 0L, firstText, secondText, thirdDetail ?: "", composer, 0, 3)
            val formModifier = androidx.compose.foundation.layout.b_2.o(baseModifier, 0.0f, c5_2.t(39, composer), 0.0f, 0.0f, 13)
            val formMeasure = i0.q_2.a(top, start, composer, 0)
            val formHash = composer.P
            val formLocals = composer.n()
            val formNode = p1.a_2.c(composer, formModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, formMeasure, setMeasurePolicy)
            c1.c_2.q(composer, formLocals, setLocals)
            if (composer.O || composer.N() != formHash) {
                unnamed.d_2.x(formHash, composer, formHash, setHash)
            }
            c1.c_2.q(composer, formNode, setModifier)
            val numberLabel = (translationsLazy.value as qq.c_2).a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_cont_no")
            val numberValue = c1.c_2.e(viewModel.y, composer).value as String?
            val numberFlag = c1.c_2.e(viewModel.p, composer).value as Boolean
            val numberChanged = composer.j(viewModel)
            var onNumberClick = composer.N()
            val empty = c1.m_2.a
            if (numberChanged || onNumberClick === empty) {
                onNumberClick = g30.a_2(viewModel, 13)
                composer.k0(onNumberClick)
            }
            ld.f_2.g(
                numberLabel, numberValue, numberFlag, "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_cont_no",
                onNumberClick as Function0<*>, composer, 3072
            )
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(baseModifier, c5_2.t(15, composer)))
            val emailLabel = (translationsLazy.value as qq.c_2).a("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address")
            val emailValue = c1.c_2.e(viewModel.A, composer).value as String?
            val emailFlag = c1.c_2.e(viewModel.r, composer).value as Boolean
            val emailChanged = composer.j(viewModel)
            var onEmailClick = composer.N()
            if (emailChanged || onEmailClick === empty) {
                onEmailClick = g30.a_2(viewModel, 14)
                composer.k0(onEmailClick)
            }
            ld.f_2.g(
                emailLabel, emailValue, emailFlag, "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address",
                onEmailClick as Function0<*>, composer, 3072
            )
            j0_2.d(composer, true, true, true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = m80.p_2(modifier, details, changed, 27)
        }
    }

    /**
     * Trailing controls for one member. When role lowercases (Locale.ROOT) to "owner", an active
     * member whose b is "0" gets a delete icon, plus an edit icon when editAttempts parses to a
     * number above 0. qq.a_2.b() decides whether edit or delete comes first. Otherwise only the
     * row whose d is "1" gets a delete icon, and only while active. In both views "opted out" and
     * "removed" show a label, and any other status shows nothing. A null or non-numeric
     * editAttempts counts as 0.
     */
    @JvmStatic
    fun MemberActions(
        changed: Int,
        composer: r_2,
        role: String?,
        editAttempts: String?,
        member: f_2?,
        translations: qq.c_2,
        ixveZoViewModel: rd0.h_2
    ) {
        composer.b0(-923951250)
        // Groups: role 0xe, member 0x70, translations 0x380, ixveZoViewModel 0x1c00, editAttempts
        // 0xe000.
        val base = (if ((changed and 6) == 0) (if (composer.h(role)) 4 else 2) or changed else changed) or
                (if (composer.h(member)) 32 else 16)
        val dirty = (if ((changed and 0x180) == 0) base or (if (composer.j(translations)) 256 else 128) else base) or
                (if (composer.j(ixveZoViewModel)) 2048 else 1024) or (if (composer.h(editAttempts)) 16384 else 8192)
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val normalizedRole = role?.lowercase(Locale.ROOT)
            val isOwner = normalizedRole == "owner"
            val modifier = p1.o_2.b
            val empty = c1.m_2.a
            if (isOwner) {
                composer.Z(1014060035)
                val status = member?.c
                if (status == "active") {
                    composer.Z(1014109573)
                    // member is non-null here because status was read from it and equals "active".
                    if (member!!.b == "0") {
                        composer.Z(1014150462)
                        if (qq.a_2.b()) {
                            composer.Z(1014169093)
                            val remainingEdits = editAttempts?.toIntOrNull() ?: 0
                            if (remainingEdits > 0) {
                                composer.Z(1014216616)
                                val editModifier = androidx.compose.foundation.layout.c_2.n(modifier, 20f)
                                // (dirty and 0x70) == 32 means member's group holds the value for
                                // a true composer.h check. The callback is then rebuilt, as it is
                                // on a true check for ixveZoViewModel.
                                val editChanged = composer.j(ixveZoViewModel) or ((dirty and 0x70) == 32)
                                var onEdit = composer.N()
                                if (editChanged || onEdit === empty) {
                                    onEdit = db0.m_2(ixveZoViewModel, member, 4)
                                    composer.k0(onEdit)
                                }
                                val editClickable = androidx.compose.foundation.d_2.b(editModifier, null, onEdit as Function0<*>, 7)
                                yp.c_2.f(yp.c_2.G(R.drawable.edit_list, composer, 0), "edit", editClickable, null, null, 0.0f, null, composer, 48, 120)
                            } else {
                                composer.Z(1001074228)
                            }
                            composer.q(false)
                            SizeSpacer(8, composer, 6)
                            val deleteModifier = androidx.compose.foundation.layout.c_2.o(modifier, 20f, 23f)
                            val deleteChanged = composer.j(ixveZoViewModel) or ((dirty and 0x70) == 32)
                            var onDelete = composer.N()
                            if (deleteChanged || onDelete === empty) {
                                onDelete = db0.m_2(ixveZoViewModel, member, 0)
                                composer.k0(onDelete)
                            }
                            val deleteClickable = androidx.compose.foundation.d_2.b(deleteModifier, null, onDelete as Function0<*>, 7)
                            yp.c_2.f(yp.c_2.G(R.drawable.delete_icon_dash, composer, 0), "delete", deleteClickable, null, null, 0.0f, null, composer, 48, 120)
                            composer.q(false)
                        } else {
                            composer.Z(1015523173)
                            val iconSize = 20f
                            val deleteModifier = androidx.compose.foundation.layout.c_2.o(modifier, iconSize, 23f)
                            val viewModelChanged = composer.j(ixveZoViewModel)
                            val memberFlags = dirty and 0x70
                            val deleteChanged = viewModelChanged or (memberFlags == 32)
                            var onDelete = composer.N()
                            if (deleteChanged || onDelete === empty) {
                                onDelete = db0.m_2(ixveZoViewModel, member, 1)
                                composer.k0(onDelete)
                            }
                            val deleteClickable = androidx.compose.foundation.d_2.b(deleteModifier, null, onDelete as Function0<*>, 7)
                            yp.c_2.f(yp.c_2.G(R.drawable.delete_icon_dash, composer, 0), "delete", deleteClickable, null, null, 0.0f, null, composer, 48, 120)
                            SizeSpacer(8, composer, 6)
                            val remainingEdits = editAttempts?.toIntOrNull() ?: 0
                            if (remainingEdits > 0) {
                                composer.Z(1016211528)
                                val editModifier = androidx.compose.foundation.layout.c_2.n(modifier, iconSize)
                                val editChanged = composer.j(ixveZoViewModel) or (memberFlags == 32)
                                var onEdit = composer.N()
                                if (editChanged || onEdit === empty) {
                                    onEdit = db0.m_2(ixveZoViewModel, member, 2)
                                    composer.k0(onEdit)
                                }
                                val editClickable = androidx.compose.foundation.d_2.b(editModifier, null, onEdit as Function0<*>, 7)
                                yp.c_2.f(yp.c_2.G(R.drawable.edit_list, composer, 0), "edit", editClickable, null, null, 0.0f, null, composer, 48, 120)
                            } else {
                                composer.Z(1001074228)
                            }
                            composer.q(false)
                            composer.q(false)
                        }
                    } else {
                        composer.Z(1001074228)
                    }
                    composer.q(false)
                    composer.q(false)
                } else if (status == "opted out") {
                    composer.Z(1016912748)
                    ud0.c_2.g(
                        translations.a("U_FAMILY_SCREEN_lbl_opted_out"), (composer.l(qc_2.a) as pc).f, null,
                        oe0.a_2.D, null, 5, 0L, 0, 0, 0, composer, 3072, 980
                    )
                    composer.q(false)
                } else {
                    if (status == "removed") {
                        composer.Z(1017281710)
                        ud0.c_2.g(
                            translations.a("U_FAMILY_SCREEN_lbl_removed"), (composer.l(qc_2.a) as pc).f, null,
                            oe0.a_2.D, null, 5, 0L, 0, 0, 0, composer, 3072, 980
                        )
                    } else {
                        composer.Z(1001074228)
                    }
                    composer.q(false)
                }
                composer.q(false)
            } else {
                if (member?.d == "1") {
                    composer.Z(1017685237)
                    val status = member!!.c
                    if (status == "active") {
                        composer.Z(1017733783)
                        val deleteModifier = androidx.compose.foundation.layout.c_2.o(modifier, 20f, 23f)
                        val deleteChanged = composer.j(ixveZoViewModel) or ((dirty and 0x70) == 32)
                        var onDelete = composer.N()
                        if (deleteChanged || onDelete === empty) {
                            onDelete = db0.m_2(ixveZoViewModel, member, 3)
                            composer.k0(onDelete)
                        }
                        val deleteClickable = androidx.compose.foundation.d_2.b(deleteModifier, null, onDelete as Function0<*>, 7)
                        yp.c_2.f(yp.c_2.G(R.drawable.delete_icon_dash, composer, 0), "delete", deleteClickable, null, null, 0.0f, null, composer, 48, 120)
                        composer.q(false)
                    } else if (status == "opted out") {
                        composer.Z(1018305516)
                        ud0.c_2.g(
                            translations.a("U_FAMILY_SCREEN_lbl_opted_out"), (composer.l(qc_2.a) as pc).f, null,
                            oe0.a_2.D, null, 5, 0L, 0, 0, 0, composer, 3072, 980
                        )
                        composer.q(false)
                    } else {
                        if (status == "removed") {
                            composer.Z(1018674478)
                            ud0.c_2.g(
                                translations.a("U_FAMILY_SCREEN_lbl_removed"), (composer.l(qc_2.a) as pc).f, null,
                                oe0.a_2.D, null, 5, 0L, 0, 0, 0, composer, 3072, 980
                            )
                        } else {
                            composer.Z(1001074228)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.Z(1001074228)
                }
                composer.q(false)
            }
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = cc0.i_2(role, member, translations, ixveZoViewModel, editAttempts, changed, 1)
        }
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
