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

/**
 * Holds dashboard payment state as StateFlows and Compose State, with dependencies pulled lazily
 * from Koin. Views ending in a plain name expose the matching private flow as read-only.
 */
class DashboardPaymentViewModel : ViewModel() {

    //region Sheet Callbacks
    // Each callback receives whether its sheet should be shown.
    private var showBottomSheet: ((Boolean) -> Unit)? = null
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
    private var otpScreenTransferData: OTPScreenTransferData? = null

    // Dependencies (Koin)
    private val moveRouteScreen = KoinJavaComponent.inject<MoveRouteScreen>(MoveRouteScreen::class.java)

    private val cardIndexFlow = MutableStateFlow(0)
    /**
     * Read-only view of cardIndexFlow, which starts at index 0.
     */
    private val cardIndex = cardIndexFlow.asStateFlow()

    /**
     * This is a var, so assigning a new MutableStateFlow leaves existing collectors on the old
     * instance.
     */
    private var selectedPackageNameFlow = MutableStateFlow("")

    /**
     * KoinJavaComponent.inject returns a Lazy, so the dependency is resolved from Koin on the
     * first read of value, not when the ViewModel is built. A missing definition fails at that
     * first read.
     */
    private val dashboardDependency = KoinJavaComponent.inject<DashboardPaymentDependency>(DashboardPaymentDependency::class.java)
    private val authenticateUseCase = KoinJavaComponent.inject<AuthenticateUseCase>(AuthenticateUseCase::class.java)

    private val errorHandler = KoinJavaComponent.inject<ErrorHandler>(ErrorHandler::class.java)

    private val selectedAccountFlow = MutableStateFlow<AccountItem?>(null)

    /**
     * Compose snapshot state, so composables that read its value recompose when it changes.
     */
    private var loaderVisibleState: MutableState<Boolean> = mutableStateOf(false)

    private val languageCodeFlow = MutableStateFlow("")
    /**
     * Empty until a language code is assigned to languageCodeFlow.
     */
    val languageCode = languageCodeFlow.asStateFlow()
    private val isFirstVisitFlow = MutableStateFlow(true)
    /**
     * True until isFirstVisitFlow is set to false, so the initial state counts as a first visit.
     */
    val isFirstVisit = isFirstVisitFlow.asStateFlow()

    //region Scheduled Payments
    val scheduledPaymentListFlow = MutableStateFlow<List<ScheduledPayment>>(emptyList())

    // Expose for observing in UI
    private val scheduledPaymentList = scheduledPaymentListFlow.asStateFlow()

    private var isSubmittingFlow = MutableStateFlow(false)
    /**
     * Read-only view of isSubmittingFlow, which starts as false.
     */
    private val isLoading = isSubmittingFlow.asStateFlow()
    //endregion

    private val videoPlayerLazy = KoinJavaComponent.inject<VideoPlayerRemoteDataSource>(VideoPlayerRemoteDataSource::class.java)

    // Card Flow
    private val cardNumberFlow = MutableStateFlow<String>("")
    private val cardNumber = cardNumberFlow.asStateFlow()

    private val offerTypeFlow = MutableStateFlow<String>("")
    private val offerType = offerTypeFlow.asStateFlow()

    private val selectedRepetitionFlow = MutableStateFlow("")
    private val selectedRepetition = selectedRepetitionFlow.asStateFlow()

    /**
     * This flow and offerTypeState both start at "Recurring" but are independent holders. Writing
     * one never updates the other.
     */
    private var _selectedOfferType = MutableStateFlow("Recurring")
    private val offerTypeState = mutableStateOf("Recurring")
    val offerTypeDisplay: State<String> = offerTypeState

    private var selectedDateRange = "09/2024 - 01/2025"
    private var selectedYear = "2024"

    //region Validation and Input Fields
    private val isFormValidFlow = MutableStateFlow(false)
    private val isFormValid = isFormValidFlow.asStateFlow()

    private val selectedDateFlow = MutableStateFlow<String>("")
    private val selectedDate = selectedDateFlow.asStateFlow()
    //endregion

    //region Submit Button State
    private val isSubmitEnabledFlow = MutableStateFlow(false)
    /**
     * Read-only view of isSubmitEnabledFlow; only this ViewModel can change the value.
     */
    val isVisible = isSubmitEnabledFlow.asStateFlow()
    //endregion

    private val isSending = MutableStateFlow(false)
    /**
     * Read-only view of isSending, false until this ViewModel sets it.
     */
    val offerIndexFlow: StateFlow<Boolean> = isSending.asStateFlow()

    //region Date Selection States
    private var scheduleDateTypeFlow = MutableStateFlow(ScheduleDateType.LATER)
    private var selectedCardIndexFlow: MutableStateFlow<Int> =
        MutableStateFlow(0)

    private var scheduleOptions: List<ScheduleOption> = emptyList()
    //endregion

    //region Payment Cards
    var cardTitles: List<String> = emptyList()
    var selectedCardLabel = ""
    /**
     * These are plain properties rather than snapshot state, so Compose does not recompose when
     * they change. They are also separate from selectedCardIndexFlow.
     */
    var selectedCardIndex: Int = 0
    //endregion

    //region Schedule Payment UI State
    var dateLabelState: MutableState<String> = mutableStateOf("")

    /**
     * derivedStateOf tracks only the MutableState object it read. A new value in that object
     * triggers recomputation, but assigning a new MutableState to dateLabelState does not. An
     * empty label gives "Indefinite Schedule" and any other label gives "Until Date".
     */
    private val scheduleTypeState: State<String> = derivedStateOf {
        if (dateLabelState.value.isEmpty()) "Indefinite Schedule" else "Until Date"
    }
    //endregion

    //region Date Range Selection
    private var selectedScheduleTypeIndexFlow = MutableStateFlow<String>("Indefinite Schedule")
    /**
     * Starts at "Indefinite Schedule", the same text scheduleTypeState gives while dateLabelState
     * is still empty.
     */
    private val selectedScheduleTypeIndex = selectedScheduleTypeIndexFlow.asStateFlow()

    private var startDateFlow: MutableStateFlow<String> = MutableStateFlow<String>("")
    private var startDate = startDateFlow.asStateFlow()

    private var endDateFlow: MutableStateFlow<String> = MutableStateFlow<String>("")
    private var endDate = endDateFlow.asStateFlow()
    //endregion

    //region Services and Dependencies
    private val dateService = KoinJavaComponent.inject<DateService>(DateService::class.java)
    /**
     * Resolved lazily on the first read of value, like dateService above.
     */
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
    private val offerSubscribedList = _offerSubscribedList.asStateFlow()
    //endregion

    private val isExpandedFlow = MutableStateFlow(false)
    private val isExpanded = isExpandedFlow.asStateFlow()

    //region Scheduled Payment States
    private val isScheduledPaymentListEmptyFlow = MutableStateFlow(true)
    private val isScheduledPaymentListEmpty = isScheduledPaymentListEmptyFlow.asStateFlow()

    private var isCardSelectedFlow = MutableStateFlow(false)
    //endregion

    //region Refresh States
    private var refreshFlow = MutableStateFlow(false)
    //endregion

    //region Primary Status State
    private var isPrimaryStatus = mutableStateOf(false)
    //endregion

    //region Injected Dependencies
    private val paymentsUseCase by KoinJavaComponent.inject<PaymentsUseCase>(PaymentsUseCase::class.java)
    //endregion

    //region Payment Cards List
    internal var relevantCards = MutableStateFlow<ArrayList<SavedCreditCard>>(arrayListOf())
    /**
     * StateFlow drops a value equal to the current one. Changing the current ArrayList in place
     * and assigning it back to relevantCards therefore emits nothing. Collectors only see a new
     * list instance with different contents.
     */
    var savedCreditCardsList: StateFlow<ArrayList<SavedCreditCard>> =
        relevantCards.asStateFlow()
    //endregion

    //region Payment Repository
    private val paymentRepository = KoinJavaComponent.inject<PaymentRepository>(PaymentRepository::class.java)
    //endregion

    //region Category and Offer Management
    private val categorySortOrderItemEntity = MutableStateFlow<List<OfferListingItem>>(
        emptyList(),
    )
    private val uniqueCategoryData = categorySortOrderItemEntity.asStateFlow()
    //endregion

    //region Offers Listing
    private val offerListingFromAPiFlow =
        MutableStateFlow<List<OfferListingItem>>(arrayListOf())
    //endregion

    //region Index Management
    private var selectedIndexForOffers = MutableStateFlow(-1)
    /**
     * Resolved lazily like the other Koin lookups, on the first read of value.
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
    private val userProfile = savedProfileFlow.asStateFlow()
    //endregion

    //region Route Management
    private val routeIndexFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    private val routeIndex = routeIndexFlow.asStateFlow()
    //endregion

    //region Error Handling
    private val errorMessageFlow = MutableStateFlow<String>("")
    private val errorMessage = errorMessageFlow.asStateFlow()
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
     * Read-only view of isDateValidFlow, which starts as true, so a date counts as valid until
     * this ViewModel sets it otherwise.
     */
    private val hasErrorFlow = isDateValidFlow.asStateFlow()
    //endregion

    //region Loading State Management
    private val showLoadingState = mutableStateOf(false)
    //endregion

    //region CNIC Validation
    private val cnicInputError = MutableStateFlow(false)
    private val cnicInputErrorValue = cnicInputError.asStateFlow()
    //endregion

    //region Account Management
    private var accountList: SnapshotStateList<AccountItem> = mutableStateListOf()
    /**
     * This is the same SnapshotStateList viewed as a read-only List, so it sees in-place changes
     * to accountList. It was captured once at construction, so reassigning accountList leaves it
     * pointing at the old list.
     */
    private val accountItems: List<AccountItem> = accountList
    //endregion

    //region Categories Management
    private var categoriesFlow = MutableStateFlow<List<String>>(
        emptyList(),
    )

    /**
     * Public and mutable, so code outside this ViewModel can replace the category list directly.
     */
    var schedulePaymentsCategoriesList =
        MutableStateFlow<List<String>>(emptyList())
    //endregion

    //region Composable Size Management
    private var textFieldSizeFlow = MutableStateFlow(TextFieldSize.Unspecified)
    private val textFieldSize = textFieldSizeFlow.asStateFlow()
    //endregion

    //region Date Options
    private val dateOptionFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val selectedDateOptionFlow = MutableStateFlow("")
    private var dateRangeFlow = MutableStateFlow("September 2024 - December 2024")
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

    private var indicatorTypeFlow = MutableStateFlow(1)
    //endregion

    private var shouldUpdateStartDate = false
    private var isLoadingFlow = MutableStateFlow(false)
    private var isSaveEnabledFlow = MutableStateFlow(false)
    private var selectedCardFlow = MutableStateFlow("")
    private val favouriteListFlow = MutableStateFlow<List<ManageFavouriteListItemResponse>>(listOf())

    val dateOptions: List<String> = emptyList()

}
