package app.contactinfo

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import appstate.AppUtils
import app.account2.AccountRepository
import app.forms.showError
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import android.util.Log
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.search.SearchController
import app.sync.OtpViewModel
import androidx.lifecycle.ViewModel
import app.analytics4.SessionClock
import app.dto2.VerifyOtpResponse
import app.remote2.AppSession
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.screens3.DashboardScreen
import app.screens3.AddNewNumberProfileScreen
import app.dto2.NewTelmeTo
import app.screens3.LoginLinkScreen
import app.screens3.ProfileContactScreen
import app.screens3.UpdateContactDetailsScreen
import app.dto.manageprofile.UpdateProfileRequest
import app.remote2.Environment2
import kotlinx.coroutines.flow.onStart
import payment.PaymentCall
import profile.update.UpdateProfileModel
import kotlinx.coroutines.withContext
import ui2.hideLoading
import work.space.superapp.config.constants.ApiResult
import di.lazyInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.dto.OTPScreenTransferData

/**
 * Until applyProfile runs, caseType is empty, so submission uses the fallback screen type and an
 * empty request id.
 */
class ProfileUpdateViewModel : ViewModel() {

	private val contactRepository = lazyInject<NavHostState>()
	private val userRepository = lazyInject<Json>()
	private val sessionStore = lazyInject<SearchController>()
	internal val simRepository = lazyInject<HomeViewModel>()
	internal val dashboardRepository = lazyInject<OtpViewModel>()
	private val cardRepository = lazyInject<HomeViewModel2>()
	private val paymentRepository = lazyInject<AccountRepository>()
	private val tokenRepository = lazyInject<PreferenceStore>()
	private val otpRepository = lazyInject<LocalizedLabels>()

	// 🔹 Public UI states
	val otpInput = mutableStateOf("")
	/**
	 * This is the same state object as otpInput, so writes through either name are shared.
	 */
	val otpInputAlias = otpInput

	/**
	 * The resend countdown is in seconds and stays at 60 until a profile supplies its own value.
	 */
	val resendTimer = mutableIntStateOf(60)
	val resendTimerAlias: MutableIntState = resendTimer

	// 🔹 Extras / internal states
	var profileData: OTPScreenTransferData? = null
	var locked = false
	var loginCaseId = ""
	var primaryValue = ""
	var secondaryValue = ""
	var boolFlag = ""
	var caseType = ""
	var cnicValue = ""
	var lastName = ""

	// 🔹 Internal flows
	private val submittingState = MutableStateFlow(false)
	val submitting = submittingState.asStateFlow()

	private val loadingState = MutableStateFlow(true)
	val loading = loadingState.asStateFlow()

	private val otpFlowState = MutableStateFlow("")
	val otpFlow = otpFlowState.asStateFlow()

	private val errorState = MutableStateFlow("")
	val errorFlow = errorState.asStateFlow()

	/** The resend click (MultiTask kind 24) clears the submitting flag and shows loading before the request. */
	fun setSubmittingState(value: Boolean) = submittingState.update { value }
	fun setLoadingState(value: Boolean) = loadingState.update { value }

	// 🔹 OTP metadata
	var otpScreenType = "login"
	var otpLength = 6

	init {
		loadingState.update { true }
		submittingState.update { false }
	}

	/**
	 * Stores profile data and applies initial UI/network states.
	 */
	fun applyProfile(data: OTPScreenTransferData?, context: Context) {
		// A null profile leaves every field unchanged and starts no SMS retriever or countdown.
		data?.let { profile ->
			val msisdn = profile.primaryMsisdn


			// otpFlow and errorFlow receive the number and email from the API, not OTP or error
			// text.
			otpFlowState.update { profile.numberFromAPI }
			errorState.update { profile.emailFromAPI }
			loginCaseId = profile.numberFromAPI
			secondaryValue = profile.emailFromAPI
			boolFlag = profile.showContact
			caseType = profile.currentUseCase

			Log.d("ProfileUpdateViewModel", "ASD " +msisdn)
			primaryValue = msisdn

			// A missing network or subscriber type becomes an empty string.
			cnicValue = profile.network ?: ""
			lastName = profile.subscriberType ?: ""

			// Unlocking makes submitOtp derive otpScreenType again from the new caseType.
			locked = false

			AppUtils.startSmsRetriever2(context)
			// A missing or non-numeric countdown falls back to 60 seconds; for example, "abc"
			// gives 60.
			startResendTimer(profile.countdownTimeSec?.toIntOrNull() ?: 60)
		}
	}
	fun getSessionStore(): SearchController {
		return sessionStore.value
	}

	fun getContactRepository(): NavHostState {
		return contactRepository.value
	}


	/**
	 * Starts or resets OTP resend countdown.
	 */
	private fun startResendTimer(seconds: Int) {
		resendTimer.intValue = seconds
		CoroutineScope(Dispatchers.Main).launch { CountdownLoop(this@ProfileUpdateViewModel).run() }
	}

	/**
	 * Validates OTP and submits request.
	 */
	fun submitOtp() {
		// Input shorter than otpLength (6) is rejected; for example, "12345" shows the enter-OTP
		// error.
		if (otpInput.value.isEmpty() || otpInput.value.length < otpLength) {
			showError(otpRepository.value.getLabel("COMMON_SCREEN_lbl_enter_otp"))
			// The dialog flag is raised for this error and cleared on every submission that passes
			// the length check.
			AppUtils.dialogState.value = true
			return
		}
		AppUtils.dialogState.value = false
		// When locked, the previous otpScreenType is kept instead of being derived from caseType.
		if (!locked) {
			otpScreenType = when (caseType) {
				"loginCase" -> "login"
				"contactUpdateEmailCase" -> "updateContactDetails"
				"contactUpdateContactCase" -> "updateContactDetails"
				"addNewNumber" -> "addNumber"
				"verifyEmailAddress" -> "updateProfile"
				"updateProfile" -> "otherProfileUpdate"
				"unlockProfile" -> "unlockProfile"
				"verifyNewEmailAddress" -> "updateProfile"
				"verifyEmailAddressDashboard" -> "updateProfile"
				"ixviVan" -> "updateProfileIxviVan"
				"unlockProfileDashboard" -> "unlockProfile"
				"updateProfileDetails" -> "updateProfile"
				else -> "updateContactDetails"
			}
		}
		// Verification runs on the IO dispatcher, so submitOtp returns before it finishes.
		CoroutineScope(Dispatchers.IO).launch { verifyOtp() }
	}

	/**
	 * The answer to verifyOtp. The backend's message is shown through PaymentErrors and a refused
	 * OTP is cleared for another try. An accepted log-in OTP opens the session: the customer's token
	 * and numbers go to AppSession and the store, the customer details to the account, and the app
	 * moves on to the dashboard, or to the choice of linked connections when there are several.
	 */
	@Suppress("UNCHECKED_CAST")
	suspend fun handleOtpResponse(response: Any?) {
		SessionClock.count--
		if (SessionClock.count <= 0) {
			SessionClock.count = 0
			hideLoading()
		}
		val answer = (response as ApiResult<*>).response as WrappedResponse<VerifyOtpResponse>
		val code = answer.responseCode ?: "0"
		withContext(Dispatchers.Main) { PaymentErrors.showError(code, answer, true) }
		val details = answer.data?.customerDetails
		if (code != "200" || details == null) {
			otpInput.value = ""
			return
		}
		if (caseType == "updateProfile") return sendProfileUpdate()
		if (caseType == "addNewNumber") return openNumberProfile()
		if (caseType == "contactUpdateEmailCase" || caseType == "contactUpdateContactCase") return openUpdatedContactDetails(details)
		if (caseType != "loginCase") return
		val msisdn = details.primaryMsisdn.orEmpty()
		AppSession.primaryMsisdn = msisdn
		AppSession.secondaryMsisdn = msisdn
		AppSession.subscriberType = details.subscriberType.orEmpty()
		AppSession.network = details.network.orEmpty()
		AppSession.isGuest = "false"
		AppSession.token = details.token.orEmpty()
		AppSession.subToken = details.subToken.orEmpty()
		AppSession.segmentIds = details.segmentIds.orEmpty()
		AppSession.csvSegmentIds = details.csvSegmentIds.orEmpty()
		// As LoginViewModel.saveLoginConfig: the customer, the logged-in and known-user flags and the
		// selected number go to the account, the number and token to the store.
		val account = getSessionStore()
		account.submitDetails(details)
		account.refresh()
		account.loadMore()
		account.dialNumber(msisdn)
		cardRepository.value.selectedUserId = msisdn
		val store = tokenRepository.value
		store.putLocalString("lastLoginNumber", msisdn)
		store.putLocalString("lastToken", details.token.orEmpty())
		val linked = (details.userAccountLists?.size ?: 0) > 1
		if (linked) store.putLocalString("isLinkedOpened", "true")
		val next = if (linked) LoginLinkScreen.instance.route.path else DashboardScreen.instance.route.path
		withContext(Dispatchers.Main) { NavHostState.navigate(getContactRepository(), next, "root_graph", popUp = true) }
	}

	/** A verified "addNumber" OTP: the number's profile screen opens (route add_new_number_profile), where it is named and linked. */
	private suspend fun openNumberProfile() {
		val number = Json.encodeToString(NewTelmeTo.serializer(), NewTelmeTo(loginCaseId, lastName, cnicValue, secondaryValue))
		withContext(Dispatchers.Main) {
			AddNewNumberProfileScreen.instance.route.navigate({ it.apply { put("newTelmeTo", number); put("newTelmeToUseCase", otpScreenType) } },
				{ route -> NavHostState.navigate(getContactRepository(), route, label = "Add New Number Profile Screen") })
		}
	}

	/**
	 * A verified contact OTP (contactUpdateEmailCase/contactUpdateContactCase, update_contact_details_main's forms): the
	 * answer names the account whose e-mail or contact number it now is. The contact details screen opens again in
	 * place of the details, form and OTP screens, with its emailUpdate or numberUpdate flag "1" (UpdateContactDetailsContent
	 * then shows the update's message) and the account's number (its contact number once it has one) and e-mail.
	 */
	private suspend fun openUpdatedContactDetails(details: app.dto2.CustomerDetailsResponse) {
		val email = caseType == "contactUpdateEmailCase"
		val number = details.associatedMsisdn?.takeIf { it.isNotEmpty() } ?: details.primaryMsisdn.orEmpty()
		val data = navigation.dto.OTPDataForDetailsScreen(if (email) "1" else "0", if (email) "0" else "1", number,
			details.email.orEmpty(), details.primaryMsisdn.orEmpty(), details.name.orEmpty(), details.subscriberType, details.network)
		val encoded = userRepository.value.encodeToString(navigation.dto.OtpDataForDetailsScreenSerializer, data)
		withContext(Dispatchers.Main) {
			UpdateContactDetailsScreen.instance.route.navigate({ it.apply { put("OTPScreenTransferDataForContactDetails", encoded) } },
				{ route -> NavHostState.navigate(getContactRepository(), route, UpdateContactDetailsScreen.instance.route.route, true,
					popUp = true, label = "Update Contact Details Screen") })
		}
	}

	/**
	 * A verified "updateProfile" OTP: the new e-mail (secondaryValue) or contact number (loginCaseId) of the number
	 * primaryValue is sent (onboarding/updateProfile). On "200" the customer details are stored, the change is shown
	 * and the OTP and contact screens close.
	 */
	@Suppress("UNCHECKED_CAST")
	private suspend fun sendProfileUpdate() {
		val model = UpdateProfileModel(primaryValue, secondaryValue, "", "", loginCaseId, "")
		PaymentCall(paymentRepository.value.flowConfig.apiHelper, "3scale_onboarding/onboarding/updateProfile", model,
			UpdateProfileRequest.serializer(), VerifyOtpResponse.serializer(), Environment2())()
			.onStart(FirstLaunchLambda())
			.collect { value ->
				SessionClock.count--
				if (SessionClock.count <= 0) {
					SessionClock.count = 0
					hideLoading()
				}
				val answer = (value as ApiResult<*>).response as WrappedResponse<VerifyOtpResponse>
				val code = answer.responseCode ?: "0"
				withContext(Dispatchers.Main) { PaymentErrors.showError(code, answer, true) }
				val details = answer.data?.customerDetails
				if (code != "200" || details == null) return@collect
				paymentRepository.value.saveCustomerDetails(details)
				val label = if (secondaryValue.isNotEmpty()) "UPDATE_CONTACT_DETAILS_SCREEN_lbl_email_updated" else "UPDATE_CONTACT_DETAILS_SCREEN_lbl_contact_number_updated"
				withContext(Dispatchers.Main) {
					app.forms.showMessage(otpRepository.value.getLabel(label))
					getContactRepository().popBackStack(ProfileContactScreen.instance.route.route, true)
				}
			}
	}
}
