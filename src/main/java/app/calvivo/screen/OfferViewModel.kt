package app.calvivo.screen

import ixsavex.response.OfferInnerResponseItem
import app.screens2.ComposeScreens
import flows.MutableStateFlow
import flows.StateFlowHolder
import flows.update
import app.screens3.SubscribeOfferMainScreen
import androidx.lifecycle.ViewModel
import walletapi.OfferApi
import app.language.LocalizedLabels
import app.navhost.NavHostState
import offerapi.Api
import work.space.superapp.data.remote.dto.myob.response.SavedOffersItemResponse
import work.space.superapp.data.remote.dto.myob.response.ValidityItemResponse

/**
 * Offer screen state; the count flows feed offerLoader's request, and reset puts them back to
 * zero.
 */
class OfferViewModel : ViewModel() {
    lateinit var callback: (Any?) -> Unit

    internal val offerRepo: OfferApi by ComposeScreens.lazyInject(OfferApi::class.java)
    val settingsRepo: Api by ComposeScreens.lazyInject(Api::class.java)

    internal val analytics: NavHostState by ComposeScreens.lazyInject(NavHostState::class.java)

    val strings: LocalizedLabels by ComposeScreens.lazyInject(LocalizedLabels::class.java)

    val queryState = MutableStateFlow("")
    val query = StateFlowHolder(queryState)

    val _items = MutableStateFlow<List<OfferInnerResponseItem?>>(listOf())

    val selectedState = MutableStateFlow<OfferInnerResponseItem?>(null)

    val allItems = MutableStateFlow<List<OfferInnerResponseItem?>>(listOf())

    /** The bundle mapping's validity items (ResultCollector kind 0 fills these). */
    val listState = MutableStateFlow<List<ValidityItemResponse>>(listOf())

    val tagsState = MutableStateFlow<List<ValidityItemResponse>>(listOf())

    /** The validity item picked, the first on load; its lists are the bundle's choices. */
    val usageFlow = MutableStateFlow<ValidityItemResponse?>(null)

    /** Each item's validity in days. */
    val validityFlow = MutableStateFlow<List<Int>>(listOf())

    /** The saved MYOB offers (ResultCollector's other kind). */
    val offers = MutableStateFlow<List<SavedOffersItemResponse?>?>(listOf())

    val infoWindowTabList = MutableStateFlow<List<String?>>(listOf())

    val firstCount = MutableStateFlow<Int>(0)

    val secondCount = MutableStateFlow(0)

    val countM = MutableStateFlow(0)

    val countN = MutableStateFlow(0)

    val countO = MutableStateFlow(0)

    val countP = MutableStateFlow(0)

    val countQ = MutableStateFlow(0)

    val inputText = MutableStateFlow("")

    /**
     * Built during construction, so strings is resolved here; reset reloads the same label.
     */
    val customOfferText = MutableStateFlow(
        strings.getLabel("MYOB_SCREEN_text_custom_offer")
    )

    val _isLoading = MutableStateFlow<Boolean>(false)

    val _showDialog = MutableStateFlow<Boolean>(false)

    val dialogMsg = MutableStateFlow<String?>(null)

    var lastInput = ""

    val visibleState = MutableStateFlow<Boolean>(true)
    /**
     * Same flow instance as visibleState, so setVisible changes both.
     */
    public val state_visible = visibleState
    var inited = true


    fun sendOffer(element: OfferInnerResponseItem) {
        settingsRepo.saveOffer(element)
        // Opens the subscribe screen as a MYOB offer without the credit card; reset runs after the navigation.
        SubscribeOfferMainScreen.instance.destination.navigate({ args ->
            args["showCreditCard"] = "false"; args["isCallNormalOffer"] = "MYOB"; args["isFromDashboardIxveZo"] = "false"; args
        }) { route ->
            analytics.navigate(route)
            reset()
        }
    }

    fun reset() {
        queryState.update { "" }
        customOfferText.update { strings.getLabel("MYOB_SCREEN_text_custom_offer") }
        _isLoading.value = false
        setCountM("0")
        setCount("0")
        setCountN("0")
        setCountQ("0")
        setCountO("0")
        setCountP("0")
        // Becomes "0", not the empty string it starts with.
        inputText.value = "0"
        inited = true
    }

    fun setCountO(value: String) {
        // Empty, non-numeric or out-of-range input becomes 0.
        countO.update { value.toIntOrNull() ?: 0 }
    }

    fun setCountN(value: String) {
        countN.update { value.toIntOrNull() ?: 0 }
    }

    fun setCountM(value: String) {
        countM.update { value.toIntOrNull() ?: 0 }
    }

    fun setCountQ(value: String) {
        countQ.update { value.toIntOrNull() ?: 0 }
    }

    fun setCountP(value: String) {
        countP.update { value.toIntOrNull() ?: 0 }
    }

    fun setCount(value: String) {
        // Both get the same parsed value; offerLoader sends only secondCount.
        firstCount.value = value.toIntOrNull() ?: 0
        secondCount.update { value.toIntOrNull() ?: 0 }
    }

    fun setVisible(visible: Boolean) {
        visibleState.update { visible }
    }

    // Members the first commit's MYOB rows (UsageCardsContent, OfferUsageComponents) read, under their names.
    /** The picked validity (setCount keeps it in secondCount). */
    val selectedValidity get() = secondCount
    val isVisible get() = visibleState
    /** The error dialog's flag. */
    val showError get() = _showDialog
    /** The offer name (customOfferText). */
    val numberFlow get() = customOfferText
    fun onNumberChanged(value: String) { customOfferText.value = value }
    /** Cleared once a row shows its own choices or a pick is made (written from its callers). */
    val defaultSelection = MutableStateFlow(true)
    fun setDefaultSelection(value: Boolean) { defaultSelection.value = value }
    /** A slider let go: the bundle is no longer the default selection. */
    fun onSplitSelected() = setDefaultSelection(false)
    /** offerLoader's answer, as ResultCollector kind 1 takes the subscribe price (written from its one call). */
    suspend fun Any.applyOfferAndPaymentMode() = ResultCollector(1, this@OfferViewModel).emit(this)
}
