package accountui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.analytics4.AnalyticsTracker
import app.language.LocalizedLabels
import app.provisioning.ProvisioningTopBar
import di.lazyInject

/**
 * The settings screen's top bar (AccountScreens.AccountPlaceholder's `ScreenLambda(navHostLazy, 12)`), declared in no
 * file and written from that call: the back arrow (one step back on the injected NavHostState) and the title
 * "SETTINGS_SCREEN_lbl_account_settings".
 */
class ScreenLambda(private val navHostLazy: Lazy<*>, private val kind: Int) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { SettingsTopBar() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Composable
    private fun SettingsTopBar() {
        val labels = lazyInject<LocalizedLabels>()
        ProvisioningTopBar(labels.value, "SETTINGS_SCREEN_lbl_account_settings")
    }
}

/**
 * The settings screen's view ("Setting Screen", AppEventValues.ScreenViewedEvents.Setting_Screen), logged on entry as
 * the settings layout written before the first commit's did; the first commit's caller of that event is in no file.
 * The route's registration runs it beside AccountScreens.AccountPlaceholder, outside the scaffold's slots, which are
 * composed only when the screen is laid out.
 */
@Composable
fun SettingsScreenView() {
    LaunchedEffect(Unit) { AnalyticsTracker.trackScreenView("Setting Screen") }
}
