package app.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.bills.BillDetailsRepository
import app.dashboard2.DashboardRepository
import callbacks.ViewModelCallback
import com.telmetec.R
import support.flow.FlowRepository as FavouriteRepository
import filters.FilterOptions
import support.flow.FlowRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import app.composables.CardListStore
import app.recharge.SavedCardItemListResponse
import wallet.models.ChangeCardStatusModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import launcher.CoroutineLauncher
import lists.ListUtils
import loans.Api
import app.navhost.NavHostState
import org.koin.java.KoinJavaComponent.inject
import navigation.dto.OTPScreenTransferData
import app.plans.PlanRepository
import receipt.ReceiptItem
import remote.StatusResponse
import screens.ScreenManager
import screens.UpaisaScreens
import app.search.SearchController
import app.topbar.TopBarItem
import navigation.savable.UserProfileDetails
import payment.response.HistoryGraphItemModel
import state.OtpState
import util.AppUtils

/**
 * Holds the state of the payment, wallet, OTP and open-account screens as flows and Compose state.
 * Koin dependencies are resolved lazily on first access.
 */
class PaymentViewModel : ViewModel() {

    /** Told true once the OTP for the account form has arrived, false when its dialog is dismissed. */
    var onFormSubmitted: ((Boolean) -> Unit)? = null
    var onScreenOpened: ((PaymentViewModel) -> Unit)? = null
    var onCardAdded: ((Any?) -> Unit)? = null
    var onCardVerified: ((Any?) -> Unit)? = null
    var onPageLoaded: ((Any?) -> Unit)? = null
    var onHistoryLoaded: ((Any?) -> Unit)? = null
    var onDataLoaded: ((Any?) -> Unit)? = null
    var onErrorDismissed: ((Any?) -> Unit)? = null
    /** Told false when the payment method sheet is closed or cancelled. */
    var onVisibilityChange: ((Boolean) -> Unit)? = null
    var otpTransferData: OTPScreenTransferData? = null
    /** The OTP screen data under the name the Ixrorix account flows use. */
    var cardRules: OTPScreenTransferData?
        get() = otpTransferData
        set(value) { otpTransferData = value }

    val screenManager: ScreenManager by inject(ScreenManager::class.java)

    val _selectedTabIndex = MutableStateFlow(0)
    val tabIndex: StateFlow<Int> = _selectedTabIndex.asStateFlow()
    private val searchText = MutableStateFlow("")

    val localizer: LocalizedLabels by inject(LocalizedLabels::class.java)
    val configProvider: SearchController by inject(SearchController::class.java)
    val analyticsTracker: FlowRepository by inject(FlowRepository::class.java)

    val selectedBundle = MutableStateFlow<Any?>(null)
    val isDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    fun openDialog() {
        isDialogVisible.value = true
    }

    val dateRange = MutableStateFlow("")
    /**
     * This is the same object as dateRange, exposed only under the read-only type.
     */
    val selectedDateRange: StateFlow<String> = dateRange
    /** The date picked in the account form's picker, as dd-MM-yyyy, and whether the picker shows. */
    val selectedDate = MutableStateFlow("")
    val showDatePicker = MutableStateFlow(false)
    val termsAccepted = MutableStateFlow(false)
    val termsAcceptedState: StateFlow<Boolean> = termsAccepted
    private val bundles = MutableStateFlow<List<Any?>>(emptyList())
    val isConfirmed = MutableStateFlow(false)
    val confirmedState: StateFlow<Boolean> = isConfirmed.asStateFlow()

    val navigator: NavHostState by inject(NavHostState::class.java)

    val errorMessage = MutableStateFlow("")
    val errorMessageState: StateFlow<String> = errorMessage.asStateFlow()
    val inputNumber = MutableStateFlow("")
    val inputNumberState: StateFlow<String> = inputNumber.asStateFlow()
    private val validityFilter = MutableStateFlow("Daily")
    private val categoryFilter = MutableStateFlow("Allinone")

    val recipientId: MutableState<String> = mutableStateOf("")
    /**
     * Alias of recipientId, so writes through either name change the same state.
     */
    val recipientIdState: MutableState<String> = recipientId
    /** The OTP input under the name the account flows use; the same state as recipientId. */
    val cardNumberState: MutableState<String> = recipientId
    /** The same OTP input, under the name the SMS code receiver (TypedDelegate) uses. */
    val inputText: MutableState<String> = recipientId
    var walletProvider: String = "ixrorix"
    val walletLabel: String = ""

    val isErrorVisible = MutableStateFlow(false)
    /** The same flag as isErrorVisible, under the name the account flows use. */
    val isErrorShown: MutableStateFlow<Boolean> = isErrorVisible
    val errorVisibleState: StateFlow<Boolean> = isErrorVisible.asStateFlow()
    val errorDescription = MutableStateFlow("")
    val errorDescriptionState: StateFlow<String> = errorDescription.asStateFlow()
    val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()
    /** The notifications whose numbers ActionSwitchLambda kind 9 matches a picked transaction's number against. */
    val notifications = MutableStateFlow<List<data.dto.notification.NotificationHistoryItemResponse>?>(null)
    /** Whether the picked transaction's number has a notification (the transaction detail screen's star). */
    val isNotificationEnabled = MutableStateFlow(false)
    /** The transaction ActionSwitchLambda kind 9 was given. */
    val selectedTabFlow = MutableStateFlow<app.api.NamedApi?>(null)
    val isResendEnabled = MutableStateFlow(true)
    val resendEnabledState: StateFlow<Boolean> = isResendEnabled.asStateFlow()
    val selectedWallet = MutableStateFlow<Any?>(null)
    val retryCount = MutableStateFlow(0)

    var walletList: List<Any?> = ArrayList()
    var accountList: ArrayList<Any?> = ArrayList()
    var branchCode: String = ""

    val paymentMethod: MutableState<String> = mutableStateOf("DigitalWallet")
    val paymentMethodState: MutableState<String> = paymentMethod
    private val transactionType = MutableStateFlow("recharge")
    private val amountInput = MutableStateFlow("")
    private val remarksInput = MutableStateFlow("")

    val accountRepositorySource: Lazy<FavouriteRepository> = inject(FavouriteRepository::class.java)
    val repository: FavouriteRepository by accountRepositorySource
    val billRepository: BillDetailsRepository by inject(BillDetailsRepository::class.java)

    val accounts = MutableStateFlow(ArrayList<Any?>())
    /** The schedule list's filters (SchedulePaymentScreenKt seeds the list's billerList from it); no built file fills it. */
    val branchOptions = MutableStateFlow<List<String>>(emptyList())
    val cardList = MutableStateFlow(ArrayList<Any?>())
    val receiptDetails = MutableStateFlow<List<ReceiptItem>>(emptyList())
    val isPinRequired = MutableStateFlow(false)
    val pinRequiredState: StateFlow<Boolean> = isPinRequired.asStateFlow()
    private val isChecked = MutableStateFlow(false)
    val isWalletLinked = MutableStateFlow(false)
    val isSubmitting = MutableStateFlow(false)
    private val isTermsDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    val listUtils: ListUtils by inject(ListUtils::class.java)

    val _items = MutableStateFlow(ArrayList<Any?>())
    val items: StateFlow<ArrayList<Any?>> = _items.asStateFlow()

    val loanRepository: Api by inject(Api::class.java)

    private val selectedLoan = MutableStateFlow<Any?>(null)
    private val loanOffers = MutableStateFlow<List<Any?>>(emptyList())
    private val selectedLoanIndex = MutableStateFlow(0)

    val navController: NavHostState by inject(NavHostState::class.java)
    val planRepository: PlanRepository by inject(PlanRepository::class.java)
    val authService: Lazy<app.screens3.PaymentController> = inject(app.screens3.PaymentController::class.java)

    val selectedPlan = MutableStateFlow<Any?>(null)
    var title: String = ""
    val _history = MutableStateFlow<Any?>(null)
    /** Whether the Payments tab shows the history (tab 0) rather than my payments; PaymentsScreen sets it. */
    val showHistory = MutableStateFlow(false)
    fun setShowHistory(show: Boolean) { showHistory.value = show }
    val history: StateFlow<Any?> = _history.asStateFlow()
    /** The history graph's series (months, own-number and other-number amounts), built from history by ChartDataBuilder. */
    val pickerState = MutableStateFlow(HistoryGraphItemModel())
    /** The history list's rows (PaymentsScreens.paymentsScreen): no request in the code loads them. */
    val pagerStateAlias = SnapshotStateList<Any?>()
    /** The graph's number dropdown (paymentsScreen's branches) is branchOptions; the picked number (cnicValue) is inputNumber. */
    val branches: StateFlow<List<String>> get() = branchOptions
    val cnicValue: StateFlow<String> get() = inputNumber
    val _pageCount = MutableStateFlow(0)
    val pageCount: StateFlow<Int> = _pageCount.asStateFlow()
    val selectedProvince = MutableStateFlow("")
    val selectedProvinceState: StateFlow<String> = selectedProvince.asStateFlow()

    val provinces: List<String> = listOf("Punjab", "KPK", "Sindh", "Balochistan")

    val accountTitle = MutableStateFlow("")
    val accountTitleState: StateFlow<String> = accountTitle.asStateFlow()
    val cnic = MutableStateFlow("")
    val cnicState: StateFlow<String> = cnic.asStateFlow()
    val isCnicValid = MutableStateFlow(false)
    val cnicValidState: StateFlow<Boolean> = isCnicValid.asStateFlow()
    val isAgreed: MutableState<Boolean> = mutableStateOf(false)
    /** Set while no province is chosen (MultiTask kind 25, the open-account submit). */
    val isProcessing: MutableState<Boolean> = mutableStateOf(false)
    val isFormValid = MutableStateFlow(false)
    val selectedImages = SnapshotStateList<Any?>()
    /**
     * Alias of selectedImages, so both names refer to one list.
     */
    val images: SnapshotStateList<Any?> = selectedImages
    val bundleList = MutableStateFlow<List<Any?>>(emptyList())
    val filteredBundles = MutableStateFlow<List<Any?>>(emptyList())
    val selectedCardIndex = MutableStateFlow(0)
    val selectedCard = MutableStateFlow<Any?>(null)
    val selectedCardState: StateFlow<Any?> = selectedCard
    val searchInput = MutableStateFlow("")
    /**
     * Kept as text, but it must always hold a whole number because fetchPage parses it.
     */
    val pageNumber = MutableStateFlow("1")
    val startDate = MutableStateFlow("")
    val endDate = MutableStateFlow("")
    val transactionFilter = MutableStateFlow("both")
    val filterState = MutableStateFlow(FilterOptions())
    val filterOptions: StateFlow<FilterOptions> = filterState
    val selectedFilterIndex = MutableStateFlow(0)
    val showDebit = MutableStateFlow(true)
    val showCredit = MutableStateFlow(true)
    val walletCount = MutableStateFlow("(2)")

    /** The Payments tab's filter sheet's "Transaction for" choice: my number is showDebit, other numbers showCredit. */
    val isMyNumberSelected: StateFlow<Boolean> get() = showDebit
    val isOtherNumberSelected: StateFlow<Boolean> get() = showCredit
    fun selectMyNumber() { showDebit.value = !showDebit.value }
    fun selectOtherNumber() { showCredit.value = !showCredit.value }

    /** Opens the filter sheet; PaymentsBottomSheet sets it while it is shown, the history header's Filters calls it. */
    var showBottomSheet: () -> Unit = {}
    /** The bundle options list; the submit task replaces it whole. */
    val bundleOptions = MutableStateFlow<List<Any>>(emptyList())
    /** Set when the payment method sheet has been dismissed. */
    val dismissedState = MutableStateFlow(false)
    /** OTP countdown state: expired once the timer reaches zero, running while it counts. */
    val isTimerExpired = MutableStateFlow(false)
    val isTimerRunning = MutableStateFlow(false)
    /**
     * The wallet account OTP sheet's names (OtpScreenContent case 4, app/otp/IxrorixOtpSheet.kt): its OTP data, the
     * code typed, the resend link once the timer has run out, the countdown until then, and the message box with its text.
     */
    val otpData: OTPScreenTransferData? get() = otpTransferData
    val otpInput: MutableState<String> get() = recipientId
    val showResendCode: StateFlow<Boolean> get() = isTimerExpired
    val showCountdown: StateFlow<Boolean> = isTimerExpired.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val showMessage: StateFlow<Boolean> get() = isErrorVisible
    val headerText: StateFlow<String> get() = errorDescription
    /** The selected number's profile, loaded through the plan repository; the ixrorix OTP requests send its msisdn. */
    val selectedOperatorFlow = MutableStateFlow<UserProfileDetails?>(null)
    /** The number the ixrorix OTP was requested for: the selected profile's msisdn, empty when none is loaded. */
    val placeholderText: String
        get() = selectedOperatorFlow.value?.msisdn ?: ""
    /** The use case of the last ixrorix OTP request ("ixrorix_resend" for a resend). */
    var productName: String = ""
    /** The unlocked bridavex numbers of the account switcher, and the index of the selected one among them. */
    val filterFlow = MutableStateFlow<List<TopBarItem>>(emptyList())
    val lastIndexFlow = MutableStateFlow(0)
    val selectedIndexFlow = MutableStateFlow(0)
    val dashboardRepo: Lazy<DashboardRepository> = inject(DashboardRepository::class.java)
    val transactions = MutableStateFlow<List<Any?>>(emptyList())

    /**
     * Evaluated during construction, so localizer must stay declared above this property; below
     * it, the lazy delegate would not be set yet. The labels are read once and never refreshed
     * afterwards.
     */
    val openAccountDescriptions: List<String?> = listOf(
        localizer.getLabel("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label1"),
        localizer.getLabel("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label2"),
        localizer.getLabel("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label3")
    )

    init {
        // Sample receipt shown until real data arrives
        receiptDetails.value = listOf(
            ReceiptItem("Transaction ID", "TRXID376947689", null),
            ReceiptItem("Bundle Name", "Weekly Best Offer", null),
            ReceiptItem("Number", "03001234567", null),
            ReceiptItem("Payment Mode", "*** *** **** 1234", R.drawable.visa_blue_yellow_logo),
            ReceiptItem("Date", "June 10, 2023", null)
        )
    }

    fun resetOtpInput() {
        recipientId.value = ""
        // Replaces whatever callback OtpState held before, pointing it at this instance.
        OtpState.callback = ViewModelCallback(this, 17)
        isResendEnabled.update { true }
        isLoading.update { false }
    }

    // Shows the error dialog unless the status code is 200.
    fun handleStatusResponse(response: StatusResponse) {
        if (!response.code.equals("200", ignoreCase = true)) {
            isErrorVisible.update { true }
            // A failure with no message shows an empty description. The flag and text are set
            // before the dialog task is launched.
            errorDescription.update { response.message ?: "" }
            CoroutineLauncher.launch(null, ErrorDialogTask(this))
        }
    }

    fun addCard(cardNumber: String?, cardType: String, isPrimaryRec: String) {
        val isAdded = Ref.BooleanRef()
        // This is a new IO scope, not viewModelScope, so the work is not cancelled when the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch(block = AddCardTask(this, isPrimaryRec, cardNumber, isAdded))
    }

    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch(block = LoadDataTask(this))
    }

    suspend fun loadCachedOrFetch() {
        // A null cache counts as empty and falls through to the network flow.
        val cachedList = repository.loadFavouriteList() ?: emptyList()
        if (cachedList.isNotEmpty()) {
            // A non-empty cache is used as is, and no request is made.
            processItems(cachedList)
            return
        }
        repository
            .defaultFlow()
            .onStart(FavouriteLoadStart())
            .collect(FavouriteCollector(this, 1))
    }

    // The date range is held as "start - end".
    fun fetchHistoryByDateRange() {
        // Splits at the first "-", so "dd/MM/yyyy - dd/MM/yyyy" yields the two dates. With no "-"
        // in the text, both sides get the whole string, so start and end are the same day.
        val start = dateRange.value.substringBefore("-").trim()
        val startMillis = AppUtils.parseDate(if (start.isEmpty()) "" else start, "dd/MM/yyyy")
        val end = dateRange.value.substringAfter("-").trim()
        val endMillis = AppUtils.parseDate(if (end.isEmpty()) null else end, "dd/MM/yyyy")
        CoroutineScope(Dispatchers.IO).launch(block = UsageHistoryTask(this, startMillis, endMillis))
    }

    fun fetchPage() {
        // toInt throws NumberFormatException when pageNumber does not hold a whole number.
        val page = pageNumber.value.toInt()
        CoroutineScope(Dispatchers.IO).launch(block = PageFetchTask(this, page))
    }

    /** The repository that loads the transaction history graph, under the name the account flows use. */
    fun getCardRepository(): BillDetailsRepository = billRepository

    fun fetchDateRange() = fetchHistoryByDateRange()

    fun setDateRangeInput(value: String) = updateDateRange(value)

    fun processItems(list: List<Any?>) {
        // Runs on the main dispatcher, unlike the fetches, which use IO.
        CoroutineScope(Dispatchers.Main).launch(block = ProcessItemsTask(list, this))
    }

    fun openIxrorixAccount() {
        navigator.navigate(UpaisaScreens.openAccountScreen.route)
    }

    fun clearForm() {
        accountTitle.value = ""
        isCnicValid.value = false
        cnic.value = ""
        isFormValid.value = false
        selectedProvince.value = ""
        // branchCode is a plain var with no observers, so clearing it does not by itself redraw
        // anything.
        branchCode = ""
        isAgreed.value = false
    }

    fun setTermsAccepted(accepted: Boolean) {
        termsAccepted.value = accepted
    }

    fun setProvinceValue(provinceValue: String) {
        selectedProvince.value = provinceValue
    }

    fun updateDateRange(value: String) {
        dateRange.update { value }
    }

    fun setConfirmed(confirmed: Boolean) {
        isConfirmed.value = confirmed
    }

    /** The confirmed account's profile, shown as the dashboard title bar's avatar; null until one is set. */
    val profileFlow: MutableStateFlow<AccountProfile?>? = MutableStateFlow(null)

    /** The title bar's avatar: opens the profile screen. */
    fun onProfileClick() = navigator.navigate(app.screens3.ManageProfileScreen.instance.route.path, label = "Manage Profile Screen")

    // The minimum input length comes from the OTP data, 4 when it is missing or not a number.
    fun validateCardNumber() {
        // This is a fresh flag for each call, starting false, and it is shared with the
        // verification task.
        val isVerified = Ref.BooleanRef()
        // An empty input goes straight to the error without any length check.
        if (recipientId.value.isNotEmpty()) {
            val minLength = otpTransferData?.otpLength?.toIntOrNull() ?: 4
            // With otpLength "6", five characters show the error, while six or more start
            // verification. The error is cleared before the task is launched.
            if (recipientId.value.length >= minLength) {
                OtpState.showError.value = false
                CoroutineScope(Dispatchers.IO).launch(block = VerifyCardTask(isVerified, this))
                return
            }
        }
        // Reached both for empty input and for input shorter than the minimum length.
        OtpState.showError.value = true
    }

    // Read by RechargeScreenKt.PaymentReceipt (app/payment/ui4); declared nowhere, written from it: the receipt of the
    // payment made here, the number and use case it was for, the method paid with and whether the receipt shows.
    val selectedPaymentMethod = MutableStateFlow("")
    var receipt = rechargevm.RechargeReceipt()
    var msisdn: String = ""
    var source: String = ""
    val showReceipt = MutableStateFlow(false)

    /** The receipt's star, as the other receipts' hasSavedCard: a saved card is on file. */
    fun isPremiumUser(): Boolean = cardList.value.isNotEmpty()

    // The saved payment methods screen (app/payment/methods/PaymentMethodScreens.kt, route save_payment_method_screen);
    // declared nowhere, written from its calls.
    /** Its tab: 0 credit card, 1 digital wallet, 2 bank account. */
    val selectedItemIndex: MutableIntState = mutableIntStateOf(0)

    /** The labels, as the screen asks for them. */
    fun localizer(): LocalizedLabels = localizer

    val cardListStore: Lazy<CardListStore> = inject(CardListStore::class.java)

    /** The saved wallets and cards, as the wallet listing gives them (asked again each time the screen shows them). */
    val cardListFlow: StateFlow<ArrayList<SavedCardItemListResponse>> by lazy {
        cardListStore.value.savedCards.onSubscription { cardListStore.value.load() }.map { ArrayList(it.orEmpty()) }
            .stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.WhileSubscribed(), ArrayList())
    }

    /** A saved wallet tapped: it becomes the selected one. */
    fun onWalletSelected(item: SavedCardItemListResponse, index: Int) {
        selectedCardIndex.value = index
        selectedCard.value = item
    }

    /** A saved card tapped: it becomes the selected one. */
    fun selectCard(list: List<SavedCardItemListResponse>, index: Int, card: SavedCardItemListResponse) {
        selectedCardIndex.value = index
        selectedCard.value = list.getOrNull(index) ?: card
    }

    /**
     * A card's primary box ticked: makes it the primary one (payment/changePrimaryCardStatus), then asks the listing
     * again; a refusal shows the backend's message.
     */
    fun markAsPrimary(card: SavedCardItemListResponse) {
        CoroutineScope(Dispatchers.IO).launch {
            isLoading.value = true
            val model = ChangeCardStatusModel(cardId = card.savedWalletId ?: card.walletId.orEmpty(), isPrimary = "1",
                walletMsisdn = card.getWalletMsisdn.orEmpty())
            val answer = wrappedAnswer(billRepository.changePrimary(model).first())
            isLoading.value = false
            handleStatusResponse(statusOf(answer))
            cardListStore.value.load()
        }
    }

    // The wallet account screens (app/ui/composables/AccountScreens.kt, app/ixrorix/account/IxrorixAccountScreensKt.kt,
    // WelcomeEffect); declared nowhere, written from their calls.
    /** The welcome screen's start: the area picker shows its prompt until an area is picked. */
    fun initialize() {
        if (selectedProvince.value.isEmpty()) selectedProvince.value = localizer.get("SHOP_CONNECTION_SCREEN_lbl_select_dropdown")
    }

    /** The welcome screen's load: the area list, then the number the account is opened for (StateEmitTask). */
    suspend fun syncAccountData() {
        app.ixrorix.account.IxrorixAccountRequests.areas(api.value).collect { result ->
            SelectDropdownLambda(true, this, wrappedAnswer(result)?.data as? app.base.second.ThirdBaseNode)()
        }
        StateEmitTask(this)()
    }

    val api: Lazy<app.biometric3.ApiHelper> = inject(app.biometric3.ApiHelper::class.java)
    /** The areas of the last area list, their names, and the first one's value. */
    internal var transactionItems: List<payment.response.upaisa.CityItemEntityResponse> = emptyList()
    var cityNames: List<String> = emptyList()
    var referenceNumber: String = ""

    val accountTitleFlow: StateFlow<String> get() = accountTitleState

    /** The CNIC issue date picked (as dd-MM-yyyy): shown in its field and kept as the form's date (branchCode). */
    fun onFormSubmitted(dateMillis: Long) {
        selectedDate.value = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH).format(java.util.Date(dateMillis))
        branchCode = selectedDate.value
        isAgreed.value = false
    }

    /** Set while no issue date is picked (MultiTask kind 25 sets isAgreed), as the date field reads it. */
    val issueDateError: StateFlow<Boolean> by lazy {
        androidx.compose.runtime.snapshotFlow { isAgreed.value }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /** The OTP answer's callback, under the name the account screen's sheet sets it by (ApplyUpdateLambda calls it). */
    var onOtpRequestResult: ((Boolean) -> Unit)?
        get() = onFormSubmitted
        set(value) { onFormSubmitted = value }

    /** The number the account is opened for. */
    val selectedNumber: StateFlow<UserProfileDetails?>? get() = selectedOperatorFlow

    /** The number card tapped: the number's profile is read again. */
    fun onSelectNumberClick() {
        CoroutineScope(Dispatchers.IO).launch { StateEmitTask(this@PaymentViewModel)() }
    }

    /**
     * The OTP of the account form verified: opens the wallet account of the number with the picked issue date and area
     * (walletupaisa/account/open); an opened account goes to the account created screen (WalletAccountOpener).
     */
    fun openWalletAccount() {
        onCardVerified = null
        CoroutineScope(Dispatchers.IO).launch {
            isLoading.value = true
            val model = accountopening.OpenIxrorixAccountModel(placeholderText, branchCode, selectedProvince.value, "ixrorix")
            val status = statusOf(wrappedAnswer(app.ixrorix.account.IxrorixAccountRequests.open(api.value, model).first()))
            isLoading.value = false
            val opened = Ref.BooleanRef().apply { element = status.code == "200" }
            if (opened.element) kotlinx.coroutines.withContext(Dispatchers.Main) { WalletAccountOpener(opened, this@PaymentViewModel)() }
            else handleStatusResponse(status)
        }
    }
}
