/*
 * Wraps an HttpClientCall in a DelegatedCall that carries replacement content, given either as a
 * ready channel or as a producer lambda, optionally with replacement headers. It also holds a
 * routine that assembles strings at runtime and uses them as method and field names in reflective
 * lookups and calls. The wrappers and reflectiveCall share the counters prevIndex and
 * currentIndex, each computed from the other modulo 128. decodeString and decodeBytes share
 * decodeIndex and decodeNextIndex in the same way. reflectiveCall depends on decodeString for
 * every name it resolves, and decodeString depends on decodeBytes for the names passed to
 * LazyStaggeredGridSlots.invoke.
 */
@file:JvmName("DelegatedCallKt")

package io.ktor.client.plugins.observer

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import io.ktor.client.call.HttpClientCall
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel

import java.lang.reflect.Method

import o.LazyStaggeredGridSlots
import o.CipherPairState
import o.updateScrollStateHolder

import work.space.superapp.presentation.base.BaseActivity

/**
 * Builds a DelegatedCall on this call's client, with content replacing the body, then advances
 * prevIndex from currentIndex. With currentIndex at its initial 1 the sum is 48, so prevIndex
 * becomes 48 and the even check lets the new call be returned.
 */
internal fun HttpClientCall.wrapWithContent(content: ByteReadChannel): HttpClientCall {
    2 % 2
    val call = DelegatedCall(this.client, content, this)
    val next = currentIndex + 47
    prevIndex = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return call
}

/**
 * Same as the channel overload, but it hands the producer lambda itself to DelegatedCall instead
 * of a channel; the parity of the counter sum is computed and discarded, so the call is always
 * returned.
 */
internal fun HttpClientCall.wrapWithContent(content: () -> ByteReadChannel): HttpClientCall {
    2 % 2
    val call = DelegatedCall(this.client, content, this)
    val next = currentIndex + 101
    prevIndex = next % 128
    next % 2
    return call
}

/**
 * Like wrapWithContent(ByteReadChannel), but also passes headers so the wrapped call reports them
 * in place of the original ones.
 */
internal fun HttpClientCall.wrap(content: ByteReadChannel, headers: Headers): HttpClientCall {
    2 % 2
    val call = DelegatedCall(this.client, content, this, headers)
    val next = currentIndex + 67
    prevIndex = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return call
}

/**
 * Source bytes for decodeBytes; each byte read is added to a running value, so the output depends
 * on the order of bytes and not only on their values.
 */
private val stringData: ByteArray? = byteArrayOf()
private const val seedValue = 34
/**
 * decodeIndex and decodeNextIndex are only written by decodeString, each from the other plus a
 * constant, modulo 128.
 */
private var decodeIndex = 0
private var decodeNextIndex = 1
/**
 * prevIndex and currentIndex are written by the wrappers and reflectiveCall, each from the other,
 * and always stay in 0..127.
 */
private var prevIndex = 0
private var currentIndex = 1
/**
 * Table that decodeString maps char by char and then indexes with row * width + column.
 */
private var charTable: CharArray? = CharArray(0)
/**
 * Passed through the reflected char mapper in decodeString to give the grid width.
 */
private var seedChar = '\u450e'

/**
 * Packs the two halves into one Long, appends it to a decoded prefix in a StringBuilder and logs
 * the result with a decoded tag through a Log method found by name. It then reads a static field
 * of updateScrollStateHolder and invokes a method on it. Every name comes from decodeString, so
 * the key and length passed each time decide what is resolved.
 */
fun reflectiveCall(low: Long, high: Long) {
    val next = prevIndex + 91
    currentIndex = next % 128
    // Example: low = 5 and high = 1 give 0x1_0000_0005; the xor only merges the two cleanly when
    // low fits in 32 bits.
    val value = low xor (high shl 32)
    BaseActivity::class.java.getField("CarouselViewKtExternalSyntheticLambda2").get(null)
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    // The key is the sign of the zoom-controls timeout mapped to -1, 0 or 1, plus 119, so a
    // positive timeout gives 120.
    val prefixKey = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 119).toByte()
    val minVolume = AudioTrack.getMinVolume()
    // The length is the sign of the minimum volume plus 21; a minimum volume of exactly 0.0 gives
    // 21.
    val prefixLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 21
    val prefixOut = arrayOfNulls<Any>(1)
    decodeString(prefixKey, charArrayOf(), prefixLength, prefixOut)
    val prefix = prefixOut[0] as String
    val step = prevIndex + 121
    currentIndex = step % 128
    // Each reflective block rethrows the cause of the failure when there is one, so callers see
    // the exception thrown inside the invoked method instead of the reflection wrapper.
    val builder: Any = try {
        val constructor = StringBuilder::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        val instance: Any = constructor.newInstance(prefix)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction(0, ...) yields 0.0, so the sign term is 0 and the key is 110.
        val appendKey = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 110).toByte()
        val appendOut = arrayOfNulls<Any>(1)
        decodeString(appendKey, charArrayOf(), ExpandableListView.getPackedPositionType(0L) + 6, appendOut)
        val append = StringBuilder::class.java.getMethod(appendOut[0] as String, Long::class.javaPrimitiveType)
        append.isAccessible = true
        append.invoke(instance, value)
        instance
    } catch (th: Throwable) {
        throw th.cause ?: th
    }
    // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so the key is 52.
    val tagKey = (51 - TextUtils.lastIndexOf("", '0')).toByte()
    val tagOut = arrayOfNulls<Any>(1)
    decodeString(tagKey, charArrayOf(), TextUtils.indexOf("", "", 0, 0) + 10, tagOut)
    val tag = tagOut[0] as String
    try {
        val toStringOut = arrayOfNulls<Any>(1)
        decodeString((63 - Gravity.getAbsoluteGravity(0, 0)).toByte(), charArrayOf(), Color.blue(0) + 8, toStringOut)
        val toStringMethod = StringBuilder::class.java.getMethod(toStringOut[0] as String)
        toStringMethod.isAccessible = true
        // Arguments are ordered tag, then message, to match the (String, String) signature looked
        // up on Log.
        val logArgs = arrayOf<Any?>(tag, toStringMethod.invoke(builder))
        val logOut = arrayOfNulls<Any>(1)
        decodeString(
            (79 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
            charArrayOf('\u364f'),
            1 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            logOut
        )
        val logMethod = Log::class.java.getMethod(logOut[0] as String, String::class.java, String::class.java)
        logMethod.isAccessible = true
        // The receiver is null because Log methods are static; the returned Int is not used.
        logMethod.invoke(null, *logArgs) as Int?
    } catch (th: Throwable) {
        throw th.cause ?: th
    }
    val complexToFloat = TypedValue.complexToFloat(0)
    // complexToFloat(0) is 0.0, so the sign term is 0 and the key is 3.
    val fieldKey = (3 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toByte()
    val fieldOut = arrayOfNulls<Any>(1)
    decodeString(fieldKey, charArrayOf(), 7 - TextUtils.indexOf("", '0', 0, 0), fieldOut)
    // get(null) reads a static field, whose value becomes the receiver for the invocation below.
    val target = updateScrollStateHolder::class.java.getField(fieldOut[0] as String).get(null)
    try {
        val method = updateScrollStateHolder::class.java.getMethod("")
        method.isAccessible = true
        method.invoke(target)
    } catch (th: Throwable) {
        throw th.cause ?: th
    }
}

/** Decodes [s] with a pair cipher over [charTable] and stores the resulting string in out[0]. */
private fun decodeString(size: Byte, s: CharArray, length: Int, out: Array<Any?>) {
    // pair holds the current position and the two chars; its row and column fields are read only
    // after the reflected helpers, which receive pair, have run.
    val pair = CipherPairState()
    var table = charTable
    // When a table exists, every char is passed through a reflected static (Int) -> Char method,
    // and the mapped copy replaces table for the rest of the decode.
    if (table != null) {
        val next = decodeIndex + 41
        decodeNextIndex = next % 128
        val tableSize = table.size
        val mapped = CharArray(tableSize)
        var index = 0
        while (index < tableSize) {
            val mappedChar = try {
                // The method is first taken from a cache by its integer key; only on a miss is it
                // built through LazyStaggeredGridSlots.invoke with the given parameter types.
                var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-1795427664)
                if (method == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = LazyStaggeredGridSlots.invoke(
                        (ExpandableListView.getPackedPositionGroup(0L) + 48667).toChar(),
                        43 - TextUtils.lastIndexOf("", '0', 0),
                        49826 - TextUtils.indexOf("", ""),
                        435472418,
                        false,
                        decodeBytes(zero, minusOne.toShort(), (minusOne + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, table[index].code) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            mapped[index] = mappedChar
            index++
            val step = decodeNextIndex + 45
            decodeIndex = step % 128
        }
        val done = decodeNextIndex + 77
        decodeIndex = done % 128
        table = mapped
    }
    // Width of the cipher grid used to turn row/column pairs into table indices.
    val gridChar = try {
        // Uses the same cache key as the table mapping, so the same mapper turns seedChar into the
        // grid width.
        var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-1795427664)
        if (method == null) {
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            method = LazyStaggeredGridSlots.invoke(
                (48667 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                44 - (Process.myPid() shr 22),
                TextUtils.getCapsMode("", 0, 0) + 49826,
                435472418,
                false,
                decodeBytes(zero, minusOne.toShort(), (minusOne + 1).toByte()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, seedChar.code) as Char
    } catch (th: Throwable) {
        throw th.cause ?: th
    }
    // An odd length leaves the last char unpaired: with length 7, dst[6] is s[6] minus size and
    // the pairs start at 0, 2 and 4.
    val dst = CharArray(length)
    val evenLength: Int
    if (length % 2 != 0) {
        evenLength = length - 1
        dst[evenLength] = (s[evenLength].code - size).toChar()
    } else {
        evenLength = length
    }
    if (evenLength > 1) {
        pair.position = 0
        while (pair.position < evenLength) {
            pair.firstChar = s[pair.position]
            pair.secondChar = s[pair.position + 1]
            // For two equal chars, the parity of the counter sum picks the branch; the odd branch
            // subtracts size from both chars.
            if (pair.firstChar == pair.secondChar) {
                val next = decodeIndex + 89
                decodeNextIndex = next % 128
                if (next % 2 == 0) {
                    dst[pair.position] = (pair.firstChar.code % size).toChar()
                    dst[pair.position / 0] = (pair.secondChar.code shr size.toInt()).toChar()
                } else {
                    dst[pair.position] = (pair.firstChar.code - size).toChar()
                    dst[pair.position + 1] = (pair.secondChar.code - size).toChar()
                }
            } else {
                // The reflected helper receives pair and the grid width and returns a column that
                // is compared with secondCol to choose the case.
                val column = try {
                    var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(985776577)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = LazyStaggeredGridSlots.invoke(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            39 - TextUtils.lastIndexOf("", '0', 0),
                            53326 - TextUtils.indexOf("", ""),
                            -1211172013,
                            false,
                            decodeBytes(zero, minusOne.toShort(), (-minusOne).toByte()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        pair, pair, gridChar.code,
                        pair, pair, gridChar.code,
                        pair, pair, gridChar.code,
                        pair, pair, gridChar.code,
                        pair
                    ) as Int
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                if (column == pair.secondCol) {
                    val next = decodeNextIndex + 75
                    decodeIndex = next % 128
                    val firstIndex = try {
                        var method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(791722535)
                        if (method == null) {
                            method = LazyStaggeredGridSlots.invoke(
                                (10650 - TextUtils.indexOf("", '0')).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 58,
                                26087 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                -1572896587,
                                false,
                                "",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            pair, pair, gridChar.code, gridChar.code,
                            pair, pair, gridChar.code, gridChar.code,
                            pair, gridChar.code, pair
                        ) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // Example: width 5, secondRow 2 and secondCol 3 give index 13.
                    val secondIndex = pair.secondRow * gridChar.code + pair.secondCol
                    dst[pair.position] = table!![firstIndex]
                    dst[pair.position + 1] = table[secondIndex]
                } else if (pair.firstRow == pair.secondRow) {
                    // Both columns move one place left, with wraparound, and are written back into
                    // pair: width 5 and column 0 give (0 + 5 - 1) % 5 = 4.
                    pair.firstCol = (pair.firstCol + gridChar.code - 1) % gridChar.code
                    pair.secondCol = (pair.secondCol + gridChar.code - 1) % gridChar.code
                    val firstIndex = pair.firstRow * gridChar.code + pair.firstCol
                    val secondIndex = pair.secondRow * gridChar.code + pair.secondCol
                    dst[pair.position] = table!![firstIndex]
                    dst[pair.position + 1] = table[secondIndex]
                } else {
                    // The two chars swap columns while keeping their rows: firstRow 1, secondCol 4
                    // and width 5 give index 9.
                    val firstIndex = pair.firstRow * gridChar.code + pair.secondCol
                    val secondIndex = pair.secondRow * gridChar.code + pair.firstCol
                    dst[pair.position] = table!![firstIndex]
                    dst[pair.position + 1] = table[secondIndex]
                }
            }
            // Steps over both chars of the pair, so the loop ends exactly at evenLength.
            pair.position += 2
        }
    }
    for (index in 0 until length) {
        // The same mask is applied to all length chars, including the unpaired last one.
        dst[index] = (dst[index].code xor 0x359a).toChar()
    }
    // The result goes into out[0] because the function returns Unit; callers read it and cast it
    // to String.
    out[0] = String(dst)
}

/** Builds a string from [stringData]; every resulting byte becomes one char with a zero high byte. */
private fun decodeBytes(i: Byte, j: Short, k: Byte): String {
    var value = 67 - k
    var source = j + 4
    val doubled = i * 2
    val bytes = stringData
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    if (bytes == null) {
        value = source + last
    }
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            // The mask makes negative bytes map to 128..255, so byte -56 becomes char 200 rather
            // than a negative code.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        source++
        index++
        value = bytes!![source] + value
    }
}
