package work.space.superapp.presentation.viewModels.dashbaord

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent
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

/**
 * Property initializers and the init blocks below run in source order. A property declared after
 * an init block is not yet set while that block runs.
 */
class DashboardPaymentViewModel : ViewModel() {

    private val cardIndexFlow = MutableStateFlow(0)
    val cardIndex = cardIndexFlow.asStateFlow()
    private var selectedPackageNameFlow = MutableStateFlow("")
    /**
     * Koin's inject returns a lazy delegate, so the lookup happens on first access, not at
     * construction.
     */
    private val translations: Translations by KoinJavaComponent.inject<Translations>(Translations::class.java)
    private val authenticateUseCase: AuthenticateUseCase by KoinJavaComponent.inject<AuthenticateUseCase>(AuthenticateUseCase::class.java)
    private val profileRepository: ProfileRepository by KoinJavaComponent.inject<ProfileRepository>(ProfileRepository::class.java)
    private val paymentSelectionFlow = MutableStateFlow<PaymentSelection?>(null)
    private var isProcessing: MutableState<Boolean> = mutableStateOf(false)
    private val titleFlow = MutableStateFlow("")
    val title: StateFlow<String> = titleFlow
    private val visibleFlow = MutableStateFlow(false)
    val isVisible: StateFlow<Boolean> = visibleFlow
    internal val scheduledPaymentListFlow = MutableStateFlow<List<ScheduledPayment>>(emptyList())
    val scheduledPaymentList = scheduledPaymentListFlow.asStateFlow()
    private var isLoadingFlow = MutableStateFlow(false)
    val isLoading = isLoadingFlow.asStateFlow()
    private val parentNavHost: ParentNavHost by KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)
    private val messageFlow = MutableStateFlow("")
    val message = messageFlow.asStateFlow()
    private val searchQueryFlow = MutableStateFlow("")
    val searchQuery = searchQueryFlow.asStateFlow()
    private val selectedRepetitionFlow = MutableStateFlow("Daily")
    val selectedRepetition = selectedRepetitionFlow.asStateFlow()
    private var _selectedOfferType = MutableStateFlow("Allinone")
    private val dateLabelState = mutableStateOf("")
    val dateLabel: State<String> = dateLabelState
    private var accountType: String = "ixrorix"
    private var selectedYear: String = ""
    private val isSuccessFlow = MutableStateFlow(false)
    val isSuccess = isSuccessFlow.asStateFlow()
    private val errorMessageFlow = MutableStateFlow("")
    val errorMessage = errorMessageFlow.asStateFlow()
    private val hasErrorFlow = MutableStateFlow(false)
    val hasError = hasErrorFlow.asStateFlow()
    private val isSendingFlow = MutableStateFlow(true)
    val isSending = isSendingFlow.asStateFlow()
    private var selectableDateFlow: MutableStateFlow<DateSelection?> = MutableStateFlow(null)
    private var selectedIndexFlow = MutableStateFlow(0)
    private var items: List<PaymentItem> = mutableListOf()
    private var selectedIds: List<String> = mutableListOf()
    private var selectedValue: String = ""
    /**
     * -1 is not a valid list index, so it cannot equal any card's position.
     */
    private var selectedCardIndex: Int = -1
    private var paymentMethodState: MutableState<String> = mutableStateOf("DigitalWallet")
    val paymentMethod: State<String> = paymentMethodState
    private var selectedScheduleTypeIndexFlow = MutableStateFlow("recharge")
    val selectedScheduleTypeIndex = selectedScheduleTypeIndexFlow.asStateFlow()
    private var startDateFlow = MutableStateFlow("")
    var startDate: StateFlow<String> = startDateFlow.asStateFlow()
    private var endDateFlow = MutableStateFlow("")
    var endDate: StateFlow<String> = endDateFlow.asStateFlow()
    private val walletRepository: WalletRepository by KoinJavaComponent.inject<WalletRepository>(WalletRepository::class.java)
    private val dashboardUseCase: DashboardUseCase by KoinJavaComponent.inject<DashboardUseCase>(DashboardUseCase::class.java)
    private val itemsFlow = MutableStateFlow<List<PackageItem>>(mutableListOf())
    private val _offerSubscribedList = MutableStateFlow<List<SubscribedOffer>>(emptyList())
    val offerSubscribedList: StateFlow<List<SubscribedOffer>> = _offerSubscribedList
    private val frameFlow = MutableStateFlow(false)
    val frame = frameFlow.asStateFlow()
    private val isScheduledPaymentListEmptyFlow = MutableStateFlow(false)

    /**
     * Several properties are assigned in init blocks instead of at their declarations. Moving an
     * assignment above its block, or reading a property before it is assigned, changes
     * construction order.
     */
    init {
        isScheduledPaymentListEmpty = isScheduledPaymentListEmptyFlow.asStateFlow()
        showConfirmationFlow = MutableStateFlow(false)
        showSuccessFlow = MutableStateFlow(false)
        isPrimaryStatus = mutableStateOf(false)
    }

    /**
     * The delegate object exists only once this line has run. Code that reads paymentsUseCase from
     * the init block above would hit an uninitialized delegate.
     */
    private val paymentsUseCase: PaymentUseCase by KoinJavaComponent.inject<PaymentUseCase>(PaymentUseCase::class.java)

    init {
        relevantCards = MutableStateFlow(mutableListOf())
        savedCreditCardsList = relevantCards.asStateFlow()
    }

    private val categoryRepository: CategoryRepository by KoinJavaComponent.inject<CategoryRepository>(CategoryRepository::class.java)

    init {
        categorySortOrderItemEntity = MutableStateFlow(null)
        uniqueCategoryData = categorySortOrderItemEntity.asStateFlow()
        offerListingFromAPiFlow = MutableStateFlow(emptyList())
        selectedIndexForOffers = MutableStateFlow(0)
    }

    /**
     * This is a second delegate of the same type as parentNavHost, and each delegate resolves on
     * its own.
     */
    private val navHost: ParentNavHost by KoinJavaComponent.inject<ParentNavHost>(ParentNavHost::class.java)
    private val cardRepository: CardRepository by KoinJavaComponent.inject<CardRepository>(CardRepository::class.java)

    init {
        selectedOfferIdFlow = MutableStateFlow(null)
        transactionId = ""
        selectedOfferFlow = MutableStateFlow(null)
        selectedOffer = selectedOfferFlow.asStateFlow()
        routeIndexFlow = MutableStateFlow(0)
        routeIndex = routeIndexFlow.asStateFlow()
        selectedProvinceFlow = MutableStateFlow("")
        selectedProvince = selectedProvinceFlow.asStateFlow()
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
        // stateItems points at this same list object, so additions and removals show through both
        // names.
        stateList = mutableStateListOf()
        stateItems = stateList
        paymentCategoriesFlow = MutableStateFlow(emptyList())
        schedulePaymentsCategoriesList = MutableStateFlow(emptyList())
        selectedCreditCardFlow = MutableStateFlow(null)
        // This is the same flow object as selectedCreditCardFlow, only typed as the exposed
        // property.
        selectedCreditCard = selectedCreditCardFlow
        amountFlow = MutableStateFlow("")
        selectedDayFlow = MutableStateFlow("1")
        selectedCreditCardNumber = MutableStateFlow("")
        descriptionFlow = MutableStateFlow("")
        filterTypeFlow = MutableStateFlow("both")
        _graphModelFlow = MutableStateFlow(GraphModel())
        // This is the same flow object as _graphModelFlow, so emissions on either name reach the
        // same collectors.
        graphModel = _graphModelFlow
        selectedTabFlow = MutableStateFlow(0)
        isFirstLoadFlow = MutableStateFlow(true)
        isNextEnabledFlow = MutableStateFlow(true)
        countLabelFlow = MutableStateFlow("(2)")
        historyFlow = MutableStateFlow(emptyList())
        // This is the first access to translations during construction. Translations must be
        // resolvable in Koin before this ViewModel is created, or construction fails here.
        openAccountDescriptions = listOf(
            translations.getString("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label1"),
            translations.getString("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label2"),
            translations.getString("OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label3")
        )

        // This must stay the last statement of the last init block. Everything above is then
        // assigned, and every lazy delegate declared in this class exists before loadInitialData
        // can use it.
        loadInitialData()
    }
}
