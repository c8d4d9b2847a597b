package work.space.superapp.presentation.viewModels.dashbaord

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.navigation.dto.OTPScreenTransferData
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.domain.usecases.AuthenticateUseCase
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.domain.usecases.payment.PaymentUseCase
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.MoveRouteScreen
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

// Holds the dashboard payment state: sheet callbacks, offer and card
// selection, schedule dates and the injected use cases.
class DashboardPaymentViewModel : ViewModel() {

    var favouriteCallback: ((Boolean) -> Unit)? = null
    var shiftCallback: ((Boolean) -> Unit)? = null

    var topicCallback: ((Boolean) -> Unit)? = null
    var coroutineCallback: ((Boolean) ->Unit)? = null

    var artificialFrameCallback: ((Boolean) ->Unit)? = null
    var visibilityCallback: ((Boolean) -> Unit)? = null
    var selectionCallback: ((Boolean) -> Unit)? = null
    var expandCallback: ((Boolean) -> Unit)? = null
    var showDigitalWalletSheet: ((Boolean) -> Unit)? = null
    var showOTPVerificationSheet: ((Boolean) -> Unit)? = null
    var showPackagesBundleSheet: ((Boolean) -> Unit)? = null


    /**
     * Koin's inject is lazy, so the instance is only resolved on first access, not when the
     * ViewModel is built.
     */
    private val movieRoute by inject<MoveRouteScreen>(clazz = MoveRouteScreen::class.java)

    private val _offerIndex = MutableStateFlow(0)
    val offerIndex: StateFlow<Int> = _offerIndex.asStateFlow()

    val translations by inject<Translations>(clazz = Translations::class.java)
    private val authenticateUseCase by inject<AuthenticateUseCase>(clazz = AuthenticateUseCase::class.java)
    private val dashboardHandler by inject<DashboardHandler>(clazz = DashboardHandler::class.java)


    val cardState =
        MutableStateFlow(InputFieldState(TextFieldValue("")))

    var cnicEmpty: MutableState<Boolean> = mutableStateOf(false)

    private val _cnicError = MutableStateFlow("")
    val cnicError: StateFlow<String> = _cnicError.asStateFlow()

    /**
     * True whenever the error text is non-empty. The upstream map stays active for 5 seconds after
     * the last collector leaves, so a quick resubscribe such as a configuration change does not
     * restart it. It reads false until first collected.
     */
    val cnicErrorFlow = cnicError.map { it.isNotEmpty() }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), false
    )

    val scheduledPaymentList: StateFlow<List<ScheduledPayment>> = MutableStateFlow(emptyList())

    private var isSendingState = MutableStateFlow(false)

    /**
     * Inverts isSendingState. The initial value is false, so this reads disabled until a collector
     * starts, then true while nothing is being sent.
     */
    val isEnabledFlow = isSendingState.map { isSending ->
        !isSending
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val parentNavHost by inject<ParentNavHost>(clazz = ParentNavHost::class.java)

    val destinationInput = MutableStateFlow("")
    val destinationFlow: StateFlow<String> = destinationInput.asStateFlow()

    val secondaryInput = MutableStateFlow("")
    val secondaryText: StateFlow<String> = secondaryInput.asStateFlow()

    val selectedRepetition: StateFlow<String> = MutableStateFlow("")

    private var _selectedOfferType = MutableStateFlow("")

    // A fresh read-only view is created on every access
    val selectedOfferType: StateFlow<String>
        get() = _selectedOfferType.asStateFlow()

    /**
     * This is Compose state, not a flow. Reads during composition trigger recomposition when the
     * value changes.
     */
    private val _selectedLabel = mutableStateOf("")
    val selectedLabel: State<String> = _selectedLabel

    private val _summaryText = MutableStateFlow("")
    val summaryText: StateFlow<String> = _summaryText.asStateFlow()

    val isProcessing = MutableStateFlow(false)

    var selectedValue: String = ""

    private val dashboardService by inject<DashboardService>(clazz = DashboardService::class.java)
    private val dashboardUseCase by inject<DashboardUseCase>(clazz = DashboardUseCase::class.java)

    val paymentOptions: StateFlow<List<PaymentOption>> = MutableStateFlow(emptyList())

    private var userProfile = MutableStateFlow<UserProfileDetails?>(null)
    private val tabIndex = MutableStateFlow(0)
    private val inputText = MutableStateFlow("")
    private val isRefreshing = MutableStateFlow(false)
    private val isSubmitting = MutableStateFlow(false)
    private var inputStates: SnapshotStateList<InputFieldState> = mutableStateListOf()
    private var selectedItems = MutableStateFlow<List<String>>(emptyList())
    private var formState = MutableStateFlow<PaymentFormState?>(null)
    private var noteText = MutableStateFlow("")
    private val dashboardState: StateFlow<DashboardState?> = MutableStateFlow(null)
    private var isExpanded = MutableStateFlow(false)
    private var errorMessage = MutableStateFlow("")

    var otpTransferData: OTPScreenTransferData? = null

    /**
     * Only this class can change the offer type. Outside code can only read it.
     */
    var currentOfferType: String = ""
        private set

    val isScheduleValid: StateFlow<Boolean> = MutableStateFlow(false)

    val isRecurring = MutableStateFlow(false)
    val isRecurringEnabled: StateFlow<Boolean> = MutableStateFlow(false)
    val isAmountValid: StateFlow<Boolean> = MutableStateFlow(false)

    val selectionState = MutableStateFlow<SelectionState?>(null)

    val selectedTabIndex = MutableStateFlow(0)

    var paymentFields: List<PaymentField> = emptyList()

    var selectedOptions: List<String> = emptyList()

    var selectedCardIndex: Int = 0

    val selectedCardLabel: State<String> = mutableStateOf("")

    val selectedScheduleTypeIndex: StateFlow<String> = MutableStateFlow("")

    var startDateFlow = MutableStateFlow("")
    /**
     * This view wraps the flow held when the class is built. Assigning a new startDateFlow leaves
     * startDate on the old one. The same applies to endDate.
     */
    var startDate: StateFlow<String> = startDateFlow.asStateFlow()

    var endDateFlow = MutableStateFlow("")
    var endDate: StateFlow<String> = endDateFlow.asStateFlow()

    val paymentEntries = MutableStateFlow<List<PaymentEntry>>(emptyList())

    val showConfirmSheet = MutableStateFlow(false)
    val isConfirmEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as true to match the empty initial list. It follows the same 5-second WhileSubscribed
     * rule as the other derived flows.
     */
    val isScheduledPaymentListEmpty: StateFlow<Boolean> = scheduledPaymentList.map { it.isEmpty() }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), true
    )

    val showScheduleOptions = MutableStateFlow(false)
    val showPaymentOptions = MutableStateFlow(false)

    var isPrimaryStatus: MutableState<Boolean> = mutableStateOf(false)

    private val paymentsUseCase by inject<PaymentUseCase>(clazz = PaymentUseCase::class.java)

    /**
     * A StateFlow only emits when a different list is assigned. Mutating this ArrayList in place
     * does not notify collectors.
     */
    var savedCreditCardsList: StateFlow<ArrayList<CreditCard>> = MutableStateFlow(ArrayList())

    // Offers shown on the dashboard
    val uniqueCategoryData: StateFlow<List<OfferItem>> = MutableStateFlow(emptyList())

    val offerListingFromAPiFlow = MutableStateFlow<List<OfferItem>>(emptyList())


    /**
     * The index is stored as given, with no range check against the offer list. Setting the
     * current value again emits nothing, because StateFlow skips equal values.
     */
    fun updateOfferIndex(index: Int) {
        _offerIndex.update { index }


    }


}
