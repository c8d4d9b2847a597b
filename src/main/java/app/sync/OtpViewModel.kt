package app.sync

import android.app.Application
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.checkout.model.PlaceOrderSuccessData
import app.dashboard2.DashboardRepository
import app.navhost.NavHostState
import app.flow6.ApiService
import app.remote2.AppSession
import app.repository.NumberRepository
import app.screens3.DashboardScreen
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.analytics4.SessionClock
import app.contactinfo.FirstLaunchLambda
import app.dto2.VerifyOtpResponse
import app.forms.hideLoading
import app.login.otp.GenerateOtpResponse
import app.otp4.GenerateOtpRequestModel
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.search.SearchController
import app.verification.VerifyOtpRequestModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import work.space.superapp.config.constants.BaseResult
import org.koin.java.KoinJavaComponent.inject

class OtpViewModel(
    val navigator: NavHostState,
    private val numberRepository: NumberRepository,
    private val preferences: DashboardRepository,
    application: Application
) : androidx.lifecycle.ViewModel() {

    /** The navigator under the name the ixvivan actions use. */
    val toaster: NavHostState get() = navigator

    private var timerJob: Job? = null

    /** The order service as a Lazy, for the request lambdas that resolve it when they run. */
    val apiServiceRef: Lazy<ApiService> = inject(ApiService::class.java)

    private val apiService: ApiService by apiServiceRef

    /**
     * It starts with a default instance, but the type still admits null, which readers handle with
     * safe calls.
     */
    private val _validationData = MutableStateFlow<UserData?>(UserData())
    val validationData: StateFlow<UserData?> = _validationData.asStateFlow()

    var onSuccess: (String) -> Unit = {}
    var onError: (String) -> Unit = {}

    private val _uiState = MutableStateFlow(ValidationData(false, false, false))
    val uiState: StateFlow<ValidationData> = _uiState.asStateFlow()

    private val _dialogState = mutableStateOf(ValidationDataForOtp(false, false))
    val dialogState: State<ValidationDataForOtp> = _dialogState

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _infoMessage = MutableStateFlow<String?>(null)
    val infoMessage: StateFlow<String?> = _infoMessage.asStateFlow()

    private val searchQuery = MutableStateFlow("")
    private val showDialog = mutableStateOf(false)

    private val _selectedItem = MutableStateFlow<String?>(null)
    val selectedItem: StateFlow<String?> = _selectedItem

    private val _otpText = mutableStateOf("")
    val otpText: State<String> = _otpText

    private val _timer = mutableIntStateOf(60)
    val timer: IntState = _timer

    private val _isVerified = MutableStateFlow(false)
    val isVerified: StateFlow<Boolean> = _isVerified.asStateFlow()

    private val _isOtpEnabled = MutableStateFlow(true)
    val isOtpEnabled: StateFlow<Boolean> = _isOtpEnabled.asStateFlow()

    var techType = "login"

    private val items = ArrayList<Any>()

    private val _userName = MutableStateFlow("")
    val userName: StateFlow<String> = _userName.asStateFlow()

    private val _userEmail = MutableStateFlow("")
    val userEmail: StateFlow<String> = _userEmail.asStateFlow()

    private val isLoading = MutableStateFlow(true)
    private val locations = MutableStateFlow(emptyList<Any>())
    private val mapLocation = MutableStateFlow(LatLng(33.71167, 73.05746))

    var otpLength = 6
    var referenceId = ""

    private val _otpData = MutableStateFlow<OTPData?>(null)
    val otpData: StateFlow<OTPData?> = _otpData.asStateFlow()

    private val orderRepository: ApiService by inject(ApiService::class.java)

    private val _numberInfo = MutableStateFlow<Any?>(null)
    val numberInfo: StateFlow<Any?> = _numberInfo.asStateFlow()

    private val _orderId = MutableStateFlow("")
    val orderId: StateFlow<String> = _orderId.asStateFlow()

    private val _orderData = MutableStateFlow(PlaceOrderSuccessData())
    val orderData: StateFlow<PlaceOrderSuccessData> = _orderData.asStateFlow()

    val lock = Any()

    val paymentMethod = MutableStateFlow("cashOnDelivery")

    // Restarts the countdown from the given number of seconds
    fun startTimer(seconds: Int) {
        _timer.intValue = seconds
        // Cancelling first keeps a single countdown. Two running loops would each take a second
        // off the same counter, so it would fall twice as fast.
        timerJob?.cancel()
        // Only the next startTimer call cancels this job, so the countdown otherwise runs until it
        // reaches zero.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            // The loop only starts for a positive value. startTimer(60) reaches 0 after about 60
            // seconds, and a value of zero or less never counts down.
            while (_timer.intValue > 0) {
                delay(1000)
                _timer.intValue--
            }
        }
    }

    /**
     * Resets the entered code and verification flags before switching techType, so the screen
     * starts a fresh entry for the duplicate SIM flow.
     */
    fun submitIxviVan(sameSim: () -> Unit) {
        _otpText.value = ""
        checkNumber()
        _isVerified.update { false }
        _isOtpEnabled.update { true }
        techType = "ixviVan"
        // This does nothing while otpData is still null. A missing validation email becomes an
        // empty string.
        _otpData.value = otpData.value?.copy(email = validationData.value?.email ?: "")
        // sameSim runs on the IO dispatcher after the state above is reset, not on the calling
        // thread.
        CoroutineScope(Dispatchers.IO).launch { sameSim() }
    }

    fun checkNumber() {
        // A null or blank number from validation data falls back to
        // AppSession.secondaryMsisdn.
        val number = validationData.value?.selectedNumber.takeIf { !it.isNullOrBlank() }
            ?: AppSession.secondaryMsisdn
        // The result arrives through the callback and replaces numberInfo whole.
        numberRepository.checkNumber(number) { result -> _numberInfo.value = result }
    }

    fun showMessage() {
        navigator.navigate(DashboardScreen.instance.destination.route())
    }

    fun updateUiState(state: ValidationData) {
        _uiState.value = state
    }

    /** The OTP entry, as the SMS retriever fills it in. */
    fun setOtpText(code: String) {
        _otpText.value = code
    }

    /** The user state replaced whole, null included (IxviVanCallbacks 0 and ixvivan.ScreenLambda 0 pass a copy of it). */
    fun updateUser(data: UserData?) {
        _validationData.value = data
    }

    fun updateValidationData(data: UserData) {
        _validationData.update { data }
        // This re-checks the number after every replacement, so numberInfo follows the latest
        // data.
        checkNumber()
    }

    /** Opens or closes the duplicate SIM confirm sheet; ConfirmSimDialog sets it while it is composed. */
    var onConfirmSheetToggle: (Boolean) -> Unit = {}

    /** The number the duplicate SIM is for: the one chosen, else the session's number (as checkNumber). */
    val ixviVanNumber: String
        get() = validationData.value?.selectedNumber.takeIf { !it.isNullOrBlank() } ?: AppSession.secondaryMsisdn

    /**
     * The duplicate SIM form's checks (IxviVanAction 5): a missing mother's name, date of birth or delivery option
     * (still the select-delivery label) is flagged in uiState; true when none is missing.
     */
    fun validateIxviVanForm(): Boolean {
        val user = validationData.value ?: UserData()
        val state = ValidationData(
            user.motherName.isBlank(),
            user.dob.isBlank(),
            user.deliveryOption == UserData().deliveryOption,
        )
        _uiState.value = state
        return !state.hasName && !state.hasDob && !state.hasDeliveryOption
    }

    /** The OTP step of the duplicate SIM order (IxviVanAction 6), on the main thread. */
    fun openIxviVanOtp() {
        CoroutineScope(Dispatchers.Main).launch {
            navigator.navigate(app.screens3.IxviVanOTPVerificationScreen.INSTANCE.route.route)
        }
    }

    // --- The duplicate SIM's OTP step (OtpVerificationScreen, written from its callers) ---
    /** The OTP answer's length, timer and e-mail (ApplyOfferLambda sets them); null until the OTP is sent. */
    val ixviVanState = mutableStateOf<OtpData?>(null)
    val otpValidationData: State<OtpData?> get() = ixviVanState

    /** The OTP entry (otpText, which the SMS reader also fills) as the OTP screen collects it. */
    val otpInput: StateFlow<String> = snapshotFlow { otpText.value }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The delivery charges shown under the OTP step; empty until charges are known. */
    val deliveryCharges = MutableStateFlow("")

    /** The e-mail the OTP went to (ApplyOfferLambda). */
    var cachedNumber = ""

    /** The resend countdown (timer): the link shows at zero, the seconds while it runs. */
    val resendCountdown: IntState get() = timer
    val isTimerRunning: StateFlow<Boolean> = snapshotFlow { timer.intValue > 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val canResend: StateFlow<Boolean> = snapshotFlow { timer.intValue == 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    fun startCountdown(seconds: Int) = startTimer(seconds)

    /** Set by ShowIxviVanSheet: opens or closes its sheet. */
    var onResendSuccess: (Boolean) -> Unit = {}

    fun onBackPressed() {
        navigator.popBackStackTo()
    }

    /** The OTP step's start: an "ixviVan" OTP for the number (to the e-mail given), as IxviVanResendLambda asks a new one. */
    suspend fun onOtpScreenStart() = requestIxviVanOtp("ixviVan")

    fun resendOtp(context: Context) {
        _otpText.value = ""
        CoroutineScope(Dispatchers.IO).launch { requestIxviVanOtp("ixviVan_resend") }
    }

    private val searchController: SearchController by inject(SearchController::class.java)

    @Suppress("UNCHECKED_CAST")
    private suspend fun requestIxviVanOtp(useCase: String) = withContext(Dispatchers.IO) {
        searchController.search(GenerateOtpRequestModel(useCase, validationData.value?.email, ixviVanNumber))
            .onStart(FirstLaunchLambda())
            .collect { value ->
                val answer = ixviVanAnswer(value) as WrappedResponse<GenerateOtpResponse>
                val data = answer.data
                if (answer.responseCode == "200" && data != null) withContext(Dispatchers.Main) { ApplyOfferLambda(this@OtpViewModel, data) {}(this) }
            }
    }

    /** Verify (IxviVanAction 7's checks): a short entry is refused, else the "ixviVan" OTP of the number is verified. */
    fun verifyIxviVanOtp() {
        if (otpText.value.isEmpty() || otpText.value.length < otpLength) {
            app.forms.showMessage(app.payment4.StringResources.getInstance().getString("COMMON_SCREEN_lbl_enter_otp"))
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            searchController.saveRecord(VerifyOtpRequestModel(ixviVanNumber, otpText.value, techType))
                .onStart(FirstLaunchLambda())
                .collect { value ->
                    @Suppress("UNCHECKED_CAST")
                    val answer = ixviVanAnswer(value) as WrappedResponse<VerifyOtpResponse>
                    val verified = answer.responseCode == "200" && answer.data?.customerDetails != null
                    if (!verified) _otpText.value = ""
                    _isVerified.value = verified
                    ResetStateIfNeeded(true, kotlin.jvm.internal.Ref.BooleanRef().apply { element = verified }, answer.data, this@OtpViewModel)()
                }
        }
    }

    /** A request's answer: the loader count goes down and the backend's message is shown. */
    internal suspend fun ixviVanAnswer(value: Any?): WrappedResponse<*> {
        val answer = (if (value is BaseResult.Success<*>) value.responseData else (value as BaseResult.Error<*>).cacheResponse) as WrappedResponse<*>
        withContext(Dispatchers.Main) {
            if (--SessionClock.count <= 0) {
                SessionClock.count = 0
                hideLoading()
            }
            PaymentErrors.showError(answer.responseCode ?: "0", answer, true)
        }
        return answer
    }

    // --- The duplicate SIM's step two after verification (ResetState, OtpContentScreen), written from their callers ---
    /** The address checks' flags (city, address), under the names ResetState and IxviVanAction 8 use. */
    val profileState: androidx.compose.runtime.MutableState<ValidationDataForOtp> get() = _dialogState
    val profileStateRef: androidx.compose.runtime.MutableState<ValidationDataForOtp> get() = _dialogState
    /** The user's form (validationData), as ResetState and IxviVanAction read it; ActionDispatcher 1 resets it. */
    val addressState: MutableStateFlow<UserData?> get() = _validationData
    val userData: MutableStateFlow<UserData?> get() = _validationData
    val userDataHolder: OtpViewModel get() = this
    /** The OTP entry, blanked by ResetState; the e-mail and token entries ResetState blanks too. */
    val otpState: androidx.compose.runtime.MutableState<String> get() = _otpText
    val emailState = mutableStateOf("")
    val tokenState = mutableStateOf("")

    /** Step two's address fields (OtpContent): the city, area or address written into the form. */
    fun updateIxviVanAddress(city: String? = null, area: String? = null, address: String? = null) {
        _validationData.update {
            val data = it ?: UserData()
            data.copy(selectedCity = city ?: data.selectedCity, selectedArea = area ?: data.selectedArea, deliveryAddress = address ?: data.deliveryAddress)
        }
    }

    // --- The names IxviVanAction uses, and its order's answer (ActionHandler2 2) ---
    val setDialogVisible: (Boolean) -> Unit = { showDialog.value = it }
    val setSheetVisible: (Boolean) -> Unit get() = onConfirmSheetToggle
    val loginUiFlow: StateFlow<ValidationData> get() = uiState
    fun setUiState(state: ValidationData) = updateUiState(state)
    val addressFlow: StateFlow<UserData?> get() = validationData
    val phoneNumberState: State<String> get() = otpText
    /** Kind 5's next with an e-mail (a guess: the first commit's member that runs a step after resetting the OTP). */
    fun proceed(next: () -> Unit) = submitIxviVan(next)
    fun navigateBack() = onBackPressed()

    /** A placed order (ActionHandler2 2): its id and details kept, the SIM order's success screen opened. */
    fun onIxviVanOrderPlaced(order: shop.dto.PtclConnecitonCheckoutResponse) {
        keepPlacedOrder(order)
        // The success layout (app.checkout4.PlaceOrderSuccessContent) shows the checkout's placed order.
        org.koin.java.KoinJavaComponent.get<CheckoutViewModel>(CheckoutViewModel::class.java).placeOrderResultState.value = order
        navigator.navigate(app.screens3.PlaceOrderSuccessSimScreen.instance.route.path)
    }

    // --- The franchises screen's names (DeliveryOptionsScreen, written from its callers) ---
    /** The form the screen fills (validationData), under the name it reads. */
    val formState: StateFlow<UserData?> get() = validationData
    /** The numbers of its number menu: the dashboard's own and pinned linked numbers; null until loaded. */
    val addressList = MutableStateFlow<List<app.topbar.TopBarItem>?>(null)

    /** The screen's start: its view logged (LogIxviVanFranchiseScreen), the numbers loaded. */
    suspend fun onDeliveryScreenStart() {
        app.ixvivan.LogIxviVanFranchiseScreen()
        preferences.loadDashboard { items -> addressList.value = items.filter { it.msisdn.isNotEmpty() } }
    }

    /** A number chosen in the menu: the duplicate SIM is for it (selectedNumber). */
    fun onAddressSelected(item: app.topbar.TopBarItem) {
        _validationData.update { (it ?: UserData()).copy(selectedNumber = item.msisdn) }
    }

    // --- The SIM order's success screen (IxviVanPlaceOrderScreen, NavScreensB 1) ---
    /** The placed order it shows, under the name it reads (the first commit's orderData). */
    val deviceInfoFlow: StateFlow<PlaceOrderSuccessData> get() = orderData

    /** A placed SIM order (the duplicate SIM's, or the new SIM's: both open place_order_success_sim_screen): its id and details kept. */
    fun keepPlacedOrder(order: shop.dto.PtclConnecitonCheckoutResponse) {
        _orderId.value = order.orderId ?: ""
        _orderData.value = PlaceOrderSuccessData(order.orderId, order.category, order.packageName, order.paymentMode, order.orderStatus)
    }
}

/** The Kotlin copy of the Java flag classes, as IxviVanAction calls it. */
fun ValidationData.copy(hasName: Boolean = this.hasName, hasDob: Boolean = this.hasDob, hasDeliveryOption: Boolean = this.hasDeliveryOption) = ValidationData(hasName, hasDob, hasDeliveryOption)
fun ValidationDataForOtp.copy(hasCity: Boolean = city, hasAddress: Boolean = this.hasAddress) = ValidationDataForOtp(hasCity, hasAddress)
