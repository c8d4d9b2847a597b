package app.toggle

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.biometric.BiometricAuthenticator
import app.billing.SettingsViewModel
import app.callbacks.MultiTask
import app.forms.TextComposables
import app.screens4.SettingCard
import app.screens4.SwitchChangeHandler
import com.telmetec.R
import dimens.Dimens
import settingsitems.SettingItem

/**
 * The settings list's app settings (SettingsListBuilder's second entry, ScreenBuilderFunction case 0's
 * `ScreenLambda(viewModel, biometricLazy, context, languageSheet, actionSheet, toggleSheet)`), declared in no file and
 * written from that call: the rows of the stored settings menu that SettingsListLoader puts in the view model's items
 * (language, notifications and biometric log-in switches, customize dashboard). The language row opens the language
 * sheet; the switches go through the first commit's SwitchChangeHandler.
 */
class ScreenLambda(
    private val viewModel: SettingsViewModel,
    private val biometricLazy: Lazy<*>,
    private val context: Context,
    private val languageSheet: MutableState<*>,
    private val actionSheet: MutableState<*>,
    private val toggleSheet: MutableState<*>
) : Function3<Any?, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { AppSettings() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun AppSettings() {
        val appSettings by viewModel.items.collectAsState()
        Column {
            appSettings.filterIsInstance<SettingItem>().forEach { item ->
                AppSettingRow(viewModel, item, { (languageSheet as MutableState<Boolean>).value = true }) { checked ->
                    biometricChange(viewModel, checked, biometricLazy.value as BiometricAuthenticator, context,
                        toggleSheet as MutableState<Boolean>, actionSheet as MutableState<Boolean>)
                }
            }
        }
    }
}

/**
 * The biometric switch's change (the row's callback given to SwitchChangeHandler kind 0): switched on, the device's
 * biometric prompt, and once recognised MultiTask kind 16 sets the flag and shows the toggle sheet; switched off, the
 * action sheet asks first.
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
