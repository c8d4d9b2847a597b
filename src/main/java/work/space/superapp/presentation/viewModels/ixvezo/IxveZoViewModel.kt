/*
 * Keeps the state of a family-plan screen in many MutableStateFlow fields and nullable callback
 * fields, with its dependencies resolved lazily from Koin. Some public methods do their work
 * directly, such as filterList, submitNumber, selectOffer, requestLookup and onOfferSelected.
 * Others pack their arguments into an Array<Any?> and pass it, with two fixed Int constants and
 * several SystemClock readings, to the companion's dispatch, which computes a selector and routes
 * to one helper. Static counters in the companion are stepped on most calls, and their parity
 * picks between branches. Results return to the screen through flow writes, snackbars and
 * callbacks that take a leading Boolean.
 */
package work.space.superapp.presentation.viewModels.ixvezo

import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import core.FamilyDataSource
import core.FamilyListItem
import core.FamilyOperation
import core.FamilyRequestType
import core.FamilyRequestUseCase
import core.FamilyService
import core.SubscriberInfo
import core.UFamilyUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.getNetwork
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.domain.usecases.clearcache.ClearCacheUseCase
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.MoveRouteScreen
import java.util.Locale
import common.FamilyInteractor
import common.FamilyItem
import common.FamilyRepository
import common.FormState
import common.ResultStatus
import shared.PriceInfo
import shared.StatusInfo
import shared.UFamilyListItem
import shared.UFamilyRepository
import shared.UFamilyScreenState
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import java.lang.reflect.Method
import kotlin.Lazy
import kotlin.Unit
import core.CipherState
import core.FamilyItem
import core.FamilyOffersLoader
import core.OffersState
import core.ReflectionCache
import android.os.SystemClock
import java.util.ArrayList
import shared.AddNumberCase
import shared.FamilyFormState
import shared.FamilyListItem
import shared.FamilyMember
import shared.FamilyRepository
import shared.FamilyService
import shared.MemberStatus
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.utils.CodeDescription
import domain.FamilyGroup
import domain.FamilyMember
import domain.FamilyRepository
import domain.FamilyScreenState
import domain.MemberAction
import domain.MemberStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import work.space.superapp.config.common.launchInScope
import work.space.superapp.presentation.widgets.showSnackBar
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import shared.EnquiryType
import shared.UFamilyAction
import shared.UFamilyItem
import work.space.superapp.config.common.launchTask
import work.space.superapp.data.common.utils.secondaryMsisdn
import work.space.superapp.presentation.routes.HomeGraph
import common.ActionResult
import common.DispatchToken
import common.NativeAd
import common.OfferClickHandler
import common.OfferSelectionRepository
import common.PagerState
import common.ScrollOffset
import shared.FormListState
import shared.OptOutAction

/**
 * A ViewModel, so one instance lives as long as its screen's scope. Its companion state is static,
 * so every instance shares the counters and caches declared there.
 */
class IxveZoViewModel : ViewModel() {
    private var counter = 0

    /**
     * Callback slots start as null. The shown call sites use ?.invoke or an explicit null check,
     * so an unset callback is skipped without error.
     */
    private var onStateChanged: ((success: Boolean, offerType: FamilyRequestType, message: String, manual: Boolean) -> Unit)? = null

    private var onResult: ((success: Boolean, offerType: String, description: FamilyOperation, cardType: String) -> Unit)? = null

    private var onOfferSelected: ((success: Boolean, offer: OfferInnerItemEntity, loading: Boolean) -> Unit)? = null

    private var onLoaded: ((success: Boolean, message: String) -> Unit)? = null

    private var onSubmitResult: ((success: Boolean, description: FamilyOperation, cardType: String) -> Unit)? = null

    private var onFlagChanged: ((success: Boolean) -> Unit)? = null

    private var onItemSelected: ((success: Boolean, offer: OfferInnerItemEntity) -> Unit)? = null

    private val parentNavHost by KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)

    /**
     * Held as the Lazy itself rather than through a delegate. getVerticalScrollModifier reads
     * .value, which resolves FamilyDataSource from Koin on first access and returns the same
     * object afterwards.
     */
    private val verticalScrollModifier = KoinJavaComponent.inject<FamilyDataSource>(FamilyDataSource::class.java)

    /**
     * Kept as a Lazy<Translations>. The pages getter reads translations.value, which resolves the
     * Translations object from Koin the first time any label is needed.
     */
    private val translations: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)

    private val moveRouteScreen by KoinJavaComponent.inject<MoveRouteScreen>(MoveRouteScreen::class.java)

    /**
     * Repository used by startCollecting (fetchItems), submitContactNumber (submitLookup) and
     * selector 9 of dispatch. It is resolved from Koin on first read through the delegate.
     */
    private val stylusHandwriting: FamilyRepository by KoinJavaComponent.inject<FamilyRepository>(FamilyRepository::class.java)

    private val handwritingDetector by KoinJavaComponent.inject<FamilyInteractor>(FamilyInteractor::class.java)

    /**
     * Lazy clear-cache use case. Selector 6 of dispatch reaches it through getClearCache() and
     * passes it a key built by decodeString.
     */
    private val clearCache = KoinJavaComponent.inject<ClearCacheUseCase>(ClearCacheUseCase::class.java)

    private val mutableUiState = MutableStateFlow(UFamilyUiState(null, true))

      private val formState = MutableStateFlow(FamilyScreenState(null, true))

    /**
     * Written only through setItems in the shown code. A null value means no list has been stored
     * yet. This differs from an empty list, which setItems also uses to raise enabledFlow.
     */
    private val itemsFlow: MutableStateFlow<List<FamilyListItem>?> = MutableStateFlow(null)

    /**
     * Read-only view of itemsFlow. itemsOf returns it to dispatch callers, and validateMsisdn
     * reads its first element's members.
     */
    private val items: StateFlow<List<FamilyListItem>?> = itemsFlow

    private val mutableEnabled = MutableStateFlow(false)

    private val enabled: StateFlow<Boolean> = mutableEnabled

    private val mutableFlag = MutableStateFlow(false)

    private val flag: StateFlow<Boolean> = mutableFlag

    private val mutableActive = MutableStateFlow(false)

    private val active: StateFlow<Boolean> = mutableActive

    private val mutableText = MutableStateFlow("")

    private val text: StateFlow<String> = mutableText

    /**
     * The companion's getEnabledFlow hands out this mutable flow directly, so code holding that
     * result can write it. hasError itself only exposes a read-only view.
     */
    private val mutableHasError = MutableStateFlow(false)

    private val hasError: StateFlow<Boolean> = mutableHasError.asStateFlow()

    private val mutableTitle = MutableStateFlow("")

    private val title: StateFlow<String> = mutableTitle.asStateFlow()

    private val mutableVisible = MutableStateFlow(false)

    private val isVisible: StateFlow<Boolean> = mutableVisible

    private val mutableSelectedOffer = MutableStateFlow<OfferInnerItemEntity?>(null)

    private val selectedOffer: StateFlow<OfferInnerItemEntity?> = mutableSelectedOffer

    private val mutableRefresh = MutableStateFlow(false)

    private val refresh: StateFlow<Boolean> = mutableRefresh

    /**
     * Filled by filterList with the owner member of the list. Selector 9 and submitContactNumber
     * read its msisdn and fall back to an empty line number while it is still null.
     */
    private val contentFlow = MutableStateFlow<SubscriberInfo?>(null)

    /**
     * Static members shared by all instances. The step counters here are plain vars with no
     * synchronization, so calls from several threads can interleave their updates.
     */
    companion object {
        private var dataArray: IntArray? = null

        private val decodeBytes = byteArrayOf()

        private val decodeOffset = 0

        private var decodeState = 0

        private var decodeSeed = 1

        private var initState = 0

        private var initSeed = 1

        // Counters that decide the opaque branches below.
        private var flowState = 0

        private var flowSeed = 1

        // Runs once when the class loads. With initSeed at 1, next is 60, initState becomes 60 and
        // 60 is even, so the inner branch does not run.
        init {
            initDataArray()
            val next = initSeed + 59
            initState = next % 128
            if (next % 2 != 0) {
                val unreachable = 76 / 0
            }
        }

        /**
         * Routes a call to one of the class's members; the target is picked from a value
         * computed out of the key arguments.
         */
        @JvmStatic
        fun dispatch(
            keyLow: Int,
            args: Array<Any?>,
            keyScale: Int,
            keyHigh: Int,
            keyMask: Int,
            keyOffset: Int,
            keySeed: Int,
        ): Any? {
            // The selector is built from the keys in three stages: bitwise terms from keyHigh,
            // keyLow and keyMask, a squared sum of all keys, and a check value, which are then
            // mixed linearly. All of this is Int arithmetic, so every product wraps around on
            // overflow instead of failing.
            val notHigh = keyHigh.inv()
            val maskTerm = (keyMask or notHigh).inv()
            val lowOrMask = keyLow or maskTerm
            val notLow = keyLow.inv()
            val mixTerm = maskTerm or (notHigh or notLow).inv()
            val crossTerm = (notHigh or keyLow).inv() or (notLow or keyHigh).inv()
            val sum = keyHigh + keyLow + keyOffset + 513088896 * keyScale + -1342203445 * keySeed
            val sumSquared = sum * sum
            val check = keyHigh * -363642324 - 614971735 + keyLow * -363641282 + lowOrMask * -1042 + mixTerm * 1042 +
                crossTerm * 521 + keyOffset * -363641803 + keyScale * -2127225984 + keySeed * -1080704249 +
                sumSquared * -1523187712
            val selector = 665020156 * keyHigh + 661520384 + 1303681286 * keyLow + -638661130 * lowOrMask +
                638661130 * mixTerm + 319330565 * crossTerm + 984350720 * keyOffset + -771751936 * keyScale +
                1382285312 * keySeed + -350355456 * sumSquared + check * check * -227409920
            // Selectors 1 to 14 pick one target each, and any other value falls through to
            // dispatchFallback. Callers pass a fixed keyLow/keyHigh pair and SystemClock readings
            // for keyScale, keyMask, keyOffset and keySeed.
            var result: Any? = null
            when (selector) {
                1 -> result = dispatchLoad(args)
                2 -> result = dispatchLookup(args)
                3 -> result = dispatchSubmit(args)
                4 -> result = dispatchRefresh(args)
                5 -> result = dispatchSelect(args)
                6 -> {
                    // Selector 6 compares the lowercased network reading from getNetwork() with a
                    // lowercased constant. It decodes one of two cache keys depending on the
                    // result, interns it, and clears that key through the clear-cache use case.
                    val model = args[0] as IxveZoViewModel
                    val zero = 2 % 2
                    val network = getNetwork().lowercase(Locale.ROOT)
                    val expected = "".lowercase(Locale.ROOT)
                    val cacheKey: String
                    if (network == expected) {
                        val length = 35 - KeyEvent.normalizeMetaState(0)
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), length, decoded)
                        cacheKey = (decoded[0] as String).intern()
                        val next = flowState + 25
                        flowSeed = next % 128
                        val parity = next % 2
                    } else {
                        val length = 36 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(intArrayOf(), length, decoded)
                        cacheKey = (decoded[0] as String).intern()
                        val next = flowSeed + 93
                        flowState = next % 128
                        if (next % 2 != 0) {
                            val one = 2 / 2
                        }
                    }
                    model.getClearCache().clear(cacheKey)
                }
                7 -> result = dispatchUpdate(args)
                8 -> result = dispatchConfirm(args)
                9 -> {
                    // Selector 9 expects args as [view model, request String, FamilyRequestType,
                    // manual Boolean]. A different order or type fails one of these casts with
                    // ClassCastException.
                    val model = args[0] as IxveZoViewModel
                    val request = args[1] as String
                    val requestType = args[2] as FamilyRequestType
                    val manual = args[3] as Boolean
                    val zero = 2 % 2
                    // The state callback is told false with the request details before any work
                    // starts. Manual requests then go to handleManualRequest, and the rest go to
                    // the repository.
                    model.onStateChanged?.invoke(false, requestType, request, manual)
                    if (manual) {
                        val next = flowSeed + 17
                        flowState = next % 128
                        val parity = next % 2
                        model.handleManualRequest()
                    } else {
                        val stylusHandwriting = model.getStylusHandwriting()
                        val lineNumber: String = model.contentFlow.value?.msisdn ?: run {
                            val next = flowState + 25
                            flowSeed = next % 128
                            val parity = next % 2
                            ""
                        }
                        // The repository call gets the request, its type, the owner's line number
                        // and two lambdas. One lambda forwards a returned description and the
                        // other forwards an error message tied to this requestType.
                        stylusHandwriting.invoke(
                            request, requestType, lineNumber,
                            { description ->
                                val innerZero = 2 % 2
                                val next = flowSeed + 3
                                flowState = next % 128
                                if (next % 2 != 0) {
                                    forwardDescription(model, description)
                                    throw NullPointerException()
                                }
                                forwardDescription(model, description)
                            },
                            { message ->
                                val innerZero = 2 % 2
                                val next = flowState + 31
                                flowSeed = next % 128
                                if (next % 2 == 0) {
                                    forwardError(model, requestType, message)
                                    throw NullPointerException()
                                }
                                val unit = forwardError(model, requestType, message)
                                val after = flowSeed + 31
                                flowState = after % 128
                                if (after % 2 != 0) {
                                    throw NullPointerException()
                                }
                                unit
                            },
                        )
                    }
                }
                10 -> result = dispatchReset(args)
                11 -> result = dispatchToggle(args)
                12 -> result = dispatchStart(args)
                13 -> result = dispatchSync(args)
                14 -> result = dispatchApply(args)
                else -> result = dispatchFallback(args)
            }
            // Returns null for selectors whose branch stores no result, which includes 6 and 9.
            // Callers that cast the result must expect that.
            return result
        }

        @JvmStatic
        fun getEnabledFlow(model: IxveZoViewModel): MutableStateFlow<Boolean> {
            val zero = 2 % 2
            val seed = flowSeed
            val next = seed + 73
            flowState = next % 128
            val parity = next % 2
            val flow = model.mutableHasError
            val after = seed + 111
            flowState = after % 128
            val afterParity = after % 2
            return flow
        }

        @JvmStatic
        fun moveRouteScreenOf(model: IxveZoViewModel): MoveRouteScreen {
            val zero = 2 % 2
            val next = flowSeed + 11
            flowState = next % 128
            if (next % 2 != 0) {
                model.getMoveRouteScreen()
                throw NullPointerException()
            }
            return model.getMoveRouteScreen()
        }

        // Helpers called with packed arguments: args[0] is the view model, args[1] the value if any.

        private fun formStateOf(args: Array<Any?>): Any? {
            // A first argument that is not a IxveZoViewModel throws ClassCastException here.
            val model = args[0] as IxveZoViewModel
            return model.formState
        }

        // Hands out the read-only items view, so callers reached through dispatch cannot replace
        // the stored list.
        private fun itemsOf(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            return model.items
        }

        @Suppress("UNCHECKED_CAST")
        private fun assignOnFlagChanged(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            val callback = args[1] as ((Boolean) -> Unit)?
            model.onFlagChanged = callback
            return null
        }

        private fun onOfferSelectedOf(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            return model.onOfferSelected
        }

        @Suppress("UNCHECKED_CAST")
        private fun assignOnOfferClicked(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            val callback = args[1] as ((Boolean, OfferInnerItemEntity) -> Unit)?
            model.onOfferClicked = callback
            return null
        }

        // Shared counters stepped on each call; their parity picks the branches below.
        private var tickA: Int = 0

        private var tickB: Int = 0

        @JvmStatic
        private fun getSelectedIndexDispatch(parentNav: Array<Any?>): Any? {
            // Slot 0 must hold a IxveZoViewModel. Another type fails the cast with
            // ClassCastException, and an empty array fails with an index error.
            val ixveZoViewModel = parentNav[0] as IxveZoViewModel
            val zero = 2 % 2
            // Each call advances both tick counters. Starting from tickB 0, entryCount is 77,
            // tickA becomes 77, exitCount is 144 and tickB ends at 16. The selected index read in
            // between does not depend on them.
            val entryCount = tickB + 77
            tickA = entryCount % 128
            val entryParity: Int = entryCount % 2
            val selectedIndex = ixveZoViewModel.selectedIndex
            val exitCount = tickA + 67
            tickB = exitCount % 128
            val exitParity = exitCount % 2
            return selectedIndex
        }

        @JvmStatic
        private fun getStatusCallbackDispatch(parentNav: Array<Any?>): Any? {
            // Returns the current status callback, which may be null. Unlike the selected-index
            // helper, only tickA is stepped here.
            val ixveZoViewModel = parentNav[0] as IxveZoViewModel
            val zero = 2 % 2
            val entryCount = tickB + 85
            tickA = entryCount % 128
            val entryParity = entryCount % 2
            val onStatusChanged = ixveZoViewModel.onStatusChanged
            return onStatusChanged
        }

        private var encodedWords: IntArray? = null

        private val nameKey: Int = 0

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
            // Each stored word is passed through a static method looked up by id in
            // ReflectionCache. On a miss the method is loaded and then invoked, and the returned
            // Ints become the key array.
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
                        // Method.invoke wraps a failure in InvocationTargetException. Rethrowing
                        // its cause lets the caller see the original exception, and e is used when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                val exit = stepIndex + 105
                cursorB = exit % 128
                keys = resolved
            }
            // If encodedWords is null, keys stays null and the !! throws NullPointerException.
            // Otherwise size is the key count, and only that many words are copied into roundKeys.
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
            System.arraycopy(source!!, 0, roundKeys, 0, size)
            // Processing starts at offset 2. Each block XORs its left half with input[offset - 2]
            // after the rounds, so the word two places before each pair takes part in that pair's
            // output.
            state.offset = 2
            while (true) {
                if (state.offset >= input.size) {
                    // Once the offset passes the end of input, only the first length chars become
                    // the string, so any chars after length are dropped.
                    out[0] = String(chars, 0, length)
                    return
                }
                // Each Int holds two 16-bit chars, high half first, so one pair of Ints yields
                // four chars. left and right are rebuilt as 32-bit halves from them.
                block[0] = (input[state.offset] shr 16).toChar()
                block[1] = input[state.offset].toChar()
                block[2] = (input[state.offset + 1] shr 16).toChar()
                block[3] = input[state.offset + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                var round = 17
                // Each pass XORs left with roundKeys[round], mixes it, and feeds the state to a
                // reflected function. left then takes the old right, and right takes the
                // function's result, so the halves swap on every pass.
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
                // After the rounds the halves are swapped back and XORed with the first two round
                // keys. The right half is then XORed with an input word whose index comes from
                // another reflected call.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[1]
                state.left = state.left xor roundKeys[0]
                state.left = state.left xor input[state.offset - 2]
                val right = state.right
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
                // The four output chars land at (offset - 2) * 2. For offset 2 that is chars 0 to
                // 3, for offset 4 chars 4 to 7, so the output keeps the input order.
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
            // This compare-and-set loop sets isEnabled to false. If another writer changes the
            // value between the read and the set, the loop reads again and retries, so the false
            // is not lost.
            do {
                val old = model.isEnabled.value
            } while (!model.isEnabled.compareAndSet(old, false))
            // offersLoader.value resolves the loader on first use. Each list the loader delivers,
            // with its loading flag, is passed on to applyOfferList.
            model.offersLoader.value.invoke { list, loading ->
                val unusedInner = 2 % 2
                val step = cursorA + 67
                stepCount = step % 128
                val parity = step % 2
                val result = applyOfferList(model, list, loading)
                result
            }

            return null
        }

        // Stores the new list and flag as one OffersState through a compare-and-set loop.
        // visibilityFlow is raised only when the stored offers are null or empty. For example, an
        // empty list sets visibility true, while a one-item list leaves it as it was.
        private fun applyOfferList(model: IxveZoViewModel, list: List<OfferInnerItemEntity>?, loading: Boolean): Unit {
            val unused = 2 % 2
            val state = model.offerState
            do {
                val old = state.value
            } while (!state.compareAndSet(old, OffersState(list, loading)))
            val step = stepCount + 97
            cursorA = step % 128
            val collection: Collection<OfferInnerItemEntity>? = model.offerState.value.offers
            if (collection != null) {
                val check = stepCount + 53
                cursorA = check % 128
                if (!collection.isEmpty()) {
                    return Unit
                }
            }
            val visibility = model.visibilityFlow
            do {
                val old = visibility.value
            } while (!visibility.compareAndSet(old, true))
            return Unit
        }

        // args: the view model and the fetched list
        @JvmStatic
        private fun setItems(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            // A null list is stored as null and leaves enabledFlow alone. An empty list also sets
            // enabledFlow true before it is stored, and a non-empty list is stored without
            // touching enabledFlow.
            val list = args[1] as List<FamilyListItem>?
            if (list != null && list.isEmpty()) {
                model.enabledFlow.value = true
            }
            model.itemsFlow.value = list
            return Unit
        }

        // args: the view model
        @JvmStatic
        private fun notifyFlagChanged(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            // The pending count is cleared before the flag callback hears false, so a callback
            // that reads pendingCount already sees 0.
            model.pendingCount = 0
            model.onFlagChanged?.invoke(false)
            return null
        }

        // args: the view model, the entity and its flag
        @JvmStatic
        private fun updateEntity(args: Array<Any?>): Any? {
            val model = args[0] as IxveZoViewModel
            val entity = args[1] as OfferInnerItemEntity
            val flag = args[2] as Boolean
            // Passes the entity and its flag to the route screen with false as the last argument.
            model.moveRouteScreen().onEntityFlag(entity, flag, false)
            return null
        }

        @JvmStatic
        private fun handleCodeDescription(model: IxveZoViewModel, description: CodeDescription) {
            model.onCodeDescription(description)
        }

        // Shared step counters; clearError passes their parity to the status callback.
        private var stateSlotB: Int = 0

        private var stateSlotA: Int = 0

        // On code "200" this dispatches with the same key pair that load() uses. Either way, the
        // description then goes to handleCodeDescription, so non-200 codes are still handled.
        private fun handleCodeResult(model: IxveZoViewModel, description: CodeDescription): Unit {
            var step = stateSlotA + 67
            stateSlotB = step % 128
            if (description.code.equals("200")) {
                step = stateSlotB + 13
                stateSlotA = step % 128
                val first = SystemClock.elapsedRealtime().toInt()
                val second = SystemClock.elapsedRealtime().toInt()
                decodeValue(
                    1852659096, arrayOf<Any?>(model), SystemClock.elapsedRealtime().toInt(),
                    -1852659090, first, second, SystemClock.elapsedRealtime().toInt()
                )
                step = stateSlotB + 89
                stateSlotA = step % 128
            }
            model.handleCodeDescription(description)
            return Unit
        }

        private fun showError(
            screen: IxveZoViewModel,
            typeBindEnquiry: EnquiryType,
            message: String?
        ): Unit {
            // A null message is replaced by the translated generic error text, so the snackbar
            // always shows some text.
            var resolvedMessage = message
            if (resolvedMessage == null) {
                val step = stateSlotA + 7
                stateSlotB = step % 128
                resolvedMessage = screen.getTranslations().getString("COMMON_SCREEN_lbl_something_wrong")
            }
            showSnackBar(title = resolvedMessage)
            // Branches on the enquiry type's ordinal. Types 0 and 2 retry the load, 1 dispatches
            // with the key pair that reset() uses, and 3 calls setLoading. Any other ordinal
            // throws NoWhenBranchMatchedException, so a new enum value needs a branch here.
            when (typeBindEnquiry.ordinal) {
                0 -> screen.retryLoad()
                1 -> {
                    val first = SystemClock.elapsedRealtime().toInt()
                    val second = SystemClock.elapsedRealtime().toInt()
                    decodeValue(
                        752203061, arrayOf<Any?>(screen), SystemClock.elapsedRealtime().toInt(),
                        -752203059, first, second, SystemClock.elapsedRealtime().toInt()
                    )
                    val step = stateSlotB + 67
                    stateSlotA = step % 128
                }
                2 -> {
                    screen.retryLoad()
                    val step = stateSlotA + 39
                    stateSlotB = step % 128
                }
                else -> {
                    val step = stateSlotA + 121
                    stateSlotB = step % 128
                    if (typeBindEnquiry.ordinal == 3) {
                        screen.setLoading()
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            return Unit
        }

        private fun updateLookupState(
            success: Ref.BooleanRef,
            description: Ref.ObjectRef<String>,
            response: CodeDescription
        ): Unit {
            val step = stateSlotB + 61
            stateSlotA = step % 128
            // Success is true only for the exact code "200"; unlike handleLookupResponse, case
            // matters here. A response with code "404" and a null description leaves success false
            // and the description "".
            success.element = response.code == "200"
            var resolved = ""
            val text = response.description
            if (text == null) {
                val inner = stateSlotB + 51
                stateSlotA = inner % 128
            } else {
                resolved = text
            }
            description.element = resolved
            return Unit
        }

        @JvmStatic
        private fun hasErrorOrSelectedChanged(
            result: Ref.BooleanRef,
            self: IxveZoViewModel,
            value: Ref.ObjectRef<String>,
            item: ActionResult
        ): Unit {
            // Runs only when the lookup succeeded. It dispatches with load()'s key pair, shows the
            // stored description, then dispatches with reset()'s key pair, in that order. The item
            // argument is not read.
            if (result.element) {
                val firstToken = SystemClock.elapsedRealtime().toInt()
                val secondToken = SystemClock.elapsedRealtime().toInt()
                dispatch(
                    1852659096, arrayOf<Any?>(self), SystemClock.elapsedRealtime().toInt(),
                    -1852659090, firstToken, secondToken, SystemClock.elapsedRealtime().toInt()
                )
                showSnackBar(message = value.element)
                val thirdToken = SystemClock.elapsedRealtime().toInt()
                val fourthToken = SystemClock.elapsedRealtime().toInt()
                dispatch(
                    752203061, arrayOf<Any?>(self), SystemClock.elapsedRealtime().toInt(),
                    -752203059, thirdToken, fourthToken, SystemClock.elapsedRealtime().toInt()
                )
            }
            return Unit
        }

        // Arguments: the view model, the credit limit flag and the apply-shown flag.
        @JvmStatic
        private fun applyFlags(args: Array<Any?>): Any {
            val model = args[0] as IxveZoViewModel
            val showLimit = args[1] as Boolean
            val applyShown = args[2] as Boolean
            // Both flags are written with update, so each write is atomic on its own. The two
            // writes are not one combined step, so a collector can briefly see the new credit
            // limit flag with the old apply-shown flag.
            model.showCreditLimit.update { showLimit }
            model.isCreditCardApplyShow.update { applyShown }
            return Unit
        }

        private var intTable: IntArray? = null

        private val ENCODED_BYTES = byteArrayOf()

        @JvmStatic
        private fun onListLoaded(model: IxveZoViewModel, list: List<*>): Unit {
            // Packs [model, list] with the same key pair that startCollecting uses for fetched
            // items, and casts the dispatch result to Unit.
            val args = arrayOf<Any?>(model, list)
            val first = SystemClock.elapsedRealtime().toInt()
            val second = SystemClock.elapsedRealtime().toInt()
            return dispatch(
                -1933595612, args, SystemClock.elapsedRealtime().toInt(), 1933595625,
                first, second, SystemClock.elapsedRealtime().toInt()
            ) as Unit
        }

        @JvmStatic
        private fun onStateChanged(model: IxveZoViewModel, items: Boolean, isMainPage: Boolean): Unit {
            // Packs [model, items, isMainPage] with the key pair that the instance resetAndCollect
            // uses for repository flag changes.
            val args = arrayOf<Any?>(model, items, isMainPage)
            val first = SystemClock.elapsedRealtime().toInt()
            val second = SystemClock.elapsedRealtime().toInt()
            return dispatch(
                -2072577774, args, SystemClock.elapsedRealtime().toInt(), 2072577782,
                first, second, SystemClock.elapsedRealtime().toInt()
            ) as Unit
        }

        @JvmStatic
        internal fun resetIntTable() {
            // Replaces the table with an empty array, so later readers see a non-null table of
            // size zero rather than null.
            intTable = intArrayOf()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            // T is erased, so the cast performs no check and any Throwable, checked or not, is
            // thrown unchanged. The RuntimeException return type lets a caller write throw
            // rethrow(e), although this function never returns.
            throw thrown as T
        }
}

    private fun getParentNavHost(): ParentNavHost {
        val zero = 2 % 2
        // Steps flowSeed and then flowState around the lookup. With flowState at 0, flowSeed
        // becomes 109, after is 136, and flowState ends at 8.
        val next = flowState + 109
        flowSeed = next % 128
        val parity = next % 2
        val value = parentNavHost.value
        val after = flowSeed + 27
        flowState = after % 128
        val afterParity = after % 2
        return value
    }

    private fun getVerticalScrollModifier(): FamilyDataSource {
        val zero = 2 % 2
        val next = flowSeed + 119
        flowState = next % 128
        val parity = next % 2
        val value = verticalScrollModifier.value
        if (parity != 0) {
            throw NullPointerException()
        }
        return value
    }

    private fun getTranslations(): Translations {
        val zero = 2 % 2
        val next = flowState + 47
        flowSeed = next % 128
        val parity = next % 2
        val value = translations.value
        if (parity == 0) {
            throw NullPointerException()
        }
        return value
    }

    private fun getMoveRouteScreen(): MoveRouteScreen {
        val zero = 2 % 2
        val next = flowState + 107
        flowSeed = next % 128
        val parity = next % 2
        val value = moveRouteScreen.value
        val after = flowState + 79
        flowSeed = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    private var onOfferClicked: ((Boolean, OfferInnerItemEntity) -> Unit)? = null

    private val clearCacheUseCase by KoinJavaComponent.inject<ClearCacheUseCase>(ClearCacheUseCase::class.java)

    private val _formState = MutableStateFlow(FormState(null, true))

    private val _items = MutableStateFlow<List<FamilyItem>?>(null)

    /**
     * The lateinit flows below are returned as they are by the getters that follow. Reading one
     * before it has been assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var isBusyFlow: MutableStateFlow<Boolean>

    private lateinit var isBusy: StateFlow<Boolean>

    private lateinit var _isValid: MutableStateFlow<Boolean>

    private lateinit var isValid: StateFlow<Boolean>

    private lateinit var _isEmpty: MutableStateFlow<Boolean>

    private lateinit var isEmpty: StateFlow<Boolean>

    private lateinit var _errorMessage: MutableStateFlow<String>

    private lateinit var errorMessage: StateFlow<String>

    private lateinit var _isRefreshing: MutableStateFlow<Boolean>

    private lateinit var isRefreshing: StateFlow<Boolean>

    private lateinit var allSelectableYear: StateFlow<Boolean>

    fun getIsBusy(): StateFlow<Boolean>{
        return isBusy
    }

    fun getIsValid(): StateFlow<Boolean>{
        return isValid
    }

    fun getIsEmpty(): StateFlow<Boolean>{
        return isEmpty
    }

    fun getErrorMessageState(): StateFlow<String> {
        return errorMessage
    }

    fun getIsRefreshing(): StateFlow<Boolean> = isRefreshing

    fun getTitle(): StateFlow<String>{
        return title
    }

    fun getIsVisible(): StateFlow<Boolean>{
        return isVisible
    }

    fun getSelectedDate(): StateFlow<OfferInnerItemEntity> {
        return selectedOffer
    }

    fun getAllSelectableYear(): StateFlow<Boolean> {
        return allSelectableYear
    }

    fun getOnFlagChanged(): ((Boolean) -> Unit)? {
        return onFlagChanged
    }

    /**
     * Replaces any earlier offer-selected callback. Only one listener is kept, and this setter
     * takes no null.
     */
    fun setOnOfferSelected(callback: (Boolean, OfferInnerItemEntity, Boolean) -> Unit) {
        onOfferSelected = callback
    }

    private var selectedIndex: Int = 0

    private var onStatusChanged: ((Boolean, StatusInfo, String) -> Unit)? = null

    private var onPriceUpdated: ((Boolean, PriceInfo, String, Boolean) -> Unit)? = null

    private var onTextChanged: ((Boolean, String) -> Unit)? = null

    private var onDetailsChanged: ((Boolean, String, StatusInfo, String) -> Unit)? = null

    private val repository: Lazy<UFamilyRepository> = KoinJavaComponent.inject(UFamilyRepository::class.java)

    private val screenState: MutableStateFlow<UFamilyScreenState> = MutableStateFlow(UFamilyScreenState(null, true))

    private val _flagState: MutableStateFlow<Boolean>

    private val flagState: StateFlow<Boolean>

    private val _inputText: MutableStateFlow<String>

    private val _labelText: MutableStateFlow<String>

    private val labelText: StateFlow<String>

    private val _toggleState: MutableStateFlow<Boolean>

    private val _visibilityState: MutableStateFlow<Boolean>

    private val visibilityState: StateFlow<Boolean>

    fun setSelectedIndex(selectedIndex: Int) {
        val zero = 2 % 2
        // Steps tickB and then tickA around the store. From tickA 0, tickB becomes 21 and tickA
        // ends at 48. The stored index does not depend on the counters.
        val entryCount = tickA + 21
        val counterB = entryCount % 128
        tickB = counterB
        val entryParity = entryCount % 2
        this.selectedIndex = selectedIndex
        val exitCount = counterB + 27
        tickA = exitCount % 128
        val exitParity = exitCount % 2
    }

    fun setOnTextChanged(onTextChanged: ((Boolean, String) -> Unit)?) {
        val zero = 2 % 2
        var counterB = tickB
        val entryCount = counterB + 19
        tickA = entryCount % 128
        val entryParity = entryCount % 2
        // Passing null clears the text callback. The second write to tickA overwrites the first,
        // so only tickB + 44 modulo 128 remains.
        this.onTextChanged = onTextChanged
        counterB += 25
        tickA = counterB % 128
        val exitParity = counterB % 2
    }

    fun getOnTextChanged(): ((Boolean, String) -> Unit)? {
        val zero = 2 % 2
        var counterB = tickB
        val entryCount = counterB + 65
        tickA = entryCount % 128
        val onTextChanged: ((Boolean, String) -> Unit)? = this.onTextChanged
        counterB += 111
        tickA = counterB % 128
        return onTextChanged
    }

     fun setOnStatusChanged(handler: ((Boolean, StatusInfo, String) -> Unit)?) {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 7
        tickB = entryCount % 128
        val entryParity = entryCount % 2
        // Replaces the status callback that getStatusCallbackDispatch later returns. Null clears
        // it. Both writes to tickB give the same value, tickA + 7 modulo 128.
        onStatusChanged = handler
        val exitCount = counterA + 7
        tickB = exitCount % 128
        val exitParity = exitCount % 2
    }

     fun getOnPriceUpdated(): ((Boolean, PriceInfo, String, Boolean) -> Unit)? {
        val zero = 2 % 2
        val entryCount = tickB + 53
        val counterA = entryCount % 128
        tickA = counterA
        val entryParity = entryCount % 2
        val onPriceUpdated: ((Boolean, PriceInfo, String, Boolean) -> Unit)? = this.onPriceUpdated
        val exitCount = counterA + 71
        tickB = exitCount % 128
        return onPriceUpdated
    }

     fun setOnPriceUpdated(callback: ((Boolean, PriceInfo, String, Boolean) -> Unit)?) {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 67
        tickB = entryCount % 128
        val entryParity = entryCount % 2
        // Stores the price callback, or null to clear it. tickB ends at tickA + 71 modulo 128,
        // because the first write is overwritten.
        onPriceUpdated = callback
        val exitCount = counterA + 71
        tickB = exitCount % 128
    }

     fun getOnDetailsChanged(): ((Boolean, String, StatusInfo, String) -> Unit)? {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 115
        tickB = entryCount % 128
        val entryParity = entryCount % 2
        val onDetailsChanged: ((Boolean, String, StatusInfo, String) -> Unit)? = this.onDetailsChanged
        val exitCount = counterA + 107
        tickB = exitCount % 128
        return onDetailsChanged
    }

     fun setOnDetailsChanged(callback: ((Boolean, String, StatusInfo, String) -> Unit)?) {
        val zero = 2 % 2
        val entryCount = tickB + 105
        val counterA = entryCount % 128
        tickA = counterA
        val entryParity = entryCount % 2
        // Stores the details callback, or null to clear it. From tickB 0, tickA becomes 105 and
        // tickB ends at 120.
        onDetailsChanged = callback
        val exitCount = counterA + 15
        tickB = exitCount % 128
        val exitParity = exitCount % 2
    }

     fun getOnItemSelected(): ((Boolean, OfferInnerItemEntity) -> Unit)? {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 87
        tickB = entryCount % 128
        val entryParity: Int = entryCount % 2
        val onItemSelected: ((Boolean, OfferInnerItemEntity) -> Unit)? = this.onItemSelected
        val exitCount = counterA + 31
        tickB = exitCount % 128
        val exitParity = exitCount % 2
        return onItemSelected
    }

    fun refreshHost() {
        val zero = 2 % 2
        val entryCount = tickB + 89
        tickA = entryCount % 128
        val parentNav: ParentNavHost
        // The parity of tickB + 89 picks the refresh overload. With tickB 0 the sum is 89, which
        // is odd, so refresh(null, true) runs. With tickB 1 the sum is 90, which is even, so the
        // no-argument refresh runs.
        if (entryCount % 2 == 0) {
            parentNav = getParentHost()
            parentNav.refresh()
        } else {
            parentNav = getParentHost()
            parentNav.refresh(null, true)
        }
    }

        KoinJavaComponent.inject(Translations::class.java)

    private val offersLoader: Lazy<FamilyOffersLoader> =

        KoinJavaComponent.inject(FamilyOffersLoader::class.java)

    /**
     * Starts with no offers and the second flag true. clearOffers and applyOfferList replace the
     * whole state object rather than changing it in place.
     */
    private val offerState: MutableStateFlow<OffersState> = MutableStateFlow(OffersState(null, true))

    private val isLoading = MutableStateFlow(false)

    private val isEnabledFlow: StateFlow<Boolean> = MutableStateFlow(true)

    private val isEnabled = MutableStateFlow(true)

    private val visibilityFlow = MutableStateFlow(true)

    val pages: List<String>

        get() {
            // Both branches return the same two translated labels in the same order, bundles first
            // and then manage families. The counter parity only changes how the list is built, so
            // callers can rely on index 0 and 1.
            val unused = 2 % 2
            val step = stepCount + 71
            cursorA = step % 128
            if (step % 2 != 0) {
                val bundlesLabel = translations.value.getString("U_FAMILY_SCREEN_lbl_bundles")
                val familiesLabel = translations.value.getString("U_FAMILY_SCREEN_lbl_manage_families")
                val labels = arrayOfNulls<String>(2)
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

    fun clearOffers() {
        val unused = 2 % 2
        val step = stepCount + 99
        cursorA = step % 128
        // The parity of stepCount + 99 decides visibility. With stepCount 0 the sum is 99, so
        // visibility becomes true and cursorA 99. With stepCount 1 the sum is 100, so visibility
        // becomes false.
        if (step % 2 != 0) {
            visibilityFlow.value = true
        } else {
            visibilityFlow.value = false
        }
        val state = offerState
        // The offers are then replaced by an empty list with the flag false. A compare-and-set
        // retry keeps this write from being lost to a concurrent one.
        do {
            val current = state.value
        } while (!state.compareAndSet(current, OffersState(emptyList<OfferInnerItemEntity>(), false)))

        val exit = stepCount + 15
        cursorA = exit % 128
    }

    private val verticalScroll: FamilyService by KoinJavaComponent.inject<FamilyService>(FamilyService::class.java)

    private var pendingCount: Int = 0

    private val _state: MutableStateFlow<FamilyFormState> = MutableStateFlow(
        FamilyFormState(null, true)
    )

    private lateinit var enabledFlow: MutableStateFlow<Boolean>

    private lateinit var loadingFlow: MutableStateFlow<Boolean>

    private lateinit var messageFlow: MutableStateFlow<String>

    private lateinit var flaggedFlow: MutableStateFlow<Boolean>

    private lateinit var busyFlow: MutableStateFlow<Boolean>

    fun startCollecting() {
        // Both flags are lowered before the fetch starts, so the screen shows a cleared state
        // until the fetched items arrive through the callback.
        loadingFlow.value = false
        enabledFlow.value = false

        stylusHandwriting.fetchItems { items ->
            // The fetched items go to the static dispatcher together with this view model
            val firstSeed = SystemClock.elapsedRealtime().toInt()
            val secondSeed = SystemClock.elapsedRealtime().toInt()
            // Each fetched list is sent with this view model, using the same key pair as
            // onListLoaded. The result is cast to Unit.
            dispatch(
                -1933595612, arrayOf<Any?>(this, items),
                SystemClock.elapsedRealtime().toInt(), 1933595625, firstSeed, secondSeed,
                SystemClock.elapsedRealtime().toInt()
            ) as Unit
        }
    }

    // ------------------------------------------------------------------------------------
    // Public actions
    // ------------------------------------------------------------------------------------

    fun reset() {
        // Packs only this view model. Its key pair is the one that showError's type 1 branch and
        // hasErrorOrSelectedChanged also pass to dispatch.
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        dispatch(
            752203061, args, SystemClock.elapsedRealtime().toInt(), -752203059,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }

    // Owner first, then engaged members, then the rest
    public fun filterList(inputList: List<FamilyMember?>?): List<FamilyMember?> {
        // A null input gives an empty list. find takes only the first entry whose owner is "1",
        // and every other owner entry is left out of otherList, so it is dropped. For example, [A
        // owner, B engaged, C other, D owner] gives [A, B, C].
        val filteredList: MutableList<FamilyMember?> = ArrayList()
        val ownerList = inputList?.find { item -> item?.owner == "1" }
        val otherList = inputList
            ?.filter { item -> item?.owner != "1" }
        val engagedList = otherList
            ?.filter { item -> item?.status == MemberStatus.Engaged.value }
        val tempFlow = otherList
            ?.filter { item -> item?.status != MemberStatus.Engaged.value }
        // Storing the owner in contentFlow is a side effect callers rely on for the line number.
        // With no owner in the list, contentFlow keeps its previous value.
        ownerList?.let {
            contentFlow.value = it
            filteredList.add(it)
        }
        engagedList?.let {
            filteredList.addAll(it)
        }
        tempFlow?.let {
            filteredList.addAll(it)
        }
        return filteredList
    }

    fun submitContactNumber(contactNumber: String, addNumberCase: AddNumberCase, currentEditNumber: String) {
        logE(
            "contactNumber = $contactNumber \naddNumberCase = $addNumberCase\ncurrentEditNumber = $currentEditNumber",
            "AddMember_"
        )
        // The lookup gets the entered number, the case, the number being edited and the owner's
        // line number, or "" before an owner is known. A returned description goes to
        // handleCodeDescription, and a failure reason goes to handleLookupResult.
        stylusHandwriting.submitLookup(
            contactNumber,
            addNumberCase,
            currentEditNumber,
            contentFlow.value?.msisdn ?: "",
            { description -> handleCodeDescription(this, description) },
            { reason -> handleLookupResult(this, contactNumber, addNumberCase, currentEditNumber, reason) }
        )
    }

      private val familyRepository: FamilyRepository by KoinJavaComponent.inject(FamilyRepository::class.java)

      /* ---------------- STATE ---------------- */

      private var currentIndex = 0

      private val notPrepaid = MutableStateFlow(false)

      private val errorFlag = MutableStateFlow(false)

      private val descriptionFlow = MutableStateFlow("")

      private val selectedMember = MutableStateFlow<FamilyMember?>(null)

      private var onCompleted:

          ((Boolean, String, MemberAction, String) -> Unit)? = null

      private var callback: ((Boolean, MemberAction, String) -> Unit)? = null

      /* ---------------- VALIDATION ---------------- */

      private fun validateMsisdn(msisdn: String): Boolean {
          // Only the first group's members are checked, and only engaged members with the same
          // msisdn count. A match sets a message that depends on whether that member is the owner,
          // raises notPrepaid and rejects the number.
          val existing = items.value
          val hasOffering = existing?.firstOrNull()?.membersList?.firstOrNull {
              MemberStatus.Engaged.value == it?.status &&
              it?.msisdn == msisdn
          }

          if (hasOffering != null) {
              val owner = hasOffering
              if (owner?.owner !="1")
              {               messageFlow.value = translations.getString("U_FAMILY_SCREEN_entered_number_member")
                          notPrepaid.value = true
              }
              else {
                  messageFlow.value = translations.getString("U_FAMILY_SCREEN_entered_number_owner")
                  notPrepaid.value = true
                  }
              return false
          }



          return true
      }

      /* ---------------- ACTIONS ---------------- */

      fun addNumber() {
          // Clears the error flag and message before the callback is told true with AddNumber, so
          // the dialog opens without a stale error.
          notPrepaid.update { false }
          messageFlow.value = ""
          callback?.invoke(true, MemberAction.AddNumber, "")
      }

      fun submitNumber(
          msisdn: String,
          disconnectMode: MemberAction,
          plainMsisdn: String
      ) {
          // Accepts only 11-character numbers starting with "03". For example, "03001234567"
          // passes, while "3001234567" (10 chars) or "04001234567" fails. A failure raises
          // notPrepaid with an empty message, and the repository is not called.
          if (msisdn.isBlank() || msisdn.startsWith("03").not()||msisdn.length!=11) {
              messageFlow.value = ""
              notPrepaid.update { true }
              return
          }
          else{
          if (!validateMsisdn(msisdn)) return}

          // Reached only after the format check and the duplicate-member check pass. A description
          // result goes to the lookup handler, and the Boolean result goes to handleResult with
          // the original arguments.
          familyRepository.checkPrepaidNumber(
              msisdn,
              {
                          description -> forwardDescription(description)
              },
              {
                      success -> handleResult(disconnectMode,plainMsisdn,msisdn,success)

              }
          )
      }

      private fun forwardDescription(description: CodeDescription){
          handleLookupResponse(description)
      }

      private fun handleResult(disconnectMode:MemberAction, plainMsisdn:String, msisdn:String, success: Boolean) {
          // On success the error state is cleared, the callback is told false with the mode and
          // plain number, and then onCompleted is told true. On failure the not-prepaid message is
          // shown instead.
          if (success) {
              notPrepaid.value = false
              messageFlow.value = ""
              callback?.invoke(false, disconnectMode, plainMsisdn)
              onCompleted?.invoke(true, msisdn, disconnectMode, plainMsisdn)
          } else {
              notPrepaid.value = true
              messageFlow.value = translations.getString("U_FAMILY_SCREEN_lbl_not_prepaid")
          }

      }

      // Reports the failed request, shows the message (or a generic one) and resets the screen
      private fun handleFailure(msisdn: String, disconnectMode: MemberAction, plainMsisdn: String, message: String?) {
          // onCompleted hears false before the snackbar and resetState, so a listener sees the
          // failure before the screen state is reset.
          onCompleted?.invoke(false, msisdn, disconnectMode, plainMsisdn)
          val text = message ?: translations.getString("COMMON_SCREEN_lbl_something_wrong")
          showSnackBar(message = text)
          resetState()
      }

      // Handle lookup response
      private fun handleLookupResponse(response: CodeDescription) {

          // The code is compared ignoring case, and a 200 response does nothing here. Each failure
          // starts its own 1500 ms timer, so a timer from an earlier failure can lower a flag that
          // a later failure raised.
          val isSuccess = response.code.equals("200", ignoreCase = true)

          if (!isSuccess) {
              // Show the error description, hide the error flag again after a short delay
              errorFlag.update { true }
              descriptionFlow.update { response.description ?: "" }
              launchInScope({
                  delay(1500)
                  errorFlag.update { false }
              })
          }

      }

    private var retryCount: Int = 0

    private val ixveZoRepository: Lazy<UFamilyRepository> = KoinJavaComponent.inject(UFamilyRepository::class.java)

    private val errorFlow = MutableStateFlow("")

    private val subscribedFlow = MutableStateFlow(false)

    private val selectedFlow = MutableStateFlow(false)

    private var onMsisdnDialog: ((Boolean, EnquiryType, String, Boolean) -> Unit)? = null

    private var onSubscribedOwnerSelected: ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)? = null

    private var onStatusCallback: ((Boolean, UFamilyAction, String) -> Unit)? = null

    private var onClearCallback: ((Boolean, String) -> Unit)? = null

    fun setLoading() {
        // The route flag is set from inside launchTask, while the counter step after it runs
        // directly in this call.
        launchTask {
            routeScreen(this@IxveZoViewModel).setRouteSelected(true)
        }
        val step = stateSlotB + 39
        stateSlotA = step % 128
    }

    fun clearError(id: String) {
        // With both callbacks set and stateSlotB at 0: stateSlotA becomes 63 and then 113, step
        // becomes 190, stateSlotB 62, and the status callback gets true. Without the clear
        // callback, step is 140, which is also even and so also gives true.
        var step = stateSlotB + 63
        stateSlotA = step % 128
        loadingFlow.update { false }
        errorFlow.value = ""
        val clearCallback = onClearCallback
        if (clearCallback != null) {
            step = stateSlotB + 113
            stateSlotA = step % 128
            clearCallback(false, id)
        }
        val statusCallback = onStatusCallback
        if (statusCallback != null) {
            step = stateSlotA + 77
            stateSlotB = step % 128
            statusCallback(step % 2 == 0, UFamilyAction.EditNumber, id)
        }
        step = stateSlotB + 19
        stateSlotA = step % 128
    }

    fun selectOffer(
        item: OfferInnerItemEntity,
        isLoggedIn: Boolean = false,
        typeBindEnquiry: EnquiryType,
        currentlySelected: Boolean
    ) {
        // Logged-in users skip both subscription checks. A subscribed child is tested first, so an
        // offer marked both child and owner takes the child path. A currently selected offer sets
        // loading; otherwise the MSISDN dialog opens.
        if (!isLoggedIn) {
            val step = stateSlotB + 27
            stateSlotA = step % 128
            if (item.attributes?.ixveZoSubscribedChild == "1") {
                if (currentlySelected) {
                    setLoading()
                    return
                }
                onMsisdnDialog?.invoke(true, typeBindEnquiry, secondaryMsisdn, false)
                return
            }
        }
        if (!isLoggedIn) {
            val step = stateSlotB + 109
            stateSlotA = step % 128
            val attributes = item.attributes
            // A subscribed owner that is already selected sets loading. Otherwise the owner
            // callback gets true, the item and false. Either way the method returns without
            // calling proceedWithOffer.
            if (attributes?.ixveZoSubscribedOwner == "1") {
                if (currentlySelected) {
                    val selectedStep = stateSlotB + 7
                    stateSlotA = selectedStep % 128
                    setLoading()
                    return
                }
                val ownerCallback = onSubscribedOwnerSelected
                if (ownerCallback != null) {
                    val ownerStep = stateSlotA + 117
                    stateSlotB = ownerStep % 128
                    ownerCallback(true, item, false)
                }
                return
            }
        }
        proceedWithOffer(item)
        val step = stateSlotB + 87
        stateSlotA = step % 128
    }

    fun requestLookup(item: OfferInnerItemEntity) {
        var step = stateSlotA + 33
        var slot = step % 128
        stateSlotB = slot
        // The item-selected callback is told false before the lookup starts. The two Refs are
        // shared by both repository callbacks.
        val itemSelected = onItemSelected
        if (itemSelected != null) {
            slot += 3
            stateSlotA = slot % 128
            itemSelected(false, item)
        }
        val success = Ref.BooleanRef()
        val description = Ref.ObjectRef<String>()
        description.element = ""
        val model = this
        // The second callback reads what the first stored. If it runs first, it sees success false
        // and an empty description, so no snackbar is shown.
        getIxveZoRepository().lookup({ response ->
            val before = stateSlotA + 97
            stateSlotB = before % 128
            val unit = updateLookupState(success, description, response)
            val after = stateSlotB + 115
            stateSlotA = after % 128
            unit
        }, { next ->
            val before = stateSlotA + 13
            stateSlotB = before % 128
            val unit = showErrorIfFlagged(success, model, description, next)
            val after = stateSlotB + 49
            stateSlotA = after % 128
            unit
        })
        step = stateSlotB + 53
        stateSlotA = step % 128
    }

    private val offerRepository: OfferSelectionRepository by KoinJavaComponent.inject<OfferSelectionRepository>(
        OfferSelectionRepository::class.java
    )

    private val _pagerState: MutableStateFlow<PagerState> = MutableStateFlow(PagerState(null, true))

    private val familyItems: StateFlow<List<FamilyItem>> = _familyItems

    private val offerLoadError: MutableStateFlow<String>

    private val showCreditLimit: MutableStateFlow<Boolean>

    private val afterClickOffer: MutableStateFlow<OfferInnerItemEntity?>

    private val isCreditCardApplyShow: MutableStateFlow<Boolean>

    private val scrollOffset: MutableStateFlow<ScrollOffset>

    fun resetAndCollect() {
        // Each flag change from the repository is sent to dispatch with this view model and both
        // flags, using the same key pair as the static onStateChanged.
        offerRepository.observe { oldFlag, newFlag ->
            val firstToken = SystemClock.elapsedRealtime().toInt()
            val secondToken = SystemClock.elapsedRealtime().toInt()
            dispatch(
                -2072577774, arrayOf<Any?>(this, oldFlag, newFlag), SystemClock.elapsedRealtime().toInt(),
                2072577782, firstToken, secondToken, SystemClock.elapsedRealtime().toInt()
            )
        }

        // After the observer is registered, the repository's current entity is copied into
        // afterClickOffer. The cast lets a null current value through.
        afterClickOffer.update {
            offerRepository.getCurrent() as OfferInnerItemEntity?
        }
    }

    fun onLookupChanged(item: OfferInnerItemEntity, flag1: Boolean, flag2: Boolean) {
        // The entity is stored before the flags, so a reader of the repository after this call
        // sees the new entity with the new flags.
        offerRepository.setEntity(item)
        offerRepository.setFlags(flag1, flag2)
    }

    fun onOfferSelected(item: OfferInnerItemEntity) {
        // The click handler is a local delegate, so Koin resolves it only when it is first read,
        // which happens here when its args array is built.
        val clickHandler: OfferClickHandler by KoinJavaComponent.inject<OfferClickHandler>(OfferClickHandler::class.java)
        val handlerArgs = arrayOf<Any?>(clickHandler)
        val firstToken = DispatchToken.invoke()
        val secondToken = DispatchToken.invoke()
        val thirdToken = DispatchToken.invoke()
        OfferClickHandler.dispatch(
            handlerArgs, -276318368, DispatchToken.invoke(), secondToken, firstToken, 276318375, thirdToken
        )
        // The offer is stored with an empty list before navigation, so the details route finds it
        // already set.
        offerDetailsHolder.setOffer(item, ArrayList())

        // The credit card is hidden for DMO, opt-in and IxveZo services.
        fun putOfferFlags(entity: OfferInnerItemEntity, map: MutableMap<String, String>) =
            map.apply {
                put(
                    "showCreditCard",
                    if (entity.service.equals("DMO", ignoreCase = true)) "false"
                    else if (entity.service.equals("optin", ignoreCase = true)) "false"
                    else if (entity.service.equals("ixvezo", ignoreCase = true)) "false"
                    else "true"
                )
                put("isCallNormalOffer", "IXVEZO")
                put("isFromDashboardIxveZo", "false")
            }

        HomeGraph.OfferDetails.route.build({ map -> putOfferFlags(item, map) }) { route ->
            navHost.invoke(route)
        }
    }

    // First native ad configured for the "manage_family" screen.
    fun getManageFamilyAd(): NativeAd? {
        // Returns null when the ads config is null, when no screen entry is named "manage_family",
        // or when that entry has no native ads. Otherwise it returns the first native ad.
        val screenAd = adsRepository.getAdsConfig()?.ads?.firstOrNull { it?.screenName == "manage_family" }
        return screenAd?.native?.firstOrNull()
    }

    // First native ad configured for the "super_five" screen.
    fun getSuperFiveAd(): NativeAd? {
        // Same lookup as the manage-family ad, keyed on "super_five". A missing config, screen
        // entry or native list gives null.
        val screenAd = adsRepository.getAdsConfig()?.ads?.firstOrNull { it?.screenName == "super_five" }
        return screenAd?.native?.firstOrNull()
    }

    private val state: StateFlow<FormListState> = _state

    private val loading: MutableStateFlow<Boolean>

    private val message: MutableStateFlow<String>

    private val selectedItem: MutableStateFlow<OfferInnerItemEntity>

    private val selectedItemFlow: StateFlow<OfferInnerItemEntity>

    private val visible: MutableStateFlow<Boolean>

    private var onItemChanged: ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)? = null

    private var onRemoveChanged: ((Boolean, FamilyMember, String) -> Unit)? = null

    private var onConfirm: ((Boolean, OptOutAction, String, Boolean) -> Unit)? = null

    /**
     * The getters below each pack this view model, call dispatch with their own key pair, and cast
     * the result to the declared type. A null or mismatched result fails that cast in the caller,
     * and function types are checked only by arity, because their generics are erased.
     */
    fun getState(): StateFlow<FormListState> {
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            1562872835, args, SystemClock.elapsedRealtime().toInt(), -1562872834,
            first, second, SystemClock.elapsedRealtime().toInt()
        ) as StateFlow<FormListState>
    }

    fun getCount(): Int {
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        return dispatch(
            125067282, args, SystemClock.elapsedRealtime().toInt(), -125067279,
            first, second, SystemClock.elapsedRealtime().toInt()
        ) as Int
    }

    fun getOnItemChanged(): ((Boolean, FamilyMember, String) -> Unit)? {
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            875130815, args, SystemClock.elapsedRealtime().toInt(), -875130804,
            first, second, SystemClock.elapsedRealtime().toInt()
        ) as ((Boolean, FamilyMember, String) -> Unit)?
    }

    fun getEntityCallback(): ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)? {
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            -1682630783, args, SystemClock.elapsedRealtime().toInt(), 1682630790,
            first, second, SystemClock.elapsedRealtime().toInt()
        ) as ((Boolean, OfferInnerItemEntity, Boolean) -> Unit)?
    }

    fun getRemoveCallback(): StateFlow<List<FamilyListItem>> {
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        @Suppress("UNCHECKED_CAST")
        return dispatch(
            -1245140078, args, SystemClock.elapsedRealtime().toInt(), 1245140090,
            first, second, SystemClock.elapsedRealtime().toInt()
        ) as StateFlow<List<FamilyListItem>>
    }

    private fun load() {
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        // Its key pair is the one that handleCodeResult uses on code "200" and that
        // hasErrorOrSelectedChanged uses before its snackbar.
        dispatch(
            1852659096, args, SystemClock.elapsedRealtime().toInt(), -1852659090,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }

    fun setOnBusy(item: OfferInnerItemEntity, confirm: Boolean) {
        // Packs [this, item, confirm]. The helper that dispatch selects reads arguments by
        // position, so this order must not change.
        val args = arrayOf<Any?>(this, item, confirm)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        dispatch(
            -1254670127, args, SystemClock.elapsedRealtime().toInt(), 1254670127,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }

    fun clear() {
        // Packs only this view model, with its own key pair. Nothing is returned to the caller.
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        dispatch(
            -1474292547, args, SystemClock.elapsedRealtime().toInt(), 1474292561,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }

    fun submit(
        action: String,
        it: OptOutAction,
        setVisibility: Boolean
    ) {
        // Packs [this, action, it, setVisibility] in that order, matching the positions the
        // selected helper reads.
        val args = arrayOf<Any?>(this, action, it, setVisibility)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        dispatch(
            1741682086, args, SystemClock.elapsedRealtime().toInt(), -1741682077,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }

    fun setOnBusyListener(callback: ((Boolean) -> Unit)?) {
        // The callback may be null, which clears it. It travels as args[1], as in the helpers that
        // assign a callback.
        val args = arrayOf<Any?>(this, callback)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        dispatch(
            449784376, args, SystemClock.elapsedRealtime().toInt(), -449784371,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }

    fun bindOnItemSelected(callback: ((Boolean, OfferInnerItemEntity) -> Unit)?) {
        // Packs the callback as args[1]. A null value is passed through to the dispatch target
        // unchanged.
        val args = arrayOf<Any?>(this, callback)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        dispatch(
            -1281983801, args, SystemClock.elapsedRealtime().toInt(), 1281983811,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }

    fun refresh() {
        // Packs only this view model. This refresh goes through dispatch, whereas refreshHost
        // calls the parent nav host directly.
        val args = arrayOf<Any?>(this)
        val first = SystemClock.elapsedRealtime().toInt()
        val second = SystemClock.elapsedRealtime().toInt()
        dispatch(
            -1042822973, args, SystemClock.elapsedRealtime().toInt(), 1042822977,
            first, second, SystemClock.elapsedRealtime().toInt()
        )
    }
}
