package app.screens4

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import changelanguage.dismissSheet
import changelanguage.openSheet
import changelanguage.showConfirmation
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.MutableState
import android.content.Context
import app.biometric.BiometricAuthenticator
import app.callbacks.MultiTask
import app.forms.SnackbarMessages
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics4.AnalyticsTracker
import app.billing.SettingsListLoader
import app.billing.SettingsViewModel
import app.forms.TextComposables
import app.home.HomeViewModel
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.provisioning.ProvisioningTopBar
import app.screens3.ProvisionSettingsScreen
import app.theme.ColorTokens
import app.util4.AppHelpers
import com.telmetec.R
import di.lazyInject
import dimens.Dimens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settingsitems.PrivacyItem
import settingsitems.SettingItem
import work.space.superapp.BuildConfig

/**
 * The settings screen (route settings), as AccountScreens.AccountPlaceholder and AccountContent lay it out: the app
 * settings of the stored settings menu (language, notifications and biometric log-in switches), then the privacy
 * settings (provisioning settings and the pages the privacy route shows), then the app version (the headers and version
 * as ScreenSlotLambda's kinds 17, 15 and 16 show them).
 */
@Composable
fun SettingsScreen() {
    val viewModel: SettingsViewModel = viewModel()
    val labels = lazyInject<LocalizedLabels>()
    val appSettings by viewModel.items.collectAsState()
    val privacySettings by viewModel.events.collectAsState()
    val homeViewModel: HomeViewModel by lazyInject<HomeViewModel>()
    val menu by homeViewModel.menuFlowRef.collectAsState()
    // The language sheet's visibility, as AccountScreens keeps it: the language row opens it, LanguageSheets closes it.
    val languageSheet = remember { mutableStateOf(false) }
    // AccountContent's other two sheets: the action sheet (remove biometric log-in) and the toggle sheet (biometric
    // log-in enabled), each with its own remembered flag.
    val actionSheet = remember { mutableStateOf(false) }
    val toggleSheet = remember { mutableStateOf(false) }
    val biometric = lazyInject<BiometricAuthenticator>()
    val context = LocalContext.current

    LaunchedEffect(Unit) { AnalyticsTracker.trackScreenView("Setting Screen") }
    // The entries are loaded in the background into fresh lists on entry, and again when the menu is refreshed: its
    // stored settings entry holds them.
    LaunchedEffect(menu) { withContext(Dispatchers.IO) { SettingsListLoader(viewModel, ArrayList(), ArrayList()).invoke() } }

    Scaffold(
        topBar = { ProvisioningTopBar(labels.value, "SETTINGS_SCREEN_lbl_account_settings") },
        containerColor = Color.White,
        content = { innerPadding ->
            LazyColumn(modifier = Modifier.testTag("SETTINGS_SCREEN_list").padding(innerPadding).padding(top = Dimens.sdp(18), start = Dimens.sdp(20), end = Dimens.sdp(20))) {
                item { TextComposables.AppText(text = labels.value.getLabel("SETTINGS_SCREEN_lbl_app"), textStyle = MaterialTheme.typography.headlineLarge) }
                items(appSettings.filterIsInstance<SettingItem>()) { item ->
                    AppSettingRow(viewModel, item, { languageSheet.value = true }) { checked -> biometricChange(viewModel, checked, biometric.value, context, toggleSheet, actionSheet) }
                }
                item {
                    AppHelpers.spacer(height = 24)
                    TextComposables.AppText(text = labels.value.getLabel("SETTINGS_SCREEN_lbl_privacy"), textStyle = MaterialTheme.typography.headlineLarge)
                }
                items(privacySettings.filterIsInstance<PrivacyItem>()) { item -> PrivacySettingRow(viewModel, item) }
                item { LogoutRow(labels.value) }
                item {
                    AppHelpers.spacer(height = 25)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        TextComposables.AppText(text = labels.value.getLabel("COMMON_SCREEN_app_version"), textStyle = MaterialTheme.typography.bodyLarge)
                        TextComposables.AppText(text = " " + BuildConfig.VERSION_NAME, textStyle = MaterialTheme.typography.headlineSmall)
                    }
                }
            }
        }
    )
    showConfirmation(languageSheet) { languageSheet.value = it }
    // As AccountContent: the toggle sheet's dismiss and confirm close it (StateSetter kinds 6 and 7); the action sheet's
    // "yes" removes biometric log-in as app.devicefilter.ScreenLambda kind 5 does, its dismiss and reset close it.
    dismissSheet(toggleSheet.value, { toggleSheet.value = it }) { toggleSheet.value = false }
    openSheet(actionSheet.value, { actionSheet.value = it }, {
        viewModel.setBiometricEnabled(false)
        actionSheet.value = false
        SnackbarMessages.showMessage(labels.value.getLabel("COMMON_SCREEN_lbl_disable_biometric"))
    }) { actionSheet.value = false }
}

/**
 * The biometric switch's change (the row's callback that app.toggle.ScreenLambda, in no file, gave SwitchChangeHandler
 * kind 0): switched on, the device's biometric prompt, and once recognised MultiTask kind 16 sets the flag and shows the
 * toggle sheet; switched off, the action sheet asks first.
 */
fun biometricChange(viewModel: SettingsViewModel, checked: Boolean, biometric: BiometricAuthenticator, context: Context, toggleSheet: MutableState<Boolean>, actionSheet: MutableState<Boolean>) {
    if (checked) biometric.authenticate(context, null) { MultiTask(16, viewModel, toggleSheet)() } else actionSheet.value = true
}

/**
 * One app setting: its title, then a switch for notifications and biometric log-in, or the value it shows (the current
 * language) or an arrow.
 */
@Composable
fun AppSettingRow(viewModel: SettingsViewModel, item: SettingItem, openLanguageSheet: () -> Unit, biometricChange: (Boolean) -> Unit) {
    SettingCard("SETTINGS_SCREEN_" + item.identifier, onClick = { if (item.identifier == "applanguage") openLanguageSheet() else if (item.identifier == "customizedashboard") viewModel.openCustomizeDashboard() }) {
        TextComposables.AppText(text = item.title ?: "", textStyle = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start, modifier = Modifier.weight(1f))
        when {
            item.value != "switch" && item.value != "lefIcon" -> TextComposables.AppText(text = item.value ?: "", textStyle = MaterialTheme.typography.bodyMedium)
            item.value == "lefIcon" -> Image(painterResource(R.drawable.arrow_right_ic), null, Modifier.size(Dimens.sdp(12)))
            item.identifier == "biometriclogin" -> Switch(
                checked = viewModel.bioEnabledState.value,
                // The first commit's switch handler (kind 0: logs the change, then its callback asks for the sheets).
                onCheckedChange = { checked -> SwitchChangeHandler(viewModel, { _: Any?, _: Any? -> biometricChange(checked) }, item.identifier, item.title, 0).invoke(checked) },
                modifier = Modifier.testTag("SETTINGS_SCREEN_switch_biometriclogin")
            )
            else -> Switch(
                checked = viewModel.notificationEnabledState.value,
                // The first commit's switch handler saves it (the stored status is the inverse of the switch); its callback
                // sends the same status to the backend (SettingsViewModel.changeNotificationStatus).
                onCheckedChange = { checked -> SwitchChangeHandler(viewModel, { _: Any?, _: Any? -> viewModel.changeNotificationStatus((!checked).toString()) }, item.identifier, item.title, 1).invoke(checked) },
                modifier = Modifier.testTag("SETTINGS_SCREEN_switch_notificationsettings")
            )
        }
    }
}

/**
 * One privacy setting: its title and description; provisioning settings opens its screen, the others open their page
 * on the privacy route.
 */
@Composable
fun PrivacySettingRow(viewModel: SettingsViewModel, item: PrivacyItem) {
    SettingCard("SETTINGS_SCREEN_" + item.identifier, onClick = {
        if (item.identifier == "provisionsettings") {
            NavHostState.navigate(viewModel.navigator.value, ProvisionSettingsScreen.instance.route.path)
        } else {
            viewModel.showAlert(item.title ?: "", item.identifier)
        }
    }) {
        Column(Modifier.weight(1f)) {
            TextComposables.AppText(text = item.title ?: "", textStyle = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
            item.description?.let { TextComposables.AppText(text = it, textStyle = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Start) }
        }
        Image(painterResource(R.drawable.arrow_right_ic), null, Modifier.size(Dimens.sdp(12)))
    }
}

/**
 * The log-out row as app.payment.ui3.ScreenLambda's kind 10 lays it out (the log-out icon, then the label), whose caller
 * no file holds: it ends the session as the app's session end does (app.home.ClearSessionLambda, StartupHelper.initialize:
 * the user becomes a guest and the regular log-in screen opens).
 */
@Composable
fun LogoutRow(labels: LocalizedLabels) {
    SettingCard("COMMON_SCREEN_lbl_logout", onClick = { app.coroutines.launch(Dispatchers.Main) { app.home.ClearSessionLambda()() } }) {
        Image(painterResource(R.drawable.logout_menu_icon), "")
        AppHelpers.spacer(width = 7)
        TextComposables.AppText(text = labels.getLabel("COMMON_SCREEN_lbl_logout"), textStyle = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
private fun SettingCard(tag: String, onClick: () -> Unit, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    Card(
        shape = RoundedCornerShape(Dimens.sdp(10)),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
        modifier = Modifier.fillMaxWidth().padding(top = Dimens.sdp(10)).testTag(tag).clickable(onClick = onClick)
    ) {
        Row(Modifier.fillMaxWidth().padding(Dimens.sdp(15)), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
