/*
 * Backs the settings screen: it reads and stores the biometric and notification toggles in shared
 * preferences, builds the app and privacy menu lists from the repository's settings model, and
 * sends menu taps to navigation, provisioning or the language change flow. Dependencies come from
 * Koin as lazy delegates. Compose state holds the two toggles, while StateFlows carry the menu
 * lists and status. The notification toggle's screen state and its stored value are set by
 * separate methods, while the biometric toggle writes both at once. Repository work runs on
 * Dispatchers.IO: observePage uses viewModelScope, and the other launches use standalone scopes.
 */
package work.space.superapp.presentation.viewModels.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import common.AppSettingItem
import common.LanguageRepository
import common.LanguageSelector
import common.PrivacySettingItem
import common.ProvisionNavigator
import common.SettingsRepository
import common.SettingsRequest
import common.ToolbarVisibilityObserver
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Language
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.setLanguageCode
import work.space.superapp.domain.models.settings.request.ChangeNotificationModel
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.presentation.viewModels.dashbaord.DashboardViewModel

class SettingsViewModel : ViewModel() {

    private val settingsRepo by inject<SettingsRepository>(SettingsRepository::class.java)
    private val languageRepo by inject<LanguageRepository>(LanguageRepository::class.java)
    private val dashboardViewModel by inject<DashboardViewModel>(DashboardViewModel::class.java)
    private val navHost by inject<ParentNavHost>(ParentNavHost::class.java)
    private val translation by inject<Translations>(Translations::class.java)

    /**
     * Declared before the two toggle fields because their initializers read it during
     * construction; the lazy delegate resolves SharedPrefs on that first read.
     */
    private val sharedPrefs by inject<SharedPrefs>(SharedPrefs::class.java)


    /**
     * The value is stored as a string, and toBoolean returns true only for "true" ignoring case,
     * so a missing key (default "false") or any other value reads as off.
     */
    private val _isBioEnabled = mutableStateOf(
        sharedPrefs.getDataLocal("isBioEnable", "false").toBoolean()
    )
    val isBioEnabled: Boolean get() = _isBioEnabled.value

    /**
     * Read from storage only once, when the view model is created; later changes come through
     * updateNotificationState.
     */
    private val _isNotificationEnabled = mutableStateOf(
        sharedPrefs.getDataLocal("notificationStatus", "false").toBoolean()
    )
    val isNotificationEnabled: Boolean get() = _isNotificationEnabled.value

    /**
     * Stores the value without touching _isNotificationEnabled, so the screen state changes only
     * through updateNotificationState.
     */
    fun saveNotificationStatus(status: Boolean) {
        logE(status.toString(),"SSS1")
        sharedPrefs.putDataLocal("notificationStatus", status.toString())
    }

    /**
     * Analytics fires only when enabling; both the state and the stored value are set, so the
     * choice is read back the next time the view model is built.
     */
    fun updateBiometricState(enabled: Boolean) {
        if (enabled) TecAnalytics.biometricWithPrompt("biometric enabled")
        _isBioEnabled.value = enabled
        sharedPrefs.putDataLocal("isBioEnable", enabled.toString())
    }

    /**
     * Changes only the in-memory state; pair it with saveNotificationStatus so the value is read
     * back on the next construction.
     */
    fun updateNotificationState(enabled: Boolean) {
        _isNotificationEnabled.value = enabled
    }

    var biometricCallback: ((Boolean) -> Unit)? = null

    private val _appSettings = MutableStateFlow<List<AppSettingItem>>(emptyList())
    val appSettings: StateFlow<List<AppSettingItem>> = _appSettings

    private val _privacySettings = MutableStateFlow<List<PrivacySettingItem>>(emptyList())
    val privacySettings: StateFlow<List<PrivacySettingItem>> = _privacySettings

    private val _status = MutableStateFlow("")
    val status: StateFlow<String> = _status.asStateFlow()

    /**
     * Mutates and returns the same map. Ampersands in the title become "{}", e.g. "Terms &
     * Conditions" is sent as "Terms {} Conditions"; the identifier is passed unchanged.
     */
    private fun addParams(title: String, identifier: String, element: MutableMap<String, String>): MutableMap<String, String> {
        element.put("titleSend", title.replace("&", "{}"))
        element.put("identifierSend", identifier)
        return element
    }

    /**
     * The root lambda adds the title and identifier parameters to the wrapped route's map, and the
     * resulting route is handed to navHost.
     */
    fun navigateWithParams(title: String, identifier: String) {
        HomeGraph.wrapped.route.navigate(
            root = { route -> addParams(title, identifier, route) }
        ) { route ->
            navHost.invoke(route)
        }

    }

    fun observePage(identifier: String) {
        // This scope is viewModelScope, so collection is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepo.getSettingsListFlow(SettingsRequest(identifier))
                .onStart(pageOnStart(true))
                .collect(pageCollector(isHandleSuccessError = true, isHandleLoading = true, mViewModel = this@SettingsViewModel))
        }
    }

    fun changeNotificationStatus(status: String) {
        // This scope is not viewModelScope, so the request and its collection keep running after
        // the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            settingsRepo.changeNotificationStatus(ChangeNotificationModel(status))
                .onStart(lunchNetworkOnStart(true))
                .collect(lunchNetworkCollector(true, true))
        }
    }

    /**
     * Items are gathered into local lists and published only after the loop, so observers never
     * see a half-built menu; both flows stay empty until then.
     */
    fun loadSettingsMenu() {

        val appList = mutableListOf<AppSettingItem>()
        val privacyList = mutableListOf<PrivacySettingItem>()

        CoroutineScope(Dispatchers.IO).launch {
            val model = settingsRepo.getSettings()
            // Entries without an identifier are skipped, identifiers not matched below are
            // dropped, and order follows sortData; a repeated identifier yields a repeated item.
            // E.g. identifiers aboutus, null, biometriclogin give privacy [aboutus] and app
            // [biometriclogin].
            model?.childMenu.sortData()?.forEach { v ->
                val key = v.identifier ?: return@forEach

                when (key) {
                    "termsandconditions", "aboutus", "licenses" -> {
                        privacyList.add(PrivacySettingItem(title = v.tileName, description = null, icon = null, identifier = key))
                    }

                    "provisionsettings" -> {
                        // Only this privacy item carries a translated description and an icon
                        // marker.
                        privacyList.add(
                            PrivacySettingItem(
                                title = v.tileName,
                                description = translation.getString("PROVISIONING_SETTINGS_SCREEN_lbl_update_your_provision_privacy_settings"),
                                icon = "lefIcon",
                                identifier = key

                            )
                        )
                    }

                    "privacypolicy" -> {
                        privacyList.add(
                            PrivacySettingItem(
                                v.tileName,
                                description = null,
                                icon = null,
                                identifier = key
                            )
                        )
                    }

                    "applanguage" -> {
                        // The subtitle shows the language selected when the menu was built and
                        // stays that way until the menu is loaded again.
                        appList.add(
                            AppSettingItem(v.tileName,
                                if (Language.isEnglishLanguageSelected()) "English" else "اردو",
                                identifier = key)
                        )
                    }

                    "notificationsettings",
                    "biometriclogin" -> {

                        appList.add(
                            AppSettingItem(
                                v.tileName,
                                "switch",
                                key
                            )

                        )
                    }

                    "customizedashboard" -> {
                        appList.add(
                            AppSettingItem(
                                v.tileName,
                                "lefIcon",
                                key
                            )
                        )
                    }
                }
            }

            // The privacy list is assigned before the app list, so a collector of both flows may
            // briefly see only the privacy items.
            _privacySettings.value = privacyList
            _appSettings.value = appList
        }
    }

    /**
     * The language code is stored before the IO work starts, so the language observation runs with
     * the new code.
     */
    fun changeLanguage(languageSelector: LanguageSelector) {
        setLanguageCode(languageSelector.invoke())
        launchOnIOWithMainCompletion(
            {
                languageRepo.observeLanguage()
                    .onStart(languageOnStart(shouldListen = true))
                    .collect(languageCollector(isLanguage = true, isLoading = true, mViewModel = this@SettingsViewModel))
            },
            {
                invoke(
                    languageCallback(this@SettingsViewModel)
                ) {
                    // A fresh Main scope is created and also passed to languageChangeAction, so
                    // that work runs on the main thread and is not cancelled with the view model.
                    val scope = CoroutineScope(Dispatchers.Main)
                    scope.launch {
                        languageChangeAction(this@SettingsViewModel, languageSelector, scope)
                    }
                }
            }
        )
    }


    fun openCustomizeDashboard() {
        // The observer is resolved at call time rather than held as a field, and it starts
        // observing before the screen is opened.
        val observer = inject<ToolbarVisibilityObserver>(ToolbarVisibilityObserver::class.java).value
        observer.startObserving()

        navHost.invoke(
            HomeGraph.CustomizeDashboardRoute.route.getRouteForNavigation(),
            event = AppEventValues.ScreenViewedEvents.customize_Dashboard_Screen
        )
    }

    fun openProvisionSettings() {
        // The provisioning screen is chosen by the flow string alone.
        ProvisionNavigator.openScreen(
            flow = "provision_settings"
        )
    }
}
