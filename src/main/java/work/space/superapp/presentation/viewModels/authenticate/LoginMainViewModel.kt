/*
 * Drives the login screen and its contact and email update flows, keeping user input, field
 * visibility, sheet state and progress in state flows that the UI observes. Services are resolved
 * lazily from Koin on first use, and every network step runs through authUseCase flows on
 * background coroutines. The login number is read from shared preferences at construction and
 * drives the secure-data reset, token, guest and subscriber-type setup in loginUser. startLoader
 * and ResultCollector share the global loaderCount and timeInLong to keep the loading overlay
 * balanced across overlapping requests. Navigation goes through the injected ParentNavHost, and
 * results are written back to the previous screen.
 */
package work.space.superapp.presentation.viewModels.authenticate

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import o.TextFieldKeyInput
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.common.utils.setNetwork
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.config.common.deleteHistoryOnIO
import work.space.superapp.config.common.launchInBackground
import work.space.superapp.data.common.languages.Language
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.setIsGuest
import work.space.superapp.data.common.utils.setLanguage
import work.space.superapp.data.common.utils.setSubTokenChecked
import work.space.superapp.data.common.utils.setToken
import work.space.superapp.data.navigation.dto.OTPScreenTransferData
import work.space.superapp.domain.usecases.AuthenticateUseCase
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.routes.HomeGraph
import app.screens3.PrivacyRoute
import work.space.superapp.presentation.viewModels.dashbaord.DashboardViewModel
import work.space.superapp.presentation.widgets.dontShowProgressMutable
import shared.AdsRepository
import shared.AppConfig
import shared.AppLanguage
import shared.BiometricHelper
import shared.LanguageRepository
import shared.LoginGraph
import shared.NativeAd
import shared.RequestData

class LoginMainViewModel() {
    /**
     * Opens a loader window: stamps the shared timeInLong with the current time, and bumps
     * loaderCount only when showLoader is set. Each increment here is meant to be matched by one
     * decrement in ResultCollector.handleResult.
     */
    private suspend fun startLoader(
        showLoader: Boolean,
        collector: FlowCollector<BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>>
    ) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }

    /**
     * Collects one request's results. moveOTP is written from the response code. moveOTP1 is only
     * read, to decide whether a successful response triggers the contact-update step.
     */
    private inner class ResultCollector<T>(
        private val showLoader: Boolean,
        private val showDialog: Boolean,
        private val moveOTP: Ref.BooleanRef,
        private val moveOTP1: Ref.BooleanRef
    ) : FlowCollector<BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>> {
        override suspend fun emit(value: BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>) {
            handleResult(value)
        }
        /**
         * Loader bookkeeping runs before the result is inspected, so the overlay state changes
         * even when the result is an error.
         */
        private suspend fun handleResult(result: BaseResult<WrappedResponse<TextFieldKeyInput>, WrappedResponse<TextFieldKeyInput>>) {
            if (showLoader) {
                loaderCount -= 1
                logE(loaderCount.toString(), "currentCount_")
                // A count that reaches zero, or goes below it because of unmatched decrements, is
                // clamped back to 0 before the loader is hidden.
                if (loaderCount <= 0) {
                    loaderCount = 0
                    hideLoading()
                } else {
                    // hide the loader if no request has started within the last 15 seconds
                    launchOnIOWithMainCompletion(
                        ioBlock = {
                            delay(30 * 500L)
                        },
                        mainBlock = {
                            val currentCount = Calendar.getInstance().timeInMillis
                            logE("$currentCount - $timeInLong ${currentCount - timeInLong > 30 * 500L}","currentCount_")
                            if ((currentCount - timeInLong) > (30 * 500L)) {
                                // Since timeInLong is refreshed by every startLoader call, a
                                // request started during the 15000 ms wait keeps the loader
                                // visible past this check.
                                loaderCount = 0
                                hideLoading()
                            }
                        }
                    )
                }
            }
            when (result) {
                is BaseResult.Error -> {
                    // A null response code is treated as "0", so it never counts as a success for
                    // moveOTP.
                    val code = result.cacheResponse.responseCode ?: "0"
                    val mainCode = CodeDescription(code, result.cacheResponse.responseDesc)
                    // moveOTP becomes true only when the CodeDescription built from this code
                    // reports "200", even inside the Error branch.
                    moveOTP.element = mainCode.code == "200"
                    // The dialog handler receives the same code fallback and the showLoader flag,
                    // so it can tell whether a loader was involved.
                    if (showDialog) ErrorDialogHandler.errorHandle(
                        result.cacheResponse.responseCode ?: "0",
                        result.cacheResponse,
                        showLoader
                    )


                    logE("${result.cacheResponse.responseCode}","OTp")

                }
                is BaseResult.Success -> {

                    val code = result.responseData.responseCode ?: "0"

                    val mainCode = CodeDescription(code, result.responseData.responseDesc)
                    moveOTP.element = mainCode.code == "200"
                    if (showDialog) ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )
                    val data = result.responseData.data
                    // Code "993" marks a response that must not lead on to the contact-update
                    // step.
                    val status = result.responseData.responseCode == "993"
                    logE("${result.responseData.responseCode}","OTp")
                    if (!status) {
                        // The update step runs only when the caller set moveOTP1 and the response
                        // carries data; a null data payload skips it silently.
                        if(moveOTP1.element) {
                            data?.let {
                                CoroutineScope(Dispatchers.Main).launch {

                                    // Null fields from the response become empty strings, except
                                    // otpLength, which is passed as it is. The number argument is
                                    // always empty on this email case.
                                    requestContactUpdate(
                                        employeCaseNumber = "contactUpdateEmailCase",
                                        number = "",
                                        email = it.email() ?: "",
                                        contactDetails = true,
                                        otp = it.getOtp()?: "",
                                        modifierMax = it.otpLength(),
                                        count = it.getCountdownTimeSec() ?: "",
                                        updateContactDetails = it.showUpdateContactDetails() ?: "",
                                        mno = it.msisdn() ?: "",
                                        sid = it.getNetwork() ?: "",
                                        subscriberType = it.subscriberType() ?: ""
                                    )
                                    // The network value is saved after the request call, on the
                                    // same Main coroutine.
                                    setNetwork(it.getNetwork() ?: "")


                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every injected dependency below is a Koin lazy delegate, resolved on first access rather
     * than at construction.
     */
    private val biometricHelper: BiometricHelper by inject(BiometricHelper::class.java)

    private val sharedPrefs: SharedPrefs by inject(SharedPrefs::class.java)

    private val adsRepository: AdsRepository by inject(AdsRepository::class.java)

    /**
     * Exposed internally so other classes in this module can reach the same injected instance.
     */
    internal val dashboardViewModel: DashboardViewModel by inject(DashboardViewModel::class.java)

    private val translations: Translations by inject(Translations::class.java)

    private val authUseCase: AuthenticateUseCase by inject(AuthenticateUseCase::class.java)

    private val languageRepository: LanguageRepository by inject(LanguageRepository::class.java)

    private val navigator: ParentNavHost by inject(ParentNavHost::class.java)

    private val app: Application by inject(Application::class.java)

    /**
     * Holds the login number. It is seeded from preferences in init, and the UI can replace it
     * through lastLoginNumberState.
     */
    private val _lastLoginNumbers: MutableStateFlow<String> = MutableStateFlow("")

    val lastLoginNumberFlow: StateFlow<String> = _lastLoginNumbers

    val progressVisible = MutableStateFlow(false)

    val progressVisibleFlow: StateFlow<Boolean> = progressVisible

    /**
     * The tutorial source is chosen once, at construction, from AppConfig.isDREnabled; later
     * changes to that flag are not picked up.
     */
    private val _tutorialVideoUrl = MutableStateFlow(
        if (AppConfig.isDREnabled)
            "https://dr-media.app.example/media/tutorialVideo/Login__page.mp4"
        else
            "https://media.app.example/media/tutorialVideo/Login__page.mp4"
    )

    val tutorialVideoUrlFlow: StateFlow<String> = _tutorialVideoUrl

    /**
     * Exposes the mutable backing flow itself, unlike lastLoginNumberFlow, so callers can write
     * the login number.
     */
    val lastLoginNumberState get() = _lastLoginNumbers

    private val sheetOpen = MutableStateFlow(false)

    val sheetOpenFlow: StateFlow<Boolean> = sheetOpen

    private val _emailEnabled = MutableStateFlow(false)

    val emailEnabledFlow: StateFlow<Boolean> = _emailEnabled

    /**
     * Controls whether the OTP screen shows a number field. Only updatePrefixFlag changes it, and
     * openOtpScreen reads it.
     */
    private var numberFieldVisibleValue = true

    private val _closeNav = MutableStateFlow(false)

    val closeNavFlow: StateFlow<Boolean> = _closeNav

    private val _enteredNumber = MutableStateFlow("")

    val enteredNumberFlow: StateFlow<String> = _enteredNumber

    /**
     * Invoked with true from enableBiometricLogin when biometric login has not been enabled yet.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    private val emailOrNumber = MutableStateFlow("")

    val emailOrNumberFlow: StateFlow<String> = emailOrNumber

    /**
     * Must be non-empty for isValidNumber to pass. navigateToOtpContact resets it to "".
     */
    var isUserEnterNumber = ""

    var emailAddress = ""

    val numberFieldVisible = MutableStateFlow(true)

    val emailFieldVisible = MutableStateFlow(true)

    val loginEnabled = MutableStateFlow(true)

    val biometricAvailable = MutableStateFlow(false)

    val titleState = MutableStateFlow("")

    val subtitleState = MutableStateFlow("")

    val identifierState = MutableStateFlow("")

    init {
        // A stored value that is not all digits is ignored, and the flow keeps its "" default.
        val fetchLastLoginNo = sharedPrefs.getDataLocal("lastLoginNumber", "")
        if (TextUtils.isDigitsOnly(fetchLastLoginNo)) {
            _lastLoginNumbers.value = fetchLastLoginNo
        }
    }

    /**
     * The collected values are dropped here, so this only triggers the fetch and whatever caching
     * the use case does.
     */
    fun loadLoginContentFromCache() {
        logE("getLoginContentData", "Cache")
        CoroutineScope(Dispatchers.IO).launch {
            authUseCase.getLoginContent()
                .onStart { }
                .collect { }
        }
    }

    /**
     * Only BIOMETRIC_SUCCESS sets biometricAvailable to true. Every other status only logs, and
     * nothing here sets it back to false.
     */
    fun checkBiometricStatus(context: Context) {
        val biometricManager = androidx.biometric.BiometricManager.from(context)
        when (val canAuthenticate =
            biometricManager.canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS -> {
                biometricAvailable.value = true
                logE("Biometric Authentication available")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                logE("BIOMETRIC_STATUS_UNKNOWN")

            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                logE("BIOMETRIC_ERROR_UNSUPPORTED")

            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                logE("Biometric Authentication currently unavailable")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                logE("Your device doesn't have any fingerprint enrolled")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                logE("Your device doesn't support Biometric Authentication")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                logE("BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED")
            }

            else -> {
            }
        }
    }

    fun onLanguageChanged(selectedLanguage: AppLanguage) {
        // Translations are reloaded only when the current value from Language() differs from the
        // selected one, so picking the active language again does nothing.
        if (Language() != selectedLanguage()) {
            applyLanguage(selectedLanguage)
        }
    }

    private fun applyLanguage(selectedLanguage: AppLanguage) {
        // The language is stored first, so the translation fetch that follows runs against the new
        // setting.
        setLanguage(selectedLanguage())
        launchInBackground({
            languageRepository.getTranslations()
                .onStart { }
                .collect { }
        })
    }

    fun navigateTo(
        title: String,
        identifier: String
    ) {

        // The title and identifier travel as route arguments under the keys titleSend and
        // identifierSend, and the built route is then handed to the navigator.
        PrivacyRoute.instance.route.navigate({ args ->
            args["titleSend"] = title
            args["identifierSend"] = identifier
            args
        }, { destinationRoute ->
            navigator.invoke(destinationRoute)
        })
    }

    fun navigateToHelpAndSupport() {
        // Navigates with the complaint and find-your-number flags set, and logs the Help and
        // Support screen-view event.
        navigator.invoke(
            destinationRoute = LoginGraph.HelpAndSupportScreen.route.routeForNavigation,
            shouldNavigateForComplaint = true,
            isFromFindYourNumber = true,
            eventValue = AppEventValues.ScreenViewedEvents.Help_And_Support_Screen
        )
    }

    /**
     * For example, "03001234567" sets the flag to false, which hides the number field, while
     * "12345" sets it to true. An empty number leaves the earlier value in place.
     */
    private fun updatePrefixFlag() {
        if (_lastLoginNumbers.value.isNotEmpty()) {
            numberFieldVisibleValue = !(_lastLoginNumbers.value.startsWith("03"))
        }
    }

    fun navigateToOtpContact() {
        // Clearing this makes validateAndSendNumber fail until a number is entered again.
        isUserEnterNumber = ""
        navigator.invoke(
            destinationRoute = LoginGraph.OtpContactScreen.route.routeForNavigation,
            forOTP = true,
            eventValue = AppEventValues.ScreenViewedEvents.OTP_Verification_Screen_Contact
        )
    }

    fun navigateToOtpEmail() {

        // Clearing this makes validateAndSendEmail fail until emailAddress is set again.
        emailAddress = ""
        navigator.invoke(
            destinationRoute = LoginGraph.OtpEmailScreen.route.routeForNavigation,
            forOTP = true,
            eventValue = AppEventValues.ScreenViewedEvents.OTP_Verification_Screen_Email
        )
    }

    fun popBack() {
        navigator.popBackStack()
    }

    private fun setPreviousResults(results: Map<String, Any>) {
        navigator.setPreviousResults(results)
    }

    /**
     * The contact and email updates both send the "updateContactDetails" request type and differ
     * only in the value sent. Results are drained without being handled here.
     */
    private fun updateContactDetails() {
        CoroutineScope(Dispatchers.IO).launch {
            authUseCase.requestOtp(RequestData("updateContactDetails", enteredNumberFlow.value))
                .onStart { }
                .collect { }
        }

    }

    private fun updateEmailDetails() {
        CoroutineScope(Dispatchers.IO).launch {
            authUseCase.requestOtp(RequestData("updateContactDetails", emailAddress))
                .onStart { }
                .collect { }
        }

    }

    /**
     * Set by openOtpScreen for either contact-update module. updateEmailOrNumber then reports
     * "close" to the previous screen whatever the flag states.
     */
    private var isContactUpdate = false

    private fun openOtpScreen(
        otpModule: String,
        isResendOtp: String,
        message: String,
        showNumberField: Boolean = false,
        facadeTypeScreen: String = "1111",
        autoFetchOtp: String = "6",
        otp: String = "",
        otpTimer: String = "60",
        maskValue: String = "",
        resendWhatsApp: String,
        resendOtpButtonText: String,
        whatsAppResendButtonText: String
    ) {
        // The contact-update flag is fixed here before the route is built, so a later
        // updateEmailOrNumber call sees which module was opened last.
        isContactUpdate = otpModule == "contactUpdateEmailCase" || otpModule == "contactUpdateContactCase"
        val json: Json by inject(Json::class.java)

        // All screen parameters are packed into one OTPScreenTransferData and serialized to JSON
        // under a single argument. The number field is shown only when the caller asks for it and
        // the login number does not start with "03".
        LoginGraph.OtpScreen.route.buildRoute({ args ->
            args["OTPScreenTransferData"] = json.encodeToString(
                OTPScreenTransferData(
                    otpModule,
                    (showNumberField && numberFieldVisibleValue).toString(),
                    isResendOtp,
                    message,
                    facadeTypeScreen,
                    autoFetchOtp,
                    otp,
                    lastLoginNumberFlow.value,
                    otpTimer,
                    maskValue,
                    resendWhatsApp,
                    whatsAppResendButtonText,
                    resendOtpButtonText
                )
            )
            args
        }, { destinationRoute ->
            navigator.invoke(destinationRoute, autoNavigate = true)
        })

    }

    /**
     * "1" and "0" set a flag explicitly, and any other value, including null, keeps its current
     * state. For example, flag "0" with updateContact "1" gives emailEnabled false, sheetOpen true
     * and closeNav true, so "close" is sent back.
     */
    fun updateEmailOrNumber(flag: String? = "default", updateContact: String? = "default") {
        _emailEnabled.value = when (flag) {
            "1" -> true
            "0" -> false
            else -> emailEnabledFlow.value
        }
        sheetOpen.value = when (updateContact) {
            "1" -> true
            "0" -> false
            else -> sheetOpenFlow.value
        }
        _closeNav.value = when {
            emailEnabledFlow.value -> true
            sheetOpenFlow.value -> true
            else -> false
        }
        // The result map is written to the previous screen on every call, not only when a value
        // changes.
        setPreviousResults(mapOf("closeCurrentNav" to (if (closeNavFlow.value || isContactUpdate) "close" else "open")))
    }

    fun updateEmail(email: String? = "") {
        if (!email.isNullOrEmpty()) {
            logE(email, "FF")
            // Only emailOrNumber is updated; emailAddress, which the email validation reads, is
            // left unchanged.
            emailOrNumber.value = email
        }
    }

    fun updateContactNumber(number: String? = "") {
        logE("$number --", "FF_")
        // Null or empty input is ignored, so the previously entered number stays in place.
        if (!number.isNullOrEmpty()) {
            _enteredNumber.value = number
        }
    }

    fun validateAndSendNumber() {
        // For example, "03001234567" passes because it has 11 characters and starts with "03",
        // while "3001234567" fails. Either failure shows the same invalid-number message.
        if (enteredNumberFlow.value.isNotEmpty() && isValidNumber(enteredNumberFlow.value)) {
            if (isUserEnterNumber.isNotEmpty()) {
                // The progress indicator is hidden before the update request starts.
                progressVisible.value = false
                updateContactDetails()
            } else {
                dontShowProgressMutable(translations.getString("COMMON_SCREEN_lbl_enter_valid_mobile_number"))
            }
        } else {
            dontShowProgressMutable(translations.getString("COMMON_SCREEN_lbl_enter_valid_mobile_number"))
        }
    }

    fun validateAndSendEmail() {
        // Both checks read emailAddress, so whatever was passed to updateEmail does not count
        // here.
        if (isValidEmail(emailAddress) && emailAddress.isNotEmpty()) {
            progressVisible.value = false
            updateEmailDetails()
        } else {
            dontShowProgressMutable(translations.getString("COMMON_SCREEN_lbl_enter_valid_email"))
        }
    }

    private fun isValidEmail(email: String): Boolean {
        // The email passes only when the address matches Android's EMAIL_ADDRESS pattern and the
        // emailAddress field is also non-empty.
        return email.isNotEmpty() && emailAddress.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
            email
        ).matches()
    }

    private fun isValidNumber(number: String): Boolean {
        // Besides the format check, the number passes only while isUserEnterNumber is non-empty.
        return number.isNotEmpty() && isUserEnterNumber.isNotEmpty() && number.startsWith("03") && number.length == 11
    }

    fun requestLoginCode() {
        // The sub-token check is marked before the refresh, and the session check runs only in the
        // refresh callback.
        setSubTokenChecked("true")
        authUseCase.refreshToken {
            checkSessionAndNavigate()
        }
    }

    fun checkSessionAndNavigate() {
        // The background block picks the exit route: guests and valid sessions go straight back
        // one screen. An invalid session is cleared, and history is deleted before popping.
        launchOnIOWithMainCompletion({
            if (Tools.isGuest) {

                launchOnIOWithMainCompletion({ }) {
                    navigator.popBackStack()
                }
                // This return leaves only the lambda, so the session check below is skipped for
                // guests.
                return@launchOnIOWithMainCompletion
            }
            if (authUseCase.isSessionValid()) {
                launchOnIOWithMainCompletion({ }) {
                    popBack()
                }
            } else {
                authUseCase.clearSession()
                deleteHistoryOnIO({
                    popBack()
                })
            }
        })
    }

    fun loginUser() {
        CoroutineScope(Dispatchers.IO).launch {

            // If the number on screen differs from the stored one, the previous user's secure
            // values are cleared before the new login. Because init seeds the flow from the same
            // key, this happens only after lastLoginNumberState was changed.
            if (_lastLoginNumbers.value != sharedPrefs.getDataLocal("lastLoginNumber", "")) {
                sharedPrefs.clearSecureData("lastLoginNumber")
                sharedPrefs.clearSecureData("lastToken")
                sharedPrefs.clearSecureData("isBioEnable")
                sharedPrefs.clearSecureData("lastSuperViewTime")
            }
            // These steps run in order on the IO coroutine, so the prefix flag, token, guest state
            // and subscriber type are set from the same number before the OTP request.
            updatePrefixFlag()
            setToken(lastLoginNumberState.value)
            setIsGuest(lastLoginNumberState.value)
            authUseCase.setSubscriberType(lastLoginNumberState.value)

            authUseCase.requestOtp(RequestData("login", _lastLoginNumbers.value))
                .onStart { }
                .collect { }
        }
    }

    fun enableBiometricLogin(context: Context) {
        // Any stored value other than a case-insensitive "true", or a missing key, goes to the
        // enable-biometric path.
        if (sharedPrefs.getDataLocal("isBioEnable", "false").toBoolean()) {
            biometricHelper.authenticate(context) {
                authUseCase.loginWithBiometric()
            }
        } else {
            // The flag is set before the callback fires, so the listener can read it.
            Tools.showEnableBiometric = true
            resultCallback?.invoke(true)
        }
    }

    fun getLoginNativeAds(): List<NativeAd>? {
        // Returns the native ads of the first config entry whose screenName is "login", or null
        // when the config, its list or a matching entry is absent.
        return adsRepository.getAdsConfig()
            ?.ads?.find { it?.screenName == "login" }?.native
    }
}
