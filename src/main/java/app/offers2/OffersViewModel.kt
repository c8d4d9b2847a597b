/*
 * Keeps the offers screens' state in Compose states and StateFlows, with services resolved lazily
 * from Koin. loadOffers fills the category groups, and allOffers flattens them into one list;
 * onRefresh reloads them on the IO dispatcher for the chosen offer type. A click on a group or
 * offer goes to learnMore, which saves the offer with the payment controller. A subscribe click
 * saves it instead and navigates to the subscribe screen with string route arguments. Selection,
 * sorting and listing flags are plain setters over these states.
 */
package app.offers2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow6.ApiService
import app.analytics4.AnalyticsTracker
import bundle.Item
import app.api.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.login.coroutines.LoginViewModel
import org.koin.java.KoinJavaComponent.inject
import app.navhost.NavHostState
import navigation.savable.UserProfileDetails
import app.plans.PlanRepository
import pricing.PricingService
import repository.OffersRepository2
import app.startup2.ResourceProvider
import user.UserService
import walletapi.OfferApi
import offers2.GetOfferListingModel
import app.contactinfo.LoginConfigStore
import app.remote2.WrappedResponse
import app.screens3.PaymentController
import app.screens3.SubscribeOfferMainScreen
import ixsavex.response.GetOfferListingResponse
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import model.Offer
import model.OfferGroup
import model.RecommendedCard
import result.ApiResult

class OffersViewModel : ViewModel() {

    /**
     * Category groups from the last loadOffers; starts empty and is replaced whole each load,
     * never appended to.
     */
    private val _offers = MutableStateFlow<List<OfferGroup?>>(emptyList())
    val offers: StateFlow<List<OfferGroup?>> = _offers
    private val _selectedOffer = MutableStateFlow<Item?>(null)
    val selectedOffer: StateFlow<Item?> = _selectedOffer
    private val _pendingOffer = MutableStateFlow<Item?>(null)
    val pendingOffer: StateFlow<Item?> = _pendingOffer
    @JvmField var onSortChanged: ((Boolean) -> Unit)? = null
    @JvmField var onFilterChanged: ((Boolean) -> Unit)? = null
    /**
     * A Koin Lazy, so NavHostState is only resolved when value is first read.
     */
    val navHost: Lazy<NavHostState> = inject(NavHostState::class.java)

    val userService: UserService by inject(UserService::class.java)
    val notificationService: LoginViewModel by inject(LoginViewModel::class.java)
    private val localization: Lazy<LocalizedLabels> = inject(LocalizedLabels::class.java)
    val offerService: Api by inject(Api::class.java)
    val cartService: ResourceProvider by inject(ResourceProvider::class.java)
    private val offerRepository: Lazy<OffersRepository2> = inject(OffersRepository2::class.java)
    var onOfferSelected: ((Boolean) -> Unit)? = null
    var onResult: ((Any?) -> Unit)? = null
    /**
     * Null until refresh stores the fetched packages.
     */
    val loadingState = MutableStateFlow<UserProfileDetails?>(null)
    val walletService: PlanRepository by inject(PlanRepository::class.java)
    val recommendationRepository: ApiService by inject(ApiService::class.java)
    private val _errorState = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?> = _errorState


    /**
     * Evaluated during construction, so it needs localization, declared above, to be already
     * assigned; moving this line above it would fail. Later language changes do not refresh it.
     */
    var completePackageLabel: String? = getLocalization().getLabel("PTCL_PACKAGES_SCREEN_lbl_complete_pakage")

    private val _sortingState = MutableStateFlow(SortingEvents())
    /**
     * Exposed as the mutable flow itself, so callers can write it directly as well as through
     * selectSorting.
     */
    val sortingState: MutableStateFlow<SortingEvents> = _sortingState
    var pageIndex: Int = 0
    var pageSize: Int = 0
    var isRefreshing: Boolean = false

    /** Set 50 ms after a listing load starts (DelayedFlagSetter). */
    val loading = mutableStateOf(false)

    /** Re-reads the current account's packages from the plan repository into loadingState. */
    suspend fun refresh() {
        loadingState.value = walletService.fetchPackages()
    }


    val offerTypeState = MutableStateFlow("")

    /**
     * Stores the type that onRefresh later passes to loadOffers as its filter.
     */
    fun selectOfferType(selectedOfferType: String) {
        offerTypeState.value = selectedOfferType
        CoroutineScope(Dispatchers.IO).launch {
        }
    }


    /**
     * Resolves the labels on the first call; later calls return the same cached instance.
     */
    fun getLocalization(): LocalizedLabels = localization.value

    /** getLocalization under the name the package details (app/sort2/PackagesScreen.kt) call. */
    fun getLabels(): LocalizedLabels = getLocalization()

    val offerTypeFlow = MutableStateFlow<String?>(null)
    val offerTypeReadOnly = offerTypeFlow.asStateFlow()
    val pricingService: PricingService by inject(PricingService::class.java)

    private val bundleOffersState = MutableStateFlow(emptyList<Item>())

    private val _recommendedState = MutableStateFlow(emptyList<Item>())
    val recommendedState: StateFlow<List<Item>> = _recommendedState

    private val tabIndexState = MutableStateFlow(0)

    var isBundleListing by mutableStateOf(false)

    fun getOfferRepository(): OffersRepository2 {
        return offerRepository.value
    }


    var isFirstLoad by mutableStateOf(true)

    val offerName = MutableStateFlow("")

    /**
     * Copies the current pending and selected offers into the repository before handing the new
     * offer to offerService, so the repository holds the state from before this selection.
     */
    fun updateOffer(offer: Item) {
        getOfferRepository().pendingOffer = pendingOffer.value
        getOfferRepository().selectedOffer = selectedOffer.value
        offerService.selectOffer(offer)
    }

    fun selectSorting(selected: String) {
        val current = _sortingState.value
        // copy keeps isAscending and changes only the key; for example ("Default", true) with
        // "Price" gives ("Price", true).
        _sortingState.value = current.copy(selected = selected)
    }
    fun setOfferName(offerName: String) {
        this.offerName.value= offerName
    }
    /**
     * loadIfInitial clears isFirstLoad before the flag is set; the screen event is logged on every
     * call that switches to the bundle listing.
     */
    fun setBundleListing(value: Boolean, loadIfInitial: Boolean) {
        if (loadIfInitial) {
            isFirstLoad = false
            CoroutineScope(Dispatchers.IO).launch {
            }
        }
        isBundleListing = value
        if (value) {
            AnalyticsTracker.logScreen("Offer/Bundle Listing Screen")
        }
    }
    fun setSelectedOffer(offer: Item) {
        // An Item equal to the current one does not re-emit, since StateFlow drops values equal to
        // its current value.
        _selectedOffer.update { offer }
    }


    // The offers screen (OfferScreens.kt): the listing's category groups, the offer picked for details or subscription.
    private val offerApi: OfferApi by inject(OfferApi::class.java)
    private val paymentController: PaymentController by inject(PaymentController::class.java)
    private val subscribeRepository: offerapi.Api by inject(offerapi.Api::class.java)
    val configManager = LoginConfigStore()
    val selectedOfferType: StateFlow<String> = offerTypeState
    /** Every offer of the loaded groups, in listing order. */
    val allOffers: Flow<List<Offer?>> = _offers.map { groups -> groups.flatMap { it?.offers.orEmpty() } }
    val recommendedCards: StateFlow<List<RecommendedCard?>> = MutableStateFlow(emptyList())
    val headerText: StateFlow<String?> = MutableStateFlow(null)
    val sectionItems: StateFlow<List<Any?>> = MutableStateFlow(emptyList())
    val featuredItems: StateFlow<List<Any?>> = MutableStateFlow(emptyList())
    val extraItems: StateFlow<List<Any?>> = MutableStateFlow(emptyList())
    private val showDialogState = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = showDialogState
    val dialogText: StateFlow<String> = MutableStateFlow("")

    fun dialogItems(): List<Any?> = emptyList()

    fun dismissDialog() {
        showDialogState.value = false
    }

    /**
     * Loads the offer listing (getOffersListing, "all") into offers: every category group, or only the group whose
     * category id is [offerType] when one is chosen. A failed call leaves the list empty and its message in errorState.
     */
    suspend fun loadOffers(offerType: String) {
        // Always asks for page "1" with the "all" identifier. The casts expect an ApiResult
        // wrapping a WrappedResponse; any other shape throws, and errorState is not set.
        val result = offerApi.getOfferListing(GetOfferListingModel("1", "all", "")).first() as ApiResult<*>
        val response = result.response as WrappedResponse<*>
        // A null data payload counts as failure and puts its responseDesc in errorState; a
        // non-null listing clears any earlier message.
        val listing = response.data as GetOfferListingResponse?
        _errorState.value = if (listing == null) response.responseDesc else null
        // For example, offerType "5" keeps only groups whose categoryId is "5". An empty offerType
        // keeps every group, null ones included, and a null listing gives an empty list.
        _offers.value = listing?.offersListings.orEmpty().filter { offerType.isEmpty() || it?.categoryId == offerType }
    }

    /** Opens the offer's details (packages_details). */
    fun learnMore(offer: Offer) {
        paymentController.saveSelectedOffer(offer)
    }

    /**
     * Delegates to learnMore with the offer alone.
     */
    fun showPricePlans(group: OfferGroup, offer: Offer) {
        learnMore(offer)
    }

    /**
     * Puts the offer up for the subscribe chooser and opens it (a normal or a recommended one); as the first commit's
     * MoveRouteScreen decides it, lbs, Unica, DMO, optin and ixvezo offers are not offered the card.
     */
    fun subscribe(group: OfferGroup, offer: Offer) {
        // The offer must be null or an OfferInnerResponseItem, or the cast throws before anything
        // is saved or navigated.
        subscribeRepository.saveOffer(offer as OfferInnerResponseItem?)
        val service = (offer as OfferInnerResponseItem?)?.service
        SubscribeOfferMainScreen.instance.route.navigate(
            {
                // For example, a service of "DMO" or "dmo" gives "false". A null service matches
                // none of the names and gives "true".
                it["showCreditCard"] = listOf("lbs", "Unica", "DMO", "optin", "ixvezo").none { type -> service.equals(type, ignoreCase = true) }.toString()
                // A recommended (Unica) offer is taken as "UniCa", as app/cylebex/OfferInnerItemClickAction sends it.
                it["isCallNormalOffer"] = if ((offer as OfferInnerResponseItem?)?.service.equals("Unica", ignoreCase = true)) "UniCa" else "Normal"
                // Route values are passed as text, so the boolean goes in as "false".
                it["isFromDashboardIxveZo"] = false.toString()
                it
            },
            { route -> navHost.value.navigate(route) }
        )
    }

    fun onBackClick() {
        navHost.value.popBackStackTo()
    }

    /** A bundle opens the details of its first offer. */
    fun onBundleClick(bundle: OfferGroup?) {
        // A null bundle, a null offer list or an empty list does nothing.
        bundle?.offers?.firstOrNull()?.let(::learnMore)
    }

    fun onRefresh() {
        // Runs on viewModelScope, so clearing the view model cancels the load. It filters by the
        // type last set through selectOfferType.
        viewModelScope.launch(Dispatchers.IO) { loadOffers(offerTypeState.value) }
    }
}
