/*
 * Maps a string key and a use case to a cache lifetime in milliseconds, with 0 meaning no caching.
 * getLocalCacheTime switches on the key's hash, then confirms the match by comparing the key to a
 * string produced by one of two private decoding routines. Some branches return a constant or a
 * CacheTimeConfig value directly, some go through getCacheTimeIfEnabled, and two fall through to a
 * switch on the use case. The decoding routines read shared mutable fields that init sets before
 * any call. Counters are updated on every call without synchronization.
 */
package work.space.superapp.data.common.network

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.Lazy

import org.koin.java.KoinJavaComponent

import support.CacheTimeConfig
import support.CharDecoder
import support.ReflectionLookup
import support.ReverseDecodeState

import work.space.superapp.data.common.languages.Translations

object NetworkCacheManager {
    /**
     * Resolved through Koin only when loadTranslations first reads it.
     */
    private val translations: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)

    /**
     * Decoding inputs for decrypt_stringFromBytes and decrypt_string; all of them are assigned
     * only in resetDecryptionState.
     */
    private var encryptedChars: CharArray? = null
    private var decryptionKey = 0L
    private var decryptionOffset = 0
    private var reverseKeyOrder = false
    private var useForwardKeys = false

    // Opaque state counters; their parity never lets the guarded throws fire.
    private var stateCounterA = 0
    private var stateCounterB = 1
    private var stateIndexA = 0
    private var stateIndexB = 1
    private var stateFlagA = 0
    private var stateFlagB = 1

    /**
     * The reset must run first, because both decoding routines read these fields during the first
     * getLocalCacheTime call.
     */
    init {
        resetDecryptionState()

        // With stateFlagA at 0, next is 53, which is odd, so the division below is skipped during
        // initialization.
        val next = stateFlagA + 53
        stateFlagB = next % 128
        if (next % 2 == 0) {
            41 / 0
        }
    }

    /**
     * The first call triggers the Koin lookup; later calls return the same cached Translations
     * instance.
     */
    private fun loadTranslations(): Translations {
        stateIndexA = (stateIndexB + 91) % 128
        val result = translations.value
        stateIndexB = (stateIndexA + 73) % 128
        return result
    }

    /**
     * The hash switch is only a prefilter; each branch then checks full string equality, so a
     * different key that shares a hash returns 0 instead of that branch's time. Kotlin's !=
     * compares content, so intern() does not change the outcome. With the default key "", hashCode
     * is 0, which matches no case, and the result is 0L. The use case matters only for the two
     * branches that fall through after a successful check.
     */
    fun getLocalCacheTime(key: String = "", usaCase: NetworkCacheUsaCase): Long {
        stateIndexA = (stateIndexB + 7) % 128

        when (key.hashCode()) {
            -2065216127 -> {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // A complex value of 0 decodes to 0.0, so the comparison yields 0 and the offset
                // becomes 127.
                val offset = 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                if (key != decrypt_stringFromBytes(byteArrayOf(), null, null, offset).intern()) {
                    return 0L
                }
                return getCacheTimeIfEnabled(cacheTime = CacheTimeConfig.widgetCacheTime)
            }

            -1964736109 -> {
                // Any velocity below 65536 shifts to 0, which gives the offset 127; the same
                // pattern with shr 16 sets the offsets in the later branches.
                val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127
                if (key != decrypt_stringFromBytes(byteArrayOf(), null, null, offset).intern()) {
                    return 0L
                }
                return 6000L
            }

            -1560176834 -> {
                // Thread priority ranges from -20 to 19, so adding 20 gives 0 to 39; shifting
                // right by 6 yields 0, making the offset 1.
                val offset = ((Process.getThreadPriority(0) + 20) shr 6) + 1
                // On a match, execution skips any return here and continues to the use-case switch
                // below.
                if (key != decrypt_string(charArrayOf(), offset).intern()) {
                    return 0L
                }
            }

            -1258523237 -> {
                val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127
                if (key != decrypt_stringFromBytes(byteArrayOf(), null, null, offset).intern()) {
                    return 0L
                }
                return CacheTimeConfig.loyaltyPointsTime
            }

            -881748156 -> {
                // On a match, this branch also falls through to the use-case switch.
                val offset = 127 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                if (key != decrypt_stringFromBytes(byteArrayOf(), null, null, offset).intern()) {
                    stateIndexA = (stateIndexB + 97) % 128
                    return 0L
                }
            }

            -873509604 -> {
                val offset = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                if (key != decrypt_string(charArrayOf(), offset).intern()) {
                    return 0L
                }
                return CacheTimeConfig.notificationCountCacheTime
            }

            -470732576 -> {
                // The search finds nothing in an empty string and returns -1, so negating it gives
                // an offset of 1.
                val offset = -TextUtils.lastIndexOf("", '0', 0, 0)
                if (key != decrypt_string(charArrayOf(), offset).intern()) {
                    return 0L
                }
                return 6000L
            }

            -435204942 -> {
                // A fully zero ARGB color is the integer 0, so the offset is 127.
                val offset = Color.argb(0, 0, 0, 0) + 127
                if (key != decrypt_stringFromBytes(byteArrayOf(), null, null, offset).intern()) {
                    return 0L
                }
                return getCacheTimeIfEnabled(cacheTime = CacheTimeConfig.carousalCacheTime)
            }

            -127187105 -> {
                val offset = KeyEvent.keyCodeFromString("") + 127
                if (key != decrypt_stringFromBytes(byteArrayOf(), null, null, offset).intern()) {
                    return 0L
                }
                return CacheTimeConfig.frequentTransitionCacheTime
            }

            425709706 -> {
                // Packed position 0 holds group 0, so the offset is 1.
                val offset = ExpandableListView.getPackedPositionGroup(0L) + 1
                if (key != decrypt_string(charArrayOf(), offset).intern()) {
                    return 0L
                }
                return CacheTimeConfig.vouchersOffersTime
            }

            551844273 -> {
                val offset = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                if (key != decrypt_string(charArrayOf(), offset).intern()) {
                    return 0L
                }
                // Unlike the previous branches, this result depends on the translation flag
                // checked in getCacheTimeIfEnabled.
                return getCacheTimeIfEnabled(cacheTime = CacheTimeConfig.menuCacheTime)
            }

            else -> return 0L
        }

        // Only the two hash branches without their own return reach this point. SWIPE and
        // DAILY_REWARDS have dedicated times, and every other use case gets ten minutes.
        when (usaCase) {
            NetworkCacheUsaCase.SWIPE -> {
                val swipingTime = CacheTimeConfig.swipingTime
                val next = stateIndexA + 101
                stateIndexB = next % 128
                if (next % 2 == 0) {
                    48 / 0
                }
                return swipingTime
            }

            NetworkCacheUsaCase.DAILY_REWARDS -> return CacheTimeConfig.dailyRewardsTime

            else -> return CacheTimeConfig.TIME_10_MINUTES
        }
    }

    /**
     * Returns the given time only when the translation entry is exactly the string "false". Any
     * other value, such as "true", yields 0, which disables caching for that call. The state
     * counters are advanced on both paths.
     */
    fun getCacheTimeIfEnabled(cacheTime: Long): Long {
        stateIndexA = (stateIndexB + 21) % 128
        if (loadTranslations().getString("COMMON_SCREEN_clear_all_cache") == "false") {
            val next = stateIndexA + 61
            stateIndexB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return cacheTime
        }
        val next = stateIndexB + 119
        stateIndexA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return 0L
    }

    // Decodes an obfuscated string; each char from index 4 on is mixed with the first four.
    private fun decrypt_string(chars: CharArray, offset: Int): String {
        // CharDecoder.decode produces the working buffer; its first four characters serve as a
        // mask, and the decoded text starts at index 4.
        val state = CharDecoder()
        val decrypted = CharDecoder.decode(decryptionKey xor 0x1d5922d6952202cbL, chars, offset)
        state.index = 4
        // The loop body never increments state.index itself. It advances only through the
        // reflective call at the end of each pass, so the loop ends only if that call moves the
        // index forward.
        while (state.index < decrypted.size) {
            stateCounterA = (stateCounterB + 55) % 128
            state.offset = state.index - 4
            val position = state.index
            // Each character is XORed with the mask character at the same position modulo 4. For
            // index 6, the mask is decrypted[2].
            val mixed = (decrypted[state.index].code xor decrypted[state.index % 4].code).toLong()
            val shift = state.offset.toLong()
            val key = decryptionKey
            decrypted[position] = try {
                // The resolved Method is looked up by an integer id and built through
                // ReflectionLookup.invoke only when the lookup returns null. It takes the mixed
                // value, the position relative to index 4, and the current key.
                var method = ReflectionLookup.lookup(566926161)
                if (method == null) {
                    method = ReflectionLookup.invoke(
                        (MotionEvent.axisFromString("") + 7647).toChar(),
                        43 - ImageFormat.getBitsPerPixel(0),
                        9625 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        -1396334141,
                        false,
                        "",
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, mixed, shift, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in an exception whose cause is the real error.
                // Rethrowing the cause lets callers see the original exception type.
                throw e.cause ?: e
            }
            // Advances the decoder state.
            try {
                var method = ReflectionLookup.lookup(369303055)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = ReflectionLookup.invoke(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        View.combineMeasuredStates(0, 0) + 56,
                        28532 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        -1693703011,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four mask characters are dropped. A buffer shorter than four characters would give a
        // negative count, and the String constructor would throw.
        val decryptedString = String(decrypted, 4, decrypted.size - 4)
        stateCounterB = (stateCounterA + 103) % 128
        return decryptedString
    }

    // Decodes an obfuscated string by reading the char table through reversed indices.
    private fun decrypt_stringFromBytes(
        bytes: ByteArray,
        intKeys: IntArray?,
        charKeysArray: CharArray?,
        offset: Int
    ): String {
        // ReverseDecodeState carries the index and length, which the reflective advance call
        // updates.
        val state = ReverseDecodeState()
        var table = encryptedChars
        // When a table is present, every character is passed through a reflective int-to-char
        // function, and the mapped copy replaces the table for the lookups below.
        if (table != null) {
            stateCounterB = (stateCounterA + 97) % 128
            val length = table.size
            val mapped = CharArray(length)
            var i = 0
            while (i < length) {
                stateCounterA = (stateCounterB + 45) % 128
                if (stateCounterA % 2 != 0) {
                    val c = table[i]
                    mapped[i] = try {
                        var method = ReflectionLookup.lookup(-1697327257)
                        if (method == null) {
                            method = ReflectionLookup.invoke(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 1108).toChar(),
                                21 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                38556 - (ViewConfiguration.getTapTimeout() shr 16),
                                400289269,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i = i shr 1
                    continue
                }
                // This path maps one table entry and moves to the next index.
                val c = table[i]
                mapped[i] = try {
                    var method = ReflectionLookup.lookup(-1697327257)
                    if (method == null) {
                        method = ReflectionLookup.invoke(
                            (1107 - TextUtils.lastIndexOf("", '0')).toChar(),
                            21 - (Process.myTid() shr 22),
                            38556 - ((Process.getThreadPriority(0) + 20) shr 6),
                            400289269,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                i++
            }
            table = mapped
        }

        // The subtractive key is derived reflectively from decryptionOffset. The method name comes
        // from buildLookupKey instead of an empty string.
        val key = try {
            var method = ReflectionLookup.lookup(1009299677)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                method = ReflectionLookup.invoke(
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    45 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    KeyEvent.normalizeMetaState(0) + 52068,
                    -1322808753,
                    false,
                    buildLookupKey(0, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, decryptionOffset) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // resetDecryptionState sets useForwardKeys to true, so this byte path is the one taken.
        // Characters are read from the end of bytes. With three bytes, output 0 comes from
        // bytes[2] and output 2 comes from bytes[0]. Each byte plus offset indexes the table, and
        // the key is subtracted from the table character.
        if (useForwardKeys) {
            state.length = bytes.size
            val decodedChars = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decodedChars[state.index] =
                    (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                // Advances the decoder state.
                try {
                    var method = ReflectionLookup.lookup(930959759)
                    if (method == null) {
                        method = ReflectionLookup.invoke(
                            KeyEvent.keyCodeFromString("").toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 72,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 38088,
                            -1166906595,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decodedChars)
        }

        // This path reads integer keys in reverse and subtracts the offset from them instead of
        // adding it. It increments the index directly.
        if (!reverseKeyOrder) {
            state.length = intKeys!!.size
            val decodedChars = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decodedChars[state.index] =
                    (table!![intKeys[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            val result = String(decodedChars)
            stateCounterB = (stateCounterA + 31) % 128
            return result
        }

        // This path reads character keys in reverse and advances through the same reflective call
        // as the byte path.
        stateCounterA = (stateCounterB + 99) % 128
        state.length = charKeysArray!!.size
        val decodedChars = CharArray(state.length)
        state.index = if (stateCounterA % 2 != 0) 1 else 0
        while (state.index < state.length) {
            stateCounterA = (stateCounterB + 57) % 128
            decodedChars[state.index] =
                (table!![charKeysArray[state.length - 1 - state.index].code - offset].code - key).toChar()
            // Advances the decoder state.
            try {
                var method = ReflectionLookup.lookup(930959759)
                if (method == null) {
                    method = ReflectionLookup.invoke(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 73,
                        TextUtils.indexOf("", '0', 0, 0) + 38089,
                        -1166906595,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(decodedChars)
    }

    /**
     * Sets every field that the decoding routines read. resetDecryptionState is called only from
     * init.
     */
    private fun resetDecryptionState() {
        decryptionKey = 2211260841119489648L
        encryptedChars = charArrayOf()
        decryptionOffset = -210777190
        reverseKeyOrder = true
        useForwardKeys = true
    }

    /**
     * Read by buildLookupKey as the list of successive decrements applied to its running value.
     */
    private val keyTable = byteArrayOf()
    private const val keyTableSeed = 202

    // Builds the name of a reflectively resolved method from the key table.
    private fun buildLookupKey(tableStart: Int, lastIndex: Byte, initial: Short): String {
        val endIndex = lastIndex * 3
        var tableIndex = 3 - tableStart * 3
        val table = keyTable
        var state = initial * 4 + 100
        val bytes = ByteArray(endIndex + 1)
        var position = -1
        if (table == null) {
            position = -1
            state = -tableIndex + endIndex
        }
        while (true) {
            position++
            tableIndex++
            bytes[position] = state.toByte()
            if (position == endIndex) {
                // This constructor uses each byte as the low eight bits of a character, with a
                // high byte of 0.
                return java.lang.String(bytes, 0).toString()
            }
            state = -table[tableIndex] + state
        }
    }
}
