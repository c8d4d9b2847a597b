package work.space.superapp.presentation.viewModels.authenticate

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.config.common.deleteHistoryOnIO
import work.space.superapp.config.common.launchInBackground
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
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

class LoginMainViewModel(context: Application) : AndroidViewModel(context) {

    private val biometricHelper: BiometricHelper by inject(BiometricHelper::class.java)
    private val sharedPrefs: SharedPrefs by inject(SharedPrefs::class.java)
    private val adsRepository: AdsRepository by inject(AdsRepository::class.java)
    private val dashboardViewModel: DashboardViewModel by inject(DashboardViewModel::class.java)
    private val translations: Translations by inject(Translations::class.java)
    private val authUseCase: AuthenticateUseCase by inject(AuthenticateUseCase::class.java)
    private val languageRepository: LanguageRepository by inject(LanguageRepository::class.java)
    private val navigator: ParentNavHost by inject(ParentNavHost::class.java)
    private val app: Application = context

    private val _lastLoginNumbers: MutableStateFlow<String> = MutableStateFlow("")
    val lastLoginNumberFlow: StateFlow<String> = _lastLoginNumbers

    val progressVisible = MutableStateFlow(false)
    val progressVisibleFlow: StateFlow<Boolean> = progressVisible

    /**
     * The host is chosen once, when the view model is built; a later change to
     * AppConfig.isDREnabled does not update this URL.
     */
    private val _tutorialVideoUrl = MutableStateFlow(
        if (AppConfig.isDREnabled)
            "https://dr-media.app.example/media/tutorialVideo/Login__page.mp4"
        else
            "https://media.app.example/media/tutorialVideo/Login__page.mp4"
    )
    val tutorialVideoUrlFlow: StateFlow<String> = _tutorialVideoUrl

    val lastLoginNumberState get() = _lastLoginNumbers

    private val sheetOpen = MutableStateFlow(false)
    val sheetOpenFlow: StateFlow<Boolean> = sheetOpen

    private val _emailEnabled = MutableStateFlow(false)
    val emailEnabledFlow: StateFlow<Boolean> = _emailEnabled

    private var numberFieldVisibleValue = true

    private val _closeNav = MutableStateFlow(false)
    val closeNavFlow: StateFlow<Boolean> = _closeNav

    private val _enteredNumber = MutableStateFlow("")
    val enteredNumberFlow: StateFlow<String> = _enteredNumber

    var resultCallback: ((Boolean) -> Unit)? = null
    private val emailOrNumber = MutableStateFlow("")
    val emailOrNumberFlow: StateFlow<String> = emailOrNumber
    var isUserEnterNumber = ""
    var emailAddress = ""
    val numberFieldVisible = MutableStateFlow(true)
    val emailFieldVisible = MutableStateFlow(true)

    val loginEnabled = MutableStateFlow(true)
    val biometricAvailable = MutableStateFlow(false)
    val titleState = MutableStateFlow("")
    val subtitleState = MutableStateFlow("")
    val identifierState = MutableStateFlow("")

    /**
     * Only an all-digit stored value is adopted. TextUtils.isDigitsOnly is true for "", so an
     * empty or missing entry leaves the flow at "".
     */
    init {
        val fetchLastLoginNo = sharedPrefs.getDataLocal("lastLoginNumber", "")
        if (TextUtils.isDigitsOnly(fetchLastLoginNo)) {
            _lastLoginNumbers.value = fetchLastLoginNo
        }
    }

    fun loadLoginContentFromCache() {
        logE("getLoginContentData", "Cache")
        CoroutineScope(Dispatchers.IO).launch {
            authUseCase.getLoginContent()
                .onStart { }
                .collect { }
        }
    }

    /**
     * Only BIOMETRIC_SUCCESS changes state. Every other result just logs, and biometricAvailable
     * is never reset to false here.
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
        // Translations are fetched again only when the chosen language differs from the current
        // one.
        if (Language() != selectedLanguage()) {
            applyLanguage(selectedLanguage)
        }
    }

    private fun applyLanguage(selectedLanguage: AppLanguage) {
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

        HomeGraph.InfoScreen.route.buildRoute({ args ->
            args["titleSend"] = title
            args["identifierSend"] = identifier
            args
        }, { destinationRoute ->
            navigator.invoke(destinationRoute)
        })
    }

    fun navigateToHelpAndSupport() {
        navigator.invoke(
            destinationRoute = LoginGraph.HelpAndSupportScreen.route.routeForNavigation,
            shouldNavigateForComplaint = true,
            isFromFindYourNumber = true,
            eventValue = AppEventValues.ScreenViewedEvents.Help_And_Support_Screen
        )
    }

    /**
     * This is skipped when no number is stored, so the flag keeps its previous value. For example,
     * "03001234567" sets it to false and hides the number field on the OTP screen; "92300…" sets
     * it to true.
     */
    private fun updatePrefixFlag() {
        if (_lastLoginNumbers.value.isNotEmpty()) {
            numberFieldVisibleValue = !(_lastLoginNumbers.value.startsWith("03"))
        }
    }

    fun navigateToOtpContact() {
        isUserEnterNumber = ""
        navigator.invoke(
            destinationRoute = LoginGraph.OtpContactScreen.route.routeForNavigation,
            forOTP = true,
            eventValue = AppEventValues.ScreenViewedEvents.OTP_Verification_Screen_Contact
        )
    }

    fun navigateToOtpEmail() {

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
        // This is remembered after navigation. updateEmailOrNumber reads it and reports "close"
        // for both contact-update modules.
        isContactUpdate = otpModule == "contactUpdateEmailCase" || otpModule == "contactUpdateContactCase"
        val json: Json by inject(Json::class.java)

        // All OTP screen data travels as one JSON string under a single route argument.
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
     * "1" sets a flag and "0" clears it. Any other value, including null or "default", keeps the
     * current state.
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
        // The screen is closed when either the email option is on or the update sheet is open.
        _closeNav.value = when {
            emailEnabledFlow.value -> true
            sheetOpenFlow.value -> true
            else -> false
        }
        setPreviousResults(mapOf("closeCurrentNav" to (if (closeNavFlow.value || isContactUpdate) "close" else "open")))
    }


    fun updateEmail(email: String? = "") {
        // Null or empty input is ignored, so the previous value stays.
        if (!email.isNullOrEmpty()) {
            logE(email, "FF")
            emailOrNumber.value = email
        }
    }

    fun updateContactNumber(number: String? = "") {
        logE("$number --", "FF_")
        if (!number.isNullOrEmpty()) {
            _enteredNumber.value = number
        }
    }

    /**
     * A number needs 11 characters beginning with "03", for example "03001234567".
     * isUserEnterNumber must also be non-empty, and navigateToOtpContact resets it to "".
     */
    fun validateAndSendNumber() {
        if (enteredNumberFlow.value.isNotEmpty() && isValidNumber(enteredNumberFlow.value)) {
            if (isUserEnterNumber.isNotEmpty()) {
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
        if (isValidEmail(emailAddress) && emailAddress.isNotEmpty()) {
            progressVisible.value = false
            updateEmailDetails()
        } else {
            dontShowProgressMutable(translations.getString("COMMON_SCREEN_lbl_enter_valid_email"))
        }
    }

    /**
     * This requires both the argument and the emailAddress property to be non-empty before the
     * pattern is checked.
     */
    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && emailAddress.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
            email
        ).matches()
    }

    /**
     * Only the length is checked, not that every character is a digit.
     */
    private fun isValidNumber(number: String): Boolean {
        return number.isNotEmpty() && isUserEnterNumber.isNotEmpty() && number.startsWith("03") && number.length == 11
    }

    /**
     * The sub-token flag is set before the refresh, and the session check runs only from the
     * refresh callback.
     */
    fun requestLoginCode() {
        setSubTokenChecked("true")
        authUseCase.refreshToken {
            checkSessionAndNavigate()
        }
    }

    /**
     * Guests are popped back without any session check. A non-guest with an invalid session has it
     * cleared and history deleted before popping back.
     */
    fun checkSessionAndNavigate() {
        launchOnIOWithMainCompletion({
            if (Tools.isGuest) {

                launchOnIOWithMainCompletion({ popBack() }) {
                    navigator.popBackStack()
                }
                return@launchOnIOWithMainCompletion
            }
            if (authUseCase.isSessionValid()) {
                launchOnIOWithMainCompletion({ popBack() }) {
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

            // If the number being used differs from the stored one, the previous number's token,
            // biometric flag and timestamps are dropped. This keeps one number's credentials from
            // being reused for another.
            if (_lastLoginNumbers.value != sharedPrefs.getDataLocal("lastLoginNumber", "")) {
                sharedPrefs.clearSecureData("lastLoginNumber")
                sharedPrefs.clearSecureData("lastToken")
                sharedPrefs.clearSecureData("isBioEnable")
                sharedPrefs.clearSecureData("lastSuperViewTime")
            }
            // The prefix flag must be updated before the OTP request, so the OTP screen sees the
            // flag for the current number.
            updatePrefixFlag()
            // Token, guest status and subscriber type are all derived from the number and set
            // before the login OTP is requested.
            setToken(lastLoginNumberState.value)
            setIsGuest(lastLoginNumberState.value)
            authUseCase.setSubscriberType(lastLoginNumberState.value)

            authUseCase.requestOtp(RequestData("login", _lastLoginNumbers.value))
                .onStart { }
                .collect { }
        }
    }

    fun enableBiometricLogin(context: Context) {
        // Only a stored "true" (any case, per toBoolean) prompts for biometrics. The flag defaults
        // to "false" after loginUser clears it for a new number.
        if (sharedPrefs.getDataLocal("isBioEnable", "false").toBoolean()) {
            biometricHelper.authenticate(context) {
                authUseCase.loginWithBiometric()
            }
        } else {
            // When biometrics are off, the UI is told through the callback to offer enabling them.
            Tools.showEnableBiometric = true
            resultCallback?.invoke(true)
        }
    }

    /**
     * This returns null when there is no ads config, no ads list, or no entry for "login". Only
     * the first "login" entry is used.
     */
    fun getLoginNativeAds(): List<NativeAd>? {
        return adsRepository.getAdsConfig()
            ?.ads?.find { it?.screenName == "login" }?.native
    }
}
