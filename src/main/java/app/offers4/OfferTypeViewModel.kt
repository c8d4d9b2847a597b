package app.offers4

import androidx.lifecycle.ViewModel
import app.api.Api
import app.cache.CacheProvider
import app.dashboard2.DashboardRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.navhost.NavHostState
import org.koin.java.KoinJavaComponent.inject
import app.screens3.PaymentController
import app.plans.PlanRepository
import app.flow6.ApiService
import app.startup2.ResourceProvider
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.remote2.Environment2
import app.remote2.WrappedResponse
import ixsavex.response.GetOfferListingResponse
import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import offers2.GetOfferListingModel
import payment.PaymentCall
import result.ApiResult
import walletapi.OfferApi
import work.space.superapp.data.remote.dto.ixsavex.request.GetOfferListingRequest

/**
 * Offer-type state holder. Its dependencies come from Koin through lazy `inject` delegates, so
 * each one is resolved on first access rather than at construction.
 */
class OfferTypeViewModel : ViewModel() {

    var onOfferSelected: ((Any?) -> Unit)? = null
    var onOfferError: ((Any?) -> Unit)? = null
    var onOfferCancel: ((Any?) -> Unit)? = null
    private val _pendingOffer = MutableStateFlow<OfferInnerResponseItem?>(null)
    private val _offerDetails = MutableStateFlow<OfferInnerResponseItem?>(null)
    private val _offerLoading = MutableStateFlow<Boolean?>(null)

    private val analyticsTracker: DashboardRepository by inject(DashboardRepository::class.java)
    private val offerTypeRepository: ResourceProvider by inject(ResourceProvider::class.java)
    val packageRepository: Lazy<PaymentController> = inject(PaymentController::class.java)
    private val offerRepository: Api by inject(Api::class.java)
    private val sessionTracker: PlanRepository by inject(PlanRepository::class.java)
    private val selectedOfferType = MutableStateFlow<String?>(null)
    val offerStringProvider: ApiService by inject(ApiService::class.java)
    private val stringProvider: LocalizedLabels by inject(LocalizedLabels::class.java)
    /**
     * Evaluated during construction, so LocalizedLabels must already be registered in Koin. It
     * must stay below stringProvider, because initializers run in declaration order.
     */
    var completePackageLabel: String = stringProvider.getLabel(
        "PTCL_PACKAGES_SCREEN_lbl_complete_pakage"
    )
    val pageIndex = MutableStateFlow(0)
    private val searchQuery = MutableStateFlow("")
    val navigator: Lazy<NavHostState> = inject(NavHostState::class.java)
    private val offerTypeState = MutableStateFlow<List<OfferType>?>(null)
    /**
     * Read-only view, so only this ViewModel can change the value.
     */
    val offerTypeFlow: StateFlow<List<OfferType>?> = offerTypeState
    private val offerTypeSource = MutableStateFlow<Any?>(null)
    val offerTypeSourceFlow: StateFlow<Any?> = offerTypeSource
    var errorMessage: String = ""
    val isLoadingState = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoadingState
    val isEnabledState = MutableStateFlow(false)
    val isEnabledFlow: StateFlow<Boolean> = isEnabledState
    private val sessionRepository: CacheProvider by inject(CacheProvider::class.java)
    /** The snackbar facade; its showMessage shows a message to the user. */
    val messageHelper get() = app.forms.SnackbarMessages

    @JvmName("offerRepositoryValue")
    fun getOfferRepository(): Api {
        return offerRepository
    }

    /**
     * searchQuery updates at once on the caller's thread, while selectedOfferType updates later on
     * an IO coroutine. Observers may briefly see the two differ.
     */
    fun selectOfferType(selectedOfferType: String) {
        searchQuery.value = selectedOfferType
        CoroutineScope(Dispatchers.IO).launch {
            this@OfferTypeViewModel.selectedOfferType.value = selectedOfferType
        }
    }

    // Members the exclusive offers screen (app/cylebex/OfferScreensKt.kt, OfferBodyComposable, PackagesActionHandler)
    // calls, written from those calls.

    /**
     * Set by the screen's sheets while shown: true opens the sheet, false hides it. They are the view model's own
     * onOfferSelected (the PTCL sheet: add, buy or link a number), onOfferError (the package upgrade's confirm sheet,
     * which SubmitRequestLambda and DismissCallbackLambda close) and onOfferCancel (the upgrade's "Update Request
     * Received", which CallbackNotifier opens and OfferDismissAction/OfferRootGraphAction close).
     */
    var selectOfferType: (Boolean) -> Unit
        get() = { onOfferSelected?.invoke(it) }
        set(value) { onOfferSelected = { value(it as Boolean) } }
    var showOfferDetails: (Boolean) -> Unit
        get() = { onOfferError?.invoke(it) }
        set(value) { onOfferError = { value(it as Boolean) } }
    var showServices: (Boolean) -> Unit
        get() = { onOfferCancel?.invoke(it) }
        set(value) { onOfferCancel = { value(it as Boolean) } }

    val pendingOffer: StateFlow<OfferInnerResponseItem?> = _pendingOffer
    val offerDetails: StateFlow<OfferInnerResponseItem?> = _offerDetails
    val configRepository: ResourceProvider get() = offerTypeRepository
    val offerApi: OfferApi by inject(OfferApi::class.java)
    private val apiHelper: ApiHelper by inject(ApiHelper::class.java)
    private val listing = MutableStateFlow<List<IxsaVexItemResponse?>>(emptyList())

    /** The offers of the offer type picked (searchQuery, by name), else of the first one. */
    val offersFlow: Flow<List<OfferInnerResponseItem>> = combine(listing, searchQuery) { types, name ->
        (types.firstOrNull { it?.categoryName == name } ?: types.firstOrNull())?.offers.orEmpty().filterNotNull()
    }

    /**
     * Loads the exclusive offers by offer type. No file of the app holds the listing's path, so the setting
     * "endpoint.exclusiveOffers" gives it; the request is the offer listing's with the type "exclusiveForU" (as
     * CyleBexLoader names it). A failed call leaves no types and its message in errorMessage.
     */
    suspend fun loadOffers(isBridavexTheme: Boolean) {
        val result = PaymentCall(
            apiHelper, CryptoUtil.setting("endpoint.exclusiveOffers"), GetOfferListingModel("1", "exclusiveForU", ""),
            GetOfferListingRequest.serializer(), GetOfferListingResponse.serializer(), Environment2()
        )().first() as ApiResult<*>
        val response = result.response as WrappedResponse<*>
        val data = response.data as GetOfferListingResponse?
        if (data == null) errorMessage = response.responseDesc.orEmpty()
        listing.value = data?.offersListings.orEmpty()
        offerTypeState.value = data?.offersListings?.filterNotNull()
    }

    /** Highlights the offer type (pageIndex, as ListItemAction kind 0 does) and shows its offers. */
    fun onOfferTypeSelected(offerType: OfferType) {
        pageIndex.value = offerTypeState.value?.indexOf(offerType)?.coerceAtLeast(0) ?: 0
        selectOfferType(offerType.categoryName.orEmpty())
    }

    /** Opens the offer's details (packages_details). */
    fun onLearnMoreClick(offer: OfferInnerResponseItem) = packageRepository.value.saveSelectedOffer(offer)

    /**
     * Puts the offer up for the confirm sheet (ConfirmDialog, shown while isEnabledState holds); a fixed-line account's
     * offers are packages, taken by upgrading to one: its confirm sheet (OfferDetailsPanel) opens instead.
     */
    fun onSubscribeClick(offer: OfferInnerResponseItem) {
        _pendingOffer.value = offer
        if (app.remote2.AppSession.getNetwork().equals("PTCL", ignoreCase = true)) onOfferError?.invoke(true)
        else isEnabledState.value = true
    }

    fun onDetailsDismissed() {
        _offerDetails.value = null
    }

    fun onServicesDismissed() {
        _pendingOffer.value = null
    }
}
