/*
 * Builds the Places API key and initializes the Places client with it. initPlaces passes a byte
 * index source to decodeString, runs the result through Decryptor.decrypt and hands that to
 * Places.initialize. decodeString first remaps every charTable entry through a reflectively
 * resolved method. It then gets an integer key from another reflective call, whose lookup string
 * comes from buildKeyString. Finally it walks the chosen index array from its end, looks each
 * index up in the remapped table and subtracts the key; each reflective method is read from
 * MethodCache by id and obtained through MethodCache.invoke only when getCached returns null.
 */
package work.space.superapp.presentation.base

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.libraries.places.api.Places
import java.lang.reflect.Method
import kotlin.math.sign
import runtime.DecodeCursor
import runtime.Decryptor
import runtime.MethodCache

/*
 Initializes the Places SDK with an API key decoded at runtime.
 */
internal object BaseActivityPlacesInit {
    // Byte table read by buildKeyString.
    private val encodedBytes = byteArrayOf()

    // Character table that decoded indices point into; mapped through a reflective call before use.
    private var charTable: CharArray? = charArrayOf()

    // Value passed to the reflective call that yields the subtraction key.
    private var keyValue = -210777380

    // Selects the char-index source when byte indices are not used.
    private var useChars = true

    // Selects the byte-index source.
    private var useBytes = true

    // Decodes a string by reading the index source backwards and looking each index up in the char table.
    private fun decodeString(
        ints: IntArray?,
        chars: CharArray?,
        bytes: ByteArray?,
        idx: Int,
    ): String {
        // The char and byte loops below end only when cursor.index reaches cursor.count, and in
        // those branches the index moves inside the reflective call, which gets the cursor as both
        // arguments.
        val cursor = DecodeCursor()
        var table = charTable
        // When charTable is null, table stays null and the later table!! lookups throw
        // NullPointerException.
        if (table != null) {
            val mapped = CharArray(table.size)
            // Each char goes in as its Int code and comes back cast to Char; only the local table
            // is replaced, so charTable itself keeps its contents.
            for (i in table.indices) {
                mapped[i] = try {
                    val method = MethodCache.getCached(-1697327257)
                        ?: MethodCache.invoke(
                            (1107 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                            Color.alpha(0) + 21,
                            38556 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            400289269,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown, or e itself when it has no cause.
                    throw e.cause ?: e
                }
            }
            table = mapped
        }

        // The key is computed once per call and subtracted from every looked-up char code.
        val key = try {
            val method = MethodCache.getCached(1009299677) ?: run {
                val length = PointF.length(0.0f, 0.0f)
                // The first byte of encodedBytes minus one is passed as all three buildKeyString
                // arguments.
                val digit = (encodedBytes[0] - 1).toByte()
                MethodCache.invoke(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    -16777170 - Color.rgb(0, 0, 0),
                    52068 - (ViewConfiguration.getScrollBarSize() shr 8),
                    -1322808753,
                    false,
                    buildKeyString(digit.toShort(), digit.toShort(), digit.toShort()),
                    arrayOf<Class<*>>(Int::class.java),
                )
            }
            (method as Method).invoke(null, keyValue) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // useBytes takes priority; otherwise useChars picks chars and the remaining case uses
        // ints, and the chosen array must be non-null or !! throws.
        if (!useBytes) {
            if (useChars) {
                cursor.count = chars!!.size
                val out = CharArray(cursor.count)
                cursor.index = 0
                while (cursor.index < cursor.count) {
                    // Output position i reads source element count-1-i, so with three elements
                    // out[0] comes from element 2; the chars and ints sources subtract idx, while
                    // the byte source adds it.
                    out[cursor.index] =
                        (table!![chars[cursor.count - 1 - cursor.index].code - idx].code - key).toChar()
                    // Moves the cursor to the next position.
                    try {
                        val method = MethodCache.getCached(930959759)
                            ?: MethodCache.invoke(
                                (Process.myPid() shr 22).toChar(),
                                SystemClock.elapsedRealtimeNanos().sign + 71,
                                TextUtils.getTrimmedLength("") + 38088,
                                -1166906595,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            cursor.count = ints!!.size
            val out = CharArray(cursor.count)
            cursor.index = 0
            while (cursor.index < cursor.count) {
                // Unlike the other two branches, this loop advances the index directly.
                out[cursor.index] = (table!![ints[cursor.count - 1 - cursor.index] - idx].code - key).toChar()
                cursor.index++
            }
            return String(out)
        }

        cursor.count = bytes!!.size
        val out = CharArray(cursor.count)
        cursor.index = 0
        while (cursor.index < cursor.count) {
            // A byte is sign-extended before adding, so with idx 127 and byte -7 the lookup reads
            // table[120]; if that char's code is 150 and key is 50, the output char has code 100.
            out[cursor.index] = (table!![bytes[cursor.count - 1 - cursor.index] + idx].code - key).toChar()
            // Moves the cursor to the next position.
            try {
                val method = MethodCache.getCached(930959759)
                    ?: MethodCache.invoke(
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        SystemClock.elapsedRealtime().sign + 71,
                        Drawable.resolveOpacity(0, 0) + 38088,
                        -1166906595,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(out)
    }

    /*
     Builds the method name used to look up the key from the byte table.
     */
    private fun buildKeyString(
        ch0: Short,
        ch1: Short,
        ch2: Short,
    ): String {
        val raw = encodedBytes
        // Output length is 1 - 2*ch1, and the loop stops at i == -2*ch1, so it writes exactly
        // out.size bytes; for example, ch1 = -2 gives 5 bytes, i from 0 to 4.
        var value = 100 - ch0 * 2
        val doubled = ch1 * 2
        // pos is incremented before each read, so the first byte subtracted is raw[4 - 4*ch2].
        var pos = 3 - ch2 * 4
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var i = -1
        while (true) {
            i++
            pos++
            out[i] = value.toByte()
            if (i == last) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            // Each next byte equals the previous value minus raw[pos], truncated to a Byte when
            // stored.
            value += -raw[pos]
        }
    }

    suspend fun initPlaces(activity: BaseActivity) {
        // Places is given the application context, not the activity, together with the decrypted
        // key string.
        Places.initialize(
            activity.applicationContext,
            Decryptor.decrypt(
                "",
                decodeString(
                    ints = null,
                    chars = null,
                    bytes = byteArrayOf(),
                    idx = 126 - TextUtils.lastIndexOf("", '0', 0, 0),
                ).intern(),
            ),
        )
    }
}
