/*
 * Holds the state of the dashboard payment, scheduling, favourites and OTP screens as Compose
 * state and StateFlows, and starts the network calls and navigation that feed that state. Screens
 * call the setter and update functions, which write private MutableStateFlow or MutableState
 * fields, and read those fields through read-only views. A few flags, such as list emptiness, the
 * CNIC error and the enabled state, are derived with map and stateIn in viewModelScope.
 * Dependencies come from Koin, either as Lazy fields or by delegation, so each is resolved on
 * first use. Network work runs on new coroutine scopes, signals loading through onStart and is
 * handled per result type in collect. observeAuth stores the OTP screen data that submitOtp later
 * reads for the required code length, and submitOtp's verification result reaches handleResult.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.AccountItem
import model.GraphModel
import model.OfferListingItem
import model.OfferSubscribedItem
import model.PaymentMethod
import model.SavedCreditCard
import model.ScheduleDateType
import model.ScheduleOption
import model.ScheduledPayment
import model.TextFieldSize
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.navigation.dto.OTPScreenTransferData
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.routes.MoveRouteScreen
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.domain.usecases.AuthenticateUseCase
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.domain.usecases.payment.PaymentUseCase
import work.space.superapp.presentation.base.ParentNavHost
import app.CardRepository
import app.CategoryRepository
import app.DateSelection
import app.GraphModel
import app.PackageItem
import app.PaymentItem
import app.PaymentSelection
import app.ProfileRepository
import app.ScheduledPayment
import app.SubscribedOffer
import app.WalletRepository
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent.inject
import common.CreditCard
import common.DashboardHandler
import common.DashboardService
import common.DashboardState
import common.InputFieldState
import common.OfferItem
import common.PaymentEntry
import common.PaymentField
import common.PaymentFormState
import common.PaymentOption
import common.ScheduledPayment
import common.SelectionState
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.AccountDetails
import common.GraphModel
import common.PaymentItem
import common.PaymentRequest
import common.PaymentSelection
import common.UiState
import common.UserDataStore
import work.space.superapp.presentation.routes.HomeGraph
import shared.ItemModel
import shared.PaymentCardItem
import shared.SchedulePaymentsRequest
import shared.SummaryItem
import work.space.superapp.R
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import kotlinx.coroutines.flow.onStart
import models.MsisdnItem
import models.ScreenState
import models.SelectableOption
import models.TextFieldSize
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.theme.BridavexTheme
import models.CardDetailsRequest
import models.GetTransactionOnDateModel
import work.space.superapp.domain.models.payment.request.TransactionHistoryModel
import work.space.superapp.presentation.widgets.navigation.common.currentDate
import work.space.superapp.presentation.widgets.navigation.common.formatDayFromMillis
import work.space.superapp.presentation.widgets.navigation.common.getDateString
import work.space.superapp.presentation.widgets.navigation.common.parseDateToMillis
import android.content.Context
import work.space.superapp.config.common.launchCoroutine
import models.PaymentRequest
import models.SavedAccount
import models.PaymentOptions
import models.PaymentCard
import kotlinx.coroutines.delay
import models.AccountTypeListItem
import models.AuthenticationInput
import models.AuthenticationOutput
import models.OtpVerificationInput
import models.ScratchCardListItem
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.runSuspend
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.presentation.common.Tools
import android.util.Log
import android.widget.Toast
import model.Area
import model.OtpRequestPayload
import model.PaymentDetailOptions
import model.Views
import work.space.superapp.config.common.runSafely
import work.space.superapp.data.remote.dto.payment.digitalwallet.response.DigitalWalletTransfer
import work.space.superapp.presentation.common.SmsReceiver

/**
 * Work launched in viewModelScope is cancelled when the view model is cleared. Work launched on a
 * CoroutineScope created inside a method is not tied to that lifetime. Property initializers and
 * init blocks run top to bottom in the order written, so a field declared below an init block
 * still holds its JVM default while that block runs.
 */
class DashboardPaymentViewModel : ViewModel() {
    //region Sheet Callbacks
    // Each callback receives whether its sheet should be shown.
    private var showBottomSheet: ((Boolean) -> Unit)? = null

    /**
     * Being nullable, each sheet callback stays null until assigned, and invoking one with ?.
     * before then does nothing.
     */
    private var showDatePickerSheet: ((Boolean) -> Unit)? = null

    private var showCardsSheet: ((Boolean) -> Unit)? = null

    private var showRepetitionSheet: ((Boolean) -> Unit)? = null

    private var showScheduleTypeSheet: ((Boolean) -> Unit)? = null

    private var showOffersSheet: ((Boolean) -> Unit)? = null

    private var showCategorySheet: ((Boolean) -> Unit)? = null

    private var showConfirmationSheet: ((Boolean) -> Unit)? = null

    private var showDigitalWalletSheet: ((Boolean) -> Unit)? = null

    private var showOTPVerificationSheet: ((Boolean) -> Unit)? = null

    private var showPackagesBundleSheet: ((Boolean) -> Unit)? = null

    //endregion

    private var ixsaVexItemEntity: OfferInnerItemEntity? = null

    private var indexTemp = 0

    /**
     * Set by observeAuth when an OTP is required. submitOtp reads its otpLength to decide how many
     * characters are needed, so until then the default length applies.
     */
    private var otpScreenTransferData: OTPScreenTransferData? = null

    // Dependencies (Koin)
    private val moveRouteScreen = KoinJavaComponent.inject<MoveRouteScreen>(MoveRouteScreen::class.java)

    private val cardIndexFlow = MutableStateFlow(0)

    private val cardIndex = cardIndexFlow.asStateFlow()

    /**
     * Written only by updateSelectedPackage, which stores the package name, or "" when the name is
     * null.
     */
    private var selectedPackageNameFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Assigned with "=" rather than delegated with "by", so this field holds the Lazy itself. Koin
     * resolves the dependency only when its value is first read, and later reads return the same
     * instance.
     */
    private val dashboardDependency = KoinJavaComponent.inject<DashboardPaymentDependency>(DashboardPaymentDependency::class.java)

    /**
     * Delegated with "by", so the use case is looked up in Koin on the first property access and
     * then cached for the view model's lifetime.
     */
    private val authenticateUseCase: AuthenticateUseCase by KoinJavaComponent.inject<AuthenticateUseCase>(AuthenticateUseCase::class.java)

    private val errorHandler = KoinJavaComponent.inject<ErrorHandler>(ErrorHandler::class.java)

    /**
     * null means no account is selected.
     */
    private val selectedAccountFlow = MutableStateFlow<AccountItem?>(null)

    private var loaderVisibleState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Defaults to "en" until setLanguageCode replaces it; the public languageCode view emits each
     * distinct new value.
     */
    private val languageCodeFlow = MutableStateFlow("en")

    val languageCode = languageCodeFlow.asStateFlow()

    /**
     * Starts true and is exposed read-only as isFirstVisit.
     */
    private val isFirstVisitFlow = MutableStateFlow(true)

    val isFirstVisit = isFirstVisitFlow.asStateFlow()

    /**
     * Internal, so other classes in the same module can write the list directly;
     * isScheduledPaymentListEmpty is derived from its public view.
     */
    internal val scheduledPaymentListFlow = MutableStateFlow<List<ScheduledPayment>>(emptyList())

    val scheduledPaymentList: StateFlow<List<ScheduledPayment>> = scheduledPaymentListFlow.asStateFlow()

    private var isSubmittingFlow = MutableStateFlow(false)

    /**
     * lateinit: reading it before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var isLoading: MutableStateFlow<Boolean>

    //endregion

    private val videoPlayerLazy = KoinJavaComponent.inject<VideoPlayerRemoteDataSource>(VideoPlayerRemoteDataSource::class.java)

    // Card Flow
    private val cardNumberFlow = MutableStateFlow<String>("")

    private val cardNumber = cardNumberFlow.asStateFlow()

    private val offerTypeFlow = MutableStateFlow<String>("")

    private val offerType = offerTypeFlow.asStateFlow()

    /**
     * Written by updateRepetitionFlow, which throws a NullPointerException through !! when given
     * null.
     */
    private val selectedRepetitionFlow: MutableStateFlow<String> = MutableStateFlow("")

    private val selectedRepetition = selectedRepetitionFlow.asStateFlow()

    private var _selectedOfferType = MutableStateFlow("Recurring")

    /**
     * Compose state rather than a flow, so composables reading offerTypeDisplay recompose when it
     * changes. It starts at the same "Recurring" default as the offer type flow above.
     */
    private val offerTypeState = mutableStateOf("Recurring")

    val offerTypeDisplay: State<String> = offerTypeState

    /**
     * Starts with a fixed month/year range whose two ends are separated by " - ".
     */
    private var selectedDateRange = "09/2024 - 01/2025"

    private var selectedYear: String = ""

    //region Validation and Input Fields
    private val isFormValidFlow = MutableStateFlow(false)

    private val isFormValid = isFormValidFlow.asStateFlow()

    private val selectedDateFlow = MutableStateFlow<String>("")

    private val selectedDate = selectedDateFlow.asStateFlow()

    //endregion

    //region Submit Button State
    private val isSubmitEnabledFlow = MutableStateFlow(false)

    /**
     * Public read-only view of the submit-enabled flag; it emits only when isSubmitEnabledFlow
     * changes to a different value.
     */
    val isVisible = isSubmitEnabledFlow.asStateFlow()

    //endregion

    private val isSending = MutableStateFlow(false)

    /**
     * Public read-only view of isSending, so it carries that Boolean flag.
     */
    val offerIndexFlow: StateFlow<Boolean> = isSending.asStateFlow()

    //region Date Selection States
    private var scheduleDateTypeFlow = MutableStateFlow(ScheduleDateType.LATER)

    /**
     * Starts at 0, while the plain selectedCardIndex below starts at -1; the two values are kept
     * separately.
     */
    private var selectedCardIndexFlow: MutableStateFlow<Int> =

        MutableStateFlow(0)

    private var scheduleOptions: List<ScheduleOption> = emptyList()

    //endregion

    //region Payment Cards
    var cardTitles: List<String> = emptyList()

    /**
     * Typed as State, so callers outside the class can read the label but cannot assign it.
     */
    val selectedCardLabel: State<String> = mutableStateOf("")

    /**
     * -1 means no card is chosen. deleteCardFromRelevantCardList removes an entry only when this
     * index lies inside the card list, so -1 removes nothing.
     */
    private var selectedCardIndex: Int = -1

    //endregion

    //region Schedule Payment UI State
    var dateLabelState: MutableState<String> = mutableStateOf("")

    /**
     * derivedStateOf re-evaluates only when dateLabelState changes. An empty label yields
     * "Indefinite Schedule"; any other text, even a single space, yields "Until Date".
     */
    private val scheduleTypeState: State<String> = derivedStateOf {
        if (dateLabelState.value.isEmpty()) "Indefinite Schedule" else "Until Date"
    }

    //endregion

    //region Date Range Selection
    private var selectedScheduleTypeIndexFlow = MutableStateFlow<String>("Indefinite Schedule")

    /**
     * Starts at "Indefinite Schedule", the same text scheduleTypeState gives for an empty date
     * label.
     */
    private val selectedScheduleTypeIndex = selectedScheduleTypeIndexFlow.asStateFlow()

    /**
     * Written by updateStartDate. onDateSelected calls it with an epoch-millisecond value turned
     * into a string when shouldUpdateStartDate is true.
     */
    private var startDateFlow: MutableStateFlow<String> = MutableStateFlow<String>("")

    /**
     * Declared var, so the view itself can be replaced; collectors keep whichever flow they
     * received.
     */
    var startDate: StateFlow<String> = startDateFlow.asStateFlow()

    /**
     * Written by updateEndDate. That is the default target of onDateSelected, because
     * shouldUpdateStartDate starts false.
     */
    private var endDateFlow: MutableStateFlow<String> = MutableStateFlow<String>("")

    var endDate: StateFlow<String> = endDateFlow.asStateFlow()

    //endregion

    //region Services and Dependencies
    private val dateService = KoinJavaComponent.inject<DateService>(DateService::class.java)

    private val dateDataSource = KoinJavaComponent.inject<DateDataSource>(DateDataSource::class.java)

    //endregion

    //region Payment Collection
    private val paymentMethodList = MutableStateFlow<List<PaymentMethod>>(
        emptyList(),
    )

    //endregion

    //region Offers Subscribed
    private val _offerSubscribedList = MutableStateFlow<List<OfferSubscribedItem>>(
        emptyList(),
    )

    /**
     * Filled by loadOfferSubscribedList; the public property refers to the backing flow itself
     * rather than an asStateFlow view.
     */
    val offerSubscribedList: StateFlow<List<SubscribedOffer>> = _offerSubscribedList

    //endregion

    private val isExpandedFlow = MutableStateFlow(false)

    private val isExpanded = isExpandedFlow.asStateFlow()

    /**
     * Starts true and is written by updateIsSchedulePaymentListEmptyStatus; the first init block
     * points isScheduledPaymentListEmpty at this flow.
     */
    private val isScheduledPaymentListEmptyFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * map turns each list into its emptiness, so three payments give false and an empty list gives
     * true. stateIn starts at true. With WhileSubscribed(5000), it stops collecting the source
     * five seconds after the last subscriber leaves and restarts on the next subscriber.
     */
    val isScheduledPaymentListEmpty: StateFlow<Boolean> = scheduledPaymentList.map { it.isEmpty() }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), true
    )

    private var isCardSelectedFlow = MutableStateFlow(false)

    //endregion

    //region Refresh States
    private var refreshFlow = MutableStateFlow(false)

    /**
     * Public and assignable; the first init block assigns it a fresh false state during
     * construction.
     */
    var isPrimaryStatus: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Delegated lookup, resolved on first use; loadPaymentMethods, fetchProfile and addCard call
     * through it.
     */
    private val paymentsUseCase: PaymentUseCase by KoinJavaComponent.inject<PaymentUseCase>(PaymentUseCase::class.java)

    //endregion

    //region Payment Cards List
    internal var relevantCards = MutableStateFlow<ArrayList<SavedCreditCard>>(arrayListOf())

    /**
     * The second init block replaces this with a view of a newly created relevantCards flow, so
     * after construction it emits whatever relevantCards holds.
     */
    var savedCreditCardsList: StateFlow<ArrayList<CreditCard>> = MutableStateFlow(ArrayList())

        relevantCards.asStateFlow()

    //endregion

    //region Payment Repository
    private val paymentRepository = KoinJavaComponent.inject<PaymentRepository>(PaymentRepository::class.java)

    //endregion

    //region Category and Offer Management
    private val categorySortOrderItemEntity = MutableStateFlow<List<OfferListingItem>>(
        emptyList(),
    )

    // Offers shown on the dashboard
    val uniqueCategoryData: StateFlow<List<OfferItem>> = MutableStateFlow(emptyList())

    /**
     * Public and mutable, so screens can write it; the third init block resets it to an empty
     * list.
     */
    val offerListingFromAPiFlow = MutableStateFlow<List<OfferItem>>(emptyList())

        MutableStateFlow<List<OfferListingItem>>(arrayListOf())

    //endregion

    //region Index Management
    private var selectedIndexForOffers = MutableStateFlow(-1)

    /**
     * Lazy holder, resolved on the first read of its value.
     */
    private val offerRepository = KoinJavaComponent.inject<OfferRepository>(OfferRepository::class.java)

    private val offerService = KoinJavaComponent.inject<OfferService>(OfferService::class.java)

    //endregion

    //region User Profile Management
    private var userProfileFlow = MutableStateFlow(UserProfileDetails())

    //endregion

    //region Offer Selection State
    private var selectedOfferId: String = ""

    //endregion

    //region Profile Management
    private val savedProfileFlow = MutableStateFlow(UserProfileDetails())

    /**
     * null until a profile is stored.
     */
    private var userProfile = MutableStateFlow<UserProfileDetails?>(null)

    //endregion

    //region Route Management
    private val routeIndexFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Read-only view of routeIndexFlow, which setRouteIndex writes.
     */
    private val routeIndex = routeIndexFlow.asStateFlow()

    //endregion

    //region Error Handling
    private val errorMessageFlow = MutableStateFlow<String>("")

    /**
     * handleResult writes the server's description here when a verification code is not "200"; a
     * null description becomes "".
     */
    private var errorMessage: MutableStateFlow<String> = MutableStateFlow("")

    //endregion

    //region Location Management
    private val provinceList = ArrayList<String>()

    private val provinceFlow = MutableStateFlow<String>("")

    private val province = provinceFlow.asStateFlow()

    private val cityFlow = MutableStateFlow<String>("")

    private val city = cityFlow.asStateFlow()

    //endregion

    //region Date Validation
    private val isDateValidFlow = MutableStateFlow(true)

    /**
     * Has three states: null before any check, then true or false. It is exposed read-only as
     * hasError.
     */
    private val hasErrorFlow = MutableStateFlow<Boolean?>(null)  // Initially null

    //endregion

    //region Loading State Management
    private val showLoadingState = mutableStateOf(false)

    /**
     * Set by updateCnicInputErrorValue and cleared to false by resetForm.
     */
    private val cnicInputError = MutableStateFlow<Boolean>(false)

    private val cnicInputErrorValue = cnicInputError.asStateFlow()

    //endregion

    //region Account Management
    private var accountList: SnapshotStateList<AccountItem> = mutableStateListOf()

    /**
     * Refers to the list object that accountList held at construction. If accountList is later
     * reassigned, this keeps the earlier list; items added to that same list still show through.
     */
    private val accountItems: List<AccountItem> = accountList

    //endregion

    //region Categories Management
    private var categoriesFlow = MutableStateFlow<List<String>>(
        emptyList(),
    )

    /**
     * Public mutable flow; the last init block assigns it a new empty one during construction.
     */
    var schedulePaymentsCategoriesList: MutableStateFlow<List<String>>

        MutableStateFlow<List<String>>(emptyList())

    //endregion

    //region Composable Size Management
    private var textFieldSizeFlow = MutableStateFlow(TextFieldSize.Unspecified)

    private val textFieldSize = textFieldSizeFlow.asStateFlow()

    //endregion

    //region Date Options
    private val dateOptionFlow: MutableStateFlow<String> = MutableStateFlow("")

    private val selectedDateOptionFlow = MutableStateFlow("")

    /**
     * loadTransactionHistory splits this text at its first "-" into a start date and an end date,
     * each read with the dd/MM/yyyy pattern.
     */
    private val dateRangeFlow: MutableStateFlow<String> = MutableStateFlow("")

    //endregion

    //region Bottom Sheet Management
    private var bottomSheetTypeFlow: MutableStateFlow<String> = MutableStateFlow("")

    //endregion

    //region UI State Management
    private var accountFlow = MutableStateFlow<String>("")

    //endregion

    //region Graph Management
    private var _graphModelFlow = MutableStateFlow(GraphModel())

    private val graphModel = _graphModelFlow.asStateFlow()

    /**
     * Starts at 1.
     */
    private var indicatorTypeFlow = MutableStateFlow(1)

    /**
     * Chooses which date onDateSelected writes: true writes the start date, false the end date.
     */
    private var shouldUpdateStartDate: Boolean = false

    private val isLoadingFlow = MutableStateFlow<Boolean?>(false) // Initially false

    private var isSaveEnabledFlow = MutableStateFlow(false)

    private var selectedCardFlow = MutableStateFlow("")

    /**
     * setMsisdnFavourite searches this list for a matching number; favouriteList exposes the same
     * flow object.
     */
    private val favouriteListFlow = MutableStateFlow<List<ManageFavouriteListItemResponse>>(listOf())

    val dateOptions: List<String> = emptyList()

    /**
     * Delegated lookup. The last init block reads translations for the account descriptions, so
     * this dependency is resolved during construction.
     */
    private val translations: Translations by KoinJavaComponent.inject<Translations>(Translations::class.java)

    private val profileRepository: ProfileRepository by KoinJavaComponent.inject<ProfileRepository>(ProfileRepository::class.java)

    /**
     * null means no payment selection has been made.
     */
    private val paymentSelectionFlow = MutableStateFlow<PaymentSelection?>(null)

    private var isProcessing: MutableState<Boolean> = mutableStateOf(false)

    private val titleFlow = MutableStateFlow("")

    /**
     * Refers to titleFlow itself, typed as StateFlow so outside code only reads it.
     */
    val title: StateFlow<String> = titleFlow

    private val visibleFlow = MutableStateFlow(false)

    private val parentNavHost: ParentNavHost by KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)

    /**
     * Written by updateMessageFlow and exposed as message.
     */
    private val messageFlow = MutableStateFlow("")

    val message = messageFlow.asStateFlow()

    private val searchQueryFlow = MutableStateFlow("")

    val searchQuery = searchQueryFlow.asStateFlow()

    private var _selectedOfferType = MutableStateFlow("Allinone")

    private var dateLabel: MutableState<String> = mutableStateOf("")

    private var accountType: String = "ixrorix"

    private val isSuccessFlow = MutableStateFlow(false)

    val isSuccess = isSuccessFlow.asStateFlow()

    private val hasError: StateFlow<Boolean?> = hasErrorFlow.asStateFlow()

    /**
     * Starts true, unlike the other sending flags, which start false.
     */
    private val isSendingFlow = MutableStateFlow(true)

    private var selectableDateFlow: MutableStateFlow<DateSelection?> = MutableStateFlow(null)

    private var selectedIndexFlow = MutableStateFlow(0)

    private var items: List<PaymentItem> = mutableListOf()

    private var selectedIds: List<String> = mutableListOf()

    private var selectedValue: String = ""

    /**
     * Defaults to "DigitalWallet", the value of one of the payment-method options; paymentMethod
     * exposes it read-only as Compose state.
     */
    private var paymentMethodState: MutableState<String> = mutableStateOf("DigitalWallet")

    val paymentMethod: State<String> = paymentMethodState

    val selectedScheduleTypeIndex = selectedScheduleTypeIndexFlow.asStateFlow()

    private val walletRepository: WalletRepository by KoinJavaComponent.inject<WalletRepository>(WalletRepository::class.java)

    /**
     * Delegated lookup; loadUserMsisdnList invokes it to get the number list.
     */
    private val dashboardUseCase: DashboardUseCase by KoinJavaComponent.inject<DashboardUseCase>(DashboardUseCase::class.java)

    private val itemsFlow = MutableStateFlow<List<PackageItem>>(mutableListOf())

    private val frameFlow = MutableStateFlow(false)

    val frame = frameFlow.asStateFlow()

    /**
     * Runs after every declaration above it and before those below it. It points
     * isScheduledPaymentListEmpty at the explicit emptiness flow, so
     * updateIsSchedulePaymentListEmptyStatus drives that value. It also starts the confirmation
     * flag, the success flag and primary status at false.
     */
    init {
        isScheduledPaymentListEmpty = isScheduledPaymentListEmptyFlow.asStateFlow()
        showConfirmationFlow = MutableStateFlow(false)
        showSuccessFlow = MutableStateFlow(false)
        isPrimaryStatus = mutableStateOf(false)
    }

    /**
     * Creates a fresh relevantCards flow and re-points savedCreditCardsList at it, so from here on
     * both share the same backing flow.
     */
    init {
        relevantCards = MutableStateFlow(mutableListOf())
        savedCreditCardsList = relevantCards.asStateFlow()
    }

    private val categoryRepository: CategoryRepository by KoinJavaComponent.inject<CategoryRepository>(CategoryRepository::class.java)

    /**
     * Resets the category and offer flows; the offer selection index becomes 0 in place of the -1
     * it was declared with.
     */
    init {
        categorySortOrderItemEntity = MutableStateFlow(null)
        uniqueCategoryData = categorySortOrderItemEntity.asStateFlow()
        offerListingFromAPiFlow = MutableStateFlow(emptyList())
        selectedIndexForOffers = MutableStateFlow(0)
    }

    private val navHost: ParentNavHost by KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)

    private val cardRepository: CardRepository by KoinJavaComponent.inject<CardRepository>(CardRepository::class.java)

    /**
     * The last init block: it sets the selection, CNIC, province, form and history state to their
     * starting values, then runs loadInitialData. Fields declared below this block are not yet
     * initialized while it runs.
     */
    init {
        selectedOfferIdFlow = MutableStateFlow(null)
        transactionId = ""
        selectedOfferFlow = MutableStateFlow(null)
        selectedOffer = selectedOfferFlow.asStateFlow()
        routeIndexFlow = MutableStateFlow(0)
        routeIndex = routeIndexFlow.asStateFlow()
        selectedProvinceFlow = MutableStateFlow("")
        selectedProvince = selectedProvinceFlow.asStateFlow()
        // Fills the province list with four fixed names.
        provinceList = arrayListOf("Punjab", "KPK", "Sindh", "Balochistan")
        cnicNumberFlow = MutableStateFlow("")
        cnicNumber = cnicNumberFlow.asStateFlow()
        customerNameFlow = MutableStateFlow("")
        customerName = customerNameFlow.asStateFlow()
        isCnicValidFlow = MutableStateFlow(false)
        isCnicValid = isCnicValidFlow.asStateFlow()
        cnicEmptyState = mutableStateOf(false)
        cnicInputError = MutableStateFlow(false)
        cnicInputErrorValue = cnicInputError.asStateFlow()
        stateList = mutableStateListOf()
        stateItems = stateList
        paymentCategoriesFlow = MutableStateFlow(emptyList())
        schedulePaymentsCategoriesList = MutableStateFlow(emptyList())
        selectedCreditCardFlow = MutableStateFlow(null)
        selectedCreditCard = selectedCreditCardFlow
        amountFlow = MutableStateFlow("")
        // The selected day starts at "1".
        selectedDayFlow = MutableStateFlow("1")
        selectedCreditCardNumber = MutableStateFlow("")
        descriptionFlow = MutableStateFlow("")
        // The filter type starts at "both".
        filterTypeFlow = MutableStateFlow("both")
        _graphModelFlow = MutableStateFlow(GraphModel())
        graphModel = _graphModelFlow
        selectedTabFlow = MutableStateFlow(0)
        isFirstLoadFlow = MutableStateFlow(true)
        isNextEnabledFlow = MutableStateFlow(true)
        // The count label starts as the literal text "(2)".
        countLabelFlow = MutableStateFlow("(2)")
        historyFlow = MutableStateFlow(emptyList())
        // Three description lines are looked up by translation key once, at construction, so a
        // later language change does not update this list.
        openAccountDescriptions = listOf(
            translations.getString("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label1"),
            translations.getString("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label2"),
            translations.getString("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label3")
        )

        // Called at the end of construction, after every field assigned above has its value.
        loadInitialData()
    }

    /**
     * Public nullable callbacks for screens to assign; each receives a Boolean and does nothing
     * while unassigned when called with ?.
     */
    var favouriteCallback: ((Boolean) -> Unit)? = null

    var shiftCallback: ((Boolean) -> Unit)? = null

    var topicCallback: ((Boolean) -> Unit)? = null

    var coroutineCallback: ((Boolean) ->Unit)? = null

    var artificialFrameCallback: ((Boolean) ->Unit)? = null

    var visibilityCallback: ((Boolean) -> Unit)? = null

    var selectionCallback: ((Boolean) -> Unit)? = null

    var expandCallback: ((Boolean) -> Unit)? = null

    private val movieRoute by inject<MoveRouteScreen>(clazz = MoveRouteScreen::class.java)

    /**
     * Written by updateOfferIndex and exposed read-only as offerIndex.
     */
    private val _offerIndex = MutableStateFlow(0)

    val offerIndex: StateFlow<Int> = _offerIndex.asStateFlow()

    private val dashboardHandler by inject<DashboardHandler>(clazz = DashboardHandler::class.java)

    /**
     * Starts holding an empty TextFieldValue; it is public and mutable, so screens replace the
     * whole state value.
     */
    val cardState =

        MutableStateFlow(InputFieldState(TextFieldValue("")))

    /**
     * validateForm sets it from the name field, true when the name is blank; resetForm clears it.
     */
    var cnicEmpty: MutableState<Boolean> = mutableStateOf(false)

    private val _cnicError = MutableStateFlow("")

    val cnicError: StateFlow<String> = _cnicError.asStateFlow()

    /**
     * True whenever cnicError holds any text: "" gives false and any message gives true. The value
     * starts false, and with WhileSubscribed(5000) collection of cnicError stops five seconds
     * after the last subscriber leaves.
     */
    val cnicErrorFlow = cnicError.map { it.isNotEmpty() }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), false
    )

    private var isSendingState = MutableStateFlow(false)

    /**
     * Inverts the sending flag: sending false gives enabled true, and sending true gives enabled
     * false. The initial value is false, so the control reads as disabled until the first mapped
     * value arrives.
     */
    val isEnabledFlow = isSendingState.map { isSending ->
        !isSending
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Public and writable; destinationFlow is a read-only view of the same value.
     */
    val destinationInput = MutableStateFlow("")

    val destinationFlow: StateFlow<String> = destinationInput.asStateFlow()

    /**
     * Same pattern as destinationInput: writes go here, reads go through secondaryText.
     */
    val secondaryInput = MutableStateFlow("")

    val secondaryText: StateFlow<String> = secondaryInput.asStateFlow()

    // A fresh read-only view is created on every access
    val selectedOfferType: StateFlow<String>

        get() = _selectedOfferType.asStateFlow()

    private val _selectedLabel = mutableStateOf("")

    val selectedLabel: State<String> = _selectedLabel

    private val _summaryText = MutableStateFlow("")

    val summaryText: StateFlow<String> = _summaryText.asStateFlow()

    private val dashboardService by inject<DashboardService>(clazz = DashboardService::class.java)

    val paymentOptions: StateFlow<List<PaymentOption>> = MutableStateFlow(emptyList())

    private val tabIndex = MutableStateFlow(0)

    private val inputText = MutableStateFlow("")

    private val isRefreshing = MutableStateFlow(false)

    private val isSubmitting = MutableStateFlow(false)

    private var inputStates: SnapshotStateList<InputFieldState> = mutableStateListOf()

    private var selectedItems = MutableStateFlow<List<String>>(emptyList())

    private var formState = MutableStateFlow<PaymentFormState?>(null)

    private var noteText = MutableStateFlow("")

    private val dashboardState: StateFlow<DashboardState?> = MutableStateFlow(null)

    var otpTransferData: OTPScreenTransferData? = null

    /**
     * Readable everywhere but assignable only inside this class, as the private setter below
     * declares.
     */
    var currentOfferType: String = ""

        private set

    /**
     * Each of these is typed as StateFlow over a MutableStateFlow, so outside code can read them
     * but not set them.
     */
    val isScheduleValid: StateFlow<Boolean> = MutableStateFlow(false)

    val isRecurring = MutableStateFlow(false)

    val isRecurringEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    val isAmountValid: StateFlow<Boolean> = MutableStateFlow(false)

    val selectionState = MutableStateFlow<SelectionState?>(null)

    val selectedTabIndex = MutableStateFlow(0)

    var paymentFields: List<PaymentField> = emptyList()

    var selectedOptions: List<String> = emptyList()

    val paymentEntries = MutableStateFlow<List<PaymentEntry>>(emptyList())

    val showConfirmSheet = MutableStateFlow(false)

    val isConfirmEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    val showScheduleOptions = MutableStateFlow(false)

    val showPaymentOptions = MutableStateFlow(false)

    /**
     * An update lambda that ignores the current value amounts to a plain assignment. Passing the
     * index already held emits nothing, because StateFlow skips equal values.
     */
    fun updateOfferIndex(index: Int) {
        _offerIndex.update { index }


    }

    private val _currentIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    private val lazyDependency: Lazy<*>

    private val statusText: StateFlow<String> = MutableStateFlow("")

    /**
     * Written by setLoading, and by loadLoadingState, which stores what imeHelper.read() returns.
     */
    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _selectedValue: MutableStateFlow<String> = MutableStateFlow("")

    private val _isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var paymentSelection: MutableStateFlow<PaymentSelection>

    private var tabIndexFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    private var _showDateLabelFlow: MutableState<String> = mutableStateOf("")

    private val _paymentItems: MutableStateFlow<List<PaymentItem>> = MutableStateFlow(emptyList())

    private var showPopupFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val lazyUseCase: Lazy<*>

    private val navHostLazy: Lazy<ParentNavHost> = KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)

    /**
     * Lazy holder for the user data store. The imeHelper getter reads its value, so the store is
     * resolved on first use and the same instance is returned afterwards.
     */
    private val imeHelperLazy: Lazy<UserDataStore> = KoinJavaComponent.inject<UserDataStore>(UserDataStore::class.java)

        private set

    /**
     * Copied from the stored profile once loadUserProfile or loadLoadingState finishes; it is ""
     * when there is no profile number.
     */
    var msisdn: String = ""

    val userProfileState: StateFlow<UserProfileDetails> = userProfileFlow.asStateFlow()

    val currentIndex: StateFlow<Int> = _currentIndex.asStateFlow()

    private val _errorText: MutableStateFlow<String> = MutableStateFlow("")

    val errorText: StateFlow<String> = _errorText.asStateFlow()

    private val _displayText: MutableStateFlow<String> = MutableStateFlow("")

    private val displayText: StateFlow<String> = _displayText.asStateFlow()

    private val _isProcessing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isSheetVisible: MutableState<Boolean> = mutableStateOf(false)

    private val _cnicInputErrorValue: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var accountStateList: SnapshotStateList<AccountDetails> = mutableStateListOf()

    /**
     * Same pattern as accountItems: it holds the list object that accountStateList referred to at
     * construction.
     */
    val accounts: List<AccountDetails> = accountStateList

        private set

    val uiState: StateFlow<UiState>

    val selectedCategory: MutableStateFlow<String> = MutableStateFlow("")

    var selectedProvince: MutableStateFlow<String>

        private set

    var selectedCity: MutableStateFlow<String> = MutableStateFlow("")

        private set

    var referenceNumber: MutableStateFlow<String> = MutableStateFlow("")

        private set

    /**
     * Declared after the init block that replaces _graphModelFlow, so this view reads the
     * replacement flow.
     */
    val graphModelFlow: StateFlow<GraphModel> = _graphModelFlow.asStateFlow()

    var selectedPage: MutableStateFlow<Int> = MutableStateFlow(0)

        private set

        private set

    var isSelectableDate: MutableStateFlow<Boolean> = MutableStateFlow(false)

        private set

    var selectedFilter: MutableStateFlow<String> = MutableStateFlow("")

        private set

    /**
     * The same flow object as favouriteListFlow, exposed publicly and writable.
     */
    val favouriteList: MutableStateFlow<List<ManageFavouriteListItemResponse>> = favouriteListFlow

    val filterOptions: List<String>

        get() = navHostLazy.value

    /**
     * Each access reads the Lazy's value, which resolves the store once and then returns the
     * cached instance.
     */
    private val imeHelper: UserDataStore

        get() = imeHelperLazy.value

    /**
     * Writes _showDateLabelFlow. dateLabelState, which scheduleTypeState reads, is a separate
     * state and stays unchanged.
     */
    fun setDateLabel(value: String) {
        _showDateLabelFlow.value = value
    }

    /**
     * The update lambda ignores the old value, so this sets the start date outright; an equal
     * value emits nothing.
     */
    fun updateStartDate(date: String) {
        startDateFlow.update { date }
    }

    fun updateEndDate(date: String) {
        endDateFlow.update { date }
    }

    /**
     * Launches on the main dispatcher in its own scope. loadAccounts runs first, then the profile
     * read from imeHelper is written into userProfileFlow. The completion handler runs once the
     * job ends, whether it finished, failed or was cancelled. It copies the number before the
     * navigation, indicator refresh and session clearing steps run.
     */
    fun loadUserProfile() {
        CoroutineScope(Dispatchers.Main).launch {
            loadAccounts()
            userProfileFlow?.let { flow ->
                imeHelper.read().let {
                    // The stored profile replaces the whole value; fields are not merged with the
                    // previous profile.
                    flow.value = it
                }
            }
        }.invokeOnCompletion {

            // Falls back to "" when the profile has no number. The handler also runs after a
            // failure, when the profile may not have been replaced.
            msisdn = userProfileFlow?.value?.msisdn ?: ""
            handleNavigation()
            refreshIndicatorType()
            clearSessionState()
        }
    }

    /**
     * Follows the same sequence as loadUserProfile, but the stored value goes into loadingFlow and
     * completion only copies the number. That number comes from userProfileFlow, which this method
     * does not write, so it reflects the last profile stored by other code.
     */
    fun loadLoadingState() {
        CoroutineScope(Dispatchers.Main).launch {
            loadAccounts()
            loadingFlow.let {
                imeHelper.read().let {
                    loadingFlow.value = it
                }
            }
        }.invokeOnCompletion {

            msisdn = userProfileFlow?.value?.msisdn ?: ""
        }
    }

    /**
     * Hands the selected account's number to the payments use case and opens the payment route,
     * only when that account has a number.
     */
    fun navigateToPayment() {
        // A missing details value and a missing number both become "", which skips both the
        // request and the navigation.
        val accountMsisdn = userDetailsFlow.value?.msisdn ?: ""
        if (accountMsisdn.isNotEmpty()) {
            // Only the number is filled in; the other two request fields are left empty.
            val request = PaymentRequest(userDetailsFlow.value?.msisdn ?: "", "", "")
            // The request is stored before navigating, so it is in place by the time the route is
            // opened.
            getPaymentsUseCase().setPaymentRequest(request)
            rootNavHost().invoke(
                HomeGraph.PaymentRoute.route.getRouteForNavigation(),
                launchSingleTop = true,
                restoreState = true,
            )
        }
    }

    /**
     * Written by updateDialogState and starts false.
     */
    private var dialogState = MutableStateFlow(false)

    private val routeFlow = MutableStateFlow("")

    private val imageFlow = MutableStateFlow("")

    var optionList: List<String> = emptyList()

        MutableStateFlow<List<SummaryItem>>(emptyList())

    private val cnicFlow = MutableStateFlow<String>("")

    private val cnic: StateFlow<String> = cnicFlow.asStateFlow()

    var itemList = mutableStateListOf<ItemModel>()

    private var callbackFlow = MutableStateFlow<List<String>>(emptyList())

    /**
     * Sets refreshFlow to true when the given number appears in the favourites and to false
     * otherwise. find stops at the first matching entry.
     */
    fun setMsisdnFavourite(msisdn: String) {

        val selectedMsisdn = favouriteListFlow.asStateFlow().value?.find { it.msisdn == msisdn }
        refreshFlow.update { selectedMsisdn != null }
    }

    // Cached favourites are shown directly; otherwise they are fetched from the network.
    suspend fun getFavouriteList() {
        // A null cache is treated as empty, which sends the call down the network path.
        val favourites = favouriteRepository.getCachedFavourites() ?: emptyList()
        if (favourites.isNotEmpty()) {
            // Cached entries are shown and the method returns, so no network fetch happens while
            // the cache holds any entry.
            loadFavourites(favourites)
            return
        }
        // The fetch result is handed to lunchNetwork, with this view model as its target.
        favouriteRepository.fetchFavourites().lunchNetwork(this)
    }

    /**
     * A null list is mapped as empty. The mapping runs on the main dispatcher in a new scope, and
     * its callback replaces favouriteItems with the mapped items.
     */
    private fun loadFavourites(favoriteAccounts: List<ManageFavouriteListItemResponse>?) {
        CoroutineScope(Dispatchers.Main).launch {
            favouriteRepository.mapFavourites(favoriteAccounts ?: emptyList()) { items ->
                favouriteItems.update { items }
            }
        }
    }

    // Sample details of a subscribed offer.
    private fun loadOfferSubscribedList() {
        // The five rows are fixed, so every call writes the same content; one row also carries a
        // drawable resource for its logo.
        _offerSubscribedList.value = listOf(
            SummaryItem("Transaction ID", "TRXID376947689"),
            SummaryItem("Bundle Name", "Weekly Best Offer"),
            SummaryItem("Number", "030000000000"),
            SummaryItem("Payment Mode", "*** *** **** 7298", R.drawable.visa_blue_yellow_logo),
            SummaryItem("Date", "June 10, 2023")
        )
    }

    // Sample digital wallet cards.
    fun getMyPaymentDigitalWalletList(): List<PaymentCardItem> {
        // Four fixed cards alternating two logos. The first sets status "1", the second and fourth
        // set type to 2 and status to "0", and the third keeps the constructor defaults for both.
        return listOf(
            PaymentCardItem(
                logo = R.drawable.jazzcash_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "1"
            ),
            PaymentCardItem(
                logo = R.drawable.easypaisa_logo_for_card,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            ),
            PaymentCardItem(
                logo = R.drawable.jazzcash_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25"
            ),
            PaymentCardItem(
                logo = R.drawable.easypaisa_logo_for_card,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            )
        )
    }

    // Sample bank cards.
    fun getMyPaymentBankList(): List<PaymentCardItem> {
        // Same layout as the digital wallet list, with two bank logos: status "1" on the first
        // card, type 2 and status "0" on the second and fourth, and defaults on the third.
        return listOf(
            PaymentCardItem(
                logo = R.drawable.hbl_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "1"
            ),
            PaymentCardItem(
                logo = R.drawable.bank_alfalah_color_logo,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            ),
            PaymentCardItem(
                logo = R.drawable.hbl_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25"
            ),
            PaymentCardItem(
                logo = R.drawable.bank_alfalah_color_logo,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            )
        )
    }

    /**
     * Runs on the IO dispatcher in its own scope. The request carries the secondary number, and
     * lunchNetwork receives the result with this view model as target.
     */
    fun getSchedulePaymentsList() {
        CoroutineScope(Dispatchers.IO).launch {
            schedulePaymentsUseCase(SchedulePaymentsRequest(getSecondaryMsisdn()))
                .lunchNetwork(this@DashboardPaymentViewModel)
        }
    }

    /**
     * The default means a call with no argument sets the flag to false.
     */
    fun updateDialogState(show: Boolean = false) {
        dialogState.update { show }
    }

    /**
     * Passing null explicitly throws a NullPointerException through !!; calling with no argument
     * clears the message to "".
     */
    fun updateMessageFlow(message: String? = "") {
        messageFlow.update { message!! }
    }

    /**
     * Same rule as updateMessageFlow: null throws, and no argument clears the route to "".
     */
    fun updateRouteFlow(route: String? = "") {
        routeFlow.update { route!! }
    }

    /**
     * Starts as a no-op, so calling it before assignment has no effect.
     */
    private var booleanListener: (Boolean) -> Unit = {}

    private var secondaryBooleanListener: (Boolean) -> Unit = {}

    private val _selectedStartDate: MutableStateFlow<String> = MutableStateFlow("")

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _userList: MutableStateFlow<List<MsisdnItem>> = MutableStateFlow(emptyList())

    private val _paymentPlanError: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read-only view of the payment plan error flag.
     */
    private val paymentPlanErrorFlow: StateFlow<Boolean> = _paymentPlanError.asStateFlow()

    private val lazyOptions: Lazy<*>

    private val _userProfileDetails: MutableStateFlow<UserProfileDetails> = MutableStateFlow(UserProfileDetails())

    private val _selectedEndDate: MutableStateFlow<String> = MutableStateFlow("")

    private val selectedEndDateFlow: StateFlow<String> = _selectedEndDate.asStateFlow()

    private val _selectedDateOption: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var dateOptionsFlow: MutableStateFlow<List<String>>

    private var _selectedPaymentType: MutableStateFlow<String> = MutableStateFlow("")

    private val screenState: StateFlow<ScreenState>

    private val _favouriteList: MutableStateFlow<List<ManageFavouriteListItemResponse>> = MutableStateFlow(emptyList())

    /**
     * An expression body returning Unit; a null value throws a NullPointerException through !!.
     */
    fun updateRepetitionFlow(value: String?) = selectedRepetitionFlow.update { value!! }

    /**
     * Shows a snackbar with the given text, passing the app theme object as the background colour
     * argument.
     */
    fun showSnackBar(msg: String) {
        work.space.superapp.presentation.widgets.showSnackBar(
            msg = msg,
            bgColor = BridavexTheme
        )
    }

    /**
     * On the main dispatcher, keeps only the entries from the dashboard use case whose status is
     * "0" and whose carrier matches one fixed value. It then points both selection indexes at the
     * entry whose number equals the secondary number, ignoring case. For example, filtered entries
     * A, B, C with B matching set both indexes to 1. With no match the indexes keep their previous
     * values; with several matches the last one wins.
     */
    private fun loadUserMsisdnList() {
        CoroutineScope(Dispatchers.Main).launch {
                _msisdnList.value =
                    dashboardUseCase.invoke().filter {
                        it.status == "0" && it.carrier == "bridavex"
                    }
            _msisdnList.value.forEachIndexed { i, it ->
                if (it.msisdn.equals(getSecondaryMsisdn(), true)) {
                    selectedUserIndex.value = i
                    _selectedIndex.value = i
                }
            }

        }
    }

    /**
     * The item at index gets the opposite of the isSelected argument, not of its own current flag,
     * so passing true stores false. toMutableList copies the list but not its items, so the change
     * also lands on the objects in the current list. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun toggleUserSelected(index: Int, isSelected: Boolean) {
        val updatedList =_userList.value.toMutableList().apply {

            this[index].isSelected = !isSelected



        }
        // An empty list is emitted first so the updated list arrives as a new value
        _userList.value = emptyList()
        // The new list is posted from a coroutine on the main dispatcher, so it is set after the
        // empty list written just above.
        CoroutineScope(Dispatchers.Main).launch {
            _userList.value = updatedList
        }
    }

    /**
     * Pops the top destination off navController's back stack.
     */
    fun navigateBack() {
        navController.popBackStack()
    }

    /**
     * Writes the explicit emptiness flow that the first init block made the source of
     * isScheduledPaymentListEmpty.
     */
    fun updateIsSchedulePaymentListEmptyStatus(status: Boolean) {
        isScheduledPaymentListEmptyFlow.update { status
        }
    }

        get() = listOf(
            SelectableOption(
                title = translations.getString("COMMON_SCREEN_lbl_credit_card"),
                imageIcon = R.drawable.creditcard_active,
                imageIconUnSelected = R.drawable.credit_card_inactive,
                value = "CreditCard"
            ),
            SelectableOption(
                title = translations.getString("COMMON_SCREEN_lbl_digital_wallet"),
                imageIconUnSelected = R.drawable.digital_wallet_inactive,
                value = "DigitalWallet"
            ),
            SelectableOption(
                title = translations.getString("COMMON_SCREEN_lbl_bank_account"),
                imageIcon = R.drawable.bank_account_active,
                imageIconUnSelected = R.drawable.bank_account_inactive,
                value = "BankAccount"
            )
        )

    /**
     * Builds the three schedule types (recharge, bundle and bill), each with a selected and an
     * unselected icon. Titles are looked up on every call, so the list reflects the current
     * translations.
     */
    fun getScheduleTypeList() = listOf(
        SelectableOption(
            title = translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge"),
            imageIcon = R.drawable.payment_recharge,
            imageIconUnSelected = R.drawable.recharge_unselected,
            value = "recharge"
        ),
        SelectableOption(
            title = translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle"),
            imageIcon = R.drawable.bundle_selected,
            imageIconUnSelected = R.drawable.bundle,
            value = "bundle"
        ),
        SelectableOption(
            title = translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"),
            imageIcon = R.drawable.bill_selected,
            imageIconUnSelected = R.drawable.bill,
            value = "bill"
        )
    )

    /**
     * Opens the payments route, passing launchSingleTop and restoreState as true.
     */
    fun navigateToPayments() {
       navController(
           HomeGraph.Payments.route.routeForNavigation,
           launchSingleTop = true,
           restoreState = true
       )
    }

    /**
     * Passes the same single-top and restore-state flags as navigateToPayments, for the topic
     * route.
     */
    fun navigateToTopicScreen(){
        navController(HomeGraph.Topic.route.routeForNavigation,
            launchSingleTop = true,
            restoreState = true)
    }

    /**
     * Opens the schedule payment route with the navigator's default options.
     */
    fun moveToSchedulePaymentsScreen() {
        navController(
            HomeGraph.SchedulePayment.route.getRouteForNavigation()
        )
    }

    fun moveToCreateIxroRixAccountScreen() {
        navController(
            HomeGraph.CreateIxrorixRoute.route.getRouteForNavigation()
        )
    }

    fun navigateToPaymentOptions() {
        navController(
            HomeGraph.PaymentOptions.route.routeForNavigation
        )
    }

    fun navigateToCarouselScreen() {
        navController(
            HomeGraph.Carousel.route.routeForNavigation
        )
    }

    /**
     * Passes two further positional arguments, "root_graph" and false, to the navigator along with
     * the route.
     */
    fun navigateToRootGraph(){
        navController(
            HomeGraph.RootGraph.route.routeForNavigation,
            "root_graph",
            false
        )
    }

    /**
     * value is an epoch-millisecond time stored as its decimal string, so 1000 becomes "1000".
     * shouldUpdateStartDate decides whether the start date or the end date receives it.
     */
    fun onDateSelected(value: Long) {
        if (shouldUpdateStartDate) updateStartDate(value.toString())
        else updateEndDate(value.toString())
    }

    /**
     * Keeps the whole entity for later use and publishes its name, or "" when the name is null.
     */
    fun updateSelectedPackage(model: OfferInnerItemEntity) {
        ixsaVexItemEntity = model
        selectedPackageNameFlow.update { model.name ?: "" }
    }

    /**
     * Also passes the notifications screen name, used for screen-view tracking.
     */
    fun navigateToNotifications() {
        navController(
            HomeGraph.NotificationScreenRoute.route.getRouteForNavigation(),
            launchSingleTop = true,
            restoreState = true,
            screenName = AppEventValues.ScreenViewedEvents.Notifications_Screen
        )
    }

    /**
     * Collects on the IO dispatcher in its own scope. onStart marks loading before the first
     * upstream value, and LoadingCollector forwards each later loading change through isLoading.
     */
    fun loadPaymentData() {
        CoroutineScope(Dispatchers.IO).launch {
            val digitalWalletSavedCard = paymentUseCase.digitalWalletSavedCard()
            digitalWalletSavedCard.onStart {
                isLoading(true, this@DashboardPaymentViewModel)
            }.collect(
                LoadingCollector(
                    loading = {
                        isLoading(it, this@DashboardPaymentViewModel)
                    },
                    onSuccess = {

                    },
                    onError = {

                    }
                )

            )
        }
    }

    private val _inputValue: MutableStateFlow<String> = MutableStateFlow("")

    private var _selectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    private val lazyDelegate: Lazy<*>

    private val _currentPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    private val _dashboardRetryClick: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _onSendFeedbackIconClick: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var _textList: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    private var _textFieldSize: MutableStateFlow<TextFieldSize> = MutableStateFlow(TextFieldSize.Unspecified)

    private val _selectedDate: MutableStateFlow<String> = MutableStateFlow("")

    private var _pageIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * onStart signals the start before the first saved-cards value arrives. Every emitted value
     * goes to lunchNetworkCollector together with isNeedToCloseDetailScreen.
     */
    fun getSavedCards(isNeedToCloseDetailScreen: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            paymentUseCase.getSavedCardsList().onStart {
                lunchNetworkStart(true)
            }.collect {
                lunchNetworkCollector(true, it, isNeedToCloseDetailScreen = isNeedToCloseDetailScreen)
            }
        }
    }

    fun loadSelectedDate() {
        // toInt runs on the calling thread before the coroutine starts, so an empty or non-numeric
        // value throws NumberFormatException and no request is made.
        val index: Int = _selectedDate.value.toInt()
        CoroutineScope(Dispatchers.IO).launch {
            // The request carries the current date range, the date string for the parsed index and
            // today's date.
            val requestModel = GetTransactionOnDateModel(
                dateRangeValue(),
                getDateString(index),
                currentDate(),
            )
            paymentUseCase.getTransactionsForDate(requestModel).onStart {
                dateIndexStart(true)
            }.collect {
                dateIndexCollector(true, it)
            }
        }
    }

    /**
     * retryRequired reaches the collector as false, because nothing in this method changes it.
     * Mask and token come from routeIndexFlow() and become "" when absent.
     */
    fun loadCardDetails(mobileNumber: String = "", cardType: String = "") {
        var retryRequired = false
        CoroutineScope(Dispatchers.IO).launch {
            val maskValue = routeIndexFlow().value?.mask ?: ""
            val tokenValue = routeIndexFlow().value?.token ?: ""
            paymentUseCase.getCardDetails(CardDetailsRequest(mobileNumber, cardType, maskValue, "jazzcash", tokenValue)).onStart {
                cardDetailsStart(true)
            }
                .collect {
                    cardDetailsCollector(true, it, retryRequired)
                }
        }
    }

    /**
     * Splits dateRangeFlow at the first "-", so "D1 - D2" gives start "D1" and end "D2". Without a
     * "-", substringBefore and substringAfter both return the whole text, so start and end are the
     * same. Both dates are read with dd/MM/yyyy and sent as yyyy-MM-dd.
     */
    fun loadTransactionHistory() {
        // Parse start and end dates
        val startStr = dateRangeFlow.value.substringBefore("-").trim().toString()
        val endStr = dateRangeFlow.value.substringAfter("-").trim().toString()

        val startMillis = parseDateToMillis(startStr.ifEmpty { "" }, "dd/MM/yyyy")
        // An empty end string reaches parseDateToMillis as null, while an empty start string is
        // passed as "".
        val endMillis = parseDateToMillis(endStr.ifEmpty { null }, "dd/MM/yyyy")

        CoroutineScope(Dispatchers.IO).launch {
            paymentUseCase.getTransactionHistory(
                TransactionHistoryModel(
                    pageNumber = startDateFlow().value,
                    msisdn = endDateFlow().value,
                    transactionType = dateRangeValue(),
                    cardType = transactionTypeFlow().value,
                    fromDate = formatDayFromMillis(startMillis, "yyyy-MM-dd"),
                    toDate = formatDayFromMillis(endMillis, "yyyy-MM-dd"),
                ),

            ).onStart { historyStart(true) }.collect { historyCollector(true, it) }
        }
    }

    private var booleanCallback: ((Boolean) -> Unit)? =

        null

    /**
     * Collects the saved digital wallet flow to completion inside launchCoroutine; emitted values
     * are not stored.
     */
    private fun onMessageChannelReady() {
        launchCoroutine({
            paymentUseCase.digitalWalletSavedCard()
                .onStart { }
                .collect { }
        })
    }

    private var availableOptions = MutableStateFlow<List<String>>(emptyList())

    private var savedCards: SnapshotStateList<SavedAccount> =

        mutableStateListOf<SavedAccount>()

    private val selectedType: MutableState<String> = mutableStateOf("")

    private val msisdnState: MutableState<String> = mutableStateOf("")

    private val nameFlow = MutableStateFlow("")

    private val errorShown: MutableState<Boolean> = mutableStateOf(false)

    private val accountTypeFlow = MutableStateFlow("")

    private val profileFlow = MutableStateFlow<UserProfileDetails?>(null)

    private val selectedAccount = MutableStateFlow<SavedAccount?>(null)

    private var dropdownItems = emptyList<String>()

    /**
     * Cleared by resetForm.
     */
    private var pendingNumber = ""

    private var paymentOptionsFlow = MutableStateFlow<PaymentOptions?>(null)

    /**
     * selectedNumberFlow starts at the dropdown prompt translation.
     */
    fun setSelectedNumber(input: String) {
        selectedNumberFlow.update { input }
    }

    fun setLoading(input: Boolean) {
        loadingFlow.update { input }
    }

    fun setLanguageCode(input: String) {
        languageCodeFlow.update { input }
    }

    /**
     * Passes the account's number, or "" when it is null, to onMsisdnChanged before storing the
     * account itself.
     */
    fun setSelectedAccount(input: SavedAccount) {
        onMsisdnChanged(input.msisdn.orEmpty())
        selectedAccount.update { input }
    }

    /**
     * resetForm runs after the route index changes and clears the error message. When the dropdown
     * has items, the prompt text is then set as the error message, so validateForm blocks until
     * that message is changed.
     */
    fun setRouteIndex(input: Int) {
        routeIndexFlow.value = input
        resetForm()
        if (dropdownItems.isNotEmpty()) setErrorMessage(getTranslations().getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown"))
    }

    fun setProfile(input: UserProfileDetails) {
        profileFlow.value = input
    }

    fun setName(input: String) {
        nameFlow.value = input
    }

    fun updateCnicValue(input: String) {
        cnicFlow.value = input
    }

    fun setErrorMessage(input: String) {
        errorMessageFlow.value = input
    }

    fun setMsisdn(input: String) {
        msisdnState.value = input
    }

    fun setSelectedType(input: String) {
        selectedType.value = input
    }

    fun setCnicEmpty(input: Boolean) {
        cnicEmpty.value = input
    }

    fun updateCnicInputErrorValue(input: Boolean) {
        cnicInputError.value = input
    }

    /**
     * Returns the name, CNIC, error flags and pending number to their empty states; the route
     * index and the selected account are left as they are.
     */
    fun resetForm() {
        setName("")
        setCnicEmpty(false)
        updateCnicValue("")
        updateCnicInputErrorValue(false)
        setErrorMessage("")
        pendingNumber = ""
        errorShown.value = false
    }

    // Flags a blank name or an unselected dropdown; proceeds only when both are filled in.
    fun validateForm(context: Context) {
        // Example: with a name of "  " the empty flag becomes true and nothing proceeds. With a
        // name "A" but the error message still equal to the dropdown prompt, errorShown becomes
        // true and nothing proceeds. With a name and any other message, proceedToPayment runs.
        // Both flags are written on every call, so a passing call also clears earlier flags.
        cnicEmpty.value = nameFlow.value.isBlank()
        // True only when the stored error message is exactly the current prompt translation.
        errorShown.value = errorMessageFlow.value == getTranslations().getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown")
        if (!cnicEmpty.value && !errorShown.value) {
            proceedToPayment(context)
        }
    }

    /**
     * Builds and sends the payment request on the IO dispatcher, and collects its flow without
     * storing the values. A type of "0" sends "1"; any other value, including the default "",
     * sends "0". The provider mask becomes "" when absent.
     */
    fun submitPayment(amount: String = "", title: String = "", paymentType: String = "") {
        CoroutineScope(Dispatchers.IO).launch {
            // The request carries the opposite payment type flag.
            val paymentTypeInt = if (paymentType == "0") "1" else "0"
            val logoProvider = providerFlow().value?.mask ?: ""

            val paymentRequest = PaymentRequest(
                amount,
                paymentTypeInt,
                "jazzcash",
                logoProvider
            )
            paymentUseCase.getPostUrl(paymentRequest)
                .onStart { }
                .collect { }
        }
    }

    // Only credit cards are removed from the relevant card list.
    private fun deleteCardFromRelevantCardList() {
        // getSelectType returns the four known types unchanged and "" otherwise, so an unknown
        // selection matches no branch and nothing is removed.
        when (getSelectType()) {
            "ScratchCard" -> {}
            "DigitalWallet" -> {}
            "BankAccount" -> {}
            "CreditCard" -> relevantCards.update { list ->
                val copy = ArrayList(list)
                // The index check leaves the list untouched for -1 or for an index past the end.
                // In that case the copy equals the current list, and StateFlow emits nothing.
                if (selectedCardIndex in copy.indices) {
                    copy.removeAt(selectedCardIndex)
                }
                copy
            }
        }
    }

    /**
     * Maps the selected type to the request's card type: "ScratchCard" gives "scratchCard",
     * "DigitalWallet" gives "digitalwallet", "BankAccount" gives "bankaccount", "CreditCard" gives
     * "debit", and anything else gives "".
     */
    fun getCardType(): String = when (selectedType.value) {


        "ScratchCard" -> "scratchCard"


        "DigitalWallet" -> "digitalwallet"


        "BankAccount" -> "bankaccount"

        "CreditCard" -> "debit"
        else -> ""

    }

    /**
     * Returns the four known types unchanged and "" for anything else, including an empty
     * selection.
     */
    fun getSelectType(): String = when (selectedType.value) {


        "ScratchCard" -> "ScratchCard"


        "DigitalWallet" -> "DigitalWallet"


        "BankAccount" -> "BankAccount"

        "CreditCard" -> "CreditCard"
        else -> ""

    }

    /**
     * Initialized while the view model is built, after the init blocks above; it reads the
     * dropdown prompt from translations.
     */
    private val selectedNumberFlow = MutableStateFlow(getTranslations().getString("SHOP_CONNECTION_SCREEN_lbl_select_dropdown"))

    private lateinit var selectedIndex: MutableStateFlow<Int>

    /**
     * submitOtp checks the length of this value.
     */
    private val otpInput: MutableState<String> = mutableStateOf("")

    /**
     * Set to true by handleResult when a verification code is not "200".
     */
    private var errorMsgVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private lateinit var scratchCardItems: List<ScratchCardListItem>

            MutableStateFlow<List<AccountTypeListItem>>

    private lateinit var statusFlow: MutableStateFlow<String>

    private lateinit var dateText: StateFlow<String>

    /**
     * handleResult sets it to false 1.5 seconds after a non-"200" code.
     */
    private var pendingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Runs the authentication flow inside runSuspend; before the first result, onStart starts the
     * OTP loader and disables the OTP button. OtpRequired stores the screen data that submitOtp
     * reads and shows the OTP view and timer. After 500 ms it enables the date options and toasts
     * the server description. ErrorResponse hides the OTP view and toasts the description. Timer
     * keeps the latest value, Dismiss turns the date options off, and ResponseAmount is ignored.
     */
    fun observeAuth(context: Context) {
        runSuspend {
            var handled = false
            var previousAmount: String? = null

            // The password field carries the profile number, or "" when the profile or its number
            // is missing.
            authenticateUseCase.execute(
                AuthenticationInput(
                    userName = "ixrorix",
                    password = userProfileFlow.value?.msisdn.orEmpty()
                )
            ).onStart {
                otpLoading.value = true
                otpButtonEnabled.value = false
            }.collect { result ->
                when (result) {

                    is AuthenticationOutput.OtpRequired -> {
                        otpScreenTransferData = result.otPScreenTransferData
                        otpVisible.value = true
                        timerRunning.value = true

                        // The delay suspends the collector, so any later result waits until it
                        // ends.
                        delay(500)

                        dateOptionsEnabled.value = true
                        showToast(
                            context,
                            result.otPScreenTransferData?.description.orEmpty()
                        )
                    }

                    is AuthenticationOutput.ErrorResponse -> {
                        otpVisible.value = false
                        // A null description shows an empty toast text.
                        showToast(context, result.codeDescription.description ?: "")
                    }

                    is AuthenticationOutput.Timer -> previousAmount = result.value

                    is AuthenticationOutput.Dismiss -> {
                        constantDateOption.value = false
                        dateOptionsEnabled.value = false
                    }

                    is AuthenticationOutput.ResponseAmount -> Unit
                }

                // handled becomes true after the first result and stays true.
                if (!handled) handled = true
            }
        }
    }

    /**
     * Validates on the calling thread, then verifies on the IO dispatcher. ErrorResponse hides the
     * OTP view and stops its loader, ResponseAmount hides the view and hands the code to
     * handleResult, and Dismiss turns the date options off. Example: with otpLength "6", "12345"
     * fails and "123456" passes; with otpLength absent or non-numeric, any input of four or more
     * characters passes.
     */
    fun submitOtp() {
        // Writes a fixed log entry with a fixed tag on each call.
        logE("Upaisa786111", "___000")
        var handled = false

        // The entered OTP must reach the expected length, 4 digits unless the OTP screen data says otherwise
        if (otpInput.value.isNotEmpty() &&
            otpInput.value.length >= (otpScreenTransferData?.otpLength?.toIntOrNull() ?: 4)
        ) {
            // Any earlier length error is hidden before the request starts.
            Tools.showOtpError.value = false

            CoroutineScope(Dispatchers.IO).launch {
                // The request carries the profile number or "", the CNIC state and the session
                // token, with the last field null.
                authenticateUseCase.verifyOtp(
                    OtpVerificationInput(
                        userProfileFlow.value?.msisdn.orEmpty(),
                        cnicState.value,
                        sessionToken,
                        null
                    )
                ).onStart {
                    // Starts the loader and disables the button before the first result arrives.
                    otpLoading.value = true
                    otpButtonEnabled.value = false
                }.collect { result ->
                    when (result) {
                        is AuthenticationOutput.ErrorResponse -> {
                            otpVisible.value = false
                            otpLoading.value = false
                        }

                        is AuthenticationOutput.ResponseAmount -> {
                            otpVisible.value = false
                            handleResult(result.codeDescription)
                        }

                        is AuthenticationOutput.Dismiss -> {
                            dateOptionsEnabled.value = false
                        }

                        is AuthenticationOutput.Timer -> {
                        }

                        else -> Unit
                    }

                    if (!handled) handled = true
                }
            }
        } else {
            // Empty input, or input shorter than required, only shows the OTP error; no request is
            // sent.
            Tools.showOtpError.value = true
        }
    }

    /**
     * errorMsgVisible, errorMessage and pendingFlow start with default values and are updated
     * when a non-"200" result arrives.
     */
    private fun handleResult(result: CodeDescription) {
        // The comparison ignores case, and "200" leaves every flag untouched. For code "500" with
        // description "Failed", errorMsgVisible becomes true and errorMessage becomes "Failed";
        // 1.5 seconds later, pendingFlow becomes false.
        if (!result.code.equals("200", true)) {

            errorMsgVisible.update { true }
            errorMessage.update { result.description.orEmpty() }

            // runSuspend runs the delay in a coroutine, so handleResult returns without waiting
            // for it.
            runSuspend {
                delay(1500)
                pendingFlow.update { false }
            }
        }
    }

    private val _phoneFlow = MutableStateFlow<String>("")

    private val _cardIndexFlow = MutableStateFlow<Int>(-1)

    private val _routeIndexFlow = MutableStateFlow<Int>(-1)

    private val _isBusy = MutableStateFlow<Boolean>(false)

    private val _views = MutableStateFlow<List<Views>>(emptyList())

    private var _areaNames = MutableStateFlow<List<String>>(emptyList())

    private val _nameFlow = MutableStateFlow<String>("")

    /**
     * Starts with no text fields and empty texts.
     */
    private var _sizeFlow = MutableStateFlow<TextFieldSize>(
        TextFieldSize(
            textFields = emptyList(), actionText = "",
            message = "", info = ""
        )
    )

    private val _profileDetails = MutableStateFlow<UserProfileDetails?>(null)

    /**
     * Cleared by onPostMessage and filled by the SMS listener that onPostMessage registers.
     */
    private val otpState: MutableState<String> = mutableStateOf("")

    private val _isSending= MutableStateFlow(false)

    private val _isOtpRequested= MutableStateFlow(false)

    /**
     * Logs a resend event, then requests an OTP inside runSafely for the profile number, or ""
     * when it is missing. onStart emits Loading, so Loading is always the first result collected.
     * Each UI change is posted to the main dispatcher through viewModelScope. Loading shows the
     * view with the loader, Error stops the loader and shows the error as a long toast, and
     * Success runs onPostMessage and then stops the loader.
     */
    fun requestOtp(context: Context)
    {
        runSafely{
            logEvent("ixrorix_resend")
            val auc = authenticateUseCase
            val msisdn = profileState.value?.msisdn?:""
            auc.requestOtp(

                OtpRequestPayload(
                    "ixrorix_resend",
                    msisdn
                )
            ).onStart { emit(ApiResult.Loading) }
                .collect {
                    when (it) {
                        is ApiResult.Error -> {

                            // Toast and the callbacks run on the main thread, because
                            // Toast.makeText needs a thread with a Looper and the flow may be
                            // collected on another thread.
                            viewModelScope.launch(Dispatchers.Main){
                                onVisibilityChanged(true)
                                onLoadingChanged(false)
                                Toast.makeText(
                                    context,
                                    it.error.toString(),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }

                        is ApiResult.Loading -> {

                            viewModelScope.launch(Dispatchers.Main) {
                                onVisibilityChanged(true)
                                onLoadingChanged(true)
                            }
                        }


                        is ApiResult.Success -> {
                            // Runs on the collecting thread, before the main-thread update below
                            // is posted.
                            onPostMessage()
                            viewModelScope.launch(Dispatchers.Main) {
                                onLoadingChanged(false)
                                onVisibilityChanged(true)
                            }


                        }
                    }
                }
        }
    }

    /**
     * Collects payment methods on the IO dispatcher; an error only writes a log line with the
     * error text.
     */
    fun loadPaymentMethods()
    {
        CoroutineScope(Dispatchers.IO).launch {
            paymentsUseCase.getPaymentMethods().onStart { emit(ApiResult.Loading) }
                .collect {
                    when (it) {
                        is ApiResult.Error -> {
                            Log.e("asd", "${it.error}")
                        }
                        is ApiResult.Loading -> {
                        }
                        is ApiResult.Success -> {

                        }
                    }
                }
        }
    }

    /**
     * Both callbacks default to doing nothing until they are assigned, so requestOtp results
     * received before then have no UI effect.
     */
    private var onLoadingChanged: (Boolean) -> Unit = {}

    private var onVisibilityChanged: (Boolean) -> Unit = {}

    /**
     * Sends the profile number, or "" when it is missing, together with the name, the current date
     * label and the selected id. The flow is collected on the IO dispatcher, and its results are
     * not stored here.
     */
    fun fetchProfile() {
        var isRoutePall=false
        CoroutineScope(Dispatchers.IO).launch {
            paymentsUseCase.fetchPaymentDetails(
                PaymentDetailOptions(
                    _profileDetails.value?.msisdn ?: "",
                    _nameFlow.value,
                    currentDateLabel(),
                    selectedId()
                )
            ).onStart { emit(ApiResult.Loading) }
                .collect{
                    when (it){
                        is ApiResult.Error ->{
                        }
                        is ApiResult.Loading ->{
                        }
                        is ApiResult.Success ->{
                       }
                    }
                }
        }
    }

    /**
     * mapNotNull drops entries without a name and keeps the order, so names a, null, b give a and
     * b; an empty list gives an empty list.
     */
    private fun extractAreaNames(areas: List<Area>): List<String> {
        return areas.mapNotNull { it.areaName }
    }

    // Clears the OTP field, listens for the SMS code and marks the OTP as sent.
    private fun onPostMessage(){

        // Cleared first, so a code from an earlier request is not shown while the new one is
        // awaited.
        otpState.value = ""
        extraCallbackWithResult()
        // Marks the OTP as sent and clears the requested flag.
        _isSending.update { true }
        _isOtpRequested.update { false }
    }

    // Fills the OTP field from an incoming SMS.
    private fun extraCallbackWithResult() {

        // Registers the listener through Tools; received text is written to otpState exactly as it
        // arrives.
        Tools.setOtpReceiveAndroid(object : SmsReceiver.OtpListener {
            override fun onOtpReceived(sms: String) {
                (otpState).value = sms
                // A received code hides any earlier OTP error.
                Tools.showOtpError.value = false
            }

            // A timeout only writes a log entry; the OTP field and flags stay as they are.
            override fun onOTPTimeOut() {
                logE("tiemOut", "azzz.OTPTimeOut" )
            }

        })
    }

    /**
     * saveDigitalWallet is called on the calling thread with a fixed transfer request: mostly
     * empty strings and nulls, plus the "addNewCard" value and a final true. Only after that is
     * loadSecondaryTask launched on the main dispatcher in a new scope.
     */
    fun addCard()
    {
        paymentsUseCase.saveDigitalWallet(
            DigitalWalletTransfer(
                "jazzcash", "", "", "", "0",
                "", "", "", "", "", "", "", "", "", "", "", "",
                "addNewCard", "", "", "",
                null, null, null, "", null,
                true
            )
        )
        CoroutineScope(Dispatchers.Main).launch {
            loadSecondaryTask.invoke()
        }
    }
}
