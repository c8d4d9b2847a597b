package app.profile3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.account2.AccountRepository
import app.analytics4.SessionClock
import app.contactinfo.FirstLaunchLambda
import app.contactinfo.LoginConfigStore
import app.dto2.VerifyOtpResponse
import app.login.otp.GenerateOtpResponse
import app.otp4.GenerateOtpRequestModel
import app.profile.model.PinState
import app.screens3.LoginOTPScreen
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.AppSession
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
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
import navigation.savable.UserProfileDetails
import work.space.superapp.config.constants.BaseResult
import session.SessionStore
import ui2.hideLoading
import unlinked.number.UnTelmeToModel
import work.space.superapp.config.constants.ApiResult
import work.space.superapp.presentation.routes.HomeGraph

/**
 * State of the profile update and verification flows and of the manage-account screen (the linked
 * numbers). The OTP requests go through the search controller; the linked accounts come from the
 * account repository.
 */
class ProfileViewModel : ViewModel() {

    private val navHost = lazyInject<NavHostState>()
    private val searchController = lazyInject<SearchController>()

    val labels = lazyInject<LocalizedLabels>()
    val accountRepo = lazyInject<AccountRepository>()
    val json = lazyInject<Json>()

    /** The e-mail address entered for the profile update. */
    val emailState = MutableStateFlow("")
    /** The profile being edited; readers cast it to the type they expect. */
    val profileState = MutableStateFlow<Any?>(null)

    /** "true" when the number comes from userProfileDetails, otherwise from userProfileLists. */
    val profileSourceFlag = MutableStateFlow("false")
    val userProfileDetails = MutableStateFlow<UserProfileDetails?>(null)
    /** The entry picked from the linked-account lists. */
    val userProfileLists = MutableStateFlow<UserProfileDetails?>(null)

    /** Shown while the linked numbers load; the manage-account screen clears it when it opens. */
    var isLoading = false
    val session = LoginConfigStore()
    /** The logged-in number, shown on the manage-account screen's card. */
    var loggedInProfile by mutableStateOf<UserProfileDetails?>(null)
    private val profileList = MutableStateFlow<List<UserProfileDetails>>(emptyList())
    /** The numbers linked besides the primary one, in their stored order. */
    val profiles: StateFlow<List<UserProfileDetails>> = profileList.asStateFlow()

    fun navigator(): NavHostState = navHost.value

    fun repository(): SearchController = searchController.value

    /** Reads the linked numbers that the log-in or the last change stored. */
    suspend fun loadProfiles() {
        val linked = accountRepo.value.getLinkedAccounts() ?: return
        val profile = accountRepo.value.store.getAccount(AppSession.secondaryMsisdn.ifEmpty { linked.primaryMsisdn.orEmpty() })
        // Set on the main thread: the screen that creates this view model may still be composing, and its
        // state (and the list's collector) cannot be written from another thread before that composition applies.
        withContext(Dispatchers.Main.immediate) {
            loggedInProfile = profile
            profileList.value = linked.userProfileList.filter { it.msisdn != linked.primaryMsisdn }
        }
    }

    /**
     * Moves a linked number from one row of the manage-account list to another and sends the new order and pins
     * (onboarding/manageProfiles). The list's rows are the card, the linked-profiles text and the pinned header, then
     * the pinned numbers, the others header and the rest: a number that ends above the others header is pinned.
     */
    fun moveProfile(from: Int, to: Int) {
        val rows = (profileList.value.filter { it.pinState == PinState.Pined } + null +
            profileList.value.filter { it.pinState != PinState.Pined }).toMutableList()
        rows.add(to - 3, rows.removeAt(from - 3))
        val header = rows.indexOf(null)
        val moved = rows.filterNotNull()
        moved.forEachIndexed { i, profile -> profile.isPinned = if (i < header) "1" else "0" }
        // Cleared first: the numbers are the same objects, so a changed pin alone would not make the list differ.
        profileList.value = emptyList()
        profileList.value = moved
        CoroutineScope(Dispatchers.IO).launch {
            // The first entry is the primary number, which buildIndexedItems skips.
            val primary = accountRepo.value.getLinkedAccounts()?.userProfileList.orEmpty().take(1)
            val request = SessionStore(AccountRepository.buildIndexedItems(primary + moved, false))
            accountRepo.value.startSwipeFlow(request).onStart(FirstLaunchLambda())
                .collect { handleProfileResponse(it, "MANAGE_ACCOUNT_SCREEN_lbl_changes_saved") }
        }
    }

    /**
     * The answer to a change of the linked numbers: the backend's message is shown, and on "200"
     * the customer details it returns are stored, [savedLabel] shown, [onSaved] run and the list read again.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun handleProfileResponse(value: Any?, savedLabel: String, onSaved: () -> Unit = {}) {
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
        accountRepo.value.saveCustomerDetails(details)
        withContext(Dispatchers.Main) {
            app.forms.showMessage(labels.value.getLabel(savedLabel))
            onSaved()
        }
        loadProfiles()
    }

    /** Unlinks the picked number (userProfileDetails) from the account; on success [onDone] runs and the list is read again. */
    fun unTelmeTo(onDone: () -> Unit = {}) {
        val number = userProfileDetails.value?.msisdn ?: return
        CoroutineScope(Dispatchers.IO).launch {
            accountRepo.value.unTelmeTo(UnTelmeToModel(number)).onStart(FirstLaunchLambda())
                .collect { handleProfileResponse(it, "MANAGE_ACCOUNT_SCREEN_lbl_number_unlinked_successfully", onDone) }
        }
    }

    fun onBackPressed() = navigator().popBackStack(null, false)

    /** The contact number entered on the contact screen (the e-mail goes to emailState); a wrong entry is marked. */
    val contactNumberState = MutableStateFlow("")
    val contactError = MutableStateFlow(false)

    /**
     * The contact screen's continue: a valid e-mail ([isEmail]) or mobile number for [selectedNumber] is confirmed
     * with an "otherProfileUpdate" OTP sent to that number; the answer opens the OTP screen, whose view model sends
     * the change (onboarding/updateProfile) once the OTP is verified.
     */
    fun sendContactOtp(selectedNumber: String, isEmail: Boolean) {
        val email = if (isEmail) emailState.value.trim() else ""
        val number = if (isEmail) "" else contactNumberState.value.trim()
        contactError.value = if (isEmail) !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() else !(number.startsWith("03") && number.length == 11)
        if (contactError.value) return
        CoroutineScope(Dispatchers.IO).launch {
            repository().search(GenerateOtpRequestModel("otherProfileUpdate", selectedNumber)).onStart(FirstLaunchLambda())
                .collect { handleContactOtp(it, selectedNumber, email, number) }
        }
    }

    /** A "200" to the contact OTP request opens the OTP screen with the change to confirm ("updateProfile" case). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun handleContactOtp(value: Any?, selectedNumber: String, email: String, number: String) {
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
            currentUseCase = "updateProfile",
            showContact = email.isNotEmpty().toString(),
            numberFromAPI = number,
            emailFromAPI = email,
            otp = data.otp ?: "",
            otpLength = data.getOtpLength,
            name = data.username ?: "",
            primaryMsisdn = selectedNumber,
            countdownTimeSec = data.countdownTimeSec ?: "",
            showUpdateContactDetails = data.getShowUpdateContactDetails,
            loginNumber = selectedNumber,
            subscriberType = data.getSubscriberType,
            network = data.network ?: "",
        )
        withContext(Dispatchers.Main) {
            LoginOTPScreen.instance.destination.navigate(
                { args -> args.apply { put("OTPScreenTransferData", json.value.encodeToString(OTPScreenTransferData.serializer(), transferData)) } },
                { route -> NavHostState.navigate(navigator(), route, label = "Update Contact Details Screen") },
            )
        }
    }

    /** Opens the details screen for the number picked on the manage-account screen. */
    fun onProfileClick(profile: UserProfileDetails?) {
        val number = profile?.msisdn ?: return
        userProfileDetails.value = profile
        HomeGraph.ProfileDetailScreen.route.setArgumentsValue({ mapOf("selectedNumber" to number) }) {
            NavHostState.navigate(navigator(), it, label = "Profile Details Screen")
        }
    }

    /**
     * The details screen's number ([selectedNumber]) from the stored linked accounts, shown as the list-based
     * profile (profileSourceFlag "false"); profileState holds it for the unlink check.
     */
    suspend fun loadProfile(selectedNumber: String) {
        val profile = accountRepo.value.getLinkedAccounts()?.userProfileList?.find { it.msisdn == selectedNumber }
        withContext(Dispatchers.Main.immediate) {
            userProfileLists.value = profile
            userProfileDetails.value = profile
            profileState.value = profile
        }
    }

    /** The details screen's edit icon: the edit-profile screen of the shown number. */
    fun onEditClick() {
        val number = userProfileLists.value?.msisdn ?: return
        HomeGraph.ProfileEdit.route.setArgumentsValue({ mapOf("selectedNumber" to number) }) {
            NavHostState.navigate(navigator(), it, label = "Edit Profile Screen")
        }
    }

    /** The details screen's contact rows: the contact screen for the e-mail ([isEmail]) or the contact number. */
    fun onContactClick(isEmail: Boolean) {
        val number = userProfileLists.value?.msisdn ?: return
        app.screens3.ProfileContactScreen.instance.route.navigate({
            it["selectedNumber"] = number
            it["isEmail"] = isEmail.toString()
            it["fromDashboard"] = false.toString()
            it["isIxviVanUsecase"] = false.toString()
            it
        }) { NavHostState.navigate(navigator(), it, label = "Update Contact Details Screen") }
    }

    fun onLoggedInProfileClick() = onProfileClick(loggedInProfile)
}
