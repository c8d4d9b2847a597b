/*
 * Holds the state of a scheduled-payment form as many MutableStateFlow fields that the UI reads
 * and writes. Validators check the name, amount, reference, recharge limits and date span against
 * the chosen frequency, then write error flags and messages back into those flows. Mapping helpers
 * turn the selected type, operator and payment method into the codes and labels a request needs.
 * Network work runs on a private IO scope that onCleared cancels, and navigation goes through a
 * ParentNavHost looked up from Koin. Dependencies are fetched lazily, so they resolve only on
 * first use.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import shared.HandwritingDetector
import shared.HandwritingHandler
import shared.ScheduledPayment
import shared.SelectedAccount
import shared.Wallet
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.domain.models.payment.response.SavedCardItemEntity
import work.space.superapp.domain.usecases.payment.PaymentUseCase
import work.space.superapp.presentation.activities.user.managefavorites.ManageFavoritesViewModel
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel
import work.space.superapp.presentation.widgets.navigation.common.isRechargeMode
import model.ScheduleResult
import model.ScheduledPayment
import model.SelectionOption
import org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import shared.ListRequest
import shared.ListUseCase
import shared.MsisdnRequest
import shared.MsisdnUseCase
import shared.PaymentQueryRequest
import shared.ScheduleItem
import shared.WalletItem
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import model.SchedulePaymentData
import model.SelectableOption
import model.TextToolbarState
import work.space.superapp.R
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.presentation.widgets.showSnackBar
import work.space.superapp.theme.BridavexTheme
import work.space.superapp.presentation.common.Tools
import models.WalletInfo
import work.space.superapp.presentation.widgets.navigation.common.daysBetweenDates
import work.space.superapp.presentation.widgets.navigation.common.isFixedLengthField
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.collections.emptyList
import work.space.superapp.presentation.widgets.navigation.common.formatMonthYearFromMillis
import data.PaymentRepository
import data.ConnectionType
import data.Wallet
import data.ScheduleRequest
import data.WalletOption
import shared.PaymentRepository
import shared.SavedWallet
import shared.ScheduleDetails
import shared.ScheduleRequest
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.runSafely
import work.space.superapp.presentation.widgets.navigation.common.formatDate
import work.space.superapp.presentation.widgets.navigation.common.formatDayFromMillis
import o.PaymentRepository
import o.ScheduleRequest
import o.ScheduledPaymentDetails
import o.ScheduledPaymentLookup
import o.SelectedCard
import work.space.superapp.config.common.launch
import java.util.Calendar
import enums.PaymentTypes
import o.BillReferenceRequest
import work.space.superapp.presentation.common.PaymentType

/**
 * Extends the AndroidX ViewModel so that onCleared runs when the owning scope ends. Its
 * collaborators come from Koin lookups in property delegates, not from constructor parameters.
 */
class SchedulePaymentViewModel : ViewModel() {
    // Callback properties
    private var onCreateResult: ((Boolean) -> Unit)? = null

    private var onUpdateResult: ((Boolean) -> Unit)? = null

    private var onCancelResult: ((Boolean) -> Unit)? = null

    private var onEditResult: ((Boolean) -> Unit)? = null

    private var onDeleteResult: ((Boolean) -> Unit)? = null

    private var onSaveResult: ((Boolean) -> Unit)? = null

    private var onSubmitResult: ((Boolean) -> Unit)? = null

    private var onScheduleResult: ((Boolean) -> Unit)? = null

    /**
     * A separate scope rather than viewModelScope. The SupervisorJob keeps one failing request
     * from cancelling the others, and Dispatchers.IO runs the flow collection off the main thread.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCleared() {
        // Cancelling before super.onCleared stops every collector started on ioScope, so no
        // request keeps running or calls back into a cleared ViewModel.
        ioScope.cancel()
        super.onCleared()
    }

    
    // Schedule item whose name and amount seed the form flows
    private var scheduleItem: ScheduledPayment? = null

    
    /**
     * Nullable holder for the schedule being shown; null means no schedule is loaded.
     */
    private var scheduledPaymentState = MutableStateFlow<ScheduledPayment?>(null)

    
    // Offer related properties
    private var ixsaVexItemEntity: OfferInnerItemEntity? = null

    /**
     * Observable copy of the selected offer, separate from the plain field above.
     */
    private var selectedOfferState = MutableStateFlow<OfferInnerItemEntity?>(null)

    
    // Frequency related properties
    private var frequencyList = MutableStateFlow<List<String>>(emptyList())

    /**
     * Plain Boolean, not a flow, so changing it does not notify observers.
     */
    private var isRecurring: Boolean = false

    /**
     * Koin's inject delegate defers the lookup until first access, so the favorites ViewModel is
     * not created with this one.
     */
    val manageFavoritesViewModel: ManageFavoritesViewModel by inject<ManageFavoritesViewModel>(ManageFavoritesViewModel::class.java)

    private val dashboardPaymentViewModel: DashboardPaymentViewModel by KoinJavaComponent.inject(DashboardPaymentViewModel::class.java)

    /**
     * Held as a Lazy and read through .value, so the translation source is resolved the first time
     * any label or error message is built.
     */
    private val translations: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)

    private val parentNavHost: Lazy<ParentNavHost> = KoinJavaComponent.inject(ParentNavHost::class.java)

    // Starts as true
    private val isInitial = MutableStateFlow<Boolean>(true)

    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException; the same holds for every lateinit flow below.
     */
    private lateinit var isLoading: MutableStateFlow<Boolean>

    // Validation errors
    private val amountErrorMessage = MutableStateFlow("")

    private lateinit var dateErrorMessage: MutableStateFlow<String>

    private val scheduleNameError = MutableStateFlow("")

    private val frequencyError = MutableStateFlow("")

    private lateinit var memoError: MutableStateFlow<Boolean>

    private val endDateError = MutableStateFlow("")

    private lateinit var descriptionError: MutableStateFlow<Boolean>

    // Form state
    private val isFormValid = MutableStateFlow(false)

    // Display texts
    private var frequencyText = MutableStateFlow("")

    private lateinit var reference: MutableStateFlow<String>

    private var startDateText = MutableStateFlow("")

    private var dateRangeText = MutableStateFlow("")

    private val paymentTypeText = MutableStateFlow("")

    private val startDateInput = MutableStateFlow("")

    private val endDateInput = MutableStateFlow("")

    internal lateinit var memo: MutableStateFlow<String>

    // Validation states
    private val isReferenceValid = MutableStateFlow(false)

    private val isDateRangeValid = MutableStateFlow(false)

    private val hasError: MutableStateFlow<Boolean>

    private val isCreating = MutableStateFlow(false)

    private val isEndDateEnabled = MutableStateFlow(false)

    // Memo state
    private val memoText = MutableStateFlow("")

    /**
     * Exposes memoText under the read-only StateFlow type without wrapping it, so it always
     * reflects the current memo text.
     */
    private val memoReadOnly: StateFlow<String> = memoText

    // Wallet and payment source
    private val selectedSource = MutableStateFlow<SelectedAccount?>(null)

    private val sourceName = MutableStateFlow("")

    private val walletLabel = MutableStateFlow("")

    /**
     * asStateFlow gives observers a read-only view, so only this class can change the wallet
     * label.
     */
    val walletLabelFlow: StateFlow<String> = walletLabel.asStateFlow()

    /**
     * Starts as "Daily". validateDateRange and repeatText match it by lowercase substring, so a
     * value such as "Weekly" selects the seven-day rule.
     */
    private var frequency = MutableStateFlow("Daily")

    val frequencyFlow: StateFlow<String> = frequency.asStateFlow()

    /**
     * The three frequency names offered. They match, ignoring case, the substrings that
     * validateDateRange checks.
     */
    private val frequencyOptions = listOf("Daily", "Weekly", "Monthly")

    // Service type
    private var serviceType = MutableStateFlow("Allinone")

    /**
     * Chosen once, when the ViewModel is built, from isRechargeMode(). A later change of mode does
     * not update it unless the flow is written again.
     */
    private var serviceCategory = MutableStateFlow(if (isRechargeMode()) "recharge" else "bill")

    val serviceCategoryFlow: StateFlow<String> = serviceCategory.asStateFlow()

    private var isBridavexNumber: Boolean = true

    // Date handling
    private var startDateMillis = MutableStateFlow(0L)

    private var endDateMillis = MutableStateFlow(0L)

    private lateinit var selectedDate: MutableStateFlow<String>

    private lateinit var endDate: String

    private var selectedYear = ""

    private var selectedMonth = ""

    private var lastSelectedDate = MutableStateFlow("")

    /**
     * Public read-only view of the last selected date, with a private setter so only this class
     * can swap the flow itself.
     */
    var lastSelectedDateFlow: StateFlow<String> = lastSelectedDate.asStateFlow()

        private set

    // Payment and scheduling
    private var feeText = MutableStateFlow("")

    var feeTextFlow: StateFlow<String> = feeText.asStateFlow()

        private set

    private var selectedTabIndex = MutableStateFlow(0)

    /**
     * Starts as "CreditCard", the same key as the first entry that paymentOptions returns.
     */
    private var selectedPaymentMethod = MutableStateFlow("CreditCard")

    private var savedCards = MutableStateFlow<List<SavedCardItemEntity>>(emptyList())

    // Dialog state
    private val showDialogFlow = MutableStateFlow(false)

    /**
     * Read-only view of the dialog flag; showDialogFlow is the only writable source.
     */
    val showDialog: StateFlow<Boolean> = showDialogFlow.asStateFlow()

    private lateinit var isProcessing: MutableStateFlow<Boolean>

    // Schedule items (for schedule list)
    internal val scheduleItems = MutableStateFlow<List<ScheduledPayment>>(emptyList())

    /**
     * Read-only view of the schedule list. Writers go through the internal scheduleItems flow.
     */
    val scheduleItemsFlow: StateFlow<List<ScheduledPayment>> = scheduleItems.asStateFlow()

    // Services
    private val handwritingDetector: Lazy<HandwritingDetector> =

        KoinJavaComponent.inject(HandwritingDetector::class.java)

    private val handwritingHandler: Lazy<HandwritingHandler> =

        KoinJavaComponent.inject(HandwritingHandler::class.java)

    private val paymentUseCase: Lazy<PaymentUseCase> = KoinJavaComponent.inject(PaymentUseCase::class.java)

    /**
     * Null means the wallets have not been loaded yet, as distinct from an empty list.
     */
    private var availableWallets = MutableStateFlow<List<Wallet>?>(null)

    val availableWalletsFlow: StateFlow<List<Wallet>?> = availableWallets.asStateFlow()

    private val walletOptions = MutableStateFlow<List<Wallet>>(emptyList())

    private var selectedIndex: Int = 0

    // State flows for UI binding; scheduleItem is still null here, so these start empty
    private val scheduleName = MutableStateFlow<String>(this@SchedulePaymentViewModel.scheduleItem?.scheduleName ?: "")

    val scheduleNameStateFlow: StateFlow<String> = scheduleName.asStateFlow()

    // Save button state
    private val isSaveEnabled = MutableStateFlow(false)

    val isSaveEnabledFlow: StateFlow<Boolean> = isSaveEnabled.asStateFlow()

    // Wallet name
    private val walletName = MutableStateFlow<String>("")

    val walletNameFlow: StateFlow<String> = walletName.asStateFlow()

    // Amount state
    private val amountState = MutableStateFlow<String>(this@SchedulePaymentViewModel.scheduleItem?.amount ?: "")

    val amountStateFlow: StateFlow<String> = amountState.asStateFlow()

    private var isSubmitting = MutableStateFlow(false)

    val isSubmittingFlow: StateFlow<Boolean> = isSubmitting.asStateFlow()

    // Date range
    private val endDateText = MutableStateFlow<String>("")

    val endDateTextFlow: StateFlow<String> = endDateText.asStateFlow()

    /**
     * Plain flag, not observed by the UI.
     */
    private var shouldUpdateEndDate: Boolean = false

    private var selectedFrequencyId: Int = 0

    /**
     * Public mutable flag that other screens can set.
     */
    var navigatedFromTransactions : Boolean = false

    var scheduledPaymentsData : ScheduledPayment? = null

    var scheduleActions = MutableStateFlow<ScheduledPayment?>(null)

        private set

    /**
     * The flow object can only be replaced inside this class, but callers can still write its
     * value.
     */
    var selectedOfferItemEntity : MutableStateFlow<OfferInnerItemEntity?> = MutableStateFlow(null)

        private set

    val dashboardViewModel : DashboardPaymentViewModel by inject<DashboardPaymentViewModel>(DashboardPaymentViewModel::class.java)

    var schedulePaymentsCategoriesList = MutableStateFlow<List<String>?>(emptyList())

    val parentNavHostViewModel: ParentNavHost by inject<ParentNavHost>(ParentNavHost::class.java)

    val postSurface = MutableStateFlow(true)

    private lateinit var isValid: MutableStateFlow<Boolean>

    val favoriteNumber = MutableStateFlow("")

    val favoriteName = MutableStateFlow("")

    val isAmountValid = MutableStateFlow(false)

    val amountError = MutableStateFlow<Boolean>(false)

    val dateError = MutableStateFlow<Boolean>(false)

    val isEndDateValid = MutableStateFlow(false)

    val accountNumber = MutableStateFlow("")

    val accountNumberError = MutableStateFlow("")

    private var scheduledDescription = MutableStateFlow("")

    val isStartValid = MutableStateFlow(false)

    val dateStart = MutableStateFlow("")

    val categoryId = MutableStateFlow("")

    val selectedCategory = MutableStateFlow<String?>(null)

    private val scheduleResult: MutableStateFlow<ScheduleResult>

    private var selectedCategoryId = MutableStateFlow("")

    /**
     * Immutable empty list; it stays empty for the life of the ViewModel.
     */
    val displayList: List<String> = emptyList()

    private var selectedItem = MutableStateFlow("")

    var title = MutableStateFlow(0L)

        private set

    private val itemsRaw=MutableStateFlow<List<ScheduledPayment>>(emptyList())

    /**
     * Typed as StateFlow, so holders of this field can only read it.
     */
    private val itemsPrepared: StateFlow<List<ScheduledPayment>> = MutableStateFlow(emptyList())

    private val languageService: Lazy<*>

    private val accountsList =

        MutableStateFlow<List<SelectionOption>>(emptyList())

    private val selectedFrequencyList =

        MutableStateFlow<List<SelectionOption>>(emptyList())

    private var selectedFrequency: String = ""

    private var selectedDay: String? = null

    private var selectedText: String? = null

    private val isDateValid = MutableStateFlow(false)

    private val numberOfTransactions = MutableStateFlow("")

    private val walletCategory = MutableStateFlow<String?>(null)

    private val dateStartError = MutableStateFlow("")

    // Read-only view of the selected category id, created on each access
    val selectedCategoryIdState: StateFlow<String>

        get() = selectedCategoryId.asStateFlow()

    /**
     * This accessor and the similar ones below return the MutableStateFlow itself, so a caller can
     * write the value as well as observe it. The getters typed as StateFlow return read-only
     * views.
     */
    fun getShowNumberOfExecutions(): MutableStateFlow<Boolean> {
        return showNumberOfExecutions
    }

    fun getSelectedNumber(): MutableStateFlow<String> {
        return selectedNumber
    }

    fun getIsDatePicked(): MutableStateFlow<Boolean> {
        return isDatePicked
    }

    fun getIsNumberValid(): MutableStateFlow<Boolean> {
        return isNumberValid
    }

    fun getIsCategoryValid(): MutableStateFlow<Boolean> {
        return isCategoryValid
    }

    fun getStartDatePicked(): MutableStateFlow<String> {
        return startDatePicked
    }

    fun getStartDateLabel(): StateFlow<String> {
        return startDateLabel
    }

    fun getEndDatePicked(): MutableStateFlow<String> {
        return endDatePicked
    }

    fun getEndDateLabel(): StateFlow<String> {
        return endDateLabel
    }

    fun getFrequencyLabel(): StateFlow<String> {
        return frequencyLabel
    }

    /**
     * Returns the stored validation listener exactly as it was set by setOnValidationResult.
     */
    fun getOnValidationResult(): (Boolean) -> Unit {
        return onValidationResult
    }

    fun setOnValidationResult(onValidationResult: (Boolean) -> Unit) {
        this.onValidationResult = onValidationResult
    }

    fun getOnSelectionResult(): (Boolean) -> Unit {
        return onSelectionResult
    }

    fun setOnSelectionResult(onSelectionResult: (Boolean) -> Unit) {
        this.onSelectionResult = onSelectionResult
    }

    fun setOnSubmitResult(onSubmitResult: (Boolean) -> Unit) {
        this.onSubmitResult = onSubmitResult
    }

    /**
     * Falls back to a lambda that ignores its argument when no submit listener is set, so callers
     * can invoke the result without a null check.
     */
    fun getOnSubmitResult(): (Boolean) -> Unit {
        return onSubmitResult ?: {}
    }

    fun getOnDeleteResult(): (Boolean) -> Unit {
        return onDeleteResult
    }

    fun setOnDeleteResult(onDeleteResult: (Boolean) -> Unit) {
        this.onDeleteResult = onDeleteResult
    }

    fun getOnUpdateResult(): (Boolean) -> Unit {
        return onUpdateResult
    }

    fun setOnUpdateResult(onUpdateResult: (Boolean) -> Unit) {
        this.onUpdateResult = onUpdateResult
    }

    fun getOnLoadResult(): (Boolean) -> Unit {
        return onLoadResult
    }

    fun setOnLoadResult(onLoadResult: (Boolean) -> Unit) {
        this.onLoadResult = onLoadResult
    }

    fun setOnSaveResult(onSaveResult: (Boolean) -> Unit) {
        this.onSaveResult = onSaveResult
    }

    fun getOnSaveResult(): (Boolean) -> Unit {
        return onSaveResult
    }

    fun setOnToggleResult(onToggleResult: (Boolean) -> Unit) {
        this.onToggleResult = onToggleResult
    }

    fun getOnToggleResult(): (Boolean) -> Unit {
        return onToggleResult
    }

    /**
     * Plain Boolean flag, separate from getBridavexNumber, which returns the number as a flow.
     */
    fun isBridavexNumber(): Boolean {
        return isBridavexNumber
    }

    fun setBridavexNumber(isBridavexNumber: Boolean) {
        this.isBridavexNumber = isBridavexNumber
    }

    fun getAmountLabel(): StateFlow<String> {
        return amountLabel
    }

    fun getSelectedDateMillis(): MutableStateFlow<Long> {
        return selectedDateMillis
    }

    /**
     * Returns the number as a mutable flow, in contrast to the Boolean flag that
     * isBridavexNumber() returns.
     */
    fun getBridavexNumber(): MutableStateFlow<String> {
        return bridavexNumber
    }

    fun getCategoryLabel(): StateFlow<String> {
        return categoryLabel
    }

    fun getAccountLabel(): StateFlow<String> {
        return accountLabel
    }

    /**
     * Returns the same read-only flow as the showDialog property.
     */
    fun getShowDialog(): StateFlow<Boolean> {
        return showDialog
    }

    /**
     * Plain flag, not observed.
     */
    private var stateFlag: Boolean = false

    private var onResult: ((Boolean) -> Unit)? = null

    private var textOptions = MutableStateFlow<List<String>>(emptyList())

    private val queryText: MutableStateFlow<String>

    private val inputError: MutableStateFlow<String>

    private val selectedValue: MutableStateFlow<String>

    private val isBusy: MutableStateFlow<Boolean>

    private val messageText: MutableStateFlow<String>

    /**
     * Read-only counterpart intended to expose message text.
     */
    private val message: StateFlow<String>

    private lateinit var enteredText: MutableStateFlow<String>

    private lateinit var draftText: MutableStateFlow<String>

    private lateinit var draftTextState: StateFlow<String>

    val isVisible: MutableStateFlow<Boolean>

    private val listUseCaseLazy: Lazy<ListUseCase>

    private val msisdnUseCaseLazy: Lazy<MsisdnUseCase>

    private val walletList: MutableStateFlow<List<WalletItem>>

    val wallets: StateFlow<List<WalletItem>>

    val filteredWallets: MutableStateFlow<List<WalletItem>>

    lateinit var selectedPosition: MutableStateFlow<Int>

        private set

    lateinit var selectedPaymentTypeIndexFlow: MutableStateFlow<String>

    private var paymentUseCaseLazy: Lazy<PaymentUseCase>

        private set

    val statusText: StateFlow<String>

    private val _primaryText: MutableStateFlow<String>

    val primaryText: StateFlow<String>

    private val _secondaryText: MutableStateFlow<String>

    val secondaryText: StateFlow<String>

    private val _isEnabled: MutableStateFlow<Boolean>

    private val isEnabled = MutableStateFlow(true)

    private val _hintText: MutableStateFlow<String>

    val hintText: StateFlow<String>

    /**
     * Getter over listUseCaseLazy. Lazy caches the first instance, so each later access returns
     * the same use case.
     */
    private val listUseCase: ListUseCase

        get() = listUseCaseLazy.value

    private val msisdnUseCase: MsisdnUseCase

        get() = msisdnUseCaseLazy.value

    /**
     * Reads queryText once, before launching, so edits made while the request runs do not change
     * it. The handled flag is local and turns true at the first emission; later emissions leave it
     * unchanged.
     */
    fun fetchPaymentDetails() {
        val query = queryText.value
        var handled = false
        // Collection happens on ioScope, so it stops when the ViewModel is cleared.
        ioScope.launch {
            paymentUseCase.value.fetchPayment(PaymentQueryRequest(query))
                .onStart { }
                .collect {
                    if (!handled) {
                        handled = true
                    }
                }
        }
    }

    fun updateSelectedPaymentTypeIndex(value: String) {
        // Writes the value directly; it requires selectedPaymentTypeIndexFlow to have been
        // assigned first because it is lateinit.
        selectedPaymentTypeIndexFlow.value = value
    }

    fun updateEnteredText(value: String) {
        // Setting the text clears inputError, so a stale message goes away as soon as the user
        // edits the field.
        enteredText.update { value }
        inputError.value = ""
    }

    /**
     * Requests the list with fixed arguments "1", "all" and an empty string. The flow is cold, so
     * collect is what starts the request.
     */
    fun fetchList() {
        ioScope.launch {
            listUseCase.fetchList(ListRequest("1", "all", ""))
                .onStart { }
                .collect { }
        }
    }

    /**
     * The request uses getSecondaryMsisdn() as the number. As with fetchList, collecting is what
     * runs the call.
     */
    fun fetchWallets() {
        ioScope.launch {
            msisdnUseCase.invoke(MsisdnRequest(getSecondaryMsisdn()))
                .onStart { }
                .collect { }
        }
    }

    private val isAmountInvalid = MutableStateFlow(false)

    private val amountErrorText = MutableStateFlow("")

    private val isScheduleNameInvalid = MutableStateFlow(false)

    private val scheduleNameErrorMessage = MutableStateFlow("")

    private lateinit var selectedPaymentType: MutableStateFlow<String>

    private lateinit var dateRangeError: MutableStateFlow<String>

    private var onResultCallback: ((Boolean) -> Unit)? = null

    private val amountInput = MutableStateFlow("")

    /**
     * The argument is unwrapped with !!, so passing null throws a NullPointerException before the
     * flow is touched.
     */
    fun setSelectedPaymentType(type: String?) {
        selectedPaymentType.update { type!! }
    }

    fun showMessage(message: String) {
        // Shows the message as a snackbar styled with the app theme object.
        showSnackBar(message = message, theme = BridavexTheme)
    }

    fun navigateBack() {
        // Pops one entry from the parent navigation back stack.
        parentNavHost.value.popBackStack()
    }

    fun navigateToDashboard() {
        // Navigates to the dashboard route, passing "root_graph" and false as the remaining
        // arguments of the nav host call.
        parentNavHost.value.invoke(HomeGraph.DashboardRoute.route.getRouteForNavigation(), "root_graph", false)
    }

    fun navigateToScheduleRoute() {
        // Navigates to the payments route, passing the dashboard route and false as the remaining
        // arguments.
        parentNavHost.value.invoke(HomeGraph.Payments.route.routeForNavigation,
            HomeGraph.DashboardRoute.route.getRouteForNavigation(), false)
    }

    /**
     * Builds three payment-source options with translated labels. The keys "CreditCard",
     * "DigitalWallet" and "BankAccount" identify the selection. The digital wallet entry passes
     * only an unselected icon by name and leaves its other arguments to their defaults.
     */
    fun paymentOptions(): List<SelectableOption>  =  listOf(
            SelectableOption(
                translations.value.getString("COMMON_SCREEN_lbl_credit_card"),
                R.drawable.creditcard_active,
                R.drawable.credit_card_inactive,
                "CreditCard"
            ),
            SelectableOption(
                translations.value.getString("COMMON_SCREEN_lbl_digital_wallet"),
                unselectedIcon = R.drawable.digital_wallet_inactive,
                key = "DigitalWallet"
            ),
            SelectableOption(
                translations.value.getString("COMMON_SCREEN_lbl_bank_account"),
                R.drawable.bank_account_active,
                R.drawable.bank_account_inactive,
                "BankAccount"
            )
        )

    /**
     * The keys "recharge", "bundle" and "bill" are the same strings that isValid switches on
     * through transactionType, so a selected key picks its validation branch.
     */
    fun rechargeOptions() : List<SelectableOption>  = listOf(
            SelectableOption(
                translations.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge"),
                R.drawable.payment_recharge,
                R.drawable.recharge_unselected,
                "recharge"
            ),
            SelectableOption(
                translations.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle"),
                R.drawable.bundle_selected,
                R.drawable.bundle,
                "bundle"
            ),
            SelectableOption(
                translations.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"),
                R.drawable.bill_selected,
                R.drawable.bill,
                "bill"
            )
        )

    /**
     * Clears the fields and the shared schedule data before navigating, so the add-schedule screen
     * opens with an empty form.
     */
    fun resetAndNavigate() {
        clearFields()
        dashboardHandler.setSchedulePaymentData(null)
        parentNavHost.value.invoke(HomeGraph.AddSchedulePaymentScreen.route.getRouteForNavigation())
    }

    fun navigateHomeAndReset() {
        // The toolbar state is resolved from Koin by a local lazy delegate, so the lookup happens
        // at the reset() call, after navigation has been requested.
        val toolbarState: TextToolbarState by KoinJavaComponent.inject(TextToolbarState::class.java)
        parentNavHost.value.invoke(HomeGraph.Confirm.route.routeForNavigation)
        toolbarState.reset()
    }

    /**
     * Prepares the schedule route first, then registers callbacks. The params callback adds this
     * ViewModel's identifier, and the navigation callback forwards the route to the nav host.
     */
    private fun setupCallbacks() {
        prepareScheduleRoute()
        HomeGraph.Schedule.route.registerRoute(
            paramsCallback = { params -> addIdentifier(this, params) },
            navigationCallBack = { route -> navigateToRoute(this, route) }
        )
    }

    private var schedulePaymentData: SchedulePaymentData? = null

    /**
     * Order matters here: the data is stored, then resetState clears the form, then the frequency
     * is set from the data. Null data gives setFrequency(null), which leaves frequency as "" and
     * sets memoError to true. It then registers the payment route so navigation params carry the
     * product identifier.
     */
    fun setSchedulePaymentData(data: SchedulePaymentData?) {
        schedulePaymentData = data
        resetState()
        setFrequency(schedulePaymentData?.frequency)
        HomeGraph.Payment.route.registerRoute(
            paramsCallback = { params -> addProductIdentifier(this, params) },
            navigationCallBack = { route -> navigateToPaymentRoute(this, route) }
        )
    }

    private var isStartDateMode = false

    private val dateInput = MutableStateFlow("")

    /**
     * The millisecond value is passed on as a decimal string. When isStartDateMode is true it goes
     * to validateDateRange(String), which stores it in amount. Otherwise it becomes the start date
     * through setStartDate.
     */
    fun onDateMillisSelected(millis: Long) {
        val selectedDate = millis.toString()

            if(isStartDateMode){
                validateDateRange(selectedDate)
            }else{
                setStartDate(selectedDate)
            }
        }

        private var onDateSelected: ((Boolean) -> Unit)? = null

    private lateinit var startDate: MutableStateFlow<String>

    private val startDateError = MutableStateFlow("")

    /**
     * Same three translated labels as paymentOptions, but without keys. Only the credit-card entry
     * gets a selected icon.
     */
    fun walletOptions(): List<SelectableOption> {
        return listOf(
            SelectableOption(
                translations.value.getString("COMMON_SCREEN_lbl_credit_card"),
                R.drawable.creditcard_active,
                R.drawable.credit_card_inactive
            ),
            SelectableOption(
                translations.value.getString("COMMON_SCREEN_lbl_digital_wallet"),
                unselectedIcon = R.drawable.digital_wallet_inactive
            ),
            SelectableOption(
                translations.value.getString("COMMON_SCREEN_lbl_bank_account"),
                unselectedIcon = R.drawable.bank_account_inactive
            )
        )
    }

    fun setAmount(input: String) {
        // Stores the input first, so the field keeps whatever was typed even when it fails the
        // check.
        amountInput.update { input }
        // Only emptiness is checked here. Any non-empty text, numeric or not, clears the error,
        // unlike validateAmount, which also checks the number format.
        if (input.isEmpty()) {
            isAmountInvalid.update { true }
            amountErrorText.update { translations.value.getString("COMMON_SCREEN_lbl_field_not_empty") }
        } else {
            isAmountInvalid.update { false }
            amountErrorText.update { "" }
        }
    }

    fun setScheduleName(name: String) {
        // Only emptiness is checked here. The six-to-thirty character limits are enforced in
        // validateForm.
        scheduleName.update { name }
        if (name.isEmpty()) {
            isScheduleNameInvalid.update { true }
            scheduleNameErrorMessage.update { translations.value.getString("COMMON_SCREEN_lbl_field_not_empty") }
        } else {
            isScheduleNameInvalid.update { false }
            scheduleNameErrorMessage.update { "" }
        }
    }

    private var paymentNote = MutableStateFlow("")

    private var identifier = MutableStateFlow("")

    private var paymentTypeError =  MutableStateFlow("")

    /**
     * The companion has no instance of its own, so each helper takes the ViewModel as a parameter.
     * The route callbacks then reach private members such as identifier and parentNavHost.
     */
    companion object {
        // Writes the current identifier under the "identifier" key, replacing any value already
        // there, and returns the same map it was given.
        private fun addIdentifier(viewModel: SchedulePaymentViewModel, params: MutableMap<String, String?>): MutableMap<String, String?> {
            params["identifier"] = viewModel.identifier.value
            return params
        }

        // Uses the product of the stored schedule data, or an empty string when no data has been
        // set.
        private fun addProductIdentifier(viewModel: SchedulePaymentViewModel, params: MutableMap<String, String?>): MutableMap<String, String?> {
            params["identifier"] = viewModel.schedulePaymentData?.product ?: ""
            return params
        }

        private fun navigateToRoute(viewModel: SchedulePaymentViewModel, route: String) {
            viewModel.parentNavHost.value.invoke(route)
        }

        private fun navigateToPaymentRoute(viewModel: SchedulePaymentViewModel, route: String) {
            viewModel.parentNavHost.value.invoke(route)
        }
    }

    private val bundleErrorMessage = MutableStateFlow("")

    private val isBundleInvalid = MutableStateFlow(false)

    private var textState = MutableStateFlow("")

    private lateinit var amount: MutableStateFlow<String>

    private var fromDate = MutableStateFlow("")

    private var toDate: StateFlow<String> = MutableStateFlow("")

    private val dateRangeErrorMessage = MutableStateFlow("")

    private val isNumberInvalid = MutableStateFlow(false)

    private val numberErrorMessage = MutableStateFlow("")

    private val numberInput = MutableStateFlow("")

    private val isToDateInvalid = MutableStateFlow(false)

    private val toDateErrorMessage = MutableStateFlow("")

    private val offerNameFlow = MutableStateFlow("")

    private val referenceErrorMessage = MutableStateFlow("")

    private var selectedOfferItem = MutableStateFlow<OfferInnerItemEntity?>(null)

    /**
     * The error cases set isSubmitting to true, so here that flag marks the reference as rejected.
     * Example: "1234567" has seven characters, fails the more-than-six test and gets the
     * amount-limit message, while "123456" passes.
     */
    fun validateReference(enteredValue: String) {
        reference.update { enteredValue }
        when {
            enteredValue.isEmpty() -> {
                isSubmitting.update { true }
                referenceErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty") }
            }

            // Reads reference.value, which was set to enteredValue just above, so it tests the
            // same text.
            reference.value.length > 6 -> {
                isSubmitting.update { true }
                referenceErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_amount_limit_exceed") }
            }

            else -> {
                isSubmitting.update { false }
                referenceErrorMessage.update { "" }
            }
        }
    }

    /**
     * Empty input gets the not-empty message. Otherwise Tools.isEnteredNumberValid decides between
     * the valid-number message and a clear. The message goes to amountErrorMessage, not to the
     * amountErrorText flow that setAmount uses.
     */
    fun validateAmount(enteredValue: String) {
        amountInput.update { enteredValue }
        when {
            enteredValue.isEmpty() -> {
                isAmountInvalid.update { true }
                amountErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty") }
            }

            !Tools.isEnteredNumberValid(enteredValue) -> {
                isAmountInvalid.update { true }
                amountErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_enter_valid_number") }
            }

            else -> {
                isAmountInvalid.update { false }
                amountErrorMessage.update { "" }
            }
        }
    }

    /**
     * Rejects empty input and input longer than six characters. For the length error the message
     * template has every "_" replaced by the trimmed maximum-amount translation, so a template
     * "Maximum _" with a maximum of "5000" reads "Maximum 5000".
     */
    fun validateNumber(enteredValue: String) {
        numberInput.update { enteredValue }
        when {
            enteredValue.isEmpty() -> {
                isNumberInvalid.update { true }
                numberErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty") }
            }

            numberInput.value.length > 6 -> {
                isNumberInvalid.update { true }
                numberErrorMessage.update {
                    getTranslations().getString("COMMON_SCREEN_maximum_amount_for_recharge")
                        .replace("_",getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim())
                }
            }

            else -> {
                isNumberInvalid.update { false }
                numberErrorMessage.update { "" }
            }
        }
    }

    /**
     * As an operator, this runs with call syntax on the ViewModel itself, passing the selected
     * offer.
     */
    operator fun invoke(selectedOffer: OfferInnerItemEntity?) {
        selectedOfferItem.update { selectedOffer }
        // A null selection clears selectedOfferItem but keeps the last non-null offer in
        // ixsaVexItemEntity.
        if (selectedOffer != null)
            ixsaVexItemEntity = selectedOffer

        // A null offer and an offer with an empty name both give "", so both set the bundle error
        // and the select-bundle message.
        val name = selectedOffer?.name ?: ""
        when {
            name.isEmpty() -> {
                isBundleInvalid.update { true }
                bundleErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_select_bundle") }
            }

            else -> {
                isBundleInvalid.update { false }
                bundleErrorMessage.update { "" }
            }
        }
    }

    // Once a from-date is set, flags the entered value when it is greater than the to-date value.
    private fun validateDateRange(enteredValue: String) {
        // The entered value is stored in amount, which setStartDate and the other
        // validateDateRange later read as the date value.
        amount.update { enteredValue }
        when {
            enteredValue.isEmpty() -> {
                dateRangeError.update { translations.value.getString("COMMON_SCREEN_lbl_field_not_empty") }
            }

            else -> {
                dateRangeError.update { "" }
                // The comparison runs only once fromDate holds a value. With an empty fromDate, a
                // non-empty entry just clears dateRangeError.
                if (fromDate.value.isNotEmpty()) {
                    when {
                        // Both sides are parsed with toLong, so each must be a whole-number string
                        // such as a millisecond timestamp. A non-numeric value throws
                        // NumberFormatException.
                        amount.value.toLong() > toDate.value.toLong() ->
                            isToDateInvalid.update { true }

                        else -> {
                            dateRangeError.update { "" }
                            dateRangeErrorMessage.update { "" }

                            isToDateInvalid.update { false }
                            toDateErrorMessage.update { "" }
                        }
                    }
                }
            }
        }
    }

    private lateinit var isCreationError: MutableStateFlow<Boolean>

    private lateinit var dateInvalid: MutableStateFlow<Boolean>

    private lateinit var descriptionErrorMessage: MutableStateFlow<String>

    private lateinit var walletMsisdn: MutableStateFlow<String>

    private lateinit var wallet: MutableStateFlow<WalletInfo?>

    private lateinit var pendingText: MutableStateFlow<String>

    private val transactionType: StateFlow<String> = _transactionType

     /**
      * Default upper bound of "50000". setStartDate and validateForm compare the amount with it,
      * and validateSchedule falls back to it when no other limit is given.
      */
     var maxAmount: StateFlow<String> = MutableStateFlow("50000")

    private lateinit var walletPlaceholder: MutableStateFlow<String>

    private lateinit var note: MutableStateFlow<String>

    private lateinit var accountText: MutableStateFlow<String>

    fun setReference(ref: String) {
        reference.value = ref
    }

    fun setFrequency(frequency1: String? = "", forRecharge: Boolean =true) {
        // A null frequency is stored as an empty string, and the memoError check below treats both
        // the same way.
        frequency.value = frequency1 ?: ""
        // The period check runs only for recharge transactions, and only when forRecharge is true,
        // so a caller can pass false to set the frequency without revalidating the dates.
        if (transactionType.value == "recharge" && forRecharge){
            validateDateRange()
        }
        if ((frequency1 ?: "").isEmpty()) {
            // Here memoError flags a missing frequency: it is true when the frequency is empty and
            // false otherwise.
            memoError.value = true
        } else {
            memoError.value = false
        }

    }

    fun setWallet(ww: WalletInfo?) {
        // With no wallet, the shown msisdn falls back to a single space. The check below reads
        // wallet.value instead, so a null wallet is still reported as empty.
        walletMsisdn.value = ww?.msisdnWallet() ?: " "
        wallet.value = ww
        // Reads the msisdn from the stored wallet, so a wallet whose msisdn is empty also gets the
        // not-empty error.
        if ((wallet.value?.msisdnWallet() ?: "").isEmpty()) {
            descriptionError.value = true
            descriptionErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
        } else {
            descriptionError.value = false
            descriptionErrorMessage.value = ""

        }
    }

    /**
     * Steps run in order. For recharge the period check runs first, then the emptiness and limit
     * checks may overwrite the dateInvalid value it set. An empty start date marks the date
     * invalid. If amount is also empty, nothing else changes.
     */
    private fun setStartDate(startD: String) {
        startDate.value = startD

        if (transactionType.value == "recharge") {
            validateDateRange()
        }
        if (startD.isEmpty()) {
            dateInvalid.value = true
        } else if (amount.value.isNotEmpty()) {
                // Both values are parsed as Long. Example: amount "60000" against the default
                // "50000" sets dateInvalid. "40000" passes and clears the creation error, the
                // range error and the date message.
                if (amount.value.toLong() <= maxAmount.value.toLong()) {
                    isCreationError.value = false
                    dateRangeError.value = ""
                    dateInvalid.value = false
                    dateErrorMessage.value = ""
                }else{
                    dateInvalid.value = true
                }
        }

    }

    // The range must span at least one period of the selected frequency.
    private fun validateDateRange() {
        // totalDays comes from daysBetweenDates, with amount.value as the first argument and
        // startDate.value as the second.
        val totalDays = daysBetweenDates(
            amount.value,
            startDate.value
        )


        // Checks run daily, weekly, then monthly, so the first match wins. Minimums are 1, 7 and
        // 30 days. Only a value containing "monthly" gets the 30-day rule; anything else leaves
        // the date flags untouched.
        if (frequency.value.lowercase().contains("daily", true)) {
            // Example: a frequency of "Daily" with a totalDays of 0 fails the at-least-one-day
            // rule and gets the select-valid-date message; 1 passes.
            if (totalDays < 1) {
                dateInvalid.value = true
                dateErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_select_valid_date")
            } else {
                dateInvalid.value = false
                dateErrorMessage.value = ""
            }
        } else if (frequency.value.lowercase().contains("weekly", true)) {
            // Example: "Weekly" lowercases to "weekly" and misses the daily test. A totalDays of 6
            // then sets dateInvalid, while 7 clears it.
            if (totalDays < 7) {
                dateInvalid.value = true
                dateErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_select_valid_date")
            } else {
                dateInvalid.value = false
                dateErrorMessage.value = ""
            }
        } else if (frequency.value.lowercase().contains("monthly", true)) {
            if (totalDays < 30) {
                dateInvalid.value = true
                dateErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_select_valid_date")
            } else {
                dateInvalid.value = false
                dateErrorMessage.value = ""
            }
        }

    }

    /**
     * Picks the repeat sentence by lowercase substring: daily, then weekly. The third test looks
     * for ",monthly" with a leading comma, and it returns the same generic key as the else branch,
     * so every other frequency gets the generic repeated-transaction text.
     */
    internal fun repeatText(): String {
        // Translations are resolved through a local lazy delegate on each call, rather than
        // through the translations field.
        val transactionsScreenRepeat1: Translations by inject(
            clazz = Translations::class.java
        )
        return if (frequency.value.lowercase().contains("daily", true)) {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_daily")
        } else if (frequency.value.lowercase().contains("weekly", true)) {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_weekly")
        } else if (frequency.value.lowercase().contains(",monthly", true)) {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated")
        } else {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated")
        }
    }

    private val referenceText = MutableStateFlow("")

    private val amountText = MutableStateFlow("")

    val onError = MutableStateFlow<Boolean>(false)

    private var _transactionType = MutableStateFlow("")

    private val rechargeAmountText = MutableStateFlow("")

    private val isRechargeInvalid = MutableStateFlow(false)

    private val rechargeErrorMessage = MutableStateFlow("")

    private var selectedOffer = MutableStateFlow<OfferInnerItemEntity?>(null)

    /**
     * Chooses checks by transactionType: "bill", "recharge" or "bundle". Any other value,
     * including an empty one, returns true without touching any error flag.
     */
    fun isValid() : Boolean{
        when(transactionType.value){
            "bill" -> {

                // The bill branch runs every check, rather than stopping at the first failure, so
                // all error messages are updated in one pass.
                var isValid = true
                // Reference validation
                val refText = referenceText.value.trim()
                when {
                    refText.isEmpty() -> {
                        // isReferenceValid is set to true alongside an error message and to false
                        // when the reference passes, so here it carries the error state.
                        isReferenceValid.value = true
                        referenceErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                        isValid = false
                    }
                    refText.length < 6 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "Minimum characters length should be 6"
                        isValid = false
                    }
                    refText.length > 30 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "maximum 30 characters are allowed"
                        isValid = false
                    }
                    else -> {
                        isReferenceValid.value = false
                        referenceErrorMessage.value = ""
                    }
                }


                // Amount validation
                if (amountText.value.isEmpty()) {
                        isAmountInvalid.value = true
                        amountErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                        isValid = false
                    } else {
                        isAmountInvalid.value = false
                        amountErrorMessage.value = ""
                    }
                return isValid

            }
            "recharge" -> {

                var isValid = true

                // Reference validation
                val refText2 = referenceText.value.trim()
                when {
                    refText2.isEmpty() -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                        isValid = false
                    }
                    refText2.length < 6 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "Minimum characters length should be 6"
                        isValid = false
                    }
                    refText2.length > 30 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "maximum 30 characters are allowed"
                        isValid = false
                    }
                    else -> {
                        isReferenceValid.value = false
                        referenceErrorMessage.value = ""
                    }
                }


                // Amount validation
                if(isAmountInvalid.value){
                  return false
                }
                if (amountText.value.isEmpty()) {
                    isAmountInvalid.value = true
                                       amountErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                    isValid = false
                }else {
                    // The format check comes first, and then a length rule: fields that
                    // isFixedLengthField accepts must be exactly Tools.maxFieldLength long, while
                    // others must not exceed it. Either failure returns false at once.
                    if (!Tools.isNumberFormatsValid(amountText.value)) {
                        isAmountInvalid.value = true
                        amountErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_enter_valid_number")
                        return false
                    } else if (if(isFixedLengthField(amountText.value)) amountText.value.length != Tools.maxFieldLength  else amountText.value.length > Tools.maxFieldLength
                    ) {
                        isAmountInvalid.value = true
                        amountErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_enter_valid_number")
                        return false
                    } else {
                        isAmountInvalid.value = false
                        amountErrorMessage.value = ""
                    }

                }


                // The limits are read from translation strings, trimmed and parsed. A missing or
                // non-integer value falls back to 90 for the minimum and 5000 for the maximum.
                val minIntValue =  translations.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim().toIntOrNull() ?: 90
                val maxIntValue =  translations.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim().toIntOrNull() ?: 5000

                // Scheduled Recharge
                if (rechargeAmountText.value.isEmpty()) {
                        isRechargeInvalid.value = true
                        rechargeErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                    return false
                }else{
                    // Text that cannot be parsed counts as 0, so it always fails the minimum.
                    // Example: "abc" becomes 0, which is below 90, and gets the minimum-amount
                    // message with "_" replaced by the configured minimum.
                    val rechargeIntValue = rechargeAmountText.value.toIntOrNull() ?: 0
                    when {
                        rechargeIntValue < minIntValue -> {
                            isRechargeInvalid.value = true
                            rechargeErrorMessage.value = translations.value.getString("COMMON_SCREEN_minimum_amount_for_bill").replace("_",translations.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim())
                            return false
                        }
                        (rechargeAmountText.value.length > 6 || (rechargeAmountText.value.toIntOrNull() ?: 0) > maxIntValue) -> {
                            isRechargeInvalid.value = true
                            rechargeErrorMessage.value = translations.value.getString("COMMON_SCREEN_maximum_amount_for_recharge").replace("_",translations.value.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim())
                            return false
                        }
                        else -> {
                            isRechargeInvalid.value = false
                            rechargeErrorMessage.value = ""
                        }
                    }

                }


                // Reaching this point means the recharge amount passed; isValid still carries any
                // reference or empty-amount failure found earlier.
                return isValid

            }

            "bundle" -> {

                var isValid = true

                // Reference validation
                val refText3 = referenceText.value.trim()
                // Same trimmed six-to-thirty rule as the other branches, written as an if-else
                // chain.
                if (refText3.isEmpty()) {
                    isReferenceValid.value = true
                    referenceErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                    isValid = false
                } else if (refText3.length < 6) {
                    isReferenceValid.value = true
                    referenceErrorMessage.value = "Minimum characters length should be 6"
                    isValid = false
                } else if (refText3.length > 30) {
                    isReferenceValid.value = true
                    referenceErrorMessage.value = "maximum 30 characters are allowed"
                    isValid = false
                } else {
                    isReferenceValid.value = false
                    referenceErrorMessage.value = ""
                }


                // Amount validation
                if (amountText.value.isEmpty()) {
                    isAmountInvalid.value = true
                    amountErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                    isValid = false
                } else {

                    isAmountInvalid.value = false
                    amountErrorMessage.value = ""
                }

                // Bundle
                if (!selectedOffer.value?.name.isNullOrBlank() && selectedOffer.value?.name?.isEmpty() != true) {
                    onError.value = false
                    bundleErrorMessage.value = ""
                } else {
                    onError.value = true
                    bundleErrorMessage.value = translations.value.getString("COMMON_SCREEN_lbl_select_bundle")
                    isValid = false
                }


                return isValid


            }
            else -> return true
        }
    }

    private var validationCallback: ((Boolean) -> Unit)? = null

    private lateinit var booleanCallback: (Boolean) -> Unit

    private var _textInput = MutableStateFlow<String>("")

    private var _amount = MutableStateFlow<String>("")

    private var _maxAmount: StateFlow<String> = MutableStateFlow<String>("")

    private val _scheduleType: StateFlow<String> = MutableStateFlow<String>("")

    private var _recipient = MutableStateFlow<String>("")

    private val _amountError = MutableStateFlow<Boolean>(false)

    private val _amountErrorText = MutableStateFlow<String>("")

    private val _limitError = MutableStateFlow<Boolean>(false)

    private val _limitErrorText = MutableStateFlow<String>("")

    private val _recipientError = MutableStateFlow<Boolean>(false)

    private val _rechargeNumber = MutableStateFlow<String>("")

    private val _billReference = MutableStateFlow<String>("")

    private val _descriptionError = MutableStateFlow<Boolean>(false)

    private val _descriptionErrorText = MutableStateFlow<String>("")

    private val _description = MutableStateFlow<String>("")

    /*
     * -----------------------------------
     * VALIDATION
     * -----------------------------------
     */
    fun validateSchedule(): Boolean {

        // An empty amount becomes "0", so the zero check below reports it. A non-numeric amount
        // still throws NumberFormatException at toLong.
        val amountValue =
            if (_amount.value.isEmpty()) "0" else _amount.value
        // An empty limit falls back to maxAmount, so the form's upper bound still applies.
        val maxAmountAllowed =
            if (_maxAmount.value.isNotEmpty())_maxAmount.value
            else maxAmount.value
        var isValid = true

        // Recharge and bill schedules need a bill reference. A missing one makes the result false
        // but sets no error flag, so the UI shows nothing for it.
        if ((_scheduleType.value == "recharge" ||
                    _scheduleType.value == "bill") &&
            _billReference.value.isEmpty()
        ) {
            isValid = false
        }

        when {
            // Example: amount "60000" with an empty _maxAmount is compared with maxAmount "50000".
            // That is over the limit, so the limit error is set and the amount error cleared.
            amountValue.toLong() == 0L -> {
                _amountError.value = true
                isValid = false
            }

            amountValue.toLong() > maxAmountAllowed.toLong() -> {
                _amountError.value = false
                _limitError.value = true
                isValid = false
            }

            else -> {
                _amountError.value = false
                _amountErrorText.value = ""
                _limitError.value = false
                _limitErrorText.value = ""
            }
        }

        // An empty recipient is reported through the limit error state
        if (_recipient.value.isEmpty()) {
            _limitError.value = true
            isValid = false
        } else if (amountValue.toLong() <= maxAmountAllowed.toLong()) {
            _limitError.value = false
            _limitErrorText.value = ""
        }

        // Only recharge schedules need a recharge number; other types leave _recipientError
        // untouched.
        if (_scheduleType.value == "recharge") {
            if (_rechargeNumber.value.isEmpty()) {
                _recipientError.value = true
                isValid = false
            } else {
                _recipientError.value = false
            }
        }

        // The description check comes last and returns false directly, so every earlier flag has
        // already been written when it fails.
        if (_description.value.trim().isEmpty()) {
            _descriptionError.value = true
            _descriptionErrorText.value =
                getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
            return false
        } else {
            _descriptionError.value = false
            _descriptionErrorText.value = ""
        }

        return isValid
    }

    var headerData = MutableStateFlow<HeaderModel?>(null)

    private var textStateFlow =  MutableStateFlow<String>("")

    private var ttl = MutableStateFlow<String>("")

    private var posid = MutableStateFlow<String>("")

    private var header = MutableStateFlow<String>("")

    var  isSourceSelectedStateFlow = MutableStateFlow<Boolean>(false)

    var sourceAccountAvailableBalanceStateFlow = MutableStateFlow<String>("")

    var isDestinationSelectedStateFlow = MutableStateFlow<Boolean>(false)

    var payeeNameStateFlow = MutableStateFlow<String>("")

    var messageSchedulePayment37 = MutableStateFlow<String>("")

    var navigateCommand = MutableStateFlow<Events?>(null)

    var openIAgreeDialog = MutableStateFlow<Boolean>(false)

    var impsConsentGiven = MutableStateFlow<Boolean>(false)

    val nameError = MutableStateFlow<Boolean>(false)

    val nameErrorMessage = MutableStateFlow<String>("")

    var isSourceSelected = MutableStateFlow<Boolean>(false)

    var sourceSelectedAccountNo = MutableStateFlow<String>("")

    var isDestinationSelected = MutableStateFlow<Boolean>(false)

    var sourceAccountNoStateFlow = MutableStateFlow<String>("")

    var destinationAccountNoStateFlow = MutableStateFlow<String>("")

    var destinationAccountNameStateFlow = MutableStateFlow<String>("")

    var mIfscCodeStateFlow = MutableStateFlow<String?>(null)

    var mBeneStateFlow = MutableStateFlow<String?>(null)

    var mPayeeType = MutableStateFlow<String?>(null)

    var destAccountType = MutableStateFlow<String?>(null)

    var isImpsInActiveStateFlow = MutableStateFlow<Boolean?>(null)

    var responseBankCode = MutableStateFlow<String?>(null)

    var isActive = MutableStateFlow<Boolean?>(null)

    var bankCode = MutableStateFlow<String?>(null)

    var consentDetails = MutableStateFlow<String?>(null)

    var state1 = MutableStateFlow<String?>(null)

    var fraudExtraField = MutableStateFlow<String?>(null)

    var beneficiaryAddress = MutableStateFlow<String?>(null)

    //Amount
     var isApiMinAmountLoaded = MutableStateFlow<Boolean?>(false)

    var minAmount = MutableStateFlow<String?>(null)

    var myLimitList: ArrayList<MyLimitModel>? = null

     var viewLessCommercialsText = MutableStateFlow<String>("")

    //Bill number
    var billNumberError = MutableStateFlow<Boolean>(false)

    var billNumberErrorMessage = MutableStateFlow<String>("")

    var personalisedMessage = MutableStateFlow<String?>(null)

    var personalisedMessage1 = MutableStateFlow<String?>(null)

    var personalisedMessage2 = MutableStateFlow<String?>(null)

    var oneTimeUseLabel = MutableStateFlow<String?>(null)

    var isPersonalisedMsgApiLoaded = MutableStateFlow<Boolean?>(null)

    var nameEditText = MutableStateFlow<String>("")

    var nameEditText1 = MutableStateFlow("")

    var isOneTimeUseCheckbox = MutableStateFlow<String?>(null)

    var scheduleDate = MutableStateFlow<String>("")

    var caMounts = MutableStateFlow<String>("")

    var freq = MutableStateFlow<String>("0")

    var comAmount = MutableStateFlow<String?>(null)

    val rechargeTypeError = MutableStateFlow<Boolean>(false)

    val referenceError = MutableStateFlow<Boolean>(false)

    val accountError = MutableStateFlow<Boolean>(false)

    val typeError = MutableStateFlow<Boolean>(false)

    val rechargeType = MutableStateFlow<String>("")

    val description = MutableStateFlow<String>("")

    var isPersonalisedMsgApiLoaded1 =  MutableStateFlow<Boolean?>(null)

    var isPersonalisedMsgApiLoaded2 =  MutableStateFlow<Boolean?>(null)

    //RECHARGE
    var maxRechargeAmount =  MutableStateFlow<String>("5000")

    var minRechargeAmount =  MutableStateFlow<String?>(null)

    var isApiRechargeMinAmountLoaded =  MutableStateFlow<Boolean?>(false)

    var accountAliasNameStateFlow =  MutableStateFlow<String>("")

    var sourceAccountTypeStateFlow =  MutableStateFlow<String>("")

    var minAmountString = MutableStateFlow<String>("90")

    var commercialsAmount = MutableStateFlow<BigDecimal?>(null)

    private val rechargeAmount: StateFlow<String> = MutableStateFlow("")

    val rechargeAmountError =  MutableStateFlow<String>("")

    var isRechargeAmountConfirmed =  MutableStateFlow<Boolean>(false)

    var isCalenderOpened =  MutableStateFlow<Boolean?>(null)

    var maxDescriptionLength = 50

    var isValidateRECAPIExecuted =  MutableStateFlow<Boolean?>(null)

    /**
     * Registers a JWT listener and a token callback, then suspends until both have delivered. A
     * null JWT becomes "", and a null token object becomes a default OkHttpToken whose token falls
     * back to "". If either callback never fires, the coroutine stays suspended until it is
     * cancelled.
     */
    suspend fun getTokenAndJwt(): Pair<String, String> {
        var jwt = ""
        var token = ""
        val deferredJwt = CompletableDeferred<String>()
        JWTSingleton.setJWTListener { jwtValue ->
            jwt = jwtValue ?: ""
            deferredJwt.complete(jwt)
        }

        val deferredToken = CompletableDeferred<OkHttpToken>()
        GetTokenSingleton.getToken { okHttpToken ->
            deferredToken.complete(okHttpToken ?: OkHttpToken())
        }

        // Both deferreds are created and their callbacks registered before the first await, so the
        // two requests can be in flight at the same time.
        jwt = deferredJwt.await()
        token = deferredToken.await().token ?: ""

        // The pair puts the token first and the JWT second.
        return Pair(token, jwt)
    }

    /**
     * Runs every check without returning early, so each error flag and message is refreshed in one
     * call; the result is false if any check failed.
     */
    fun validateForm(type: String):Boolean {
        var isValid = true
        // The schedule name is trimmed and must be six to thirty characters. Example: "Rent" has
        // four characters and gets the minimum-length message.
        if (scheduleNameStateFlow.value
                .trim().isEmpty()
        ) {
            nameError.update {
                true
            }
            nameErrorMessage.update {
                getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
            }
            isValid = false
        } else if (scheduleNameStateFlow
                .value
                .trim().length < 6
        ) {
            nameError.update {
                true
            }
            nameErrorMessage.update {
                "Minimum characters length should be 6"
            }
            isValid = false
        } else if (scheduleNameStateFlow
                .value
                .trim().length > 30
        ) {
            nameError.update {
                true
            }
            nameErrorMessage.update {
                "maximum 30 characters are allowed"
            }
            isValid = false
        } else {
            nameError.update {
                false
            }
            nameErrorMessage.update {
                ""
            }
        }

        // Only the exact spellings "recharge" and "Recharge" turn on the recharge-amount checks.
        if (type == "recharge" || type == "Recharge") {
            // Limits come from the translations, with defaults when they are missing or not numeric
            val minRechargeAmount = getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim().toIntOrNull() ?: 90
            val maxRechargeAmount = getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim().toIntOrNull() ?: 5000

            // isSubmitting is set to true on each failing recharge check and to false on success,
            // so it mirrors the recharge error here.
            if (rechargeAmount.value.isEmpty()) {
                isSubmitting.update { true }
                rechargeAmountError.update {
                    getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
                }
                isValid = false
            } else if ((rechargeAmount.value.toIntOrNull() ?: 0) < minRechargeAmount) {
                isSubmitting.update { true }
                rechargeAmountError.update {
                    val minAmountPlaceholder = getTranslations().getString("COMMON_SCREEN_minimum_amount_for_bill")
                    minAmountPlaceholder.replace(
                        "_",
                        getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim(),
                        ignoreCase = false
                    )
                }
                isValid = false
            } else if (rechargeAmount.value.length > 6 || (rechargeAmount.value.toIntOrNull() ?: 0) > maxRechargeAmount) {
                isSubmitting.update { true }
                rechargeAmountError.update {
                    val maxAmountPlaceholder = getTranslations().getString("COMMON_SCREEN_maximum_amount_for_recharge")
                    maxAmountPlaceholder.replace(
                        "_",
                        getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim(),
                        ignoreCase = false
                    )
                }
                isValid = false
            } else {
                isSubmitting.update { false }
                rechargeAmountError.update { "" }
            }
        }

        if (amount.value.isEmpty()) {
            amountError.update {
                true
            }
            isValid = false
        } else {
            // Both values are parsed with toLong, so a non-numeric amount throws rather than being
            // flagged.
            if (amount.value.toLong() > maxAmount.value.toLong()
            ) {
                amountError.update {
                    true
                }
                isValid = false
            } else {
                amountError.update {
                    false
                }
                amountErrorMessage.update {
                    ""
                }
            }
        }
        // The schedule date only has to be non-empty; no range is checked here.
        if (scheduleDate.value.isEmpty()
        ) {
            dateError.update {
                true
            }
            isValid = false
        } else {
            dateError.update {
                false
            }
            dateErrorMessage.update {
                ""
            }
        }
        // The recharge type is required only for recharge forms.
        if (type == "recharge" || type == "Recharge") {
            if (rechargeType.value.isEmpty()
            ) {
                rechargeTypeError.update {
                    true
                }
                isValid = false
            } else {
                rechargeTypeError.update {
                    false
                }
            }
        }
        if (description.value.trim().isEmpty()
        ) {
            descriptionError.update {
                true
            }
            descriptionErrorMessage.update {
                getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
            }
            isValid = false
        } else {
            descriptionError.update {
                false
            }
            descriptionErrorMessage.update {
                ""
            }
        }
        return isValid
    }

     /**
      * Clears only the Boolean error flags. Message flows such as nameErrorMessage and
      * descriptionErrorMessage keep their last text.
      */
     fun resetErrors() {
        onError.update {
            false
        }
        typeError.update {
            false
        }
        referenceError.update {
            false
        }
        accountError.update {
            false
        }
        amountError.update {
            false
        }

        dateError.update {
            false
        }
        descriptionError.update {
            false
        }
        rechargeTypeError.update {
            false
        }
    }

    private var dateOptions = MutableStateFlow<List<String>>(emptyList())

    private lateinit var selectedAccount: MutableStateFlow<String>

    private lateinit var payeeName: MutableStateFlow<String>

    private lateinit var walletDetails: MutableStateFlow<Wallet?>

    private lateinit var timestamp: MutableStateFlow<Long>

    private lateinit var isReady: MutableStateFlow<Boolean>

    private lateinit var hideDate: Lazy<*>

    private lateinit var scheduleDateText: String

    private lateinit var scheduleYearText: String

    private var statusListener: ((Boolean) -> Unit)? = null

    private lateinit var isSaving: MutableStateFlow<Boolean>

    private lateinit var referenceNumber: MutableStateFlow<String>

    private lateinit var errorMessage: MutableStateFlow<String>

    fun observeWalletDetails(onChange: (String) -> Unit) {
        var isFirstResponse = true
        var responseMessage = ""
        // Runs on an IO scope that is cancelled when this ViewModel is cleared, so onChange is
        // called off the main thread.
        ioScope.launch {
            // The request is built from positional arguments, so their order must follow
            // ScheduleRequest's parameters. frequencyValue(), userIdFlow() and selectedIndex
            // appear more than once, and the start timestamp is formatted twice.
            repositoryOf(this@SchedulePaymentViewModel).schedulePayment(
                ScheduleRequest(
                    walletDetails.value?.savedWalletId,
                    selectedAccountFlow().value,
                    remarksFlow().value,
                    selectedIndex(this@SchedulePaymentViewModel).toString(),
                    formatMonthYearFromMillis(timestampFlow(this@SchedulePaymentViewModel).value.toLong()),
                    selectedPaymentTypeFlow().value,
                    userIdFlow().value,
                    Tools.getWalletNameByCode(walletDetails.value?.walletId ?: ""),
                    billerCodeOf(this@SchedulePaymentViewModel),
                    paymentTypeOf(this@SchedulePaymentViewModel),
                    userIdFlow().value,
                    categoryCodeOf(this@SchedulePaymentViewModel),
                    // Prepaid accounts are sent as "2", all others as "1"
                    if (accountTypeOf(this@SchedulePaymentViewModel)
                            .equals(ConnectionType.PREPAID.value, ignoreCase = true)
                    ) "2" else "1",
                    scheduleDateTextOf(this@SchedulePaymentViewModel),
                    branchIdOf(this@SchedulePaymentViewModel),
                    branchNameOf(this@SchedulePaymentViewModel),
                    frequencyValue(),
                    scheduleYearTextOf(this@SchedulePaymentViewModel),
                    walletDetails.value?.msisdnWallet() ?: "",
                    "",
                    channelIdOf(this@SchedulePaymentViewModel),
                    userTypeOf(this@SchedulePaymentViewModel),
                    consumerNumberOf(this@SchedulePaymentViewModel),
                    flagOf(this@SchedulePaymentViewModel),
                    walletDetails.value?.token ?: "",
                    frequencyValue(),
                    userIdFlow().value,
                    selectedAccountFlow().value,
                    walletDetails.value?.savedWalletId ?: "",
                    formatMonthYearFromMillis(endTimestampFlow().value.toLong()),
                    formatMonthYearFromMillis(timestampFlow(this@SchedulePaymentViewModel).value.toLong()),
                    selectedIndex(this@SchedulePaymentViewModel).toString(),
                    "1"
                )
            ).onStart {
            }.collect { response ->
                // Only the first response is reported back to the caller
                if (isFirstResponse) {
                    // The flag is cleared before onChange runs, so later emissions are ignored
                    // even if the callback is slow.
                    isFirstResponse = false
                    responseMessage = response.toString()
                    onChange(responseMessage)
                }
            }
        }
    }

    private var resultCallback: ((Boolean) -> Unit)? = null

    private var scheduleDetails: ScheduleDetails? = null

    private var optionList = MutableStateFlow<List<String>>(emptyList())

    private val walletMsisdnFlow = MutableStateFlow("")

    private val savedWalletFlow = MutableStateFlow<SavedWallet?>(null)

    private var expiryDateFlow = MutableStateFlow("")

    /**
     * Created on first access by the lazy delegate and reused afterwards.
     */
    private val paymentRepository: PaymentRepository by lazy { PaymentRepository() }

    private val loading = MutableStateFlow(false)

    private lateinit var referenceFlow: MutableStateFlow<String>

    private val amountDisplay = MutableStateFlow("")

    private val paymentType = MutableStateFlow("")

    val currency: StateFlow<String> = MutableStateFlow("")

    // Clears the transient form state and refills the fields from the loaded schedule.
    fun resetAndLoadForm() {
        loading.value = false
        referenceFlow.value = ""
        isSubmitting.value = false
        paymentType.value = ""

        // When no schedule details are loaded, each of these fields falls back to an empty string.
        amountDisplay.value = scheduleDetails?.amount ?: ""
        scheduleName.value = scheduleDetails?.scheduleName ?: ""
        walletMsisdnFlow.value = scheduleDetails?.walletMsisdn ?: ""

        // Slashes in the scheduled date are turned into dashes before formatDate parses it. The
        // formatted result, converted to a string, is stored in amount.
        val scheduledDate = scheduleDetails?.scheduledOn?.replace("/", "-") ?: ""
        amount.value =  formatDate(scheduledDate).toString()

        // Logs the raw expiry value under the tag shown before it is reformatted.
        logE(scheduleDetails?.schedularExpiryDate.toString(), "As3AE")

        // The expiry date goes through the same slash-to-dash replacement and formatting, and
        // lands in expiryDateFlow.
        val expiryDate = scheduleDetails?.schedularExpiryDate?.replace("/", "-") ?: ""
        expiryDateFlow.value = formatDate(expiryDate).toString()
    }

    /**
     * Copies the schedule's fields into a create request by name. A null item, or any null field,
     * is sent as an empty string.
     */
    fun submitSchedule(item: ScheduledPaymentDetails?) {
        var isError: Boolean = false
        var errorMessage: String = ""

        launch({
            paymentRepository().createSchedule(
                ScheduleRequest(
                    schedularId = item?.schedularId ?: "",
                    status = item?.status ?: "",
                    schedularExpiryDate = item?.schedularExpiryDate ?: "",
                    scheduledFor = item?.scheduledFor ?: "",
                    amount = item?.amount ?: "",
                    walletMsisdn = item?.walletMsisdn ?: "",
                    walletId = item?.walletId ?: "",
                    scheduleName = item?.scheduleName ?: "",
                    scheduledOn = item?.scheduledOn ?: "",
                    frequency = item?.frequency ?: "",
                    savedCardId = item?.savedCardId ?: ""
                )
            ).onStart {
            }.collect {
            }
        })
    }

    /**
     * Chooses the wallet number by product name. Bundle products use walletMsisdnFlow, which
     * resetAndLoadForm fills, instead of the details, and any unlisted product gives "".
     */
    private fun resolveWalletMsisdn(details: ScheduleDetails): String {
        return when (details.product) {
            "Recharge", "balance" -> details.walletMsisdn ?: ""
            "Bundle Subscription", "bundle" -> walletMsisdnFlow.value
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.walletMsisdn ?: ""
            else -> ""
        }

    }

    /**
     * For bundles, the saved wallet's id wins when one is selected, with the details' id as the
     * fallback. An unlisted product gives "".
     */
    private fun resolveSavedWalletId(details: ScheduleDetails): String {
        return when (details.product) {
            "Recharge", "balance" -> details.savedWalletId ?: ""
            "Bundle Subscription", "bundle" -> savedWalletFlow.value?.savedWalletId ?: details.savedWalletId ?: ""
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.savedWalletId ?: ""
            else -> ""
        }
    }

    /**
     * Recharge products take the frequency from the current selection, while bundles and bills
     * keep the one stored in the details.
     */
    private fun resolveFrequency(details: ScheduleDetails): String {
        return when (details.product) {
            "Bundle Subscription", "bundle" -> details.frequency ?: ""
            "Recharge", "balance" -> selectedFrequency().toString()
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.frequency ?: ""
            else -> ""
        }
    }

    /**
     * Recharge products use the entered recharge amount rather than the stored one, and an
     * unlisted product gives an empty amount.
     */
    private fun resolveAmount(details: ScheduleDetails): String {
        return when (details.product) {
            "Bundle Subscription", "bundle" -> details.amount ?: ""
            "Recharge", "balance" -> rechargeAmount.value
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.amount ?: ""
            else -> ""
        }
    }

    private var _scheduleOptions = MutableStateFlow<List<String>>(emptyList())

    private val _reference = MutableStateFlow("")

    private val _walletMsisdn = MutableStateFlow("")

    private val _scheduleId = MutableStateFlow("")

    private val _scheduledOn = MutableStateFlow("")

    private val _selectedCard = MutableStateFlow<SelectedCard?>(null)

    private val _frequency = MutableStateFlow("Daily")

    private var _scheduledPaymentState = MutableStateFlow<ScheduledPaymentDetails?>(null)

    private val _isSubmitting = MutableStateFlow(false)

    private val _isBusy = MutableStateFlow(false)

    private val _message = MutableStateFlow("")

    private lateinit var walletId: StateFlow<String>

    private var _onScheduleUpdated: ((Boolean) -> Unit)? = null

    private var _onCardsAvailable: ((Boolean) -> Unit)? = null

    private var _onNoSavedCards: ((Boolean) -> Unit)? = null

    /**
     * Looks up wallet status with the schedule id, wallet id and wallet number, each sent as an
     * empty string when null.
     */
    fun loadWalletDetails(item: ScheduledPaymentDetails?) {
        var isError: Boolean = false
        var errorMessage: String = ""

        launch({
            paymentRepository().fetchWalletStatus(
                ScheduledPaymentLookup(
                    schedularId = item?.schedularId ?: "",
                    walletId = item?.walletId ?: "",
                    walletMsisdn = item?.walletMsisdn ?: ""
                )
            ).onStart {
            }.collect {
            }
        })
    }

    fun updateScheduledPayment(item: ScheduledPaymentDetails?) {
        // The state is updated before the listener runs, so the listener sees the new schedule.
        // With no listener set, only the state changes.
        _scheduledPaymentState.update { item }
        _onScheduleUpdated?.invoke(true)
    }

    fun checkSavedCards() {
        // An empty saved-card list invokes the no-cards listener when one is set; otherwise the
        // saved cards are opened.
        if (getSavedCardData().savedCreditCardsList.value.isEmpty()) {
            _onNoSavedCards?.invoke(true)
        } else {
            openSavedCards()
        }
    }

    private fun resetForm() {
        amount.update { "" }
        startDate.update { "" }
        _scheduledOn.update { "" }
        // The frequency goes back to "Daily", the same starting value its flow has.
        _frequency.update { "Daily" }
        _selectedCard.update { null }
    }

    /**
     * Clears the subscriber, balance and amount, then takes the number from the use case's drag
     * observer. When that is empty it falls back to the secondary msisdn.
     */
    private fun resetForSubscriber() {
        subscriberFlow.value = ""
        balanceFlow.value = ""
        amountFlow.value = ""

        val dragObserver = paymentUseCase.value.dragObserver
        val newMsisdn = dragObserver?.msisdn.orEmpty()
        setSubscriberMsisdn(newMsisdn.ifEmpty { getSecondaryMsisdn() })

        // Clearing the observer after reading it means its number is applied only once.
        paymentUseCase.value.dragObserver = null
    }

    private lateinit var subscriberFlow: MutableStateFlow<String>

    private lateinit var amountFlow: MutableStateFlow<String>

    private lateinit var balanceFlow: MutableStateFlow<String>

    lateinit var loadFlow: MutableStateFlow<String>

    private lateinit var startTimeMillis: MutableStateFlow<Long>

    private lateinit var scheduledTimeMillis: MutableStateFlow<Long>

    /**
     * Uses this moment minus one day as the floor. A custom date wins over the other rules.
     * Otherwise a start date is used as given when an end date also exists, and when alone it is
     * raised to the floor if earlier. With no start date the floor is used.
     */
    fun updateScheduledTime() {
        // Get current time and subtract one day
        val now = Calendar.getInstance().apply {
            // 24 × 60 × 60 × 1000 is 86,400,000 milliseconds, which fits in an Int before being
            // subtracted from the Long time.
            timeInMillis -= 24 * 60 * 60 * 1000 // subtract 1 day in milliseconds
        }
        val startText = startDateFlow.value
        val endText = endDateFlow.value
        // startTimeMillis is reset to 0 on every call and set again only in the custom-date
        // branch.
        startTimeMillis.value = 0
        scheduledTimeMillis.value = when {
            // Custom date selected
            useCustomDate -> if(endText.isEmpty()) now.timeInMillis else  {
                // Example: with a custom date whose end text is at or after the floor,
                // startTimeMillis takes that end value while the scheduled time becomes the floor.
                // An end text before the floor leaves startTimeMillis at 0.
                if(endText.toLong() >= now.timeInMillis)startTimeMillis.value =endText.toLong()
               now.timeInMillis
            }

            // Specific endText and startText -> use startText
            endText.isNotEmpty() && startText.isNotEmpty() -> {startText.toLong()
            }
            startText.isEmpty() -> {
                now.timeInMillis
            }
            else -> if (startText.toLong() < now.timeInMillis)  now.timeInMillis else startText.toLong()

        }
    }

     fun setEnabled(enabled:Boolean){
        isEnabled.value = enabled
    }

    private lateinit var categoryFlow: MutableStateFlow<String>

    private lateinit var typeFlow: StateFlow<String>

    private lateinit var startDateFlow: StateFlow<String>

    private lateinit var endDateFlow: MutableStateFlow<String>

    private lateinit var paymentMethod: String

    private var useCustomDate = false

    private var categories = MutableStateFlow<List<String>>(emptyList())

    private lateinit var customerFlow: MutableStateFlow<String>

    fun refreshFavorites() {
        getFavoritesViewModel().refreshFavorites()
    }

    fun prefillMsisdn() {
        val scheduled = getPaymentDataHolder().getSchedulePaymentData()
        val msisdn = scheduled?.msisdn
        // Only a non-empty number is applied, so an existing subscriber is not replaced by a blank
        // one.
        if (!msisdn.isNullOrEmpty()) {
            setSubscriberMsisdn(msisdn)
        }
    }

    fun loadCategories() {
        // Copies the dashboard's category list and preselects the first entry. An empty list
        // leaves the current category as it was.
        categories.value = getDashboardViewModel().schedulePaymentsCategoriesList.value
        if (categories.value.isNotEmpty()) categoryFlow.value = categories.value[0]
    }

    fun getSavedCards() {
        // Fetches the saved cards on ioScope and hands both the start and each result to
        // lunchNetworkDefault.
        ioScope.launch {
            paymentUseCase.value.getSavedCardsList()
                .onStart { lunchNetworkDefault(loading = true) }
                .collect {
                    lunchNetworkDefault(loading = true, result = it, model = this@SchedulePaymentViewModel)
                }
        }
    }

    /* ---------------- Mapping: paymentMethodType (code) ---------------- */

    private fun resolvePaymentCode(): String {
        // "Charji" and "Bridavex" are matched ignoring case, but "bundle" and "bill" must match
        // exactly.
        val isCharjiRecharge = endDate.equals("Charji", true)
        // Branches are tested in order, so a bundle gives "2" whatever the operator or payment
        // method. Example: a bill whose endDate is neither listed operator gives "3". A non-bill,
        // non-bundle prepaid payment gives "3" or "4" by operator, and a non-prepaid one gives
        // "0".
        return when {
            typeFlow.value == "bundle" -> "2"
            typeFlow.value == "bill" -> {
                // Bills give "2" for Bridavex and "3" otherwise; prepaid recharges give "3" for
                // Charji and "4" otherwise; anything else gives "0".
                if (endDate.equals("Bridavex", true)) "2" else "3"
            }
            !isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "4"
            isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "3"
            else -> "0"
        }
    }

    /* ---------------- Mapping: transactionType ---------------- */

    private fun resolveCommand(): String {
        val isCharjiRecharge = endDate.equals("Charji", true)
        // A bundle maps to "SuperCard" and a bill defers to resolveBillType. Every other type,
        // including an empty one, maps to "PrepaidBalanceRecharge".
        return when {
            typeFlow.value == "bundle" -> "SuperCard"
            typeFlow.value == "bill" -> resolveBillType()
            else -> "PrepaidBalanceRecharge"
        }
    }

    private fun resolveBillType(): String {
        // Both Charji and Bridavex map to "PostPaidBillPayment"; every other operator maps to
        // "PTCLBILLPAYMENT".
        val isCharjiRecharge = endDate.equals("Charji", true) || endDate.equals("Bridavex", true)
        // The flag is true for either operator, so only operators outside that pair take the first
        // branch.
        return when {

            !isCharjiRecharge  -> "PTCLBILLPAYMENT"
            else ->  "PostPaidBillPayment"
        }
    }

    /* ---------------- Mapping: displayName ---------------- */

    private fun resolveDisplayName(): String {
        // Bundles show the selected offer's name, or "" without an offer. Bills use the bill
        // payment type, and everything else uses the balance type.
        return when {
            typeFlow.value == "bundle" -> selectedOffer.value?.name ?: ""
            typeFlow.value == "bill"   -> resolveBillPaymentType()
            else                    -> resolveBalanceType()
        }
    }

    /* ---------------- Mapping: englishName ---------------- */

    private fun resolveEnglishName(): String {
        return when {
            // Only bundles have an English name, taken from the offer's attributes. Bills and
            // other types give an empty string.
            typeFlow.value == "bundle" -> selectedOffer.value?.attributes?.ecare_name_en ?: ""
            typeFlow.value == "bill" -> {
                ""
            }
            else -> ""
        }
    }

    /* ---------------- Mapping: urduName ---------------- */

    private fun resolveUrduName(): String {
        return when {
            // Same rule as the English name, using the Urdu name attribute.
            typeFlow.value == "bundle" -> selectedOffer.value?.attributes?.ecare_name_ur ?: ""
            typeFlow.value == "bill" -> {
                ""
            }
            else -> ""
        }
    }

    /* ---------------- Mapping: vasID ---------------- */

    private fun resolveVasId(): String {
        return when {
            // Only a bundle offer supplies a VAS id; every other case gives "".
            typeFlow.value == "bundle" -> selectedOffer.value?.attributes?.vas_id ?: ""
            typeFlow.value == "bill" -> {
                ""
            }
            else -> ""
        }
    }

    /* ---------------- Mapping: recharge/bill type ---------------- */

    private fun resolveBalanceType(): String {
        val isCharjiRecharge = endDate.equals("Charji", true)
        // Only a prepaid payment with the matching operator gives "evo_balance"; every other
        // combination gives "balance".
        return when {
            !isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "balance"
            isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "evo_balance"
            else -> "balance"
        }
    }

    private fun resolveBillPaymentType(): String {
        // Unlike resolveBalanceType, this compares the lowercased method with PREPAID.value using
        // ==, not equals with ignoreCase.
        val isPrepaid = paymentMethod.lowercase() == PaymentTypes.PREPAID.value
        val isCharjiRecharge = endDate.equals("Charji", true)

        return when {
            isCharjiRecharge && isPrepaid -> "evo_balance"
            // Bridavex is not checked here, so it falls to "ptcl_bill".
            isCharjiRecharge -> "evo_bill"
            else -> "ptcl_bill"
        }
    }

    /* ---------------- Mapping: amount ---------------- */

    fun getAmount(): String {
        return when {
            // A bundle amount comes from Tools.getFinalBalancePrice on the selected offer, or ""
            // with no offer. A bill is rounded, and other types return the balance text unchanged.
            typeFlow.value == "bundle" -> selectedOffer.value?.let { Tools.getFinalBalancePrice(it) } ?: ""
            typeFlow.value == "bill" -> getRoundedAmount()
            else -> balanceFlow.value
        }
    }

    fun getRoundedAmount(): String {
        // The balance must parse as a Double, so empty or non-numeric text throws
        // NumberFormatException. Math.round rounds half up: "12.5" gives "13" and "12.4" gives
        // "12".
        val value =  balanceFlow.value.toDouble()
        return Math.round(value).toString()
    }

    /* ---------------- Mapping: load ---------------- */

    private fun resolveLoadPrice(): String {
        return when {
            // Bundles take the load price from the offer, bills use the formatted load, and other
            // types reuse the balance text.
            typeFlow.value == "bundle" -> selectedOffer.value?.let { Tools.getFinalLoadPrice(it) } ?: ""
            typeFlow.value == "bill" -> getFormattedLoad()
            else -> balanceFlow.value
        }
    }

    fun getFormattedLoad(): String {
        // The load is parsed and printed back as a Double, so "100" becomes "100.0". An empty or
        // non-numeric load throws.
        val value =  loadFlow.value.toDouble()
        return value.toString()
    }

    /* ---------------- Mapping: labelType (for bill) ---------------- */

    private fun resolveLabel(): String {
        // Bundles have no label, bills use the default bill label, and recharges fall through to
        // resolveDescription.
        return when {
            typeFlow.value == "bundle" -> ""
            typeFlow.value == "bill" -> defaultBillLabel()
            else -> {
                resolveDescription()

            }
        }
    }

    private fun resolveDescription(): String {
        val isPrepaid = paymentMethod.lowercase() == PaymentTypes.PREPAID.value
        val isCharjiRecharge = endDate.equals("Charji", true)

        // Only the matching operator gives a description. Other operators give an empty string,
        // unlike paymentTitle, which falls back to a landline title.
        return when {
            isCharjiRecharge && isPrepaid -> "Evo prepaid recharge"
            isCharjiRecharge -> "Evo postpaid bill"
            else -> ""
        }
    }

    
    private var _availableSlots = MutableStateFlow<List<String>>(emptyList())

    private val _providerName = MutableStateFlow("")

    /**
     * Held as a read-only StateFlow that starts as "bill", so the getters below take their bill
     * branch while it keeps that value.
     */
    private val _serviceType: StateFlow<String> = MutableStateFlow("bill")

    private var operatorName = ""

    private var mobileNumber = ""

    private var ptclAccountId = ""

    
    private val _isLoading = MutableStateFlow(false)

    
    private val _agentName = MutableStateFlow("")

    private val _scheduleDate = MutableStateFlow("")

    
    private val _mobileNumberError = MutableStateFlow(false)

    
    private fun paymentTitle(): String {
        // Compares the lowercased payment type with PaymentType.PREPAID.value, and the operator
        // name ignoring case.
        val isPrepaid = paymentType.lowercase() == PaymentType.PREPAID.value
        val isEvo = operatorName.equals("Charji", ignoreCase = true)
        
        return when {
            // EVO Prepaid: operatorName = "Charji", paymentType = "Prepaid"
            isEvo && isPrepaid -> "Evo prepaid recharge"
            
            // EVO Postpaid: operatorName = "Charji" (any type) 
            isEvo -> "Evo postpaid bill"
            
            // Landline payments
            else -> "Land line bill"
        }
    }

    
    private fun getBillReference(): String {
        // Only the "bill" service type returns the stored bill reference; bundles and anything
        // else get "".
        return when (_serviceType.value) {
            "bundle" -> ""
            "bill" -> _billReference.value
            else -> ""
        }
    }

    
    private fun getPtclSubscriberId(): String {
        return when (_serviceType.value) {
            "bundle" -> ""
            "bill" -> {
                // For bills, the subscriber id is the mobile number only when the operator matches
                // that name ignoring case; otherwise it is empty.
                if (operatorName.equals("PTCL", ignoreCase = true)) {
                    mobileNumber
                } else ""
            }
            else -> ""
        }
    }

    
    private fun getPtclAccountId(): String {
        return when (_serviceType.value) {
            "bundle" -> ""
            "bill" -> {
                // Same rule as the subscriber id, but returning the stored account id.
                if (operatorName.equals("PTCL", ignoreCase = true)) {
                    ptclAccountId
                } else ""
            }
            else -> ""
        }
    }

    
    private fun getFrequencyDays(): Int {
        // Exact lowercase match, not the substring match that validateDateRange uses. "Daily",
        // "weekly" and "MONTHLY" give 1, 7 and 30, the same minimum spans validateDateRange
        // enforces, and anything else gives 0.
        return when (_frequency.value.lowercase()) {
            "daily" -> 1
            "weekly" -> 7
            "monthly" -> 30
            else -> 0
        }
    }

    
    fun fetchWalletDetails() {
        var hasResult = false
        // The bill reference is read before launching, so edits made during the request do not
        // change what is sent.
        val billReference = _billReference.value
        ioScope.launch {
            paymentUseCase.value.getWalletBalance(BillReferenceRequest(billReference))
                .onStart { }
                .collect {
                    // hasResult is local to this call and turns true once any emission arrives.
                    hasResult = true
                }
        }
    }
}
