package app.billing

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.home.HomeViewModel
import app.language.Language
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.remote2.PreferenceStore
import app.screens2.ComposeScreens
import app.screens3.PrivacyRoute
import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import work.space.superapp.domain.models.settings.request.ChangeNotificationModel
import work.space.superapp.domain.repositories.settingcontentrepo.SettingContentRepo
import work.space.superapp.presentation.viewModels.settings.ChangeNotificationStatusObserver
import work.space.superapp.presentation.viewModels.settings.SettingsViewModelNotificationLoaderStart
import services.ServiceLocator
import app.search.StartupController
import work.space.superapp.presentation.routes.HomeGraph

class SettingsViewModel : ViewModel() {

    /**
     * Each dependency resolves lazily, and callers cast .value to the concrete type, so a mismatch
     * throws there.
     */
    val appServices = ComposeScreens.lazyInject(ServiceLocator::class.java)
    val cacheStore = ComposeScreens.lazyInject(StartupController::class.java)
    val networkClient = ComposeScreens.lazyInject(HomeViewModel::class.java)
    val navigator = ComposeScreens.lazyInject(NavHostState::class.java)
    val sessionRepository = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    @JvmField val preferenceStore = ComposeScreens.lazyInject(PreferenceStore::class.java)
    private val settingsRepo = ComposeScreens.lazyInject(SettingContentRepo::class.java)
    var onResultCallback: ((Any?) -> Any?)? = null
    internal val itemsState = MutableStateFlow(emptyList<Any?>())
    val items = itemsState
    internal val eventsState = MutableStateFlow(emptyList<Any?>())
    val events = eventsState
    /**
     * Stored as strings; a missing key falls back to "false", and toBoolean treats anything but
     * "true" (case-insensitive) as false.
     */
    @JvmField val bioEnabledState = mutableStateOf((preferenceStore.value as PreferenceStore).getLocalString("isBioEnable", "false").toBoolean())
    @JvmField val notificationEnabledState = mutableStateOf((preferenceStore.value as PreferenceStore).getLocalString("notificationStatus", "false").toBoolean())

    /**
     * Only the read-only view is exposed, so outside code cannot set the title.
     */
    internal val titleState = MutableStateFlow("")
    val titleFlow: StateFlow<String> = titleState.asStateFlow()

    /**
     * Logs the enabled event when enabling, even when the value is unchanged, then updates UI
     * state and persists under the key read at startup.
     */
    fun setBiometricEnabled(enabled: Boolean) {
        if (enabled) AnalyticsTracker.instance.trackBiometricLogin("biometric enabled")
        bioEnabledState.value = enabled
        (preferenceStore.value as PreferenceStore).putLocalString("isBioEnable", enabled.toString())
    }

    /** The language chosen in settings (MultiTask kind 1, after the labels of that language are loaded): applied and saved. */
    fun setSharePreferencesLanguage(language: Language) = LanguageManager.setLanguage(language)

    fun showAlert(title: String, s: String?) {
        @Suppress("UNCHECKED_CAST")
        PrivacyRoute.instance.route.open({ SendParamsMapper(title, 0, s ?: "")(it as MutableMap<String, String>) }) { NavHostState.navigate(navigator.value, it) }
    }

    /**
     * The customize-dashboard row (settings' "customizedashboard"), moved in from the W tree's copy of this view model
     * (not built); its toolbar observer (common.ToolbarVisibilityObserver) and screen-view label are declared in no file.
     */
    fun openCustomizeDashboard() {
        (navigator.value as NavHostState).navigate(HomeGraph.CustomizeDashboardRoute.route.getRouteForNavigation())
    }

    /** The W tree's copy of this view model (not built) sends the status so; its loader start and collector as built. */
    fun changeNotificationStatus(status: String) {
        CoroutineScope(Dispatchers.IO).launch {
            (settingsRepo.value as SettingContentRepo).changeNotificationStatus(ChangeNotificationModel(status))
                .onStart { SettingsViewModelNotificationLoaderStart(true).start() }
                .collect(ChangeNotificationStatusObserver(true, true))
        }
    }
}
