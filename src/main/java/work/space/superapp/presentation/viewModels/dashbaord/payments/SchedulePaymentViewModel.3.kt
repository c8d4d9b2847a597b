package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shared.ListRequest
import shared.ListUseCase
import shared.MsisdnRequest
import shared.MsisdnUseCase
import shared.PaymentQueryRequest
import shared.ScheduleItem
import shared.WalletItem
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.domain.models.payment.response.SavedCardItemEntity
import work.space.superapp.domain.usecases.payment.PaymentUseCase

class SchedulePaymentViewModel : ViewModel() {

    var selectedIndex: Int = 0

    private var stateFlag: Boolean = false

    private var onResult: ((Boolean) -> Unit)? = null

    private var textOptions = MutableStateFlow<List<String>>(emptyList())

    private val queryText: MutableStateFlow<String>
    private val inputError: MutableStateFlow<String>
    private val selectedValue: MutableStateFlow<String>
    private val isBusy: MutableStateFlow<Boolean>
    private val hasError: MutableStateFlow<Boolean>
    private val messageText: MutableStateFlow<String>
    private val message: StateFlow<String>

    /**
     * These lateinit flows throw UninitializedPropertyAccessException if used before they are
     * assigned, so updateEnteredText needs enteredText set first.
     */
    private lateinit var enteredText: MutableStateFlow<String>
    private lateinit var draftText: MutableStateFlow<String>
    private lateinit var draftTextState: StateFlow<String>

    val isVisible: MutableStateFlow<Boolean>

    val scheduleItems: StateFlow<List<ScheduleItem>>

    private val listUseCaseLazy: Lazy<ListUseCase>
    private val msisdnUseCaseLazy: Lazy<MsisdnUseCase>

    private val walletList: MutableStateFlow<List<WalletItem>>
    val wallets: StateFlow<List<WalletItem>>
    val filteredWallets: MutableStateFlow<List<WalletItem>>

    /**
     * Only this class can replace the flow, but callers can still set its value.
     */
    lateinit var selectedPosition: MutableStateFlow<Int>
        private set

    lateinit var selectedPaymentTypeIndexFlow: MutableStateFlow<String>

    private val paymentUseCaseLazy: Lazy<PaymentUseCase>

    lateinit var savedCards: MutableStateFlow<List<SavedCardItemEntity>>
        private set

    val statusText: StateFlow<String>
    val isProcessing: StateFlow<Boolean>

    private val _primaryText: MutableStateFlow<String>
    val primaryText: StateFlow<String>

    private val _secondaryText: MutableStateFlow<String>
    val secondaryText: StateFlow<String>

    private val _isEnabled: MutableStateFlow<Boolean>
    val isEnabled: StateFlow<Boolean>

    private val _hintText: MutableStateFlow<String>
    val hintText: StateFlow<String>

    /**
     * Each use case is created on first access through its Lazy, and later reads return that same
     * instance.
     */
    private val listUseCase: ListUseCase
        get() = listUseCaseLazy.value

    private val msisdnUseCase: MsisdnUseCase
        get() = msisdnUseCaseLazy.value

    private val paymentUseCase: PaymentUseCase
        get() = paymentUseCaseLazy.value

    fun fetchPaymentDetails() {
        // The query is read before launching, so the request uses the text as it was at call time.
        // Edits made while the request runs do not affect it.
        val query = queryText.value
        var handled = false
        CoroutineScope(Dispatchers.IO).launch {
            paymentUseCase.fetchPayment(PaymentQueryRequest(query))
                .onStart { }
                .collect {
                    // handled is local to each call, so every fetch starts unhandled. It turns
                    // true on the first emission, and later emissions leave it unchanged.
                    if (!handled) {
                        handled = true
                    }
                }
        }
    }

    /**
     * selectedPaymentTypeIndexFlow is lateinit, so it must be assigned before this is called.
     */
    fun updateSelectedPaymentTypeIndex(value: String) {
        selectedPaymentTypeIndexFlow.value = value
    }

    fun updateEnteredText(value: String) {
        enteredText.update { value }
        // Any edit clears the error, so a message raised for earlier text is not shown against the
        // new text.
        inputError.value = ""
    }

    fun fetchList() {
        CoroutineScope(Dispatchers.IO).launch {
            listUseCase.fetchList(ListRequest("1", "all", ""))
                .onStart { }
                .collect { }
        }
    }

    fun fetchWallets() {
        CoroutineScope(Dispatchers.IO).launch {
            msisdnUseCase.invoke(MsisdnRequest(getSecondaryMsisdn()))
                .onStart { }
                .collect { }
        }
    }
}
