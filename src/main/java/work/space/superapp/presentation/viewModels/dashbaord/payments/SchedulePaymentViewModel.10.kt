package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlin.collections.emptyList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import work.space.superapp.presentation.activities.user.managefavorites.ManageFavoritesViewModel
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel
import work.space.superapp.presentation.widgets.navigation.common.formatMonthYearFromMillis
import data.PaymentRepository
import data.ConnectionType
import data.Wallet
import data.ScheduleRequest
import data.WalletOption

class SchedulePaymentViewModel : ViewModel() {

    /**
     * Starts empty until options are supplied.
     */
    private var dateOptions = MutableStateFlow<List<String>>(emptyList())
    /**
     * Reading any lateinit flow before it is assigned throws UninitializedPropertyAccessException,
     * including inside the request built below.
     */
    private lateinit var selectedAccount: MutableStateFlow<String>
    private lateinit var isLoading: MutableStateFlow<Boolean>
    private lateinit var payeeName: MutableStateFlow<String>
    internal lateinit var memo: MutableStateFlow<String>
    private lateinit var isValid: MutableStateFlow<Boolean>
    /**
     * When null, the wallet fields in the request fall back to empty strings, except the first
     * saved wallet id, which stays null.
     */
    private lateinit var walletDetails: MutableStateFlow<Wallet?>
    private lateinit var selectedPaymentType: MutableStateFlow<String>
    private lateinit var timestamp: MutableStateFlow<Long>
    private lateinit var amount: MutableStateFlow<String>
    private lateinit var frequency: StateFlow<String>
    private lateinit var isReady: MutableStateFlow<Boolean>
    private lateinit var hideDate: Lazy<*>
    private lateinit var availableWallets: MutableStateFlow<List<WalletOption>>
    private lateinit var scheduleDateText: String
    private lateinit var scheduleYearText: String
    private var statusListener: ((Boolean) -> Unit)? = null
    private lateinit var isSaving: MutableStateFlow<Boolean>
    private lateinit var referenceNumber: MutableStateFlow<String>

    private lateinit var isSubmitting: MutableStateFlow<Boolean>
    private lateinit var errorMessage: MutableStateFlow<String>

    // --- Dependency Injection ---
    private val manageFavoritesViewModel: Lazy<ManageFavoritesViewModel> =
        KoinJavaComponent.inject(ManageFavoritesViewModel::class.java)

    /**
     * Koin resolves these only on first access to value, not when this ViewModel is constructed.
     */
    private val dashboardPaymentViewModel: Lazy<DashboardPaymentViewModel> =
        KoinJavaComponent.inject(DashboardPaymentViewModel::class.java)

    /**
     * Submits a schedule request built from the current state and passes the first response, as
     * text, to onChange.
     */
    fun observeWalletDetails(onChange: (String) -> Unit) {
        var isFirstResponse = true
        var responseMessage = ""
        // Runs on a new IO scope rather than the ViewModel's own, so onChange is called off the
        // main thread and the collection is not cancelled when this ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            // Every value is read once, when the request is built, so later changes to the state
            // flows do not affect a request already sent.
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
                    // Later responses are still collected but ignored, so onChange fires at most
                    // once per call.
                    isFirstResponse = false
                    responseMessage = response.toString()
                    onChange(responseMessage)
                }
            }
        }
    }
}
