package app.timing2

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.account2.AccountRepository
import app.analytics4.SessionClock
import app.contactinfo.FirstLaunchLambda
import app.dto.manageprofile.UpdateProfileRequest
import app.dto2.VerifyOtpResponse
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.Environment2
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.search.SearchController
import app.ui.profile.AvatarDetails
import di.lazyInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentCall
import profile.update.UpdateProfileModel
import ui2.hideLoading
import work.space.superapp.config.constants.ApiResult

/**
 * Profile editing whose changes are confirmed with an OTP. The OTP request goes through the search
 * controller; the host is read only when a lambda runs. It also holds the edit-profile screen: the
 * number's stored nickname, location and avatar, the inputs, and the onboarding/updateProfile request.
 */
class FilterViewModel : ViewModel() {

    val hostLazy = lazyInject<NavHostState>()
    val searchLazy = lazyInject<SearchController>()
    val labels = lazyInject<LocalizedLabels>()
    private val accounts = lazyInject<AccountRepository>()
    private val context = lazyInject<Context>()

    /** The login id the "updateProfile" OTP is requested for. */
    var loginId: String = ""

    /** Set by the screen; told false when the sheet is hidden. */
    var onToggle: ((Boolean) -> Unit)? = null

    /** The number being edited and its stored values. */
    var profileId: String? = null
    val profileRepository = ProfileDataRepository()
    var nickname: String? = null
    var name: String? = null
    var status: String? = null
    var location: String? = null
    var avatar: String? = null

    var nicknameInput by mutableStateOf("")
    var nameInput = ""
    var statusInput = ""
    var locationInput by mutableStateOf("")
    var avatarInput = ""
    private val nicknameErrorState = MutableStateFlow(false)
    val nicknameError: StateFlow<Boolean> = nicknameErrorState.asStateFlow()
    private val locationErrorState = MutableStateFlow(false)
    val locationError: StateFlow<Boolean> = locationErrorState.asStateFlow()

    /** The avatars bundled with the app (assets/active). */
    val avatarList: StateFlow<List<AvatarDetails>> by lazy {
        MutableStateFlow(context.value.assets.list("active").orEmpty().map { AvatarDetails(it) })
    }

    /** Set by the screen: shows (true) or hides the profile-updated sheet. */
    var bottomSheetHandler: (Boolean) -> Unit = {}

    /**
     * Sends the nickname, location and avatar of the number (onboarding/updateProfile); an empty
     * nickname is marked on its field instead. On "200" the stored values follow and [onUpdated] runs.
     */
    fun updateProfile(onUpdated: () -> Unit) {
        val number = profileId ?: return
        nicknameErrorState.value = nicknameInput.isBlank()
        if (nicknameErrorState.value) return
        val model = UpdateProfileModel(number, "", avatarInput, nicknameInput, "", locationInput)
        CoroutineScope(Dispatchers.IO).launch {
            PaymentCall(accounts.value.flowConfig.apiHelper, "3scale_onboarding/onboarding/updateProfile", model,
                UpdateProfileRequest.serializer(), VerifyOtpResponse.serializer(), Environment2())()
                .onStart(FirstLaunchLambda())
                .collect { handleUpdateResponse(it, model, onUpdated) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun handleUpdateResponse(value: Any?, model: UpdateProfileModel, onUpdated: () -> Unit) {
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
        accounts.value.saveCustomerDetails(details)
        nickname = model.nickname
        location = model.location
        avatar = model.avatar
        withContext(Dispatchers.Main) { onUpdated() }
    }
}
