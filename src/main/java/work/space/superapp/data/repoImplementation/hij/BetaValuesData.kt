package work.space.superapp.data.repoImplementation.hij

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.BasicSecureTextFieldKtExternalSyntheticLambda0
import o.LazyStaggeredGridSlots

/**
 * Holds two strings, type and hierarchy, rebuilt from encodedChars once during object
 * initialization.
 */
object BetaValuesData {
    private var decodeSeed = 0
    private var decodeState = 1
    private lateinit var encodedChars: CharArray
    private var decodeKey = 0L
    private var initSeed = 0
    private var initState = 0

    @JvmField
    val type: String

    @JvmField
    val hierarchy: String

    init {
        initState = 1
        // Must run before either decode call: encodedChars is lateinit, so decoding first would
        // throw UninitializedPropertyAccessException.
        initDecodeTables()
        val typeLength = 4 - ExpandableListView.getPackedPositionGroup(0L)
        val typeOffset = -1 - ExpandableListView.getPackedPositionChild(0L)
        val typeKey = (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar()
        val typeOut = arrayOfNulls<Any>(1)
        // Each decode reads encodedChars[offset] through encodedChars[offset + length - 1], so
        // offset + length must stay within the 16 stored chars.
        decode(typeLength, typeOffset, typeKey, typeOut)
        // intern() returns the pooled String instance, so equal strings elsewhere share this
        // reference.
        type = (typeOut[0] as String).intern()
        val hierarchyLength = Color.argb(0, 0, 0, 0) + 12
        val hierarchyOffset = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 3
        val hierarchyKey = (5824 - KeyEvent.getDeadChar(0, 0)).toChar()
        val hierarchyOut = arrayOfNulls<Any>(1)
        decode(hierarchyLength, hierarchyOffset, hierarchyKey, hierarchyOut)
        hierarchy = (hierarchyOut[0] as String).intern()
        val step = initSeed + 79
        initState = step % 128
        val parity = step % 2
    }

    // Restores one string from encodedChars through reflectively loaded helper methods.
    private fun decode(length: Int, offset: Int, key: Char, out: Array<Any?>) {
        val state = BasicSecureTextFieldKtExternalSyntheticLambda0()
        val values = LongArray(length)
        state.c = 0
        // state.c is never incremented in this function; each pass relies on the helper invoked
        // below to advance it, or the loop never ends.
        while (state.c < length) {
            val step = decodeSeed + 109
            decodeState = step % 128
            val parity = step % 2
            val index = state.c
            val encoded = encodedChars[offset + index]
            val expanded = try {
                var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-1488654917)
                if (method == null) {
                    method = LazyStaggeredGridSlots.invoke(
                        (KeyEvent.normalizeMetaState(0) + 62671).toChar(),
                        Color.green(0) + 61, 39822 + Gravity.getAbsoluteGravity(0, 0), 709613353, false,
                        "h", arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
                // surfaces the helper's own exception to the caller.
                throw e.cause ?: e
            }
            val mixed = try {
                var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-288105172)
                if (method == null) {
                    method = LazyStaggeredGridSlots.invoke(
                        KeyEvent.keyCodeFromString("").toChar(),
                        TextUtils.lastIndexOf("", '0') + 75, 40293 - View.resolveSize(0, 0), 1675421630,
                        false, "j",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, expanded, index.toLong(), decodeKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = mixed
            try {
                var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-22611593)
                if (method == null) {
                    method = LazyStaggeredGridSlots.invoke(
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        View.MeasureSpec.getSize(0) + 77,
                        33782 + ExpandableListView.getPackedPositionChild(0L), 1940505573, false, "i",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = decodeSeed + 45
            decodeState = next % 128
            val nextParity = next % 2
        }
        val chars = CharArray(length)
        // Reset so the second pass walks the same 0 until length range as the first.
        state.c = 0
        val step = decodeState + 99
        decodeSeed = step % 128
        val parity = step % 2
        while (state.c < length) {
            // Only the low 16 bits of each Long survive toInt().toChar().
            chars[state.c] = values[state.c].toInt().toChar()
            try {
                var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-22611593)
                if (method == null) {
                    method = LazyStaggeredGridSlots.invoke(
                        View.MeasureSpec.getSize(0).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 77, 33781 + Color.red(0),
                        1940505573, false, "i", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = decodeSeed + 61
            decodeState = next % 128
            val nextParity = next % 2
        }
        // The result goes into out because decode returns nothing; callers read out[0] and cast it
        // to String.
        out[0] = String(chars)
    }

    private fun initDecodeTables() {
        encodedChars = charArrayOf(
            '\u7656', '\u8055', '\u9a5f', '\u9446', '\u6092', '\u96f0', '\u8ca1', '\u8290', '\ub897',
            '\uaeb0', '\ua4a4', '\udac7', '\ud0b1', '\uc69f', '\ufcbc', '\uf2b7'
        )
        // Must be set before decode runs, since every character's helper call reads it.
        decodeKey = 8448661361505894400L
    }
}
