package app.sync

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.bills.BillDetailsRepository
import app.ui.screens2.ViewModelCallback
import app.checkout.model.BillRequestData
import app.checkout.model.BlazePurchaseData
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
import app.checkout.model.PaymentGateWayData
import app.checkout.model.PlaceOrderSuccessData
import app.checkout.model.StatusData
import app.checkout.model.TrackOrderData
import app.checkout.model.TrackOrderSteps
import app.sort2.OrderComparator
import app.composables.CardListStore
import app.config.data.SectionContent
import app.core.PaymentBridge
import app.screens3.DashboardScreen
import app.dashboard2.DashboardRepository
import app.di.lazyInject
import app.screens.SetupStep
import app.flow6.ApiService
import app.flow6.OfferLoadTask
import app.franchise.FranchiseList
import app.items.ItemEntry
import app.json.JsonConverter
import app.json.decode
import app.json.encode
import app.leads.LeadGenerationModel
import app.listeners.LogEvent
import app.navhost.NavHostState
import app.offers.Offer
import app.offers.PackagesResponse
import app.plans.PlanRepository
import app.recharge2.RechargeViewModel
import app.requests.RequestLambda
import app.startup2.ResourceProvider
import app.login.coroutines.LoginViewModel
import app.shop.shopRoute
import app.status.StatusResponse
import app.remote2.PreferenceStore
import app.remote2.AppSession
import app.language.LocalizedLabels
import app.ui.showToast
import app.util.runEither
import kotlinx.coroutines.runBlocking
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SwitchLambda

class CheckoutViewModel(
    val navigator: NavHostState,
    val application: Application,
    val preferences: PreferenceStore,
    val jsonStore: JsonConverter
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
     * This and the strings repository are declared above every initializer that calls apiService()
     * or strings(). Property initializers run in declaration order, so moving them lower would
     * leave them unset while the saved checkout data is being restored.
     */
    val orderRepoLazy = lazyInject(ApiService::class.java)

    val pollCounter = mutableIntStateOf(0)
    val pollCounterRef = pollCounter

    val stringsRepoLazy = lazyInject(LocalizedLabels::class.java)

    // Restores the saved connection data, or starts from the default form
    val landlineConnectDataFlow = MutableStateFlow(
        apiService().let { service ->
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

    val selectedOfferState = MutableStateFlow<Offer?>(null)
    val selectedOfferRef = selectedOfferState

    val orderDetailsState = MutableStateFlow<List<Any?>?>(null)
    val orderDetailsRef = orderDetailsState

    val currentLocationState = MutableStateFlow<Any?>(null)
    val currentLocationRef = currentLocationState

    val blazePurchaseState = MutableStateFlow(BlazePurchaseData(null, null))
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

    val savedCheckoutState = mutableStateOf(apiService().loadSavedCheckout())
    val savedCheckoutRef = savedCheckoutState

    val billRequestState = mutableStateOf(BillRequestData())
    val billRequestRef = billRequestState

    val mobileConnectDataState = mutableStateOf(
        apiService().let { service ->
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
        val service = apiService()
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

    // The stored packages are loaded synchronously while the view model is built
    val simPackagesState: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null).also {
        val service = apiService()
        val callback = ViewModelCallback(this, 14)
        runBlocking(block = OfferLoadTask(service, callback))
    }
    val simPackagesRef = simPackagesState

    val franchiseListState = MutableStateFlow<FranchiseList?>(null)
    val franchiseListRef = franchiseListState

    val filteredFranchisesState = MutableStateFlow<List<Any?>?>(null)
    val filteredFranchises = filteredFranchisesState.asStateFlow()

    val eventsState = MutableSharedFlow<Any?>()
    val events = eventsState.asSharedFlow()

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
        apiService().let { service ->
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

    val contactDetailsState = MutableStateFlow(ContactDetails())
    val contactDetails = contactDetailsState.asStateFlow()

    val invoiceItemsState = mutableStateListOf<Any?>()
    val invoiceItems = invoiceItemsState

    val locationStepState = mutableIntStateOf(0)
    val locationStep = locationStepState

    val contactInfoState = mutableStateOf(StatusData("", ""))

    val pendingOrdersFlow = MutableStateFlow(PlaceOrderSuccessData("", "", "", "", "", false))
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
     * There are always four entries. Their labels are null when the offer or its details are null.
     */
    fun buildOrderSummaryItems(offer: Offer?) {
        val items = orderItemsState
        items.clear()
        val internetItem = ItemEntry(offer?.details?.internetLabel, R.drawable.wifi_blaze)
        val simItem = ItemEntry(offer?.details?.simLabel, R.drawable.choose_sim_ic)
        val callItem = ItemEntry(offer?.details?.callLabel, R.drawable.call_help)
        val extraItem = ItemEntry(offer?.details?.extraLabel, R.drawable.icont)
        items.addAll(listOf(internetItem, simItem, callItem, extraItem))
    }

    /**
     * The contact status is always recorded first, with "" for a missing status or message. A
     * status of "true" hands the result to the payment bridge. Any other non-empty status returns
     * to the shop root. A null result or an empty status pops one screen.
     */
    fun savelatlong(result: StatusResponse?) {
        val contactInfo = contactInfoState
        var message = ""
        val status = result?.status ?: ""
        if (result != null) {
            val resultMessage = result.message
            if (resultMessage != null) {
                message = resultMessage
            }
        }
        contactInfo.value = StatusData(status, message)
        if (result != null) {
            val value = result.status
            if (value != null && value.isNotEmpty()) {
                if (value == "true") {
                    PaymentBridge.holder.instance.request(RequestLambda(result, 24), ViewModelCallback(this, 15))
                    return
                }
                navigateToRoot(shopRoute)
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
        val leadGenerationModel = LeadGenerationModel(name, mobile, accountNumber)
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
     * Fields of the offer and device are copied into checkout fields under different names; for
     * example, the offer price goes into maxCharges and the device color into email. Each missing
     * value becomes "".
     */
    fun updateOrderSummary(blazePurchaseData: BlazePurchaseData) {
        blazePurchaseState.value = blazePurchaseData
        val value = deliveryOptionsCheckoutFlow.value
        val offer = blazePurchaseData.offer
        val device = blazePurchaseData.device
        setCheckoutState(
            value.copy(
                maxCharges = offer?.price ?: "",
                name = offer?.title ?: "",
                cnic = offer?.offerId ?: "",
                deliveryType = device?.name ?: "",
                contactNumber = device?.price ?: "",
                email = device?.color ?: "",
                selectedCityList = offer?.details?.charges ?: ""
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
        apiService().saveDeliveryData(DeliveryOptionDataList(deliveryOptionsState.value))
    }

    fun setCheckoutState(state: DevicesCheckoutData) {
        deliveryOptionsCheckout.value = state
    }

    /**
     * Each call starts a new autocomplete session token. Predictions are limited to country code
     * "PK".
     */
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
            ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LogEvent(ViewModelCallback(this, 17), 20))
            ?.addOnFailureListener(TaskExecutors.MAIN_THREAD, SetupStep(20))
            ?: run {
                // The new client is stored so that later searches take the reuse branch.
                val client = Places.createClient(application)
                placesClient = client
                client?.findAutocompletePredictions(request)
                    ?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LogEvent(ViewModelCallback(this, 13), 17))
                    ?.addOnFailureListener(SetupStep(19))
            }
    }

    fun resetTrackingForm() {
        pendingOrdersFlow.update { it.copy(isFullyPaid = false) }
    }

    /**
     * The data is persisted before the flow is updated. The contact details are then replaced by a
     * value holding only the payment method, so any name, mobile or account number entered earlier
     * is dropped.
     */
    fun saveLandlineConnectData(data: LandlineConnectionCheckoutData) {
        val service = apiService()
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
     * Unlike updateOrderSummary, this clears deliveryType and contactNumber and keeps the whole
     * offer in deliveryAddress. Only the first list entry and the call entry share the call icon.
     */
    fun updateOrderSummaryItems(selectedOffer: Offer?) {
        selectedOfferState.value = selectedOffer
        val callIcon = R.drawable.call_help
        val items = trackingItemsState
        items.clear()
        val internetItem = ItemEntry(selectedOffer?.details?.internetLabel, callIcon)
        val simItem = ItemEntry(selectedOffer?.details?.simLabel, R.drawable.choose_sim_ic)
        val callItem = ItemEntry(selectedOffer?.details?.callLabel, callIcon)
        val extraItem = ItemEntry(selectedOffer?.details?.extraLabel, R.drawable.icont)
        items.addAll(listOf(internetItem, simItem, callItem, extraItem))

        val value = deliveryOptionsCheckoutFlow.value
        setCheckoutState(
            value.copy(
                maxCharges = selectedOffer?.price ?: "",
                name = selectedOffer?.title ?: "",
                cnic = selectedOffer?.offerId ?: "",
                deliveryType = "",
                contactNumber = "",
                selectedCityList = selectedOffer?.details?.charges ?: "",
                deliveryAddress = selectedOffer,
                totalAmount = selectedOffer?.details?.validity ?: ""
            )
        )
    }

    fun saveSelectedOrder(updatedOrder: ConnectionSelectedOffer) {
        val jsonString = jsonStore.encode(ConnectionSelectedOffer.serializer(), updatedOrder)
        val key = "updateSelectedOrder" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn
        preferences.putString(key, jsonString)
        selectedOrderState.value = updatedOrder
    }

    fun saveMobileConnectData(data: MobileConnectionCheckoutData) {
        val service = apiService()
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
            franchiseListState.value?.items?.filter { item -> item.type.equals(type, false) }
        }
    }

    /**
     * This returns the content of the first section keyed "shop". It is null when the config, its
     * sections or that section is missing.
     */
    fun getShopSection(): SectionContent? {
        val config = cartRepositoryLazy.value.config
        if (config != null) {
            val sections = config.sections
            if (sections != null) {
                val section = sections.firstOrNull { it?.key == "shop" }
                return section?.content
            }
        }
        return null
    }

    suspend fun awaitDeliveryResult(): Any? {
        val details = trackingServiceLazy.value.fetchDetails()
        return details?.deliveryInfo
    }

    fun fetchCheckoutData() {
        CoroutineScope(Dispatchers.IO).launch(block = CheckoutDataTask(this))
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
        apiService().saveDeliveryData(DeliveryOptionDataList(deliveryOptionsState.value))
    }

    suspend fun awaitOrderResult(): Any? {
        val details = trackingServiceLazy.value.fetchDetails()
        return details?.orderInfo
    }

    fun apiService(): ApiService = orderRepoLazy.value

    fun strings(): LocalizedLabels = stringsRepoLazy.value

    /**
     * The whole TrackOrderData is replaced, so any track id set earlier is reset to the default.
     */
    fun loadTrackOrderTexts() {
        val steps = TrackOrderSteps.steps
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
     * The packages are sorted before the first one is taken. The orders fetch then uses that first
     * package's product id, or "" if the sorted list is empty. Nothing changes when the response
     * or its packages are null.
     */
    fun handleOrderResult(orNumber: PackagesResponse?) {
        if (orNumber != null) {
            try {
                val packages = orNumber.packages
                if (packages != null) {
                    simPackagesState.value = packages.toMutableList().sortedWith(OrderComparator(19))
                    val productId = orNumber.packages?.firstOrNull()?.productId ?: ""
                    CoroutineScope(Dispatchers.Main).launch(block = FetchOrdersAction(this, productId))
                    return
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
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
                        date = date,
                        time = time,
                        paymentMode = if (billCid.isEmpty()) "" else billCid,
                        paymentModeLabel = if (billCid.isEmpty()) "" else billCid,
                        transactionId = transactionId,
                        isFullyPaid = true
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
                showToast(strings().getLabel("COMMON_SCREEN_lbl_please_select_a_card"))
                cardSelected = false
            } else {
                cardSelected = true
            }
            setSuccessResult()
            runEither(PaymentStartTask(this, cardSelected, context), PaymentResultTask(cardSelected, this))
        }
    }

    fun runAction(function: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = RunActionTask(this, function))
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
                LogEvent(SwitchLambda(28, this, context), 19)
            )
            return
        }
        showLocationPermissionState.update { true }
    }
}
