package provisionvm

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.billing.LoadProvisionSettingsLambda
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import app.provision.settings.IddProvisioningFlow
import app.provision.settings.ProvisionSettingsFetch
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.session5.EmptyModel
import billingrequest.ToggleRequest
import caltetia.ProvisionResponse
import data.dashboard.ChildMenuResponse
import di.lazyInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import navigation.savable.UserProfileDetails
import work.space.superapp.config.constants.BaseResult

/** The access-level screen's switches: nationwide dialling, international dialling (IDD) and the upgrade prompt. */
data class AccessLevelState(
    val isAllowed: Boolean = false,
    val intlAllowed: Boolean = false,
    val isUpgradeAvailable: Boolean = false,
)

/**
 * The provisioning settings screens' state: the selected number's provisioning data (userMetaData) and stored
 * profile, and the access-level screen's switches. The data is loaded when the view model is made, and again after
 * each switch.
 */
class CalteTiaViewModel : ViewModel() {
    private val apiHelper by lazyInject<ApiHelper>()
    /** The account store; its stored settings menu holds the provisioning settings' options. */
    val accountManager by lazyInject<AccountManager>()
    private val labels by lazyInject<LocalizedLabels>()

    /** The provisioning settings screen's options (the settings menu's "provisionsettings" children); null until loaded. */
    val provisionOptions = MutableStateFlow<List<ChildMenuResponse>?>(null)

    /** userMetaData's answer for the selected number; null until the first answer (a failed call keeps the last). */
    val provisionData = MutableStateFlow<ProvisionResponse?>(null)

    /** The selected number's stored profile. */
    val userProfile = MutableStateFlow<UserProfileDetails?>(null)

    val uiState = MutableStateFlow(AccessLevelState())

    init {
        loadProvisionSettings()
    }

    /** Reads the selected number's profile and its provisioning settings (an offline or failed call answers from the cache). */
    fun loadProvisionSettings() {
        viewModelScope.launch {
            userProfile.value = accountManager.getAccount(AppSession.getSecondaryMsisdn())
            flow<Any> { ProvisionSettingsFetch(apiHelper, EmptyModel(), Environment2())(this) }.collect { result ->
                (payload(result) as ProvisionResponse?)?.let { data ->
                    provisionData.value = data
                    // The backend gives the IDD status as "1"/"0" or "true"/"false".
                    uiState.value = uiState.value.copy(
                        isAllowed = data.userStatus.equals("active", true) || data.userStatus == "1",
                        intlAllowed = data.iddStatus == "1" || data.iddStatus.toBoolean(),
                    )
                }
            }
            LoadProvisionSettingsLambda(this@CalteTiaViewModel)(this)
        }
    }

    /** The international dialling switch: asks the backend to turn IDD on or off, then reloads the settings. */
    fun setDialogState(enabled: Boolean) {
        viewModelScope.launch {
            channelFlow<Any> { IddProvisioningFlow(apiHelper, ToggleRequest(enabled.toString()), Environment2()).run(this) }.collect { }
            loadProvisionSettings()
        }
    }

    /** Shows or hides the upgrade prompt. */
    fun setSelectedCardState(show: Boolean) {
        uiState.value = uiState.value.copy(isUpgradeAvailable = show)
    }

    /** Opens the dialler with the helpline number filled in; the user places the call. */
    fun callHelpline(context: Context) {
        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:" + labels.getLabel("COMMON_SCREEN_lbl_bridavex_helpline")) }
        context.startActivity(intent, null)
    }

    private fun payload(result: Any): Any? = when (result) {
        is BaseResult.Success<*> -> (result.responseData as WrappedResponse<*>).data
        is BaseResult.Error<*> -> (result.cacheResponse as WrappedResponse<*>).data
        else -> null
    }
}
