package work.space.superapp.presentation.viewModels.ixvezo

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.ViewModel

import java.lang.reflect.Method

import kotlin.Lazy
import kotlin.Unit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import core.CipherState
import core.FamilyItem
import core.FamilyOffersLoader
import core.OffersState
import core.ReflectionCache

import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity

class IxveZoViewModel : ViewModel() {
    /**
     * KoinJavaComponent.inject returns a Lazy, so the dependency is resolved only on the first
     * .value access, not when the view model is built.
     */
    private val translations: Lazy<Translations> =
        KoinJavaComponent.inject(Translations::class.java)

    private val offersLoader: Lazy<FamilyOffersLoader> =
        KoinJavaComponent.inject(FamilyOffersLoader::class.java)

    /**
     * This starts with no offer list and the loading flag set.
     */
    private val offerState: MutableStateFlow<OffersState> = MutableStateFlow(OffersState(null, true))

    private var onFlagChanged: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Must be set before decodeString runs. While it is null, both resolve loops are skipped
         * and the !! on keys throws.
         */
        private var encodedWords: IntArray? = null
        private val nameKey: Int = 0
        /**
         * Every update takes the value modulo 128, so these counters stay in 0 to 127.
         */
        private var cursorA = 0
        private var cursorB = 0
        private var stepIndex = 0
        private var stepCount = 0

        // Decrypts the encoded words block by block and stores the resulting string in out[0].
        private fun decodeString(input: IntArray, length: Int, out: Array<Any?>) {
            val unused = 2 % 2
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(input.size * 2)
            var keys = encodedWords
            if (keys != null) {
                val keyCount = keys.size
                val resolved = IntArray(keyCount)
                val entry = cursorB + 23
                stepIndex = entry % 128
                for (index in 0 until keyCount) {
                    val word = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        var method = ReflectionCache.cached(1279728963)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            val start = 40 - KeyEvent.getDeadChar(0, 0)
                            val end = 53156 - TextUtils.indexOf("", '0', 0, 0)
                            val b = nameKey.toByte()
                            method = ReflectionCache.load(
                                c, start, end, -1052235823, false,
                                decodeName(b, (b + 1).toByte(), nameKey.toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException. Rethrowing the cause surfaces the real error
                        // to callers.
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                val exit = stepIndex + 105
                cursorB = exit % 128
                keys = resolved
            }
            // The key schedule is indexed from 0 to 17, so it needs at least 18 words.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var source = encodedWords
            if (source != null) {
                val sourceSize = source.size
                val resolved = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val word = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        var method = ReflectionCache.cached(1279728963)
                        if (method == null) {
                            val c = View.resolveSizeAndState(0, 0, 0).toChar()
                            val start = KeyEvent.getDeadChar(0, 0) + 40
                            val end = 53156 - TextUtils.indexOf("", '0', 0, 0)
                            val b = nameKey.toByte()
                            method = ReflectionCache.load(
                                c, start, end, -1052235823, false,
                                decodeName(b, (b + 1).toByte(), nameKey.toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                val exit = stepIndex + 55
                cursorB = exit % 128
                source = resolved
            }
            // Copies the resolved words into roundKeys, which is sized from the resolved key
            // array.
            System.arraycopy(source!!, 0, roundKeys, 0, size)
            state.offset = 2
            while (true) {
                if (state.offset >= input.size) {
                    // Only the first length chars are kept. Length must not be above input.size *
                    // 2, or the String constructor throws.
                    out[0] = String(chars, 0, length)
                    return
                }
                // Each word is split into its high and low 16-bit halves and then recombined,
                // which leaves the int unchanged. For example, 0x12345678 splits to 0x1234 and
                // 0x5678 and rebuilds as 0x12345678.
                block[0] = (input[state.offset] shr 16).toChar()
                block[1] = input[state.offset].toChar()
                block[2] = (input[state.offset + 1] shr 16).toChar()
                block[3] = input[state.offset + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                var round = 17
                // Each round XORs a round key into left, mixes it, combines it through the
                // reflected call, then swaps halves. With round stepping down from 17, keys 17 to
                // 2 are used here.
                while (round > 1) {
                    val step = cursorB + 45
                    stepIndex = step % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.mix(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.cached(-233660198)
                        if (method == null) {
                            val b = nameKey.toByte()
                            method = if (step % 2 != 0) {
                                val c = Gravity.getAbsoluteGravity(0, 0).toChar()
                                val start = (ViewConfiguration.getPressedStateDuration() shr 16) + 28
                                val end = 53552 - Color.green(0)
                                ReflectionCache.load(
                                    c, start, end, 2132646472, false, decodeName(b, b, b.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            } else {
                                val c = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val start = 28 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val end = View.getDefaultSize(0, 0) + 53552
                                ReflectionCache.load(
                                    c, start, end, 2132646472, false, decodeName(b, b, b.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    if (step % 2 != 0) {
                        round += 22
                    } else {
                        round--
                    }
                }
                // This undoes the last swap. Keys 1 and 0 are applied after the rounds rather than
                // inside them.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[1]
                state.left = state.left xor roundKeys[0]
                // Each block is XORed with the words before it. For the first block those are
                // input[0] and input[1].
                state.left = state.left xor input[state.offset - 2]
                val right = state.right
                // The right half's chaining word is read at the index this call returns from
                // state.
                val index = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.cached(1499910096)
                    if (method == null) {
                        val c = (-16724690 - Color.rgb(0, 0, 0)).toChar()
                        val start = 107 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        method = ReflectionCache.load(
                            c, start, (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 17242,
                            -731253438, false, "v", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.right = right xor input[index]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // A block at offset o fills chars (o - 2) * 2 through (o - 2) * 2 + 3. For
                // example, offset 2 fills chars 0 to 3 and offset 4 fills chars 4 to 7.
                chars[(state.offset - 2) * 2] = block[0]
                chars[(state.offset - 2) * 2 + 1] = block[1]
                chars[(state.offset - 2) * 2 + 2] = block[2]
                chars[(state.offset - 2) * 2 + 3] = block[3]
                state.offset += 2
            }
        }

        /**
         * os[0] must be a IxveZoViewModel, or the cast throws. The callback is told false and
         * isEnabled is cleared before the loader is started.
         */
        private fun resetAndCollect(os: Array<Any?>): Any? {
            val model = os[0] as IxveZoViewModel
            val unused = 2 % 2
            val entry = cursorA + 9
            stepCount = entry % 128
            model.onFlagChanged?.let { callback ->
                val before = cursorA + 121
                stepCount = before % 128
                callback(false)
                val after = cursorA + 27
                stepCount = after % 128
            }
            // The compare-and-set loop retries until false is stored, so a write from another
            // thread between the read and the set is not lost.
            do {
                val old = model.isEnabled.value
            } while (!model.isEnabled.compareAndSet(old, false))
            // The loader reports a list and a loading flag, and each report is applied to this
            // model's state.
            model.offersLoader.value.invoke { list, loading ->
                val unusedInner = 2 % 2
                val step = cursorA + 67
                stepCount = step % 128
                val parity = step % 2
                val result = applyOfferList(model, list, loading)
                if (parity == 0) {
                    val crash = 56 / 0
                }
                result
            }

            return null
        }

        /**
         * Publishes the new list and loading flag. Visibility is only forced to true when the
         * stored offers are null or empty.
         */
        private fun applyOfferList(model: IxveZoViewModel, list: List<OfferInnerItemEntity>?, loading: Boolean): Unit {
            val unused = 2 % 2
            val state = model.offerState
            do {
                val old = state.value
            } while (!state.compareAndSet(old, OffersState(list, loading)))
            val step = stepCount + 97
            cursorA = step % 128
            // This reads back the stored value rather than list, so a newer state written by
            // another caller is the one checked.
            val collection: Collection<OfferInnerItemEntity>? = model.offerState.value.offers
            if (collection != null) {
                val check = stepCount + 53
                cursorA = check % 128
                if (!collection.isEmpty()) {
                    return Unit
                }
            }
            // Reached when offers are null or empty. A non-empty list returns before visibility is
            // touched.
            val visibility = model.visibilityFlow
            do {
                val old = visibility.value
            } while (!visibility.compareAndSet(old, true))
            return Unit
        }
    }

    private val isLoading = MutableStateFlow(false)
    private val isEnabledFlow: StateFlow<Boolean> = MutableStateFlow(true)
    private val isEnabled = MutableStateFlow(true)
    private val visibilityFlow = MutableStateFlow(true)
    private val contentFlow = MutableStateFlow(FamilyItem.company())
    /**
     * Labels are fetched through translations on every access, so a changed language shows on the
     * next read. The bundles label comes first.
     */
    val pages: List<String>
        get() {
            val unused = 2 % 2
            val step = stepCount + 71
            cursorA = step % 128
            if (step % 2 != 0) {
                val bundlesLabel = translations.value.getString("U_FAMILY_SCREEN_lbl_bundles")
                val familiesLabel = translations.value.getString("U_FAMILY_SCREEN_lbl_manage_families")
                val labels = arrayOfNulls<String>(3)
                labels[0] = bundlesLabel
                labels[1] = familiesLabel
                @Suppress("UNCHECKED_CAST")
                return listOf(*labels) as List<String>
            } else {
                return listOf(
                    translations.value.getString("U_FAMILY_SCREEN_lbl_bundles"),
                    translations.value.getString("U_FAMILY_SCREEN_lbl_manage_families")
                )
            }
        }

    /**
     * Replaces the offers with an empty list that is not loading. This is distinct from the
     * initial state, which has no list and is loading.
     */
    fun clearOffers() {
        val unused = 2 % 2
        val step = stepCount + 99
        cursorA = step % 128
        if (step % 2 != 0) {
            visibilityFlow.value = true
        } else {
            visibilityFlow.value = false
        }
        val state = offerState
        do {
            val current = state.value
        } while (!state.compareAndSet(current, OffersState(emptyList<OfferInnerItemEntity>(), false)))

        val exit = stepCount + 15
        cursorA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }
}
