/*
 * Produces four string constants when the object loads by running a character mixer over fixed
 * inputs, then interning each result. Because the final XOR in decode reads keyLong, keyInt and
 * keyChar, init calls initKeys before any decode. For each input position, decode looks up three
 * helper methods and one mixer through MethodLookup, caching each under an integer id. These calls
 * share one DecodeState, whose index and value carry progress between them. The phaseA, phaseB,
 * counter and initState fields change as the code runs but never feed into the output characters.
 */
package work.space.superapp.config.common

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import decoding.DecodeState
import decoding.MethodLookup

object Injectors {

    /**
     * phaseA and phaseB only cycle modulo 128. Starting from phaseA = 0, decode sets phaseB to 27,
     * and the first loop pass then sets phaseA to 116.
     */
    private var phaseA = 0
    private var phaseB = 1
    private var keyInt = 0
    private var keyLong = 0.toLong()
    private var keyChar = 0.toChar()
    private var counter = 1
    private var initState = 0

    /**
     * Each of these is exposed to Java as a plain static field and is assigned once in init from
     * its own out array.
     */
    @JvmField
    val SALT: String
    @JvmField
    val RPE: String
    @JvmField
    val KIPS: String
    @JvmField
    val HASH: String

    init {
        initKeys()
        // Each decode call writes its String into slot 0 of a one-element array. That value is
        // cast and interned, so equal strings share one pooled instance.
        val saltOut = arrayOfNulls<Any>(1)
        decode(charArrayOf(), charArrayOf(), View.resolveSizeAndState(0, 0, 0), charArrayOf(),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 9921).toChar(), saltOut)
        SALT = (saltOut[0] as String).intern()
        val rpeOut = arrayOfNulls<Any>(1)
        decode(charArrayOf(), charArrayOf(), TextUtils.getOffsetAfter("", 0), charArrayOf(),
            (TextUtils.getOffsetAfter("", 0) + 2710).toChar(), rpeOut)
        RPE = (rpeOut[0] as String).intern()
        val kipsOut = arrayOfNulls<Any>(1)
        decode(charArrayOf(), charArrayOf(), 1585337167 - Color.rgb(0, 0, 0), charArrayOf(),
            Color.red(0).toChar(), kipsOut)
        KIPS = (kipsOut[0] as String).intern()
        val hashOut = arrayOfNulls<Any>(1)
        decode(charArrayOf(), charArrayOf(), -1 - ImageFormat.getBitsPerPixel(0), charArrayOf(),
            View.MeasureSpec.getMode(0).toChar(), hashOut)
        HASH = (hashOut[0] as String).intern()
        // counter is 1 here, so next is 68 and initState becomes 68. Since 68 is even, init
        // finishes without throwing.
        val next = counter + 67
        initState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun initKeys() {
        keyLong = -2995824959986771552L
        keyInt = 125736057
        keyChar = '\u9479'
    }

    // Decodes an obfuscated string; the mixing steps are resolved reflectively through MethodLookup.
    private fun decode(table: CharArray, input: CharArray, offset: Int, seed: CharArray, seedKey: Char, out: Array<Any?>) {
        val state = DecodeState()
        // Only the copies are modified, so the caller's table and seed arrays stay unchanged.
        val seedCopy = CharArray(seed.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(seed, 0, seedCopy, 0, seed.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        seedCopy[0] = (seedCopy[0].code xor seedKey.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
        val output = CharArray(input.size)
        state.index = 0
        phaseB = (phaseA + 27) % 128

        while (state.index < input.size) {
            phaseA = (phaseB + 89) % 128

            val first = try {
                // Each lookup is cached under a fixed integer id. On a miss, MethodLookup.invoke
                // resolves the method from arguments built with platform calls on constant inputs,
                // such as a sign test on PointF.length(0, 0).
                var method = MethodLookup.getCached(-237194475)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    method = MethodLookup.invoke(((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 39060).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25,
                        8803 - TextUtils.lastIndexOf("", '0', 0), 2094238087, false, "",
                        arrayOf<Class<*>>(Any::class.java))
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps any exception thrown by the target, so the cause is rethrown to
                // surface the original error, falling back to the wrapper when there is no cause.
                throw e.cause ?: e
            }

            val second = try {
                var method = MethodLookup.getCached(-1248713806)
                if (method == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = MethodLookup.invoke(Color.argb(0, 0, 0, 0).toChar(), 27 - Process.getGidForName(""),
                        3806 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                        949819680, false, "", arrayOf<Class<*>>(Any::class.java))
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // seedCopy is read at index % 4, so the seed needs at least four entries. The third
            // helper takes the state, this product and the table character, and its return value
            // is not used.
            val seedProduct = seedCopy[state.index % 4].code * 32718
            // first and second come from the helpers and index tableCopy and seedCopy directly, so
            // they must fall inside those arrays.
            val tableChar = tableCopy[first]
            try {
                var method = MethodLookup.getCached(1850230710)
                if (method == null) {
                    val complex = TypedValue.complexToFloat(0)
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    method = MethodLookup.invoke((if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                        81 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 6281,
                        -481854172, false, "", arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, state, seedProduct, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val mixProduct = seedCopy[second].code * 32718
            val mixChar = tableCopy[first]
            val mixed = try {
                var method = MethodLookup.getCached(1940147420)
                if (method == null) {
                    val elapsed = SystemClock.elapsedRealtime()
                    method = MethodLookup.invoke((61509 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        -16777146 - Color.rgb(0, 0, 0),
                        2869 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1), -22317490,
                        false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, mixProduct, mixChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // seedCopy[second] is overwritten with state.value, so later passes read a seed
            // changed by earlier ones, and a character can depend on the positions before it.
            tableCopy[second] = mixed
            seedCopy[second] = state.value
            val position = state.index
            val inputChar = input[state.index]
            // The result is the updated seed character XOR the input character XOR three key
            // terms. Each key term is first XORed with the same 64-bit mask, and the keyInt and
            // keyChar terms are narrowed to Int and Char before being widened again. Only the low
            // 16 bits survive the final toChar.
            output[position] = ((seedCopy[second].code xor inputChar.code).toLong()
                    xor (keyLong xor 0x401b99ff077e9479L)
                    xor (keyInt.toLong() xor 0x401b99ff077e9479L).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x401b99ff077e9479L).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        }

        // output has the same length as input, so an empty input gives an empty string.
        out[0] = String(output)
    }
}
