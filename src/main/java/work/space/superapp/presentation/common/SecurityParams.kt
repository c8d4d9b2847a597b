/*
 * Builds AES_GCM_NoPadding64 once, when the object is first used: the init block loads four key
 * characters and then runs decrypt, whose result is interned. decrypt walks its input two chars at
 * a time and runs 16 rounds on each pair. The rounds alternate between two reflectively invoked
 * calls, fed by the key chars and a running sum, and each decoded pair is then XORed with the
 * input pair before it. Each Method comes from MethodCache by a numeric key and is built, with a
 * name from buildName, only when the cache has none. The key chars live in object state, so
 * initKeys must run before decrypt.
 */
package work.space.superapp.presentation.common

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import runtime.IndexHolder
import runtime.MethodCache

public object SecurityParams {
    @JvmField
    public val AES_GCM_NoPadding64: String
    /**
     * Read by buildName as a run of byte deltas, each one added to the previous output byte.
     */
    private val stringBytes: ByteArray = byteArrayOf()
    private val decodeSeed: Int = 216
    private var keyA: Char = '\u0000'
    private var keyB: Char = '\u0000'
    private var keyD: Char = '\u0000'
    private var keyE: Char = '\u0000'
    private var currentIndex: Int = 0
    private var endIndex: Int = 1
    private var positionStack: Int = 0
    private var pauseReasonCode: Int = 1

    init {
        initKeys()
        val length = 24 - TextUtils.indexOf("", "")
        // intern() makes the result share one instance with any equal interned string.
        AES_GCM_NoPadding64 = decrypt(charArrayOf(), length).intern()
        // With pauseReasonCode at 1, next is 64, and positionStack becomes 64 % 128 = 64.
        val next = pauseReasonCode + 63
        positionStack = next % 128
    }

    /**
     * keyE and keyD feed the first half of each round, and keyA and keyB feed the second half.
     */
    internal fun initKeys() {
        keyA = '\u1e8a'
        keyB = '\u1b61'
        keyE = '\ub46b'
        keyD = '\ub56d'
    }

    // Decodes char pairs with a 16-round TEA-style cipher whose round functions are resolved reflectively;
    // the first pair of the input is not part of the output.
    private fun decrypt(chars: CharArray, length: Int): String {
        // The holder is passed by reference to the reflective advance call, so the loop depends on
        // that call moving index forward from its start at 2.
        val holder = IndexHolder()
        // The output is two chars shorter than the input because input pair k is only XORed into
        // output pair k.
        val result = CharArray(chars.size - 2)
        holder.index = 2
        val block = CharArray(2)
        // Reading index + 1 needs an even input length, or the last read runs past the end.
        while (holder.index < chars.size) {
            block[0] = chars[holder.index]
            block[1] = chars[holder.index + 1]
            endIndex = (currentIndex + 27) % 128
            // sum is plain Int arithmetic and is never masked: over 16 rounds it goes from 58224
            // down to 58224 − 15 × 40503 = −549321.
            var sum = 58224
            var round = 0
            while (round < 16) {
                endIndex = (currentIndex + 25) % 128
                val right = block[1]
                val left = block[0]
                // Only the low 16 bits of the long XOR survive the mask, so the added term equals
                // keyE.code XOR 0xF0C9.
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + ((keyE.code.toLong() xor 0x4ddc7fe53f08f0c9L).toInt() and 0xFFFF))
                val decodedRight: Char
                try {
                    // The right half, the mixed value, left shifted right by 5 and keyD go in, and
                    // the Char that comes back replaces the right half.
                    val args = arrayOf<Any?>(right.code, mixedLeft, left.code ushr 5, keyD.code)
                    // Both half-rounds query the same cache key, and a new Method is built only
                    // when the lookup returns null.
                    var method = MethodCache.getCached(-239997580)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.createMethod(
                            (1 - threadTime.compareTo(-1L)).toChar(),
                            41 - zoomTimeout.compareTo(0L),
                            53326 - ExpandableListView.getPackedPositionType(0L),
                            2092881894,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    decodedRight = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause that reflection wraps, so the callee's own exception
                    // propagates, and falls back to the wrapper when there is no cause.
                    throw e.cause ?: e
                }
                block[1] = decodedRight
                // The right half is replaced before this point, so the second half-round mixes the
                // already decoded right half.
                val currentLeft = block[0]
                val mixedRight = (decodedRight.code + sum) xor
                        ((decodedRight.code shl 4) + ((keyA.code.toLong() xor 0x4ddc7fe53f08f0c9L).toInt() and 0xFFFF))
                val decodedLeft: Char
                try {
                    val args = arrayOf<Any?>(currentLeft.code, mixedRight, decodedRight.code ushr 5, keyB.code)
                    var method = MethodCache.getCached(-239997580)
                    if (method == null) {
                        method = MethodCache.createMethod(
                            View.combineMeasuredStates(0, 0).toChar(),
                            TextUtils.indexOf("", "") + 40,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 53326,
                            2092881894,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    decodedLeft = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = decodedLeft
                sum -= 40503
                round++
            }
            // Chaining: output pair k is decoded pair k + 1 XORed with raw input pair k.
            result[holder.index - 2] = (chars[holder.index - 2].code xor block[0].code).toChar()
            result[holder.index - 1] = (block[1].code xor chars[holder.index - 1].code).toChar()
            try {
                // Advances the holder to the next pair
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodCache.getCached(-704746265)
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    method = MethodCache.createMethod(
                        (41079 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        Color.argb(0, 0, 0, 0) + 40,
                        50660 - uptime.compareTo(0L),
                        1492211317,
                        false,
                        buildName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // length must not exceed result.size, or this String constructor throws.
        return String(result, 0, length)
    }

    /**
     * Produces length * 2 + 1 bytes as ISO-8859-1. The first byte is 101 − base * 3, and each
     * later byte adds the next delta from stringBytes, read from offset * 3 + 4 onward. With
     * length 0, the single byte is returned before stringBytes is touched.
     */
    private fun buildName(length: Short, base: Byte, offset: Byte): String {
        val last = length * 2
        var source = offset * 3 + 4
        var value = 101 - base * 3
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            // The check comes after the write, so all last + 1 positions are filled and
            // stringBytes is read only last times.
            if (position == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            value += stringBytes[source]
            source++
        }
    }
}
