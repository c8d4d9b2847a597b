package app.contactinfo

import android.app.Application
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import app.biometric.BiometricAuthenticator
import app.home.HomeViewModel
import app.language.LocalizedLabels
import app.language.LanguageManager
import app.language.Language
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.PreferenceStore
import app.screens3.LoginOTPScreen as OtpScreen
import app.search.GuestLoginTask
import app.search.LastTokenLoginLambda
import app.search.SearchController
import app.search.StartupController
import app.startup2.ResourceProvider
import callbacks.GuestLoginCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent.inject
import routes.OtpRouteHandler
import tasks.CoroutineLauncher
import app.analytics4.SessionClock
import ui2.hideLoading
import ui2.showError
import app.biometric3.ApiHelper
import app.login2.FetchLoginContent
import app.model2.TranslationsResponse
import app.remote2.WrappedResponse
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import login.LoginDetailsResponse
import kotlinx.coroutines.flow.channelFlow
import work.space.superapp.config.constants.BaseResult

/**
 * Contact details screen state. Input and UI flags live in StateFlows, and mobile or email input
 * is validated before update requests are launched on Dispatchers.IO.
 */
public class ContactDetailsViewModel(val context: Application) : AndroidViewModel(context) {

  /**
   * Koin inject returns Lazy, so nothing is resolved until .value is first read.
   */
  private val contactUseCaseProvider: Lazy<BiometricAuthenticator> = inject(BiometricAuthenticator::class.java)

  private val preferencesProvider: Lazy<PreferenceStore> =
    inject(PreferenceStore::class.java)

  private val analyticsProvider: Lazy<ResourceProvider> =
    inject(ResourceProvider::class.java)

  private val languageProvider: Lazy<LocalizedLabels> =
    inject(LocalizedLabels::class.java)

  private val contactRepositoryProvider: Lazy<SearchController> =
    inject(SearchController::class.java)

  internal val startupController: Lazy<StartupController> =
    inject(StartupController::class.java)

  private val networkProvider: Lazy<HomeViewModel> =
    inject(HomeViewModel::class.java)

  internal val homeViewModel: Lazy<HomeViewModel> get() = networkProvider

  private val phoneNumberState: MutableStateFlow<String> = MutableStateFlow("")

  /**
   * Same instance as phoneNumberState, so a write through either is seen by both.
   */
  internal val phoneNumberFlow: MutableStateFlow<String> =
    phoneNumberState

  private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  private val loadingFlow: MutableStateFlow<Boolean> =
    loadingState

  private val tutorialVideoUrlState: MutableStateFlow<String> =
    MutableStateFlow("https://media.example/media/tutorialVideo/Login_page.mp4")

  private val tutorialVideoUrlFlow: MutableStateFlow<String> =
    tutorialVideoUrlState

  private val tutorialPlayingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  private val tutorialPlayingFlow: MutableStateFlow<Boolean> =
    tutorialPlayingState

  private val termsAcceptedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  private val termsAcceptedFlow: MutableStateFlow<Boolean> =
    termsAcceptedState

  private val navigatorProvider: Lazy<NavHostState> =
    inject(NavHostState::class.java)

  private var firstLaunch: Boolean = true

  private var isContactUpdateCase: Boolean = false

  private val otpSentState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  private val otpSentFlow: MutableStateFlow<Boolean> =
    otpSentState

  private val emailState: MutableStateFlow<String> = MutableStateFlow("")

  internal val emailFlow: MutableStateFlow<String> =
    emailState

  private val contactState: MutableStateFlow<String> = MutableStateFlow("")

  internal val contactFlow: MutableStateFlow<String> =
    contactState

  internal var phoneNumber: String = ""

  internal var email: String = ""

  internal val canEditPhoneState: MutableStateFlow<Boolean> = MutableStateFlow(true)

  internal val canEditEmailState: MutableStateFlow<Boolean> = MutableStateFlow(true)

  private val canEditContactState: MutableStateFlow<Boolean> = MutableStateFlow(true)

  private val switchNumberState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  private val errorTextState: MutableStateFlow<String> = MutableStateFlow("")

  private val infoTextState: MutableStateFlow<String> = MutableStateFlow("")

  private val helperTextState: MutableStateFlow<String> = MutableStateFlow("")

  private var onUpdateResult: Function1<*, *>? = null

  /** Raised when the number typed is refused; the field shows the error colour until the next edit. */
  val showInputError: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /** The returning user's log-in screen (app/login/LoginScreen.kt): its biometric button shows while both are set. */
  val progressVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val loaderVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
  /** Set by that screen to show or hide its loading sheet. */
  var onLoadingChanged: (Boolean) -> Unit = {}
  val loginEvents: MutableSharedFlow<String> = MutableSharedFlow()
  val configStore: LoginConfigStore = LoginConfigStore()
  /** The log-in content's app icon (appIcon), the regular log-in screen's logo (LoginScreenLambda). */
  var logoImage: String? by mutableStateOf(null)
  /** The log-in content's guestButtonDisplay: the regular log-in screen's "Skip login" link is shown when it is "true". */
  val skipLoginVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /**
   * The screen calls this on every composition; only the first reads the log-in content the splash
   * cached (as LoginMainViewModel.loadLoginContentFromCache does).
   */
  public fun onLoginScreenShown() {
    if (!firstLaunch) return
    firstLaunch = false
    // A returning user (a session token from an earlier log-in) is offered the biometric log-in.
    progressVisible.value = getPreferences().getLocalString("lastToken", "").isNotEmpty()
    CoroutineScope(Dispatchers.IO).launch {
      channelFlow<Any> { FetchLoginContent(inject<ApiHelper>(ApiHelper::class.java).value)(this) }.collect { result ->
        val content = ((result as? BaseResult.Success<*>)?.responseData as? WrappedResponse<*>)?.data as? LoginDetailsResponse
        if (content != null) {
          logoImage = content.appIcon
          skipLoginVisible.value = content.guestButtonDisplay == "true"
        }
      }
    }
  }

  /**
   * Checks the number or login ID typed: a mobile number is 11 characters starting with "03", a
   * login ID 7 to 14. A wrong one is marked on the field and its message shown.
   */
  public fun validate(translations: LocalizedLabels): Boolean {
    val input = phoneNumberFlow.value
    val isMobile = input.startsWith("03")
    val valid = if (isMobile) input.length == 11 else input.length in 7..14
    showInputError.value = !valid
    if (!valid) {
      showError(translations.getLabel(if (isMobile) "COMMON_SCREEN_lbl_enter_valid_number" else "COMMON_SCREEN_lbl_enter_valid_login_id"))
    }
    return valid
  }

  /** A valid number or login ID is sent for a log-in OTP. */
  public fun fetchContactDetails(translations: LocalizedLabels) {
    if (validate(translations)) fetchContactDetails()
  }

  /** Applies a language-content answer: its labels replace the current ones, then [lang] becomes the app language. */
  internal suspend fun handleOtpResponse(lang: Language, response: Any?) {
    // Balances the count FirstLaunchLambda raised; hiding without it left the next request's loader up.
    SessionClock.count--
    if (SessionClock.count <= 0) {
      SessionClock.count = 0
      hideLoading()
    }
    val labels = ((response as? BaseResult.Success<*>)?.responseData as? WrappedResponse<*>)?.data as? TranslationsResponse
    labels?.configurations?.let { map -> getLanguageManager().setLabels(map.entries.associate { "${it.key}" to "${it.value}" }) }
    LanguageManager.setLanguage(lang)
  }

  init {
    // Prefills the phone field only when the saved number is all digits.
    // TextUtils.isDigitsOnly("") is true, so an empty saved value also passes and leaves "".
    val lastNumber = getPreferences().getString("lastLoginNumber", "")
    if (TextUtils.isDigitsOnly(lastNumber)) {
      phoneNumberFlow.update { lastNumber }
    }
  }

  public fun changeLanguage(lang: Language) {
    val currentCode = LanguageManager.currentLanguageCode
    val languageCode = lang.languageCode
    // Choosing the current language is a no-op. Otherwise the code is saved before the fetch
    // coroutine starts.
    if (currentCode != languageCode) {
      AppSession.setSavedLanguage(languageCode)
      CoroutineLauncher.launch(null, FetchOtpCoroutine(this, lang))
    }
  }

  public fun fetchContactDetails() {
    // Each call builds a new IO scope and launches LoginFlow in it.
    CoroutineScope(Dispatchers.IO).launch(block = LoginFlow(this))
  }

  public fun getContactRepository(): SearchController =
      contactRepositoryProvider.value

  public fun fetchUpdateContactDetails() {
    CoroutineScope(Dispatchers.IO).launch(block = SwipeFlow(this))
  }

  public fun getNavigator(): NavHostState = navigatorProvider.value

  public fun getPreferences(): PreferenceStore = preferencesProvider.value

  public fun getLanguageManager(): LocalizedLabels = languageProvider.value

  /** The biometric prompt's holder, as MultiTask kind 19 (the biometric log-in button) reads it. */
  public fun getBiometricLazy(): Lazy<BiometricAuthenticator> = contactUseCaseProvider

  /** Told true by MultiTask kind 19 when biometric log-in is off (the user is then marked registered). */
  public var biometricCallback: ((Boolean) -> Unit)? = null

  // LoginScreenAction's names (declared in no file): the navigator, the dialog's visibility callback (kinds 6, 7 hide
  // it) and the OTP codes its kinds 13 and 14 clear before opening the contact and email OTP screens.
  val navController: NavHostState get() = getNavigator()
  var onDialogVisibilityChanged: ((Boolean) -> Unit)? = null
  var contactOtpCode: String = ""
  var emailOtpCode: String = ""

  /**
   * The returning user's biometric button (app/login/LoginScreen.kt): with biometric log-in on (isBioEnable, the
   * settings switch), the device's biometric prompt, then the log-in with the last session's token and number
   * (LastTokenLoginLambda), as MultiTask kind 19 does.
   */
  public fun onSwitchNumberClicked(context: android.content.Context) {
    if (getPreferences().getLocalString("isBioEnable", "false").toBoolean()) {
      contactUseCaseProvider.value.authenticate(context, null) {
        CoroutineScope(Dispatchers.IO).launch { LastTokenLoginLambda(getContactRepository(), Ref.BooleanRef())() }
      }
    }
  }

  public fun onSwitchNumberClicked() {
    // Guest mode is flagged in AppSession before GuestLoginTask is launched.
    AppSession.isGuest = "true"
    val repo = this.getContactRepository()
    val event = GuestLoginCallback(this)
    val currentNumber = Ref.BooleanRef()
    CoroutineLauncher.launch(null, GuestLoginTask(repo, currentNumber, event))
  }

  public fun navigateToOtp(
    nextScreen: String,
    txtUsername: String,
    txtEmail: String,
    txtMobile: String,
    otpLenth: String,
    lastLoginNumber: String,
    countdownTimeSec: String,
    shouldUpdateContact: String,
    currentNumber: String,
    subscriberType: String,
    token: String
  ) {
    // Only these two screen names set the update case. Any other value, such as "loginCase",
    // clears it.
    val isUpdate = nextScreen == "contactUpdateEmailCase" ||
        nextScreen == "contactUpdateContactCase"

    isContactUpdateCase = isUpdate
    // Resolved per call and passed to the builder still lazy.
    val jsonProvider: Lazy<Json> = inject(Json::class.java)
    val callback = OtpTransferArgsBuilder(this, nextScreen, txtUsername, txtEmail, txtMobile,
        otpLenth, lastLoginNumber, countdownTimeSec, shouldUpdateContact, currentNumber, token,
        subscriberType,
        jsonProvider)

    OtpScreen.instance.destination.navigate(callback, OtpRouteHandler(this))
  }

  public fun validateMobileAndSubmit() {
    val mobile = emailFlow.value
    // Valid input is exactly 11 characters starting with "03", e.g. "03001234567", read from
    // emailFlow. phoneNumber must also be non-empty. On failure a localized error is shown and
    // nothing is sent.
    if (mobile.length <= 0 || phoneNumber.length <= 0 || !mobile.startsWith("03") || mobile.length != 11 || phoneNumber.length == 0) {
      val errorMessage = getLanguageManager().getLabel("COMMON_SCREEN_lbl_enter_valid_mobile_number")
      showError(errorMessage)
    } else {
      loadingState.value = false
      // Work continues on Dispatchers.IO in UpdateContactLambda2.
      CoroutineScope(Dispatchers.IO).launch(block = UpdateContactLambda2(this))
    }
  }

  public fun validateEmailAndSubmit() {
    val email = this.email
    // The stored email must be non-empty and match Patterns.EMAIL_ADDRESS. Otherwise the localized
    // error is shown and no request starts.
    if (email.length <= 0 || this.email.length <= 0 || !Patterns.EMAIL_ADDRESS.matcher(email).
        matches() || this.email.length == 0) {
      val errorMessage = getLanguageManager().getLabel("COMMON_SCREEN_lbl_enter_valid_email")
      showError(errorMessage)
    } else {
      loadingState.value = false
      CoroutineScope(Dispatchers.IO).launch(block = UpdateContactLambda(this))
    }
  }

  companion object {
    // Opens the OTP screen with an empty last login number.
    @JvmStatic
    fun navigateToOtpWithoutLastLogin(
      viewModel: ContactDetailsViewModel,
      nextScreen: String,
      txtUsername: String,
      txtEmail: String,
      txtMobile: String,
      otpLenth: String,
      countdownTimeSec: String,
      shouldUpdateContact: String,
      currentNumber: String,
      subscriberType: String,
      token: String
    ) {
      viewModel.navigateToOtp(nextScreen, txtUsername, txtEmail, txtMobile, otpLenth, "",
          countdownTimeSec, shouldUpdateContact, currentNumber, subscriberType, token)
    }
  }

}
