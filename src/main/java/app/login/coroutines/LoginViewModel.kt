/*
 * Holds the state of the OTP entry screen and submits the entered code for verification. submitOtp
 * first checks the code length. It then clears the shared dialog flag and, on an IO coroutine,
 * sends the number, code and login source. When the request flow starts it stamps SessionClock,
 * and every emission goes to FlowCallbacks along with a shared status holder. reset restores the
 * input, enabled and loading state, and navigateToRoot clears the session before moving to the
 * dashboard route.
 */
package app.login.coroutines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import appstate.AppUtils
import app.analytics4.SessionClock
import callbacks.FlowCallbacks
import app.dashboard2.DashboardRepository
import app.home.HomeViewModel2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.verification.VerifyOtpRequestModel
import app.screens2.ComposeScreens
import app.screens3.DashboardScreen
import app.search.SearchController
import root.RootCheckHolder
import app.remote2.PreferenceStore
import navigation.dto.OTPScreenTransferData
import app.forms.showMessage
import ui2.showLoading

class LoginViewModel : ViewModel() {
    var userInfo : OTPScreenTransferData?= null

    /**
     * Each dependency is read through .value, so it is resolved on first use rather than when the
     * view model is built.
     */
    val navigator = ComposeScreens.lazyInject(NavHostState::class.java)
    val stringProvider = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val apiService = ComposeScreens.lazyInject(SearchController::class.java)
    val preferences = ComposeScreens.lazyInject(PreferenceStore::class.java)
    val sessionManager = ComposeScreens.lazyInject(DashboardRepository::class.java)
    val profileRepository = ComposeScreens.lazyInject(HomeViewModel2::class.java)

    var onNavigate: ((String?) -> Unit)? = null
    var onResult: ((Boolean, String?) -> Unit)? = null
    var onFinished: (() -> Unit)? = null
    var onLoadingChanged: ((Boolean) -> Unit)?=null
    val showDialog = mutableStateOf(false)
    val otpInput = mutableStateOf("")
    var phone=""
    /**
     * The default "loginGuest" is one of the two sources for which LoginResultLambda records login
     * analytics.
     */
    var loginSource="loginGuest"
    val loadingFlow = MutableStateFlow(false)
    val loading : StateFlow<Boolean> = loadingFlow.asStateFlow()
    val enabledFlow = MutableStateFlow(true)
    val isOtpEnabled : StateFlow<Boolean> = enabledFlow.asStateFlow()
    val errorFlow = MutableStateFlow(false)
    val error : StateFlow<Boolean> = errorFlow.asStateFlow()
    val otpFlow = MutableStateFlow("")
    val otp : StateFlow<String> = otpFlow.asStateFlow()
    /**
     * otpState is the same MutableState object as otpInput, so text written through either is what
     * submitOtp validates and sends.
     */
    val otpState: MutableState<String> = otpInput

    fun reset() {
        otpInput.value = ""
        AppUtils.cachedUser = RootCheckHolder(this, 24)
        enabledFlow.update { true }
        loadingFlow.update { false }
    }



    fun navigateToRoot() {
        // The session is cleared before the navigation call, so it is already empty when the
        // dashboard route on "root_graph" is requested.
        sessionManager.value.clearSession()
        navigator.value.navigate(DashboardScreen.instance.destination.route(), "root_graph")
    }

    fun submitOtp() {
        // The required length comes from userInfo.otpLength and falls back to 4 when userInfo is
        // null or the value is not numeric. For example, "6" rejects a five-digit code, while a
        // non-numeric value accepts any four-digit code.
        if (otpInput.value.isNullOrEmpty() || otpInput.value.length < (userInfo?.otpLength?.toIntOrNull() ?:4)){

            showMessage(stringProvider.value.getLabel("COMMON_SCREEN_lbl_enter_otp"))
            AppUtils.dialogState.value = true
            return
        }
        // A Ref holder lets code it is handed change the status seen by every other holder of it;
        // the same holder is passed twice to FlowCallbacks.
        val statusCode = Ref.ObjectRef<String>()
        statusCode.element = ""

        // The flag is cleared only after validation passes, so a rejected code leaves it set to
        // true.
        AppUtils.dialogState.value = false

        // A fresh scope on the IO dispatcher is built for each submission, independent of the view
        // model's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            apiService.value.saveRecord(
                VerifyOtpRequestModel(
                    userInfo?.primaryMsisdn ?: "",
                    otpInput.value,
                    loginSource,
                    null
                )
            ).onStart {
                SessionClock.lastTime = System.currentTimeMillis()
                // Starting the request stamps the time and count that ResetTimeoutLambda measures its
                // 15-second window from.
                SessionClock.count++
                showLoading()
            }.collect(FlowCallbacks(statusCode, this@LoginViewModel, statusCode, 19))
        }
    }
}
