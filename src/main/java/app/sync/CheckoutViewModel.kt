package app.sync

import app.availability.monthlyRenewal
import android.app.Application
import app.base.first.SecondBaseNode
import app.carousel2.GetCarousalItemListResponse
import app.carousel2.GetCarousalListResponse
import app.model.CartItem
import app.sort2.OrderComparator
import shop.dto.CartListResponse
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.bills.BillDetailsRepository
import app.checkout.model.BillRequestData
import app.checkout.model.BlazePurchaseData
import app.checkout.model.CheckAvailabilityData
import app.checkout.model.ConnectionSelectedOffer
import app.checkout.model.ContactDetails
import app.checkout.model.DeliveryOptionData
import app.checkout.model.DeliveryOptionDataList
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.DropdownState
import app.checkout.model.LandlineConnectionCheckoutData
import shop.dto.LatLongResponse
import app.checkout.model.MobileConnectionCheckoutData
import app.checkout.model.BridavexSimPackagesData
import app.checkout.model.BuySimSelectedData
import app.checkout.model.PaymentGateWayData
import app.checkout.model.PaymentGateWayResponse
import app.checkout.model.TrackOrderData
import app.checkout.model.ValidationFormState
import app.composables.CardListStore
import ad.mob.dto.AdMobResponse
import ad.mob.dto.NativeAdResponse
import app.screens3.DashboardScreen
import app.screens3.SelectingPackageConnectionScreen
import app.screens3.ShopScreen
import app.dashboard2.DashboardRepository
import app.shop.ShopLoadState
import app.di.lazyInject
import app.screens.SetupStep
import app.flow6.ApiService
import app.flow6.OfferLoadTask
import app.items.ItemEntry
import kotlinx.serialization.json.Json
import app.json.decode
import app.json.encode
import app.leads.LeadGenratonModel
import listeners.LogEvent
import app.navhost.NavHostState
import app.items.Item
import app.plans.PlanRepository
import app.recharge2.RechargeViewModel
import app.startup2.ResourceProvider
import app.login.coroutines.LoginViewModel
import app.remote2.PreferenceStore
import app.remote2.AppSession
import app.language.LocalizedLabels
import kotlinx.coroutines.runBlocking
import android.location.Location
import ixsavex.response.AddonListItemResponse
import ixsavex.response.GetOfferListingResponse
import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.OfferInnerResponseItem
import model.StoreList
import ui.Toasts
import yp.CoroutineLauncher
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.telmetec.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics4.SessionClock
import app.forms.hideLoading
import app.home.wrappedAnswer
import app.remote2.PaymentErrors
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

class CheckoutViewModel(
    val navigator: NavHostState,
    val application: Application,
    val preferences: PreferenceStore,
    val jsonStore: Json
) : ViewModel() {

    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * This is called with the picked location and whether the camera should move. When it is null,
     * no camera update happens.
     */
    var onLocationSelected: ((LatLng, Boolean) -> Unit)? = null

    var placesClient: PlacesClient? = null

    val authViewModelLazy = lazyInject(RechargeViewModel::class.java)
    val userRepositoryLazy = lazyInject(LoginViewModel::class.java)
    val cartRepositoryLazy = lazyInject(ResourceProvider::class.java)
    val profileRepositoryLazy = lazyInject(DashboardRepository::class.java)
    val trackingServiceLazy = lazyInject(PlanRepository::class.java)

    val tokenCounter = mutableIntStateOf(-1)
    var isFirstLoad = true

    /**
     * This and the strings repository are declared above every initializer that calls
     * getOrderRepository() or strings(). Property initializers run in declaration order, so moving
     * them lower would leave them unset while the saved checkout data is being restored.
     */
    val orderRepoLazy = lazyInject(ApiService::class.java)

    val pollCounter = mutableIntStateOf(0)
    val pollCounterRef = pollCounter

    val stringsRepoLazy = lazyInject(LocalizedLabels::class.java)

    // Restores the saved connection data, or starts from the default form
    val landlineConnectDataFlow = MutableStateFlow(
        getOrderRepository().let { service ->
            val saved = service.preferences.getString(
                "ptclConnectDataForSaving" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
                ""
            )
            // The key joins the user and session parts, so each user and session keeps its own
            // saved form. A blank saved string falls back to the default form.
            if (!saved.isBlank()) {
                service.jsonConverter.decode(saved, LandlineConnectionCheckoutData.serializer())
            } else {
                LandlineConnectionCheckoutData(
                    "1", "CHECKOUT_SCREEN_lbl_personal_details", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "N/A", "", "", "", "addToBill", null, "", "", "", "", "", "", true, "", ""
                )
            }
        }
    )
    val landlineConnectDataState = landlineConnectDataFlow.asStateFlow()

    val _j1 = MutableStateFlow(LatLongResponse("", ""))
    val ptclResponseFlow = _j1.asStateFlow()

    init {
        mutableIntStateOf(0)
    }
    /** The picked delivery section's index (app.cylebex.ListItemAction kind 1 sets it); declared nowhere. */
    val deliveryIndex = mutableIntStateOf(0)

    val trackingOrderState = mutableStateOf(TrackOrderData())
    val trackOrderStateRef = trackingOrderState

    val trackingSearchState = mutableStateOf("")
    val searchTrackIdRef = trackingSearchState

    val pendingResultState = MutableStateFlow<Any?>(null)
    val pendingResultFlow = pendingResultState.asStateFlow()

    val trackIdInputState = mutableStateOf("")
    val trackIdInputRef = trackIdInputState

    val errorMessageState = MutableStateFlow<Any?>(null)
    val errorMessageFlow = errorMessageState.asStateFlow()

    val paymentLock = Any()

    val isLoadingState = mutableStateOf(false)
    val isLoadingRef = isLoadingState

    val paymentUrlState = MutableStateFlow<Any?>(null)
    val paymentUrlFlow = paymentUrlState.asStateFlow()

    val orderNumberState = MutableStateFlow<Any?>(null)
    val orderNumberFlow = orderNumberState.asStateFlow()

    val checkoutItemsState = mutableStateListOf<Any?>()
    val checkoutItems = checkoutItemsState

    val selectedLocationState = MutableStateFlow<Any?>(null)
    val selectedLocationRef = selectedLocationState

    val checkoutErrorState = MutableStateFlow<Any?>(null)
    val checkoutErrorFlow = checkoutErrorState

    val selectedOfferState = MutableStateFlow<Item?>(null)
    val selectedOfferRef = selectedOfferState

    val orderDetailsState = MutableStateFlow<List<Any?>?>(null)
    val orderDetailsRef = orderDetailsState

    val currentLocationState = MutableStateFlow<Any?>(null)
    val currentLocationRef = currentLocationState

    val blazePurchaseState = MutableStateFlow(BlazePurchaseData(null, null))
    val purchaseData = blazePurchaseState
    val blazePurchaseRef = blazePurchaseState

    val selectedItemsState = MutableStateFlow<List<Any?>>(emptyList())
    val selectedItemsFlow = selectedItemsState.asStateFlow()

    val summaryItemsState = mutableStateListOf<ItemEntry?>(null)
    val summaryItemsRef = summaryItemsState

    val paymentMethodsState = mutableStateListOf<ItemEntry?>(null)

    val orderItemsState = mutableStateListOf<ItemEntry?>(null)
    val orderItemsRef = orderItemsState

    val trackingItemsState = mutableStateListOf<ItemEntry?>(null)
    val trackingItemsRef = trackingItemsState

    /**
     * This reads the same key that saveSelectedOrder writes. An empty string gives an offer with
     * both fields null.
     */
    val selectedOrderState = MutableStateFlow(
        preferences.getString("updateSelectedOrder" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn, "")
            .let { saved ->
                if (saved.length > 0) {
                    jsonStore.decode(saved, ConnectionSelectedOffer.serializer())
                } else {
                    ConnectionSelectedOffer(null, null)
                }
            }
    )
    val selectedOrderRef = selectedOrderState

    val placeOrderResultState = MutableStateFlow<Any?>(null)
    val placeOrderResult = placeOrderResultState.asStateFlow()

    val availabilityResultState = MutableStateFlow<Any?>(null)
    val availabilityResult = availabilityResultState.asStateFlow()

    val deliveryResultState = MutableStateFlow<Any?>(null)
    val deliveryResult = deliveryResultState.asStateFlow()

    val cityQueryState = MutableStateFlow("")
    val cityQuery = cityQueryState.asStateFlow()

    val areaQueryState = MutableStateFlow("")
    val areaQuery = areaQueryState.asStateFlow()

    val addressQueryState = MutableStateFlow("")
    val addressQuery = addressQueryState.asStateFlow()

    val cityState = mutableStateOf(DropdownState())
    val cityStateRef = cityState

    val areaState = mutableStateOf(DropdownState())
    val areaStateRef = areaState

    val societyState = mutableStateOf(DropdownState())
    val societyStateRef = societyState

    val savedCheckoutState = mutableStateOf(getOrderRepository().loadSavedCheckout())
    val savedCheckoutRef = savedCheckoutState

    val billRequestState = mutableStateOf(BillRequestData())
    val billRequestRef = billRequestState

    val mobileConnectDataState = mutableStateOf(
        getOrderRepository().let { service ->
            val saved = service.preferences.getString(
                "bridavexConnectDataForSaving" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
                ""
            )
            if (!saved.isBlank()) {
                service.jsonConverter.decode(saved, MobileConnectionCheckoutData.serializer())
            } else {
                MobileConnectionCheckoutData()
            }
        }
    )
    val mobileConnectDataRef = mobileConnectDataState

    val selectedPackageState = mutableStateOf<Any?>(null)
    val selectedPackageRef = selectedPackageState

    /**
     * This restores the offers saved under their own key. It stays empty when nothing was stored.
     */
    val offersListState = mutableStateListOf<Any?>().apply {
        val service = getOrderRepository()
        val saved = service.preferences.getString(
            "offersDataDataForSaving" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
            ""
        )
        addAll(
            if (!saved.isBlank()) {
                service.jsonConverter.decode(saved, BridavexSimPackagesData.serializer()).offers
            } else {
                emptyList()
            }
        )
    }
    val offersList = offersListState

    val simPackagesState = MutableStateFlow<List<IxsaVexItemResponse?>?>(null)

    // The number search filter of the SIM purchase flow; the shop resets it when a SIM flow starts
    val buySimState = MutableStateFlow(BuySimSelectedData())
    val simPackagesRef = simPackagesState

    // The stored packages are loaded synchronously while the view model is built, once the state
    // they are written to exists
    init {
        val service = getOrderRepository()
        val callback = { result: Any? -> handleOrderResult(result as GetOfferListingResponse?) }
        runBlocking(block = OfferLoadTask(service, callback))
    }

    val franchiseListState = MutableStateFlow<StoreList?>(null)
    val franchiseListRef = franchiseListState

    val filteredFranchisesState = MutableStateFlow<List<Any?>?>(null)
    val filteredFranchises = filteredFranchisesState.asStateFlow()

    val eventsState = MutableSharedFlow<Any?>()
    val events = eventsState.asSharedFlow()

    // The shop list's load state; ResetStateLambda puts it back to initial
    val loadState = MutableStateFlow(ShopLoadState.initial)

    fun setLoadState(state: ShopLoadState) {
        loadState.value = state
    }

    // The shop screen's load (ShopScreenLoadTask): set once it has started; the shop menu's title, its city
    // (menuCategory "11") and area ("12") entries, and the name of the city first in the list
    var isReady = false
    val title = MutableStateFlow("")
    val cityOptions = MutableStateFlow<List<data.dashboard.ChildMenuResponse>?>(null)
    val areaOptions = MutableStateFlow<List<data.dashboard.ChildMenuResponse>?>(null)
    val selectedCityName = MutableStateFlow("")

    /**
     * Screen events go out on events; with no collector the event is dropped.
     */
    fun onEvent(event: ScreenEvent) {
        CoroutineScope(Dispatchers.Main).launch { eventsState.emit(event) }
    }

    val trackResultState = MutableStateFlow<Any?>(null)
    val trackResultRef = trackResultState

    val trackDetailsState = MutableStateFlow<Any?>(null)
    val trackDetails = trackDetailsState.asStateFlow()

    val trackErrorState = MutableStateFlow<Any?>(null)
    val trackError = trackErrorState.asStateFlow()

    /**
     * This restores the list saved by setDeliveryOption or loadDeliveryOptions. It is empty when
     * nothing was stored.
     */
    val deliveryOptionsState = MutableStateFlow<List<DeliveryOptionData>>(
        getOrderRepository().let { service ->
            val saved = service.preferences.getString(
                "deliveryData" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
                ""
            )
            if (!saved.isBlank()) {
                service.jsonConverter.decode(saved, DeliveryOptionDataList.serializer()).deliveryData ?: emptyList()
            } else {
                emptyList()
            }
        }
    )
    val deliveryOptionsFlow = deliveryOptionsState.asStateFlow()

    val deliveryOptionsCheckout = MutableStateFlow(DevicesCheckoutData())
    val deliveryOptionsCheckoutFlow = deliveryOptionsCheckout.asStateFlow()
    // The device checkout's event: a new one each time the cart opens the checkout (cart.ui.CartDevicesCheckoutLoad)
    val devicesCheckoutEvent = MutableStateFlow<checkout.CheckoutEvent?>(null)

    val contactDetailsState = MutableStateFlow(ContactDetails())

    // The per-field error flags of the checkout forms; true marks a field that failed validation
    val validationState = MutableStateFlow(ValidationFormState())
    /** The checkout form's field handlers (app/checkout4/FieldUpdateHandler.kt) name the error flags so. */
    val bridavexConnectDataState get() = validationState
    val contactDetails = contactDetailsState.asStateFlow()

    val invoiceItemsState = mutableStateListOf<Any?>()
    val invoiceItems = invoiceItemsState

    val locationStepState = mutableIntStateOf(0)
    val locationStep = locationStepState

    val contactInfoState = mutableStateOf(CheckAvailabilityData("", ""))

    val pendingOrdersFlow = MutableStateFlow(PaymentGateWayResponse("", "", "", "", "", false))
    val placeOrderSuccess = pendingOrdersFlow.asStateFlow()

    val paymentResultFlow = MutableStateFlow<Any?>(null)
    val paymentResultPublicFlow = paymentResultFlow.asStateFlow()

    var lastSearchText = ""

    val cardListStoreLazy = lazyInject(CardListStore::class.java)

    val cardSearchQuery = ""
    val sessionKey = ""

    val cardSelectionFlow = MutableStateFlow(false).asStateFlow()

    val paymentEnabledState = MutableStateFlow(false)

    val billState = MutableStateFlow(
        PaymentGateWayData(
            "1", "123", "123", "03000000000", "0", "1", "Bill", "Partially paid", "Onetime", "app",
            "", "1", "Land line bill", "DNNDND432729", "0500000000", "", "postpaid", "postpaid", "Fully Paid",
            "Friend Bill", "200", "fsd", "", "", "", "", "", "", ""
        )
    )
    val billFragmentFlow = billState.asStateFlow()

    val tracksFlow = MutableStateFlow<List<Any?>>(emptyList())
    val tracksPublicFlow = tracksFlow.asStateFlow()

    val showLocationPermissionState = MutableStateFlow(true)
    val showLocationPermission = showLocationPermissionState

    /**
     * This is the starting map position, used until a location is picked.
     */
    val currentLatLngState = MutableStateFlow(LatLng(33.71167, 73.05746))
    val currentLatLngFlow = currentLatLngState.asStateFlow()

    val analyticsLazy = lazyInject(BillDetailsRepository::class.java)

    fun clearCheckoutState() {
        setCheckoutState(DevicesCheckoutData())
    }

    /**
     * There are always four entries. Their labels are null when the offer or its attributes are
     * null.
     */
    fun buildOrderSummaryItems(offer: Item?) {
        val items = orderItemsState
        items.clear()
        val internetItem = ItemEntry(offer?.attributes?.unlimitedDownloadsLabel, R.drawable.wifi_blaze)
        val simItem = ItemEntry(offer?.attributes?.mobileMinsLabel, R.drawable.choose_sim_ic)
        val callItem = ItemEntry(offer?.attributes?.ptclPtclMinsLabel, R.drawable.call_help)
        val extraItem = ItemEntry(offer?.attributes?.internationalMinsLabel, R.drawable.icont)
        items.addAll(listOf(internetItem, simItem, callItem, extraItem))
    }

    /**
     * The coverage status is always recorded first, with "" for a missing status or type. A
     * status of "true" opens the package selection for the result's type. Any other non-empty
     * status returns to the shop root. A null result or an empty status pops one screen.
     */
    fun onPaymentResult(result: LatLongResponse?) {
        val contactInfo = contactInfoState
        var type = ""
        val status = result?.status ?: ""
        if (result != null) {
            val resultType = result.type
            if (resultType != null) {
                type = resultType
            }
        }
        contactInfo.value = CheckAvailabilityData(status, type)
        if (result != null) {
            val value = result.status
            if (value != null && value.isNotEmpty()) {
                if (value == "true") {
                    // The selection is cleared before the package screen opens.
                    SelectingPackageConnectionScreen.instance.route.open(
                        { args -> args["type"] = result.type },
                        { route -> clearSelection(); CoroutineScope(Dispatchers.Main).launch { navigator.navigate(route) } }
                    )
                    return
                }
                navigateToRoot(ShopScreen.instance.route.path)
                return
            }
        }
        navigateToHome()
    }

    /**
     * This clears only the in-memory state. The stored "updateSelectedOrder" value is left in
     * place, so a new view model restores the previous order.
     */
    fun clearSelection() {
        orderDetailsState.update { null }
        selectedItemsState.update { emptyList() }
        selectedOrderState.value = ConnectionSelectedOffer(null, null)
    }

    /**
     * An empty track id also discards the previous tracking result.
     */
    fun setTrackId(trackId: String) {
        trackingOrderState.value = trackingOrderState.value.copy(trackId = trackId)
        if (trackOrderStateRef.value.trackId.isEmpty()) {
            trackResultState.value = null
        }
    }

    fun trackOrder(trackId: String) {
        CoroutineScope(Dispatchers.IO).launch { FetchOnce(this@CheckoutViewModel, trackId)() }
    }

    /**
     * The Ref holders are shared with the launched block so that it can report success and a
     * message back. Missing contact fields are sent as "".
     */
    fun submitPayment() {
        val isSuccess = Ref.BooleanRef()
        val message = Ref.ObjectRef<String>()
        message.element = ""
        val name = contactDetails.value.name ?: ""
        val mobile = contactDetails.value.mobile ?: ""
        val accountNumber = contactDetails.value.accountNumber ?: ""
        val leadGenerationModel = LeadGenratonModel(name, mobile, accountNumber)
        val paymentMethod = contactDetails.value.paymentMethod
        val email = mobileConnectDataRef.value.email
        val deliveryType = mobileConnectDataRef.value.deliveryType
        CoroutineScope(Dispatchers.IO).launch(
            block = SwipeCheckAction(this, leadGenerationModel, isSuccess, message, email, deliveryType)
        )
    }

    fun setLoading(value: Boolean) {
        isLoadingState.value = value
    }

    /**
     * The offer fills the selected device fields and the add-on fills the selected add-on fields;
     * the offer's delivery charge goes into deliveryChargesForDevices. Each missing value becomes
     * "".
     */
    fun updateOrderSummary(blazePurchaseData: BlazePurchaseData) {
        blazePurchaseState.value = blazePurchaseData
        val value = deliveryOptionsCheckoutFlow.value
        // Both casts throw if the purchase holds another kind of offer or add-on.
        val offer = blazePurchaseData.offersInner as OfferInnerResponseItem?
        val device = blazePurchaseData.addOnsItem as AddonListItemResponse?
        setCheckoutState(
            value.copy(
                selectedDevicePrice = offer?.price ?: "",
                selectedDeviceName = offer?.name ?: "",
                selectedDeviceId = offer?.id ?: "",
                selectedDeviceAddonName = device?.name ?: "",
                selectedDeviceAddonPrice = device?.price ?: "",
                selectedDeviceAddonId = device?.id ?: "",
                deliveryChargesForDevices = offer?.attributes?.deliveryChargesForDevice ?: ""
            )
        )
    }

    /**
     * Loading is cleared before the camera callback runs. When onLocationSelected is null, no
     * camera update happens, but the request launcher still runs.
     */
    fun onLocationPicked(context: Context, loc: LatLng, shouldUpdateCamera: Boolean) {
        setLoading(false)
        currentLatLngState.update { loc }
        onLocationSelected?.invoke(loc, shouldUpdateCamera)
        runBlocking(block = SwipeRequestLauncher(this))
    }

    /**
     * Both options are rebuilt every time. The selected one is matched on the fixed type strings,
     * not the localized titles, so the match does not depend on the app language. The list is
     * saved so the next view model restores the choice.
     */
    fun setDeliveryOption(deliveryOptionData: DeliveryOptionData) {
        val homeTitle = strings().getLabel("CHECKOUT_SCREEN_lbl_home_delivery")
        val homeDescription = strings().getLabel("CHECKOUT_SCREEN_lbl_get_your_sim_at_your_door")
        val selectedType = deliveryOptionData.identifier
        val homeDeliveryData = DeliveryOptionData(
            homeTitle,
            "Home Delivery",
            homeDescription,
            selectedType == "Home Delivery",
            R.drawable.home_delivery
        )
        val pickupTitle = strings().getLabel("CHECKOUT_SCREEN_lbl_self_pickup")
        val pickupDescription = strings().getLabel("CHECKOUT_SCREEN_lbl_picke_your_sim_from_nearest_franchise")
        val selfPickupData = DeliveryOptionData(
            pickupTitle,
            "Self Pickup",
            pickupDescription,
            selectedType == "Self Pickup",
            R.drawable.selef_pickup
        )
        deliveryOptionsState.value = listOf(homeDeliveryData, selfPickupData)
        getOrderRepository().saveDeliveryData(DeliveryOptionDataList(deliveryOptionsState.value))
    }

    fun setCheckoutState(state: DevicesCheckoutData) {
        deliveryOptionsCheckout.value = state
    }

    /** The device checkout's data (setCheckoutState's) and the cart, under the names the order summary reads. */
    val checkout get() = deliveryOptionsCheckoutFlow
    val cartList get() = cartItems
    /** The product and accessory picked for the device order (PriceUpdateCoroutine's fallbacks start here). */
    val selectedItems = MutableStateFlow(app.checkout.model.DeviceSelection())

    /**
     * Each call starts a new autocomplete session token. Predictions are limited to country code
     * "PK".
     */
    /** The address field shows a picked prediction's text without searching again (IxviVanCallbacks kind 1). */
    fun setSearchQuery(value: String) {
        addressQueryState.value = value
    }

    fun searchAddress(text: String) {
        addressQueryState.value = text

        val token = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries("PK")
            .setSessionToken(token)
            .setQuery(text)
            .build()

        // Reuse the existing client; create one when it is missing
        placesClient?.findAutocompletePredictions(request)
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LogEvent(::showPredictions, 20))
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, SetupStep(20))
            ?: run {
                // The new client is stored so that later searches take the reuse branch.
                val client = Places.createClient(application)
                placesClient = client
                client?.findAutocompletePredictions(request)
                    ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LogEvent(::showPredictions, 17))
                    ?.addOnFailureListener(SetupStep(19))
            }
    }

    /**
     * The new predictions replace the previous suggestions; they are not merged with them.
     */
    private fun showPredictions(response: Any?) {
        tracksFlow.value = (response as FindAutocompletePredictionsResponse).autocompletePredictions
    }

    fun resetTrackingForm() {
        pendingOrdersFlow.update { it.copy(isOpenSheet = false) }
    }

    /**
     * The data is persisted before the flow is updated. The contact details are then replaced by a
     * value holding only the payment method, so any name, mobile or account number entered earlier
     * is dropped.
     */
    fun saveConnectData(data: LandlineConnectionCheckoutData) {
        val service = getOrderRepository()
        val json = service.jsonConverter.encode(LandlineConnectionCheckoutData.serializer(), data)
        service.preferences.putString(
            "ptclConnectDataForSaving" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
            json
        )
        landlineConnectDataFlow.value = data
        contactDetailsState.value = ContactDetails(paymentMethod = landlineConnectDataState.value.selectedPaymentMethod)
    }

    fun fetchAddressSuggestions(query: String) {
        CoroutineScope(Dispatchers.Main).launch(block = SearchAddressAction(this, query))
    }

    fun onContextResume(context: Context) {
        startCardPayment(context)
    }

    /**
     * Unlike updateOrderSummary, this clears the add-on name and price and keeps the whole offer in
     * deviceAllData. Only the first list entry and the call entry share the call icon.
     */
    fun updateOrderSummaryItems(selectedOffer: Item?) {
        selectedOfferState.value = selectedOffer
        val callIcon = R.drawable.call_help
        val items = trackingItemsState
        items.clear()
        val internetItem = ItemEntry(selectedOffer?.attributes?.unlimitedDownloadsLabel, callIcon)
        val simItem = ItemEntry(selectedOffer?.attributes?.mobileMinsLabel, R.drawable.choose_sim_ic)
        val callItem = ItemEntry(selectedOffer?.attributes?.ptclPtclMinsLabel, callIcon)
        val extraItem = ItemEntry(selectedOffer?.attributes?.internationalMinsLabel, R.drawable.icont)
        items.addAll(listOf(internetItem, simItem, callItem, extraItem))

        // The cast throws if the offer is of another kind than the backend's offer item.
        val offerItem = selectedOffer as OfferInnerResponseItem?
        val value = deliveryOptionsCheckoutFlow.value
        setCheckoutState(
            value.copy(
                selectedDevicePrice = offerItem?.price ?: "",
                selectedDeviceName = selectedOffer?.name ?: "",
                selectedDeviceId = offerItem?.id ?: "",
                selectedDeviceAddonName = "",
                selectedDeviceAddonPrice = "",
                deliveryChargesForDevices = selectedOffer?.attributes?.deliveryChargesForDevice ?: "",
                deviceAllData = selectedOffer,
                totalAmount = selectedOffer?.attributes?.validity ?: ""
            )
        )
    }

    fun saveSelectedOrder(updatedOrder: ConnectionSelectedOffer) {
        val jsonString = jsonStore.encode(ConnectionSelectedOffer.serializer(), updatedOrder)
        val key = "updateSelectedOrder" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn
        preferences.putString(key, jsonString)
        selectedOrderState.value = updatedOrder
    }

    /**
     * Reads the order saveSelectedOrder stored back into the selection. Nothing stored gives an
     * offer with both fields null.
     */
    fun loadPendingOrder() {
        val saved = preferences.getString("updateSelectedOrder" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn, "")
        selectedOrderState.value = if (saved.length > 0) {
            jsonStore.decode(saved, ConnectionSelectedOffer.serializer())
        } else {
            ConnectionSelectedOffer(null, null)
        }
    }

    /**
     * Both delivery options are rebuilt with neither selected, and that list is saved.
     */
    fun resetDeliveryOption() {
        loadDeliveryOptions()
    }

    fun saveMobileConnectData(data: MobileConnectionCheckoutData) {
        val service = getOrderRepository()
        val json = service.jsonConverter.encode(MobileConnectionCheckoutData.serializer(), data)
        service.preferences.putString(
            "bridavexConnectDataForSaving" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
            json
        )
        mobileConnectDataState.value = data
    }

    fun setPaymentEnabled(enabled: Boolean) {
        paymentEnabledState.update { enabled }
    }

    fun requestBill(isCdoOperation: Boolean) {
        val data = billRequestRef.value

        val accountId = data.accountId
        // When this is not a CDO operation, the stored entity id is ignored and "4" is sent.
        val cEntityID = if (isCdoOperation) data.entityId else "4"
        val ownerNumber = data.ownerNumber
        val appId2 = data.primaryAppId
        val appId3 = data.secondaryAppId
        val rBillNo = data.billNumber

        CoroutineScope(Dispatchers.IO).launch(
            block = RequestBillAction(this, accountId, cEntityID, appId2, appId3, rBillNo, ownerNumber)
        )
    }

    fun setSuccessResult() {
        navigator.setArguments(mapOf("success" to ""))
    }

    fun clearFields() {
        cityQueryState.value = ""
        areaQueryState.value = ""
        addressQueryState.value = ""
    }

    /**
     * Matching is case-sensitive. The result is null while the franchise list has not loaded.
     */
    fun filterPredictions(type: String) {
        filteredFranchisesState.update {
            franchiseListState.value?.notificationList?.filter { item -> item.type.equals(type, false) }
        }
    }

    /**
     * This returns the native ads of the first ad entry for the "shop" screen. It is null when the
     * ad config, its entries or that entry is missing.
     */
    fun getShopSection(): List<NativeAdResponse?>? {
        val config = cartRepositoryLazy.value.adsConfig as? AdMobResponse
        if (config != null) {
            val sections = config.ads
            if (sections != null) {
                val section = sections.firstOrNull { it?.screenName == "shop" }
                return section?.native
            }
        }
        return null
    }

    /**
     * The secondary number's saved profile email; null when no profile is stored.
     */
    suspend fun awaitDeliveryResult(): String? {
        val details = trackingServiceLazy.value.fetchPackages()
        return details?.email
    }

    fun loadOrders() {
        CoroutineScope(Dispatchers.IO).launch(block = CheckoutDataTask(this))
    }

    /** Reads the cart saved under "shopCartList" back into the saved checkout state; no request is sent. */
    fun loadCachedCheckoutData() {
        savedCheckoutState.value = getOrderRepository().loadSavedCheckout()
    }

    fun fetchOrderStatus() {
        CoroutineScope(Dispatchers.IO).launch(block = OrderStatusTask(this))
    }

    /**
     * Neither option is selected here, and saving overwrites any choice stored by
     * setDeliveryOption.
     */
    fun loadDeliveryOptions() {
        val options = listOf(
            DeliveryOptionData(
                strings().getLabel("CHECKOUT_SCREEN_lbl_home_delivery"),
                "Home Delivery",
                strings().getLabel("CHECKOUT_SCREEN_lbl_get_your_sim_at_your_door"),
                null,
                R.drawable.home_delivery
            ),
            DeliveryOptionData(
                strings().getLabel("CHECKOUT_SCREEN_lbl_self_pickup"),
                "Self Pickup",
                strings().getLabel("CHECKOUT_SCREEN_lbl_picke_your_sim_from_nearest_franchise"),
                null,
                R.drawable.selef_pickup
            )
        )
        deliveryOptionsState.value = options
        getOrderRepository().saveDeliveryData(DeliveryOptionDataList(deliveryOptionsState.value))
    }

    /**
     * The secondary number's saved profile name; null when no profile is stored.
     */
    suspend fun awaitOrderResult(): String? {
        val details = trackingServiceLazy.value.fetchPackages()
        return details?.name
    }

    fun getOrderRepository(): ApiService = orderRepoLazy.value

    fun strings(): LocalizedLabels = stringsRepoLazy.value

    /**
     * The whole TrackOrderData is replaced, so any track id set earlier is reset to the default.
     */
    fun loadTrackOrderTexts() {
        val lazy = lazyInject(LocalizedLabels::class.java)
        val trackOrderText = lazy.value.getLabel("ORDERS_SCREEN_lbl_track_order")
        val trackDescription = lazy.value.getLabel("ORDERS_SCREEN_lbl_enter_trackingID_totrack_your_order")
        val searchTrackId = lazy.value.getLabel("ORDERS_SCREEN_txt_search_tracking_id")
        val trackBtn = lazy.value.getLabel("COMMON_SCREEN_btn_track_order")
        val trackIdBtn = lazy.value.getLabel("ORDERS_SCREEN_btn_track")
        trackingOrderState.value = TrackOrderData(
            trackOrderText = trackOrderText,
            trackDescription = trackDescription,
            searchTrackId = searchTrackId,
            trackBtn = trackBtn,
            trackIdBtn = trackIdBtn
        )
    }

    /**
     * This drops the Places client reference when the view model is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        placesClient = null
    }

    /**
     * Card ids are compared case-sensitively with cardSearchQuery. The result is false when the
     * card list is null or holds no match.
     */
    fun findShopLocation(): Boolean {
        val cards = cardListStoreLazy.value.savedCards.value
        val match = cards?.firstOrNull { it.walletId.equals(cardSearchQuery, false) }
        return match != null
    }

    /**
     * The sections are sorted before the first one is taken. Its category id then picks the
     * section whose offers are listed and saved, or "" if the sorted list is empty. Nothing changes
     * when the response or its sections are null.
     */
    fun handleOrderResult(orNumber: GetOfferListingResponse?) {
        if (orNumber != null) {
            try {
                val packages = orNumber.offersListings
                if (packages != null) {
                    // Sections sort by their numeric sortOrder; a missing or non-numeric one counts as 0.
                    val sorted = packages.toMutableList().sortedBy { it!!.sortOrder?.toIntOrNull() ?: 0 }
                    simPackagesState.value = sorted
                    val productId = sorted.firstOrNull()?.categoryId ?: ""
                    CoroutineScope(Dispatchers.Main).launch(block = SaveFilteredOffersLambda(this, productId))
                    return
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    // The shop screen's lists: the catalogue's sections (offers_service/shop/catalogue, SendOtpRequest) and the
    // devices' offers (offers_service/shop/getdevices, SendOtpCollector), each by sortOrder; null until answered
    val bannerList = MutableStateFlow<List<IxsaVexItemResponse?>?>(null)
    val phoneList = MutableStateFlow<List<OfferInnerResponseItem?>?>(null)

    // The shop screen's other reads (ShopScreenKt.shopScreen): its brand row and heading (nothing the shop's
    // requests answer fills them, so the row stays hidden), the loading flag setLoading keeps, and its two links
    val usBrandsList = MutableStateFlow<List<String?>?>(null)
    val ussmLabel = mutableStateOf("")
    val isLoading = snapshotFlow { isLoadingState.value }

    // The devices' listing (app/account/ui NewDevicesScreen, the shop's "view all"): the getdevices offers phoneList
    // holds, loaded again by getAllDevices; its handset search lists those whose name holds the typed text
    val allDevicesList get() = phoneList
    val searchQueryForHandset = MutableStateFlow("")
    val searchedDevicesList = MutableStateFlow<List<OfferInnerResponseItem?>>(emptyList())
    val selectedFilters = mutableStateListOf<String>()

    suspend fun getAllDevices() = SendOtpCollector(this)()

    fun handSetSearchData(query: String) {
        searchQueryForHandset.value = query
        searchedDevicesList.value = phoneList.value.orEmpty().filter { it?.name?.contains(query.trim(), true) == true }
    }

    /** The shop's "my orders" link: the order tracking screen. */
    fun openMyOrders() = navigateTo(app.screens3.TrackOrder.INSTANCE.route.path)

    /** The shop's "view all" devices link: the devices listing. */
    fun startMobileListingFlow() = navigateTo(work.space.superapp.presentation.routes.HomeGraph.ShopDevicesViewAllScreen.route())

    /** Counts out a shop request AttemptCounterUpdate counted in (the loader goes at zero) and shows its error, if any. */
    private fun shopAnswer(result: Any?): GetOfferListingResponse? {
        SessionClock.attemptCount--
        if (SessionClock.attemptCount <= 0) {
            SessionClock.attemptCount = 0
            hideLoading()
        }
        val answer = wrappedAnswer(result) ?: return null
        PaymentErrors.showError(answer.responseCode ?: "0", answer, true)
        return answer.data as GetOfferListingResponse?
    }

    fun handleOtpResult(result: Any?) {
        val listing = shopAnswer(result) ?: return
        bannerList.value = listing.offersListings.orEmpty().sortedBy { it?.sortOrder?.toIntOrNull() ?: 0 }
    }

    fun handleDeviceInfoResult(result: Any?) {
        val listing = shopAnswer(result) ?: return
        phoneList.value = listing.offersListings.orEmpty().sortedBy { it?.sortOrder?.toIntOrNull() ?: 0 }
            .flatMap { it?.offers.orEmpty() }
    }

    /**
     * Example: for a result of "resCode=200&payMode=Card&transId=ab/12", billCid is "Card" and
     * transactionId is "ab12", because every "/" is removed. The time uses a 12-hour clock with an
     * AM/PM marker, in the device locale.
     */
    fun processPaymentReturn() {
        // The cast fails with a ClassCastException if the navigator holds a non-String value under
        // "success".
        val result = navigator.getSavedValue("success") as String?
        if (result != null) {
            if (result.contains("resCode=200", false)) {
                val billCid = result.substringAfter("&payMode=")
                    .substringBefore("&transId=").trim()
                val transactionId = result.substringAfter("&transId=")
                    .replace("/", "")
                val calendar = Calendar.getInstance()
                val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
                val date = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(calendar.time)

                pendingOrdersFlow.update {
                    it.copy(
                        currentDateFlow = date,
                        currentTimeFlow = time,
                        paymentModeFlow = if (billCid.isEmpty()) "" else billCid,
                        selectedCardBrandName = if (billCid.isEmpty()) "" else billCid,
                        transactionIDFlow = transactionId,
                        isOpenSheet = true
                    )
                }
                // Both branches overwrite "success" with "". A later call then finds no
                // "resCode=200" and does not apply the payment details twice.
                setSuccessResult()
                return
            }
            setSuccessResult()
        }
    }

    fun navigateTo(route: String) {
        navigator.navigate(route)
    }

    fun navigateUpTo(upTo: String) {
        navigator.popBackStack(upTo, false)
    }

    fun navigateBack() {
        val route = DashboardScreen.instance.destination.route()
        navigator.popBackStack(route, false)
    }

    /**
     * This pops only the top back-stack entry, while navigateBack pops to the home route.
     */
    fun navigateToHome() {
        navigator.popBackStack(null, false)
    }

    fun navigateToRoot(root: String) {
        CoroutineScope(Dispatchers.Main).launch { DelayedUpdate(this@CheckoutViewModel, root)() }
    }

    fun navigateToSection(root: String) {
        CoroutineScope(Dispatchers.Main).launch { DelayedClearUpdate(this@CheckoutViewModel, root)() }
    }

    fun startCardPayment(context: Context) {
        // Nothing happens unless the saved landline payment method is exactly "CreditCard". The
        // success result is reset before the payment tasks run.
        if (landlineConnectDataState.value.selectedPaymentMethod == "CreditCard") {
            val cardSelected: Boolean
            if (!authViewModelLazy.value.cardOptions.value.isEmpty()) {
                Toasts.show(strings().getLabel("COMMON_SCREEN_lbl_please_select_a_card"))
                cardSelected = false
            } else {
                cardSelected = true
            }
            setSuccessResult()
            CoroutineLauncher.launchSequential(
                PaymentStartTask(this, cardSelected, context),
                ConditionalCloseAction(cardSelected, this)::invoke
            )
        }
    }

    fun runAction(function: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = FetchAndNotifyLambda(this, function))
    }

    /**
     * Both fine and coarse location must be granted. Otherwise only the permission prompt flag is
     * raised and no location is requested.
     */
    fun getCurrentLocation(context: Context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
        ) {
            val cancellationToken = CancellationTokenSource().token
            // fusedLocationClient is lateinit. It must be assigned before this call, or an
            // UninitializedPropertyAccessException is thrown.
            val currentLocation = fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationToken
            )
            currentLocation.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                LogEvent({ location: Any? -> onCurrentLocation(context, location as Location?) }, 19)
            )
            return
        }
        showLocationPermissionState.update { true }
    }

    /**
     * A null location (none known yet) is ignored; otherwise it is picked and the camera moves.
     */
    private fun onCurrentLocation(context: Context, location: Location?) {
        if (location != null) {
            onLocationPicked(context, LatLng(location.latitude, location.longitude), true)
        }
    }
    // What StateActionHandler (the shop's answers, by branch) fills: the sections of an offer listing (6: the summary,
    // 8: the sections and whether there are any) and all their offers, the time filter's slots (7), a store's location
    // (9), the shop's settings (13), a profile (the rest) and the cart (5, 12); the shop page's carousel (4, 10).
    val summaryItems = mutableStateListOf<IxsaVexItemResponse?>()
    val flatItemsFlow = MutableStateFlow<List<OfferInnerResponseItem>?>(null)
    val timeFilterState = MutableStateFlow(TimeFilterData())
    val sections = MutableStateFlow<List<IxsaVexItemResponse?>?>(null)
    val hasItems = MutableStateFlow<Boolean?>(null)
    val storeLocation = MutableStateFlow<oz.StoreLocation?>(null)
    val settings = MutableStateFlow<oz.SettingsItem?>(null)
    val profileFlow = MutableStateFlow<oz.ProfileItem?>(null)
    val cartItems = MutableStateFlow<CartListResponse?>(null)
    val sliderList = MutableStateFlow<List<GetCarousalItemListResponse>?>(null)

    fun applyCart(cart: CartItem?) {
        cartItems.value = cart as CartListResponse?
    }

    fun updateCart(cart: CartItem?) = applyCart(cart)

    /** The cart screen's start (cart/ui CartScreenLoadLambda): the cart (shop/cart/get), applied by StateActionHandler 5. */
    fun onCartScreenOpened() {
        CoroutineScope(Dispatchers.IO).launch { getOrderRepository().cartList().collect(StateActionHandler(this@CheckoutViewModel, 5)) }
    }

    /**
     * The checkout's city list (CheckoutStepTwoContent's addresses: the CheckOutCityListResponse its dropdown offers),
     * loaded when the device checkout form opens; the answer's data, or null until it comes.
     */
    val checkoutCities = MutableStateFlow<app.request.BaseDetailItem?>(null)

    fun loadCheckoutCities() {
        CoroutineScope(Dispatchers.IO).launch {
            getOrderRepository().checkoutCityList().collect { checkoutCities.value = wrappedAnswer(it)?.data as app.request.BaseDetailItem? }
        }
    }

    /** A cart item's cart id handed on (cart/ui CartIdLoadLambda, the item's delete): its removal, LoadPageCollector. */
    suspend fun trackOrderFor(cartId: String) = coroutineScope { LoadPageCollector(this@CheckoutViewModel, cartId)(this) }

    /** Loads the shop page's widget (its carousel, StateActionHandler 4). */
    suspend fun loadShopPage(widgetId: String) = LoadShopPageCollector(this, widgetId)()

    /** The shop page's carousel: the first widget's items, highest sortOrder first. */
    fun handleNode(node: SecondBaseNode?) {
        sliderList.value = (node as GetCarousalListResponse?)?.genericCarousalList?.firstOrNull()?.widgetDataList
            ?.sortedWith(OrderComparator(1))
    }

    // The fixed-line connection screen's state (app/screens/ConnectionScreen.kt, ShopViewModel there), under the names
    // it reads: its permission dialog is the location prompt flag, its count the cart's, its client the fused one; the
    // address the availability is checked for (the device's, or typed), and its position (the map's current one).
    val showLocationDialog get() = showLocationPermission
    val packages get() = cartItems
    var locationClient: FusedLocationProviderClient
        get() = fusedLocationClient
        set(value) { fusedLocationClient = value }
    val address = androidx.lifecycle.MutableLiveData("")

    /** The system's answer to the location request: GPS's state, and with the permission the device's address. */
    fun onLocationPermissionResult(context: Context, granted: Boolean, isGpsEnabled: androidx.compose.runtime.MutableState<Boolean>) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        isGpsEnabled.value = locationManager.isProviderEnabled("gps")
        if (granted) locateAddress(context, locationManager)
    }

    /** The device's last known position (of the enabled providers) becomes the current one, and its address the field's.
     *  Not the first commit's getCurrentLocation(context): that asks Play services' fused client (locationClient), which gets no answer without Google Play services (none under Robolectric), also needs coarse location, and its success (onLocationPicked) moves the map without filling [address]. */
    @Suppress("MissingPermission")
    fun locateAddress(context: Context, locationManager: android.location.LocationManager) {
        val location = locationManager.getProviders(true).firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) } ?: return
        val latLng = LatLng(location.latitude, location.longitude)
        currentLatLngState.update { latLng }
        address.value = app.util2.AppUtils.reverseGeocodeAddress(context, latLng) ?: ""
    }

    // The Blaze screen (broadband_blaze, app/shop2/BlazeScreens.kt): the catalogue's Blaze section (shop/catalogue
    // with the identifier "blaze", as the checkout asks it); null until answered.
    val blazeListing = MutableStateFlow<IxsaVexItemResponse?>(null)

    suspend fun loadBlazeOffers() = getOrderRepository().sendOtp(shop.models.GetDeviceModel("blaze"))
        .onStart { AttemptCounterUpdate()(this) }
        .collect { result -> shopAnswer(result)?.let { blazeListing.value = it.offersListings.orEmpty().firstOrNull() } }

    // The Blaze screen's number (app/sync/LoadBlazeLambda.kt): the order repository it asks, and the balance it shows.
    @get:JvmName("orderRepository") val orderRepository get() = getOrderRepository()
    val balanceTxt = mutableStateOf("")

    // The SIM's number screen (app/config/ShopConnectionScreen.kt, another version's ShopViewModel there), under the
    // names it reads: its state (a search on its way, the number sent on), the number chosen, the search's answer, and
    // the cart its bar counts. The screen reads the first two as states (their value, uncollected).
    val screenState = mutableStateOf(shopmodel.ShopScreenState())
    val connectionForm = mutableStateOf(shopmodel.ConnectionDetails())
    val connectionResult = MutableStateFlow(shopresult.ConnectionResult())
    val categories get() = cartItems
    private var numberSearch: kotlinx.coroutines.Job? = null

    /** Asks the numbers on sale for the filter in [buySimState] (its digits, where they stand, category, charges, page). */
    fun searchNumbers() {
        val filter = buySimState.value
        val model = app.shop.connection.BuySimModel(
            filter.apiNumberInput, filter.apiNumberIndex, filter.apiMinCharges, filter.apiMaxCharges, filter.apiPage,
            filter.apiCateGoryIndex
        )
        screenState.value = screenState.value.copy(loading = true)
        // A search of older digits still on its way gives way to this one, so its answer never follows this one's.
        numberSearch?.cancel()
        numberSearch = CoroutineScope(Dispatchers.IO).launch {
            app.shop.connection.buySimNumbers(getOrderRepository().apiHelper, model).collect { answer ->
                val wrapped = wrappedAnswer(answer)
                val data = wrapped?.data as dto.shop.bridavex_connection.BuySimResponse?
                connectionResult.value = shopresult.ConnectionResult(
                    data?.items.orEmpty(), data?.numberOfPages?.toIntOrNull() ?: 0, if (data == null) wrapped?.responseDesc else null
                )
                screenState.value = screenState.value.copy(loading = false)
            }
        }
    }

    /** The typed digits and where they must stand (BuySimSelectedData's types: start, end, anywhere), searched again. */
    fun updateNumberFilter(digits: String, option: String) {
        buySimState.update { it.copy(enteredNumber = digits, apiNumberInput = digits, apiNumberIndex = option, selectedNumberIndex = option) }
        searchNumbers()
    }

    /** A category of numbers (BuySimSelectedData.listOFCateGory), searched again from its first page. */
    fun selectNumberCategory(category: app.checkout.model.ViewModel2) {
        buySimState.update { it.copy(selectedCateGory = category.label, selectedCateGoryIndex = category.id, apiCateGoryIndex = category.id, apiPage = "1", selectedPage = "1") }
        searchNumbers()
    }

    /** A number of the answer picked: it, its category and the price charged (the discounted one where it has one). */
    fun selectNumber(item: dto.shop.bridavex_connection.BuySimItemResponse) {
        val price = if (item.isDiscounted == true && !item.discountedPrice.isNullOrBlank()) item.discountedPrice else item.actualPrice
        connectionForm.value = shopmodel.ConnectionDetails(item.msisdn.orEmpty(), buySimState.value.selectedCateGory, price.orEmpty())
    }

    // The availability check's screen (app/ui/screens2/CheckAvailabilityScreen.kt) and the shop's presenter actions
    // (app.ixvivan.PresenterActionLambda) read these names: the cart (its count in the bar), the stored position the
    // coverage is checked for (the connection screen's current one: the device's once located, else the map's start),
    // and the navigation and sheet actions.
    val cartListResponse get() = cartItems
    val localDataStorage = app.availability.CoverageLocation(currentLatLngFlow)

    /** Pops the top screen. */
    fun navigateUp() = navigateToHome()

    /** Pops back to [route], which stays shown. */
    fun popUpTo(route: String) = navigateUpTo(route)

    /** Opens [route] in place of the screen shown (that one leaves the back stack). */
    fun replaceWith(route: String) {
        val current = navigator.hostState.value?.currentBackStackEntry?.destination?.route
        navigator.navigate(route, current, true)
    }

    /** Shows or hides the order's success sheet. */
    fun setDialogVisible(visible: Boolean) = pendingOrdersFlow.update { it.copy(isOpenSheet = visible) }

    /** Closes the success sheet. */
    fun dismiss() = setDialogVisible(false)

    /** Runs [action] on the main thread after what is queued there now (the sheet's closing). */
    fun runAfter(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { action() }
    }

    /** Clears the checkout's state (the form and its selection). */
    fun resetState() {
        clearCheckoutState()
        clearSelection()
    }

    // The package selection (selecting_package_screen: app/availability/ResultScreen.kt, the first commit's ResultScreen),
    // under the names it reads: the chosen package and add-on (the saved selection), the catalogue's packages for the covered
    // type and their add-ons, the services' row open or shut, the position the coverage was checked at, the connection's data.
    val selectedOfferFlow get() = selectedOrderState
    val offerText = MutableStateFlow<List<OfferInnerResponseItem>>(emptyList())
    val addonsOfferText = MutableStateFlow<List<AddonListItemResponse>>(emptyList())
    val isServicesExpanded = MutableStateFlow(false)
    val currentLatLongDetails get() = currentLatLngFlow
    val connectionCheckoutData get() = landlineConnectDataState

    /** The catalogue's packages for the covered type (shop/catalogue with the type as its category, as loadBlazeOffers asks). */
    suspend fun loadOffers(type: String) = getOrderRepository().sendOtp(shop.models.GetDeviceModel(type))
        .onStart { AttemptCounterUpdate()(this) }
        .collect { result ->
            val offers = shopAnswer(result)?.offersListings.orEmpty().flatMap { it?.offers.orEmpty() }.filterNotNull()
            offerText.value = offers
            addonsOfferText.value = offers.flatMap { it.addons.orEmpty() }.map { jsonStore.decode(it.toString(), AddonListItemResponse.serializer()) }.distinctBy { it.id }
        }

    /** Add to cart (ViewModelCallback 6's request): the chosen package and add-on, at the checked position, to shop/cart/add. */
    fun addToCart(selection: ConnectionSelectedOffer) {
        val offer = selection.ptclSelectedOffer
        val addon = selection.addOnlSelectedOffer
        val position = currentLatLngState.value
        val addOns = if (!addon?.name.isNullOrEmpty() && !addon?.price.isNullOrEmpty()) listOf(cartdto.AddToCartAddOnsData(addon?.id ?: "", addon?.name ?: "", addon?.price ?: "", addon?.attributes?.accountType ?: "", addon?.attributes?.accountBranch ?: "")) else emptyList()
        CoroutineScope(Dispatchers.IO).launch {
            ShopRequestLambda(this@CheckoutViewModel, position.latitude, position.longitude, offer?.id ?: "", offer?.name ?: "", offer?.price ?: "",
                offer?.attributes?.accountCode ?: "", offer?.attributes?.accountLimit ?: "", offer?.attributes?.accountTitle ?: "",
                landlineConnectDataState.value.selectedMapAddress, offer?.attributes?.accountType ?: "", offer?.attributes?.accountBranch ?: "", addOns)(this)
        }
    }

    /** Buy now (MapPlaceUpdater's kind 1): the chosen package, add-on, the total as the screen sums it (renewal included) and position into the connection's checkout data, then its checkout. */
    fun buyNow() {
        val selection = selectedOrderState.value
        val offer = selection.ptclSelectedOffer
        val addon = selection.addOnlSelectedOffer
        val total = listOf(offer?.price, addon?.price, offer?.details?.monthlyRenewal).sumOf { it?.toFloatOrNull()?.toInt() ?: 0 }
        val position = currentLatLngState.value
        saveConnectData(landlineConnectDataState.value.copy(selectedOfferName = offer?.name ?: "", selectedOfferId = offer?.id ?: "",
            selectedOfferPrice = offer?.price ?: "", selectedAddonName = addon?.name ?: "", selectedAddonPrice = addon?.price ?: "",
            selectedAddonId = addon?.id ?: "", totalAmount = total.toString(), latitude = position.latitude.toString(), longitude = position.longitude.toString()))
        validationState.value = ValidationFormState()
        navigateTo(app.screens3.ConnectionCheckoutMainScreen.INSTANCE.route.path)
    }

    // The devices' filter/search screen (app/devicefilter SearchScreen, shop_devices_view_all_filter_screen): the typed
    // text and the names of the getdevices devices (phoneList) that hold it, the search the other version's body
    // (SearchLambdaDispatcher 0) runs over its items; a blank text empties the results
    val searchQuery = MutableStateFlow("")
    val searchResults = MutableStateFlow<List<String>>(emptyList())

    fun verticalSearchData(query: String) {
        lastSearchText = query
        searchQuery.value = query
        searchResults.value = if (query.isBlank()) emptyList()
            else phoneList.value.orEmpty().mapNotNull { it?.name }.filter { it.contains(query.trim(), true) }
    }

    // The fixed-line checkout main screen (app/checkout/CheckoutScreens.kt): its Checkout opens the detail form
    // as the next screen on the stack (the name it calls; no file declares it).
    fun navigateToChild(route: String) = navigateTo(route)

    // The order confirmation (app/checkout4 CheckoutScreens.paymentConfirmationScreen): the state it shows, the saved
    // package selection, and the navigator its bars take (names it calls; no file declares them).
    val orderConfirmationFlow get() = selectedOrderState
    fun navigationHandler() = navigator

    // The fixed-line payment form (NavScreensA 7: app/checkout/ui2/CheckoutContent.kt) reads these names: the loader
    // shown while the order is on its way (its dialog's dismiss closes it), and Place order.
    val isPaymentLoading = MutableStateFlow(false)

    fun onDismiss(context: Context) { isPaymentLoading.value = false }

    /** Place order: the fixed-line order (shop/order/place, as DefaultBlock places the device's) from the connection's checkout
     *  data, with the package and add-on as its product (the cart's entry for the package, if any); placed, its answer is kept
     *  and the success screen opens, refused, its message is shown. Written: it stands in for the first commit's
     *  DispatchLambda 8 -> CheckoutSubmitLambda, which are not built. */
    fun placeLandlineOrder() {
        val data = landlineConnectDataState.value
        val cartId = cartItems.value?.list?.firstOrNull { it.productId == data.selectedOfferId }?.cartId ?: ""
        val addOns = if (data.selectedAddonName.isEmpty()) emptyList() else listOf(app.cart.AddOnData(data.selectedAddonId,
            data.selectedAddonName, data.selectedAddonPrice, data.ecareNameEnAddsOn, data.ecareNameUrAddsOn, data.selectedOfferId, data.selectedOfferId))
        val product = app.cart.ProductData(cartId, data.selectedOfferId, data.selectedOfferName, data.selectedOfferPrice, data.installationCharges,
            "", data.totalAmount, data.selectedCateGory, "", data.billingType, data.ecareNameEn, data.ecareNameUr, null, null, null, null, addOns)
        val billing = if (data.sameBillingAddress) data.selectedMapAddress else data.selectedMapSecondaryAddress
        val model = app.leads.PtclConnctionCheckoutModel(data.name, data.contactNumber, data.email, data.cnic, data.selectedCity, data.selectedArea,
            data.selectedMapAddress, billing, data.date, data.selectedTime, categoryName = data.selectedCateGory, product = product)
        isPaymentLoading.value = true
        CoroutineScope(Dispatchers.IO).launch {
            var placed = false
            app.dashboard.FamilyService.collect(getOrderRepository().placeOrder(model)) { answer ->
                placed = answer.responseCode == "200"
                if (placed) placeOrderResultState.value = answer.data else checkoutErrorState.value = answer.responseDesc ?: ""
            }
            isPaymentLoading.value = false
            if (placed) kotlinx.coroutines.withContext(Dispatchers.Main) { navigateTo(app.shop.placeOrderSuccessRoute.path) }
        }
    }

    /** The cart's broadband and SIM checkouts (cart/ui CartCategoryLoadLambda), written from its calls: each checkout's
     *  event and the broadband checkout's selected index, reset as it opens; the user's number and CNIC from the profile a
     *  log-in stores (AccountManager); the SIM checkout, opened, loads the checkout's cities as its delivery step offers. */
    val broadbandCheckoutEvent = MutableStateFlow<checkout.CheckoutEvent?>(null)
    val simCheckoutEvent = MutableStateFlow<checkout.CheckoutEvent?>(null)
    val selectedIndexState = mutableIntStateOf(-1)
    fun loadUserNumber(): String? = session.ProfileCache.profile?.primaryMsisdn
    fun loadUserIdentity(): String? = session.ProfileCache.profile?.cnic
    fun onSimCheckoutOpened() = loadCheckoutCities()
}

/** The time filter's answer as StateActionHandler keeps it: from, to and the slots between. */
data class TimeFilterData(val fromTime: String = "", val toTime: String = "", val timeList: List<String?> = emptyList())
