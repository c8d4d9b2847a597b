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

class IxveZoViewModel : ViewModel() {

    private var counter = 0

    private var onStateChanged: ((success: Boolean, offerType: FamilyRequestType, message: String, manual: Boolean) -> Unit)? = null

    private var onResult: ((success: Boolean, offerType: String, description: FamilyOperation, cardType: String) -> Unit)? = null

    private var onOfferSelected: ((success: Boolean, offer: OfferInnerItemEntity, loading: Boolean) -> Unit)? = null

    private var onLoaded: ((success: Boolean, message: String) -> Unit)? = null

    private var onSubmitResult: ((success: Boolean, description: FamilyOperation, cardType: String) -> Unit)? = null

    private var onFlagChanged: ((success: Boolean) -> Unit)? = null

    private var onItemSelected: ((success: Boolean, offer: OfferInnerItemEntity) -> Unit)? = null

    private val parentNavHost = KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)
    private val verticalScrollModifier = KoinJavaComponent.inject<FamilyDataSource>(FamilyDataSource::class.java)
    private val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)
    private val moveRouteScreen = KoinJavaComponent.inject<MoveRouteScreen>(MoveRouteScreen::class.java)
    private val stylusHandwriting = KoinJavaComponent.inject<FamilyRequestUseCase>(FamilyRequestUseCase::class.java)
    private val handwritingDetector = KoinJavaComponent.inject<FamilyService>(FamilyService::class.java)
    private val clearCache = KoinJavaComponent.inject<ClearCacheUseCase>(ClearCacheUseCase::class.java)

    private val mutableUiState = MutableStateFlow(UFamilyUiState(null, true))
    private val formState: StateFlow<UFamilyUiState> = mutableUiState

    private val itemsFlow = MutableStateFlow<List<FamilyListItem>?>(null)
    private val items: StateFlow<List<FamilyListItem>?> = itemsFlow

    private val mutableEnabled = MutableStateFlow(false)
    private val enabled: StateFlow<Boolean> = mutableEnabled
    private val mutableFlag = MutableStateFlow(false)
    private val flag: StateFlow<Boolean> = mutableFlag
    private val mutableActive = MutableStateFlow(false)
    private val active: StateFlow<Boolean> = mutableActive

    private val mutableText = MutableStateFlow("")
    private val text: StateFlow<String> = mutableText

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

    private val contentFlow = MutableStateFlow<SubscriberInfo?>(null)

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
            var result: Any? = null
            when (selector) {
                1 -> result = dispatchLoad(args)
                2 -> result = dispatchLookup(args)
                3 -> result = dispatchSubmit(args)
                4 -> result = dispatchRefresh(args)
                5 -> result = dispatchSelect(args)
                6 -> {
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
                    val model = args[0] as IxveZoViewModel
                    val request = args[1] as String
                    val requestType = args[2] as FamilyRequestType
                    val manual = args[3] as Boolean
                    val zero = 2 % 2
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
    }

    private fun getParentNavHost(): ParentNavHost {
        val zero = 2 % 2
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
}
