package app.profile.flow

import androidx.lifecycle.ViewModel
import app.contactinfo.FirstLaunchLambda
import app.account2.AccountRepository
import app.dto2.VerifyOtpResponse
import app.forms.showError
import app.forms.showMessage
import app.remote2.AppSession
import app.screens3.ManageProfileScreen
import telmeto.LinkedNewNumberModel
import work.space.superapp.config.constants.ApiResult
import app.language.LocalizedLabels
import app.login.otp.GenerateOtpResponse
import app.navhost.NavHostState
import app.otp4.GenerateOtpRequestModel
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.analytics4.SessionClock
import app.screens3.AddNewNumberOtpScreen
import app.search.SearchController
import di.lazyInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import navigation.dto.OTPScreenTransferData
import ui2.hideLoading
import work.space.superapp.config.constants.BaseResult

/**
 * The add-number form (route add_new_number): the number typed, its error, and the "addNumber" OTP
 * request that opens the add-number OTP screen.
 */
class AddNewNumberViewModel : ViewModel() {
    val navHost = lazyInject<NavHostState>()
    private val searchController = lazyInject<SearchController>()
    private val labels = lazyInject<LocalizedLabels>()
    private val json = lazyInject<Json>()

    val numberInput = MutableStateFlow("")
    val isError = MutableStateFlow(false)
    private val errorState = MutableStateFlow("")
    val errorText: StateFlow<String> = errorState.asStateFlow()

    var primaryInput = ""
    var secondaryInput = ""

    private val accountRepository = lazyInject<AccountRepository>()
    /** The nickname typed on the new number's profile screen. */
    val nickname = MutableStateFlow("")

    /**
     * Saves the new number's profile as DispatchLambda's add-profile branch does: an empty nickname is refused with its
     * message; otherwise the number is linked (onboarding/addNumber) and the answer handled as ProfileAddResultCollector
     * handles it.
     */
    fun addProfile(number: String, useCase: String?) {
        if (nickname.value.isEmpty()) {
            showError(labels.value.getLabel("COMMON_SCREEN_lbl_enter_valid_nick_name"))
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            accountRepository.value.addNewLink(LinkedNewNumberModel(number, "", nickname.value.trim(), useCase ?: "addNumber"))
                .onStart(FirstLaunchLambda())
                .collect { handleAddResponse(it) }
        }
    }

    /** The backend's message is shown; on "200" the returned details are stored and the manage-account screen opens. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun handleAddResponse(value: Any?) {
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val response = (value as ApiResult<*>).response as WrappedResponse<VerifyOtpResponse>
        val code = response.responseCode ?: "0"
        withContext(Dispatchers.Main) { PaymentErrors.showError(code, response, true) }
        val details = response.data?.customerDetails
        if (code != "200" || details == null) return
        accountRepository.value.saveCustomerDetails(details)
        AppSession.subToken = details.subToken.orEmpty()
        withContext(Dispatchers.Main) {
            showMessage(labels.value.getLabel("ADD_NEW_NUMBER_SCREEN_lbl_new_number_added"))
            val screen = ManageProfileScreen.instance.route.path
            NavHostState.navigate(navHost.value, screen, screen, true, label = "Manage Profile Screen")
        }
    }

    /** ComposeAction kind 1 (a top bar's back action): leaves the add-number screen, as its other kinds do (*guess*). */
    fun dismiss() {
        NavHostState.popBackStack(navHost.value)
    }

    /**
     * A mobile number is 11 characters starting with "03", any other number or account ID 7 to 14.
     * A valid one is sent for an "addNumber" OTP; a wrong one is marked on the field.
     */
    fun submit() {
        val number = numberInput.value
        val isMobile = number.startsWith("03")
        val valid = if (isMobile) number.length == 11 else number.length in 7..14
        isError.value = !valid
        if (!valid) {
            errorState.value = labels.value.getLabel(if (isMobile) "COMMON_SCREEN_lbl_enter_valid_number" else "COMMON_SCREEN_lbl_enter_valid_login_id")
            return
        }
        errorState.value = ""
        CoroutineScope(Dispatchers.IO).launch {
            searchController.value.search(GenerateOtpRequestModel("addNumber", number))
                .onStart(FirstLaunchLambda())
                .collect { handleOtpResponse(number, it) }
        }
    }

    /**
     * The answer to the OTP request: the backend's message is shown through PaymentErrors, and a
     * "200" with its data opens the add-number OTP screen for [number].
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun handleOtpResponse(number: String, value: Any?) {
        // Balances the count FirstLaunchLambda raised when the request started.
        SessionClock.count--
        if (SessionClock.count <= 0) {
            SessionClock.count = 0
            hideLoading()
        }
        val response = when (value) {
            is BaseResult.Success<*> -> value.responseData
            is BaseResult.Error<*> -> value.cacheResponse
            else -> throw NoWhenBranchMatchedException()
        } as WrappedResponse<GenerateOtpResponse>
        val code = response.responseCode ?: "0"
        withContext(Dispatchers.Main) { PaymentErrors.showError(code, response, true) }
        val data = response.data
        if (code != "200" || data == null) return
        val transferData = OTPScreenTransferData(
            currentUseCase = "addNewNumber",
            showContact = (!number.startsWith("03")).toString(),
            numberFromAPI = data.getMsisdn,
            emailFromAPI = data.getEmail,
            otp = data.otp ?: "",
            otpLength = data.getOtpLength,
            name = data.username ?: "",
            primaryMsisdn = data.getMsisdn,
            countdownTimeSec = data.countdownTimeSec ?: "",
            showUpdateContactDetails = data.getShowUpdateContactDetails,
            loginNumber = number,
            subscriberType = data.getSubscriberType,
            network = data.network ?: "",
        )
        withContext(Dispatchers.Main) {
            AddNewNumberOtpScreen.instance.destination.navigate(
                { args -> args.apply { put("OTPScreenTransferData", json.value.encodeToString(OTPScreenTransferData.serializer(), transferData)) } },
                { route -> NavHostState.navigate(navHost.value, route, label = "Add New Number OTP Screen") },
            )
        }
    }
}
