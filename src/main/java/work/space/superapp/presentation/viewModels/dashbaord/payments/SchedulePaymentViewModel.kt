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

/**
 * Form state for scheduling a payment, held in flows. Koin dependencies are resolved lazily from
 * the global Koin context on first access, not at construction.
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
    
    // Schedule item whose name and amount seed the form flows
    private var scheduleItem: ScheduledPayment? = null
    
    private var scheduledPaymentState = MutableStateFlow<ScheduledPayment?>(null)
    
    // Offer related properties
    private var ixsaVexItemEntity: OfferInnerItemEntity? = null
    private var selectedOfferState = MutableStateFlow<OfferInnerItemEntity?>(null)
    
    // Frequency related properties
    private var frequencyList = MutableStateFlow<List<String>>(emptyList())
    private var isRecurring: Boolean = false

    // Injected Koin dependencies
    private val manageFavoritesViewModel: Lazy<ManageFavoritesViewModel> =
        KoinJavaComponent.inject(ManageFavoritesViewModel::class.java)
    /**
     * Each Lazy resolves from Koin only when .value is first read, so a missing definition fails
     * at that point rather than when this class is built.
     */
    private val dashboardPaymentViewModel: Lazy<DashboardPaymentViewModel> =
        KoinJavaComponent.inject(DashboardPaymentViewModel::class.java)
    private val translations: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)
    private val parentNavHost: Lazy<ParentNavHost> = KoinJavaComponent.inject(ParentNavHost::class.java)

    // Starts as true
    private val isInitial = MutableStateFlow<Boolean>(true)

    // Loading state
    private val isLoading = MutableStateFlow<Boolean>(false)

    // Validation errors
    private val amountErrorMessage = MutableStateFlow("")
    private val dateErrorMessage = MutableStateFlow("")
    private val scheduleNameError = MutableStateFlow("")
    private val frequencyError = MutableStateFlow("")
    private val memoError = MutableStateFlow("")
    private val endDateError = MutableStateFlow("")
    private val descriptionError = MutableStateFlow(false)

    // Form state
    private val isFormValid = MutableStateFlow(false)

    // Display texts
    private var frequencyText = MutableStateFlow("")
    private var reference = MutableStateFlow("")
    private var startDateText = MutableStateFlow("")
    private var dateRangeText = MutableStateFlow("")
    private val paymentTypeText = MutableStateFlow("")
    private val startDateInput = MutableStateFlow("")
    private val endDateInput = MutableStateFlow("")
    private val memo = MutableStateFlow("")

    // Validation states
    private val isReferenceValid = MutableStateFlow(false)
    private val isDateRangeValid = MutableStateFlow(false)
    private val hasError = MutableStateFlow(false)
    private val isCreating = MutableStateFlow(false)
    private val isEndDateEnabled = MutableStateFlow(false)

    // Memo state
    private val memoText = MutableStateFlow("")
    /**
     * This is the same object as memoText seen through the read-only type, not a copy, so it
     * changes whenever memoText does.
     */
    private val memoReadOnly: StateFlow<String> = memoText

    // Wallet and payment source
    private val selectedSource = MutableStateFlow<SelectedAccount?>(null)
    private val sourceName = MutableStateFlow("")
    private val walletLabel = MutableStateFlow("")
    val walletLabelFlow: StateFlow<String> = walletLabel.asStateFlow()

    // Frequency options
    private val frequency = MutableStateFlow("Daily")
    /**
     * The default "Daily" is the first entry of frequencyOptions, so the initial value is always
     * one of the options.
     */
    val frequencyFlow: StateFlow<String> = frequency.asStateFlow()
    private val frequencyOptions = listOf("Daily", "Weekly", "Monthly")

    // Service type
    private var serviceType = MutableStateFlow("Allinone")
    private var serviceCategory = MutableStateFlow(if (isRechargeMode()) "recharge" else "bill")
    /**
     * serviceCategory is chosen once at construction from isRechargeMode(). A later mode change is
     * not reflected. serviceCategoryFlow, like feeTextFlow, stays tied to the first instance if
     * the var is reassigned.
     */
    val serviceCategoryFlow: StateFlow<String> = serviceCategory.asStateFlow()
    private var isBridavexNumber: Boolean = true

    // Date handling
    private var startDateMillis = MutableStateFlow(0L)
    private var endDateMillis = MutableStateFlow(0L)
    private var selectedDate = ""
    private var endDate = ""
    private var selectedYear = ""
    private var selectedMonth = ""
    private var lastSelectedDate = MutableStateFlow("")
    /**
     * Readers outside this class cannot reassign this property. It starts as a read-only view of
     * lastSelectedDate.
     */
    var lastSelectedDateFlow: StateFlow<String> = lastSelectedDate.asStateFlow()
        private set

    // Payment and scheduling
    private var feeText = MutableStateFlow("")
    /**
     * feeTextFlow wraps the feeText instance that exists at construction. If the feeText var is
     * reassigned, feeTextFlow keeps reading the old flow.
     */
    var feeTextFlow: StateFlow<String> = feeText.asStateFlow()
        private set
    private var selectedTabIndex = MutableStateFlow(0)
    private var selectedPaymentMethod = MutableStateFlow("CreditCard")
    private var savedCards = MutableStateFlow<List<SavedCardItemEntity>>(emptyList())

    // Dialog state
    private val showDialogFlow = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = showDialogFlow.asStateFlow()
    private val isProcessing = MutableStateFlow(false)

    // Schedule items (for schedule list)
    private val scheduleItems = MutableStateFlow<List<ScheduledPayment>>(emptyList())
    val scheduleItemsFlow: StateFlow<List<ScheduledPayment>> = scheduleItems.asStateFlow()

    // Services
    private val handwritingDetector: Lazy<HandwritingDetector> =
        KoinJavaComponent.inject(HandwritingDetector::class.java)
    private val handwritingHandler: Lazy<HandwritingHandler> =
        KoinJavaComponent.inject(HandwritingHandler::class.java)
    private val paymentUseCase: Lazy<PaymentUseCase> = KoinJavaComponent.inject(PaymentUseCase::class.java)

    // Wallet list
    private val availableWallets = MutableStateFlow<List<Wallet>?>(null)
    /**
     * This starts as null while walletOptions starts empty, so collectors can tell a list that was
     * never set from one set to empty.
     */
    val availableWalletsFlow: StateFlow<List<Wallet>?> = availableWallets.asStateFlow()
    private val walletOptions = MutableStateFlow<List<Wallet>>(emptyList())

    /**
     * This is a plain Int rather than a flow, so changes to it are not observable by collectors.
     */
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
    /**
     * Property initializers run in declaration order, and scheduleItem is still null above, so
     * amountState always starts as an empty string.
     */
    val amountStateFlow: StateFlow<String> = amountState.asStateFlow()

    // Submission state
    private val isSubmitting = MutableStateFlow<Boolean>(false)
    val isSubmittingFlow: StateFlow<Boolean> = isSubmitting.asStateFlow()

    // Date range
    private val endDateText = MutableStateFlow<String>("")
    val endDateTextFlow: StateFlow<String> = endDateText.asStateFlow()

    private var shouldUpdateEndDate: Boolean = false
}
